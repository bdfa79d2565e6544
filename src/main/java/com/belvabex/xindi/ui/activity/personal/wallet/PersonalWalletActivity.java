/*
 * Shows the user's wallet: the balance, which action buttons are visible, and whether the
 * pay-password rows offer setting or changing a password. initView reads the stored certification
 * state IsRname once, lets controlView pick the buttons, then calls getMyWallet, and onResume
 * calls getMyWallet again. getMyWallet sends a signed request and, on success, fills UserBalance
 * and isIsPayPwd. onClick later reads those two fields to decide what to pass to the withdraw
 * screen and which password screen to open. Retrofit on Android delivers its callbacks on the main
 * thread, so the callback can update views directly.
 */
package com.belvabex.xindi.ui.activity.personal.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.MyWalletBean;
import com.belvabex.xindi.ui.activity.RealNameCertificationActivity;
import com.belvabex.xindi.ui.activity.TMIncomeDetailActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.recharge.RechargeActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.withdraw.WithdrawActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人中心 -- 我的钱包
 */
public class PersonalWalletActivity extends BaseActivity {
    @BindView(R.id.txt_perosnal_wallet_balance)
    TextView txtPerosnalWalletBalance;
    @BindView(R.id.root_personal_wallet)
    LinearLayout rootPersonalWallet;
    @BindView(R.id.btn_personal_wallet_authenticate)
    Button btnPersonalWalletAuthenticate;
    @BindView(R.id.btn_personal_wallet_withdraw)
    Button btnPersonalWalletWithdraw;
    @BindView(R.id.btn_personal_wallet_coupon)
    Button btnPersonalWalletCoupon;
    @BindView(R.id.root_personal_wallet_setting_pay_psw)
    LinearLayout rootPersonalWalletSettingPayPsw;
    @BindView(R.id.view_personal_wallet_find)
    View viewPersonalWalletFind;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.txt_personal_wallet_problem)
    TextView txtPersonalWalletProblem;
    @BindView(R.id.btn_personal_wallet_recharge)
    Button btnPersonalWalletRecharge;
    @BindView(R.id.txt_perosnal_wallet_pay_psw)
    TextView txtPerosnalWalletPayPsw;
    @BindView(R.id.view_personal_wallet_setting_pay_psw)
    View viewPersonalWalletSettingPayPsw;
    @BindView(R.id.root_personal_wallet_find_pay_psw)
    LinearLayout rootPersonalWalletFindPayPsw;
    @BindView(R.id.act_wallet_team_incomedetail_ll)
    LinearLayout llIncomeDetail;

    /**
     * Set to this activity in initView and used as the Context for intents, toasts and the wallet
     * callback.
     */
    private Context mContext;
    /**
     * Holds the stored Fsbm value read in initView; getMyWallet reads Fsbm from storage again
     * rather than using this field.
     */
    private String fsbm;
    /**
     * Stays false until a wallet response succeeds, so before then a tap on the pay-password row
     * opens the setting screen.
     */
    private boolean isIsPayPwd;//是否设置了支付密码
    /**
     * Null until the first successful wallet response, then the string form of the server balance;
     * it is handed to the withdraw screen.
     */
    private String UserBalance;//余额
    /**
     * Overwritten in initView from stored preferences and not reread in onResume, so the buttons
     * and the pay-password rows follow the value read at creation.
     */
    private int IsRname = 1;//用户身份 (0或null代表未登录 / 1未认证，2认证中，3认证失败，4已认证)

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_wallet;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // The stored IsRname is turned into a string and parsed, with 1 passed as the default, so
        // a stored value of 4 becomes the int 4.
        mContext = this;
        //用户身份 (0或null代表未登录 / 1未认证， 2认证中， 3认证失败， 4已认证)
        IsRname = Integer.parseInt(SpUtils.get(this, "IsRname", 1) + "");
        titleBarStatus(getResources().getString(R.string.my_wallet), getResources().getString(R.string.money_detail), 0, View.GONE, View.VISIBLE);

        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
        // Buttons are set from the stored state before the network call, so the screen is arranged
        // at once; the later response only adjusts the balance, the income row and the
        // pay-password rows.
        controlView(IsRname);
        getMyWallet();
    }

    /**
     * 根据用户个人认证状态控制View 显示情况
     * 用户身份 (0 或 null代表未登录 / 1未认证， 2认证中， 3认证失败， 4已认证)
     *
     * @param IsRname
     */
    private void controlView(int IsRname) {
        // Only the values 1 to 4 change anything; for any other value, such as 0, the buttons keep
        // their layout visibility. States 1 to 3 show only the authenticate button, 2 and 3 also
        // relabel it, and 4 swaps it for recharge, withdraw and coupon.
        switch (IsRname) {
            case 1://未认证  显示认证按钮
                btnPersonalWalletAuthenticate.setVisibility(View.VISIBLE);
                btnPersonalWalletRecharge.setVisibility(View.GONE);
                btnPersonalWalletWithdraw.setVisibility(View.GONE);
                btnPersonalWalletCoupon.setVisibility(View.GONE);
                break;
            case 2://认证中  认证按钮显示 认证中状态
                btnPersonalWalletAuthenticate.setVisibility(View.VISIBLE);
                btnPersonalWalletRecharge.setVisibility(View.GONE);
                btnPersonalWalletWithdraw.setVisibility(View.GONE);
                btnPersonalWalletCoupon.setVisibility(View.GONE);
                btnPersonalWalletAuthenticate.setText(getResources().getString(R.string.vertifiing));
                break;
            case 3://认证失败  认证按钮显示 认证失败状态
                btnPersonalWalletAuthenticate.setVisibility(View.VISIBLE);
                btnPersonalWalletRecharge.setVisibility(View.GONE);
                btnPersonalWalletWithdraw.setVisibility(View.GONE);
                btnPersonalWalletCoupon.setVisibility(View.GONE);
                btnPersonalWalletAuthenticate.setText(getResources().getString(R.string.vertify_fail));
                // In the failed state the certification screen opens straight away on top of this
                // one, each time initView runs with state 3.
                startActivity(new Intent(mContext, RealNameCertificationActivity.class));
                break;
            case 4://已认证  认证按钮不可见，显示充值、提现、优惠券
                btnPersonalWalletAuthenticate.setVisibility(View.GONE);
                btnPersonalWalletRecharge.setVisibility(View.VISIBLE);
                btnPersonalWalletWithdraw.setVisibility(View.VISIBLE);
                btnPersonalWalletCoupon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * One handler serves all nine bound click targets and branches on the view ID; each branch
     * only starts another activity, and some branches attach extras.
     */
    @OnClick({R.id.tv_title_right, R.id.btn_personal_wallet_authenticate, R.id.btn_personal_wallet_recharge, R.id.btn_personal_wallet_withdraw, R.id.btn_personal_wallet_coupon, R.id.root_personal_wallet_setting_pay_psw, R.id.txt_personal_wallet_problem, R.id.root_personal_wallet_find_pay_psw, R.id.act_wallet_team_incomedetail_ll})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_title_right://金额明细
                startActivity(new Intent(mContext, MoneyDetailActivity.class)
                        .putExtra("AccountType",2)
                        .putExtra("Islose","")
                );
                break;
            case R.id.txt_personal_wallet_problem://钱包常见问题
                startActivity(new Intent(mContext, WalletProblemActivity.class));
                break;
            case R.id.btn_personal_wallet_authenticate://用户身份 (0或null代表未登录 / 1未认证，2认证中，3认证失败，4已认证)
                // The authenticate button opens certification only in states 1 and 3; in state 2
                // the tap does nothing, and in state 4 the button is hidden.
                switch (IsRname) {
                    case 1://未认证
                    case 3://认证失败
                        startActivity(new Intent(mContext, RealNameCertificationActivity.class));
                        break;
                    default://认证中或者已认证
                        break;
                }
                break;
            case R.id.btn_personal_wallet_recharge://充值
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.btn_personal_wallet_withdraw://提现
                // Passes the balance text from the last successful wallet response, or null if no
                // response has succeeded yet.
                startActivity(new Intent(mContext, WithdrawActivity.class).putExtra("UserBalance", UserBalance));
                break;
            case R.id.btn_personal_wallet_coupon://优惠券
                intent = new Intent(this, MyCouponActivity.class);
                intent.putExtra("from", "PersonalWalletActivity");
                startActivity(intent);
                break;
            case R.id.root_personal_wallet_setting_pay_psw://设置/修改支付密码
                // Which screen opens depends on isIsPayPwd as last set by getMyWallet: true opens
                // the change screen, false opens the setting screen with pay_psw set to 1.
                if (isIsPayPwd) {//修改
                    startActivity(new Intent(mContext, UpdatePayPswActivity.class));
                } else {//设置
                    intent = new Intent(mContext, SettingPayPswActivity.class);
                    intent.putExtra("pay_psw", 1);
                    startActivity(intent);
                }
                break;
            case R.id.root_personal_wallet_find_pay_psw://找回支付密码操作流程
                startActivity(new Intent(mContext, GetCheckCodeActivity.class));
                break;
            case R.id.act_wallet_team_incomedetail_ll://营业团队收益明细
                intent = new Intent(this,TMIncomeDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries the wallet each time the screen comes back to the front, so the balance and
        // pay-password state are current after returning from the recharge, withdraw or password
        // screens.
        getMyWallet();
    }

    /**
     * 查询账用户钱包
     */
    public void getMyWallet() {
        // Fuid and Fsbm are read from storage and made into strings, with 0 and an empty string
        // passed as defaults.
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        // The signature is computed over a map holding only Fuid and Fsbm, and Sgin is added
        // afterwards, so it is not part of its own input.
        String Sgin = EncryUrl.getEncryptionParams(map);//签名
        map.put("Sgin", Sgin);
        MyApplication.httpUtils.getMyWallet(map).enqueue(new Callback<MyWalletBean>() {
            @Override
            public void onResponse(Call<MyWalletBean> call, Response<MyWalletBean> response) {
                // Each check guards the next dereference: an HTTP error, a missing body, an
                // unsuccessful result flag or missing result data all fall through to the else
                // branch.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getResultData()!=null) {
                    MyWalletBean.ResultDataBean resultData = response.body().getResultData();
                    // This code only ever shows the income detail row; nothing here hides it
                    // again.
                    if (resultData.isRM()){
                        llIncomeDetail.setVisibility(View.VISIBLE);
                    }

                    // The balance is turned into its string form, kept for the withdraw screen,
                    // and shown after the currency unit and a space.
                    UserBalance = resultData.getUserBalance() + "";//余额
                    txtPerosnalWalletBalance.setText(getResources().getString(R.string.rmb_unit) + " " + UserBalance);
                    // Pay-password rows change only when IsRname is 4. With a password set, both
                    // rows and both plain views show and the label reads change; without one, the
                    // find row and its view are hidden and the label reads set. Other states leave
                    // the rows as they are.
                    isIsPayPwd = resultData.isIsPayPwd();
                    //用户身份 (1未认证，2认证中，3认证失败，4已认证)
                    if (IsRname == 4) {
                        if (isIsPayPwd) {
                            rootPersonalWalletSettingPayPsw.setVisibility(View.VISIBLE);
                            rootPersonalWalletFindPayPsw.setVisibility(View.VISIBLE);
                            viewPersonalWalletSettingPayPsw.setVisibility(View.VISIBLE);
                            viewPersonalWalletFind.setVisibility(View.VISIBLE);
                            txtPerosnalWalletPayPsw.setText(getResources().getString(R.string.update_pay_psw));
                        } else {
                            rootPersonalWalletSettingPayPsw.setVisibility(View.VISIBLE);
                            rootPersonalWalletFindPayPsw.setVisibility(View.GONE);
                            viewPersonalWalletFind.setVisibility(View.GONE);
                            viewPersonalWalletSettingPayPsw.setVisibility(View.VISIBLE);
                            txtPerosnalWalletPayPsw.setText(getResources().getString(R.string.settings_pay_psw));
                        }
                    }
                } else {
                    // On a failed result the server message is shown if there is one; otherwise
                    // nothing is shown.
                    if (response != null && response.body() != null && response.body().getMsg() != null) {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyWalletBean> call, Throwable t) {
                // Transport failures, such as having no network, show a generic network error
                // toast, and the screen keeps what it showed before.
                ToastUtils.showShortToast(mContext,getResources().getString(R.string.net_error));
            }
        });
    }
}

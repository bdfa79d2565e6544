/*
 * Collects the payment password in a grid input and, once the grid is full, submits either a
 * withdrawal or a coin exchange depending on the type extra. The amount, bank card id and type
 * come from the launching intent, and the user id and Fsbm come from SpUtils; all are kept in
 * fields for the password callback. Each request is a signed string map sent through
 * MyApplication.httpUtils. Success shows a toast and finishes, and a rejected withdrawal clears
 * the grid so the password can be entered again.
 */
package com.belvabex.xindi.ui.activity.personal.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.ExchangeCoinBean;
import com.belvabex.xindi.model.bean.WithdrawBean;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class InputPayPswActivity extends BaseActivity {

    @BindView(R.id.edit_wallet_pay_psw)
    GridPasswordView editWalletPayPsw;
    @BindView(R.id.txt_wallet_psw_remind)
    TextView txtWalletPswRemind;
    private int UserBankId = 0;//银行卡ID
    private String fsbm = "";
    private Context mContext;
    private double Amount = 0.00;//金额
    private int fuid;
    /**
     * Only 1 selects a withdrawal. Any other value, including 0, which is the default when the
     * extra is missing, selects a coin exchange.
     */
    private int type = 0;//1提现，其他车币兑换

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_wallet_pay_psw;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        // Concatenating with an empty string turns whatever SpUtils returns into text before
        // parsing, and the default 0 yields 0. A stored value that is not integer text makes
        // parseInt throw here.
        fuid = Integer.parseInt("" + SpUtils.get(mContext, "Fuid", 0));
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
        titleBarStatus(getResources().getString(R.string.settings_input_pay_psw_title), "", 0, View.GONE, View.GONE);
        type = getIntent().getIntExtra("type", 0);
        UserBankId = getIntent().getIntExtra("UserBankId", 0);
        Amount = getIntent().getDoubleExtra("Amount", 0.00);
        editWalletPayPsw.requestFocus();
        editWalletPayPsw.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            // Called with the full password once the grid is complete. Each completion sends a new
            // request, so clearing the grid after a failure lets the user enter the password
            // again.
            @Override
            public void onInputFinish(String psw) {
                if (type == 1) {//提现
                    userWithdraw(fuid, Amount, UserBankId, psw, fsbm);
                } else {
                    exchangeUserCoin(fuid, Amount, psw, fsbm);
                }

            }
        });
    }

    /*
     * 提现
     * */

    public void userWithdraw(int fuid, double Amount, int UserBankId, String PayPwd, String fsbm) {
        LogUtils.d(getClass().getName(), "fuid=" + fuid + " Amount=" + Amount + " UserBankId=" + UserBankId + " txtbody= fsbm=" + fsbm);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", fuid + "");
        // The double is sent in Java's default text form, for example 100.0 for an amount of 100
        // and 12.5 for 12.5.
        map.put("Amount", Amount + "");
        map.put("UserBankId", UserBankId + "");
        // The withdrawal encodes the password with EncodeString, while the exchange below uses
        // EncoderByMd5.
        map.put("PayPwd", EncoderData.EncodeString(PayPwd));
        map.put("txtbody", "");
        map.put("Fsbm", fsbm);
        // Sgin is added after the other six entries, including the empty txtbody, so all of them
        // feed into it.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.userWithdraw(map).enqueue(new retrofit2.Callback<WithdrawBean>() {
            @Override
            public void onResponse(Call<WithdrawBean> call, Response<WithdrawBean> response) {
                // A null body is ignored without any message. A body whose isSuccess is false
                // shows the server message and empties the grid.
                if (response != null && response.body() != null) {
                    if (response.body().isSuccess()) {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.balance_withdraw_success));
                        finish();
                    } else {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                        editWalletPayPsw.clearPassword();
                    }
                }
            }

            @Override
            public void onFailure(Call<WithdrawBean> call, Throwable t) {
                // Any transport failure shows a fixed message and clears the grid; the throwable
                // is not examined.
                ToastUtils.showShortToast(mContext, "支付密码不正确");
                editWalletPayPsw.clearPassword();
            }
        });

    }

    /*
    * 车币兑换
    * */
    public void exchangeUserCoin(int fuid, double TotalAmount, String PayPwd, String fsbm) {
        LogUtils.d(getClass().getName(), "fuid=" + fuid + " TotalAmount=" + TotalAmount + " fsbm=" + fsbm);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", fuid + "");
        map.put("TotalAmount", TotalAmount + "");
        map.put("PayPwd", EncoderData.EncoderByMd5(PayPwd));
        map.put("Fsbm", fsbm);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.exchangeCoin(map).enqueue(new retrofit2.Callback<ExchangeCoinBean>() {
            @Override
            public void onResponse(Call<ExchangeCoinBean> call, Response<ExchangeCoinBean> response) {
                if (response == null || response.body() == null) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
                    return;
                }
                LogUtils.d(getClass().getName(), "response.body().isSuccess()==" + response.body().isSuccess());
                if (response != null && response.body().isSuccess()) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.user_coin_exchange_success));
                    Intent intent = new Intent();
                    // Reports result code 1 with an empty intent before finishing. Unlike the
                    // withdrawal path, a rejected exchange leaves the entered password in the
                    // grid.
                    setResult(1, intent);
                    finish();
                } else {
                    ToastUtils.showShortToast(mContext, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ExchangeCoinBean> call, Throwable t) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }
}

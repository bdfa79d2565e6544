/*
 * Wallet top-up screen: it takes an amount and a recharge type from the user and asks the server
 * to create a recharge order. When the view is set up, initView reads the user id and the Fsbm
 * value from preferences and tracks the radio group choice in RechargeType. Onclick checks and
 * parses the typed amount, then calls userRecharge. That method sends the four values plus a
 * signature as strings through Retrofit. On success it opens PayOrderActivity with the ids the
 * server returned.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.recharge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.RechargeBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：我的钱包的充值页面
 */

public class RechargeActivity extends BaseActivity {
    
    @BindView(R.id.edit_personal_recharge_money)
    EditText editPersonalRechargeMoney;
    @BindView(R.id.btn_personal_recharge_sure)
    Button btnPersonalRechargeSure;
    @BindView(R.id.radiobtn_personal_recharge_balance)
    RadioButton radiobtnPersonalRechargeBalance;
    @BindView(R.id.radiobtn_personal_recharge_user_coin)
    RadioButton radiobtnPersonalRechargeUserCoin;
    @BindView(R.id.radiogroup_personal_recharge)
    RadioGroup radiogroupPersonalRecharge;
    private Context mContext;
    /**
     * fuid stays 0 and fsbm stays empty until initView reads them from preferences.
     */
    private int fuid = 0;
    private String fsbm = "";
    /**
     * 0 when the balance button is checked, else 1. It keeps the int default 0 if the selection is
     * never changed.
     */
    private int RechargeType;
    private double Amount;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_recharge;
    }
    
    @Override
    protected boolean isFullScreen() {
        return false;
    }
    
    @Override
    protected void initView() {
        super.initView();
        
        mContext = this;
        titleBarStatus(getResources().getString(R.string.wallet_recharge), "", View.VISIBLE, View.GONE, View.GONE);

        // The stored value is turned into text and parsed, so a stored 1024 becomes "1024" and
        // then 1024. Non-numeric text makes parseInt throw.
        fuid = Integer.parseInt(SpUtils.get(mContext, "Fuid", 0) + "".toString());
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();

        // The listener fires only on later changes; the button checked when the layout loads does
        // not call it.
        radiogroupPersonalRecharge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button. Any other id, including -1 when the
                // check is cleared, gives type 1.
                if (i == R.id.radiobtn_personal_recharge_balance) {
                    RechargeType = 0;
                } else {
                    RechargeType = 1;
                }
            }
        });
    }
    
    @OnClick({R.id.btn_personal_recharge_sure})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_personal_recharge_sure:
                String money = editPersonalRechargeMoney.getText().toString().trim();
                // Input of only spaces trims to empty and shows the prompt.
                if (TextUtils.isEmpty(money) || "".equals(money)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.input_recharge_money));
                    return;
                }
                // Non-numeric text shows the prompt again. A valid value is later sent
                // as Java double text, e.g. input 50 becomes "50.0".
                try {
                    Amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToast(mContext, getString(R.string.input_recharge_money));
                    return;
                }
                userRecharge(fuid, RechargeType, Amount, fsbm);
                break;
        }
    }

    /**
     * 用户充值
     */
    public void userRecharge(int fuid, int RechargeType, double Amount, String fsbm) {
        LogUtils.d(getClass().getName(),"fuid="+fuid+" RechargeType="+RechargeType+" Amount="+Amount+" fsbm="+fsbm);
        // Every value is sent as a string. For example fuid 1024, type 1 and amount 50 become
        // "1024", "1" and "50.0".
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", fuid + "");
        map.put("RechargeType", RechargeType + "");
        map.put("Amount", Amount + "");
        map.put("Fsbm", fsbm);
        // The signature is computed from the map as it is at this moment, so it must be added
        // last. A parameter put in after this line is not covered by Sgin.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        // enqueue returns at once; the result arrives later in one of the two callbacks.
        MyApplication.httpUtils.userRecharge(map).enqueue(new Callback<RechargeBean>() {
            @Override
            public void onResponse(Call<RechargeBean> call, Response<RechargeBean> response) {
                // A null response or body, or a successful reply without result data, ends here
                // without any message to the user.
                if (response != null && response.body() != null
                        && (response.body().getResultData() != null || !response.body().isSuccess())) {
                    // Reached with a false flag only when the server reported failure, and its
                    // message is shown.
                    boolean isSuccess = response.body().isSuccess();
                    if (isSuccess) {
                        int foreignKeyid = response.body().getResultData().getForeignKeyid();
                        int tranTypeId = response.body().getResultData().getTranTypeId();
                        //跳转到支付界面
                        Intent intent = new Intent(mContext, PayOrderActivity.class);
                        // The payment screen must read these exact extra keys, including the
                        // capital T in "TranTypeId".
                        intent.putExtra("foreignKeyid",foreignKeyid);
                        intent.putExtra("TranTypeId",tranTypeId);
                        intent.putExtra("isRecharge",true);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargeBean> call, Throwable t) {
                // A failed request shows a generic network error and is not retried; the user must
                // tap confirm again.
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }
    
}

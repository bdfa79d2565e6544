/*
 * Collects a new payment password twice on one screen and sends it to the server, either as a
 * first-time setting or as a recovery, depending on the "pay_psw" extra read at start. initView
 * loads the stored Fuid and Fsbm values and the intent extras into fields. It then wires two grid
 * password views so that finishing the first hides it and reveals the second. When the second
 * entry matches the first, settingPayPsw or findPayPsw builds a parameter map with the password
 * MD5-hashed, adds a Sgin value computed over that map, and enqueues an asynchronous Retrofit
 * call. A successful reply closes the activity, and other outcomes show a toast.
 */
package com.belvabex.xindi.ui.activity.personal.wallet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.FindPayPswBean;
import com.belvabex.xindi.model.bean.SettingPayPswBean;
import com.belvabex.xindi.util.EncoderData;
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
 * <p>
 * 设置支付密码
 */
public class SettingPayPswActivity extends BaseActivity {
    @BindView(R.id.edit_wallet_pay_psw)
    GridPasswordView editWalletPayPsw;

    @BindView(R.id.txt_wallet_psw_remind)
    TextView txtWalletPswRemind;

    @BindView(R.id.edit_wallet_pay_psw_check)
    GridPasswordView editWalletPayPswCheck;

    private Context mContext;
    /**
     * User id read from shared preferences in initView with a default of 0, then sent as the Fuid
     * parameter of either request.
     */
    private int fuid = 0;
    private String fsbm = "";
    private int flag = 0;
    /**
     * Read from the intent extra "pay_psw" with default 0, so a missing extra selects recovery
     * mode.
     */
    private int flag_setting_update = 0; // 1表示设置支付密码，否则为找回支付密码
    /**
     * Holds the first complete entry; the confirmation listener compares against it, and that grid
     * only becomes visible after this is set.
     */
    private String firstPsw;
    private String sectPsw = "";
    /**
     * Only checked for null before a recovery request; its value is not put in the request map.
     */
    private String code = "";
    private String mobilePhone = "";

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        // The stored value is turned into a string and parsed back, so a non-numeric stored value
        // would throw NumberFormatException here.
        fuid = Integer.parseInt(SpUtils.get(mContext, "Fuid", 0) + "");
        fsbm = SpUtils.get(mContext, "Fsbm", "") + "";
        flag_setting_update = getIntent().getIntExtra("pay_psw", 0);
        code = getIntent().getStringExtra("code");
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        // A value of 1 picks the settings title; any other value, including the default 0, picks
        // the update title and later the recovery request.
        if (flag_setting_update == 1) {
            titleBarStatus(getResources().getString(R.string.settings_pay_psw), "", 0, View.GONE, View.GONE);
        } else {
            titleBarStatus(getResources().getString(R.string.update_pay_psw), "", 0, View.GONE, View.GONE);
        }
        editWalletPayPsw.requestFocus();

        editWalletPayPsw.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onTextChanged(String psw) {

            }

            // Runs once every cell of the first grid is filled: it saves the entry and swaps in
            // the confirmation grid, so both entries are typed in the same spot.
            @Override
            public void onInputFinish(String psw) {
                firstPsw = psw;
                editWalletPayPsw.setVisibility(View.GONE);
                editWalletPayPswCheck.requestFocus();
                editWalletPayPswCheck.setVisibility(View.VISIBLE);
                txtWalletPswRemind.setText(getResources().getString(R.string.settings_input_again_pay_psw));
            }
        });

        editWalletPayPswCheck.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // The comparison uses the text read from the view, while the request below sends
                // the callback argument psw.
                sectPsw = editWalletPayPswCheck.getPassWord();
                if (!firstPsw.equals(sectPsw)) {
                    ToastUtils.showShortToast(mContext, getString(R.string.pay_psw_not_same));
                } else {
                    // In recovery mode both mobilePhone and code must have arrived with the
                    // intent; otherwise nothing is sent and no message is shown.
                    if (flag_setting_update == 1) {
                        settingPayPsw(fuid, psw, fsbm);
                    } else if (mobilePhone != null && code != null) {
                        findPayPsw(fuid, psw, mobilePhone, fsbm);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_wallet_pay_psw;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * <p>
     * 设置支付密码
     */
    public void settingPayPsw(int fuid, String PayPwd, String fsbm) {
        LogUtils.d(getClass().getName(), "fuid=" + fuid + " fsbm=" + fsbm);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", fuid + "");
        // Only the MD5 hash of the password goes into the map, never the raw digits.
        map.put("PayPwd", EncoderData.EncoderByMd5(PayPwd));
        map.put("Fsbm", fsbm);
        // Sgin is computed from the map as it stands here, so any key put after this line would
        // not be part of its input.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.settingPayPsw(map).enqueue(new Callback<SettingPayPswBean>() {

            @Override
            public void onResponse(Call<SettingPayPswBean> call, Response<SettingPayPswBean> response) {
                // A null body, such as Retrofit gives for a non-2xx reply, is ignored without a
                // toast and the screen stays open.
                if (response != null && response.body() != null) {
                    if (response.body().isSuccess()) {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.setting_pay_psw_success));
                        finish();
                    } else {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SettingPayPswBean> call, Throwable t) {
                // Network failure leaves the activity open so the user can try again.
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * <p>
     * 找回支付密码
     */
    public void findPayPsw(int fuid, String PayPwd, String MobilePhone, String fsbm) {
        LogUtils.d(getClass().getName(), "fuid=" + fuid + " MobilePhone=" + MobilePhone + " fsbm=" + fsbm);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", fuid + "");
        map.put("PayPwd", EncoderData.EncoderByMd5(PayPwd));
        // Appending "" would turn null into the text "null", but the only caller checks
        // mobilePhone for null first.
        map.put("MobilePhone", MobilePhone + "");
        map.put("Fsbm", fsbm);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.findPayPsw(map).enqueue(new Callback<FindPayPswBean>() {

            @Override
            public void onResponse(Call<FindPayPswBean> call, Response<FindPayPswBean> response) {
                if (response != null && response.body() != null) {
                    if (response.body().isSuccess()) {
                        // Unlike settingPayPsw, success shows the server's own message rather than
                        // a local string.
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                        finish();
                    } else {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<FindPayPswBean> call, Throwable t) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

}

/*
 * Lets a user reset their login password with an SMS verification code. Asking for a code first
 * checks the phone number. It then starts a 60-second countdown that locks the code button and
 * sends the request. Confirming checks that every field is filled and that both passwords match,
 * then sends the phone number, the encoded password and the code. Each request map is signed by
 * EncryUrl, and the result is added under "Sgin". On success, stored preferences are wiped except
 * the phone number, login is marked false, a MessageEvent with 0 is posted on EventBus, and the
 * screen closes.
 */
package com.belvabex.xindi.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.event.MessageEvent;
import com.belvabex.xindi.model.SendPhoneCode;
import com.belvabex.xindi.model.UserLoginPwdRetrieve;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;
import com.belvabex.xindi.util.Validator;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_vertify_code)
    EditText etVertifyCode;
    @BindView(R.id.bt_vertify_code)
    TextView btVertifyCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Countdown that locks the code button; it is created in initView, started per code request
     * and cancelled in onDestroy so its callbacks stop once the activity is gone.
     */
    private TimeCount time;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        // 60000 ms total with a 1000 ms interval gives roughly one tick per second for a minute.
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initView assigned the timer.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_title_back, R.id.bt_vertify_code, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.bt_vertify_code:
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "手机号不能为空");
                } else if (!Validator.isMobile(etPhone.getText().toString().trim()))
                    ToastUtils.showShortToast(this, getString(R.string.isnot_phonenum_notify));
                else {
                    // The countdown starts before the request is sent and is not reset if sending
                    // fails, so the button stays locked for the full minute either way.
                    time.start();
                    getPhoneCode();
                }
                break;
            case R.id.bt_confirm:
                // The checks run in order and only the first failing one shows a toast.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "手机号不能为空!");
                } else if (TextUtils.isEmpty(etVertifyCode.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "验证码不能为空!");
                } else if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "密码不能为空!");
                } else if (!etPassword.getText().toString().equals(etPasswordAgain.getText().toString())) {
                    ToastUtils.showShortToast(this, "两次输入的密码不一致!");
                } else {
                    userLoginPwdRetrieve();
                }
                break;
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the button's label, enabled state and normal background once the minute has
            // passed.
            btVertifyCode.setText("获取验证码");
            btVertifyCode.setEnabled(true);
            btVertifyCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_button_bg));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btVertifyCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_button_background));
            btVertifyCode.setEnabled(false);
            // Integer division truncates, e.g. 59400 ms left shows "59s".
            btVertifyCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    private void getPhoneCode() {
        Map<String, String> map = new HashMap<>();
        // The phone number is sent untrimmed, although validation used the trimmed text.
        map.put("MobilePhone", etPhone.getText().toString());
        map.put("SendType", "2");
        map.put("IsPhone", "1");
        // The signature is computed over the fields added so far, before "Sgin" itself is put into
        // the map.
        String url = EncryUrl.getEncryptionParams(map);
        map.put("Sgin", url);
        Call<SendPhoneCode> call = MyApplication.httpUtils.sendPhoneCode(map);
        call.enqueue(new retrofit2.Callback<SendPhoneCode>() {
            @Override
            public void onResponse(Call<SendPhoneCode> call, Response<SendPhoneCode> response) {
                // On success the result is only logged, a server rejection shows its message, and
                // a missing body is logged.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    LogUtils.e("sendPhoneCode", "发送验证码:" + response.body().getMsg());
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(ForgetPasswordActivity.this,
                            response.body().getMsg());
                } else {
                    LogUtils.e("GetEjectCoin", "null");
                }
            }

            @Override
            public void onFailure(Call<SendPhoneCode> call, Throwable t) {
                // Network failures are only logged; the countdown keeps running.
                LogUtils.e("SendPhoneCode", t.getMessage());
            }
        });
    }

    private void userLoginPwdRetrieve() {
        Map<String, String> map = new HashMap<>();
        map.put("MobilePhone", etPhone.getText().toString());
        // Only the password is encoded; the phone number and code go as typed.
        map.put("LoginPwd", EncoderData.EncodeString(etPassword.getText().toString()));
        map.put("Code", etVertifyCode.getText().toString());
        String url = EncryUrl.getEncryptionParams(map);
        map.put("Sgin", url);
        Call<UserLoginPwdRetrieve> call = MyApplication.httpUtils.userLoginPwdRetrieve(map);
        call.enqueue(new retrofit2.Callback<UserLoginPwdRetrieve>() {
            @Override
            public void onResponse(Call<UserLoginPwdRetrieve> call, Response<UserLoginPwdRetrieve> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    ToastUtils.showShortToast(ForgetPasswordActivity.this, response.body().getMsg());
                    // The saved phone number is read before the clear so it can be written back;
                    // appending "" turns the stored value into a String.
                    String MobilePhone = SpUtils.get(ForgetPasswordActivity.this, "MobilePhone", "") + "";
                    SpUtils.clear(ForgetPasswordActivity.this);
                    SpUtils.put(ForgetPasswordActivity.this, "MobilePhone", MobilePhone);
                    // Marks the user as logged out, so the new password must be used to sign in
                    // again.
                    SpUtils.put(ForgetPasswordActivity.this, "isLogin", false);
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setMsg(0);
                    // Message 0 is broadcast to any EventBus subscribers before this screen
                    // closes.
                    EventBus.getDefault().post(messageEvent);
                    ForgetPasswordActivity.this.finish();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(ForgetPasswordActivity.this,
                            response.body().getMsg());
                } else {
                    LogUtils.e("userLoginPwdRetrieve", "null");
                }
            }

            @Override
            public void onFailure(Call<UserLoginPwdRetrieve> call, Throwable t) {
                // Failures are logged only, with no message shown to the user.
                LogUtils.e("UserLoginPwdRetrieve", t.getMessage());
            }
        });
    }
}

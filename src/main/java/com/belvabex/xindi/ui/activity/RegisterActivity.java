/*
 * Registers an account from a phone number, SMS code, password and optional invite code, using the
 * shared MyApplication.httpUtils service. Tapping the code button validates the phone and asks the
 * server about the number. Only when that reply has result data and isSuccess is false does it
 * start the 60-second TimeCount and request an SMS code. Confirm checks that three fields are
 * filled and that the agreement box has set flag, then calls register(). Every request builds a
 * parameter map and adds "Sgin" last, computed from the map as filled so far.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.CheckUserNameISExist;
import com.belvabex.xindi.model.Register;
import com.belvabex.xindi.model.SendPhoneCode;
import com.belvabex.xindi.model.UserVerificationPhone;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.ToastUtils;
import com.belvabex.xindi.util.Validator;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.bt_vertify_code)
    TextView btVertifyCode;
    @BindView(R.id.et_vertify_code)
    EditText etVertifyCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.et_yaoqing)
    EditText etInvite;
    /**
     * Created in initView, started by checkUserExist and cancelled in onDestroy; it is the only
     * thing that locks and unlocks the code button.
     */
    private TimeCount time;
    /**
     * Written only by the checkbox listener and false until the box is first checked, so an
     * untouched box blocks register().
     */
    private boolean  flag;    //用户协议 是否勾选

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        // 60000 ms total with a tick every 1000 ms, so the button counts down from about 60s
        // before onFinish re-enables it.
        time = new TimeCount(60000, 1000);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    flag = false;
                } else {
                    flag = true;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick/onFinish calls from touching the button's views after
        // the activity is gone.
        time.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_title_back, R.id.bt_vertify_code, R.id.bt_confirm, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                overridePendingTransition(R.anim.anim_activity_left_in,R.anim.anim_activity_right_out);
                break;
            case R.id.bt_vertify_code:

                // The empty check runs before Validator.isMobile, so a blank field gets its own
                // message; only a number passing both reaches checkUserExist.
                if (TextUtils.isEmpty(etRegisterPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "手机号不能为空");
                }else if (!Validator.isMobile(etRegisterPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, getString(R.string.isnot_phonenum_notify));
                }else {
                    checkUserExist();
                }
                break;
            case R.id.bt_confirm:
                // Checks run in the order phone, code, password, so only the first empty field is
                // reported; the agreement flag is tested only once all three are filled.
                if (TextUtils.isEmpty(etRegisterPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "手机号不能为空!");
                } else if(TextUtils.isEmpty(etVertifyCode.getText().toString().trim())){
                    ToastUtils.showShortToast(this, "验证码不能为空!");
                }else if(TextUtils.isEmpty(etPassword.getText().toString().trim())){
                    ToastUtils.showShortToast(this, "密码不能为空!");
                }else {
                    if (flag) {
                        register();
                    } else {
                        ToastUtils.showShortToast(this, "请先同意用户协议后再注册!");
                    }
                }
                break;
            case R.id.tv_agreement:
                startActivityForAnimation(new Intent(this, UserAgreementActivity.class), R.anim.anim_activity_right_in, R.anim.anim_activity_left_out);
                break;
            default:
                break;
        }
    }

    /**
     * 判断用户是否存在的方法
     */
    private void checkUserExist() {
        Map<String, String> map = new HashMap<>();
        // The request reads the field text without the trim used in the checks above.
        map.put("MobilePhone", etRegisterPhone.getText().toString());
        // The signature is computed from the map as it stands here, so it must stay the last entry
        // put before the call.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.checkUserNameISExist(map).enqueue(new retrofit2.Callback<CheckUserNameISExist>() {
            @Override
            public void onResponse(Call<CheckUserNameISExist> call, Response<CheckUserNameISExist> response) {
                // When the response, body or result data is null, nothing is shown and the timer
                // is not started.
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    // Here a false isSuccess is the case that proceeds: it locks the button and
                    // sends the code, while a true one only shows the server's message.
                    if (!response.body().isSuccess()) {
                        // The countdown starts before getPhoneCode gets its reply, so the button
                        // stays locked for the full minute even if sending fails.
                        time.start();
                        getPhoneCode();
                    }else{
                        Toast.makeText(RegisterActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckUserNameISExist> call, Throwable t) {
                // A network failure is only logged; the user sees no message and the button stays
                // clickable.
                LogUtils.e("CheckUserNameISExist", "onFailure "+t.getMessage());
            }
        });
    }

    /**
     * 执行注册的方法
     */
    private void register() {
        Map<String, String> map = new HashMap<>();
        map.put("MobilePhone", etRegisterPhone.getText().toString());
        //密码需要加密后传给后台
        map.put("LoginPwd", EncoderData.EncoderByMd5(etPassword.getText().toString()).toLowerCase());
        map.put("Code", etVertifyCode.getText().toString());
        // Sent even when empty, since the invite field is not checked in onClick.
        map.put("InvitCode", etInvite.getText().toString());
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.register(map).enqueue(new retrofit2.Callback<Register>() {
            @Override
            public void onResponse(Call<Register> call, Response<Register> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    ToastUtils.showShortToast(RegisterActivity.this, getResources().getString(R.string.reigst_success));
                    // LoginActivity is started without finishing this activity, so it stays on the
                    // back stack.
                    startActivityForAnimation(new Intent(RegisterActivity.this, LoginActivity.class), R.anim.anim_activity_left_in, R.anim.anim_activity_right_out);
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(RegisterActivity.this, response.body().getMsg());
                } else {
                    // Reached when the response or its body is null; it is only logged.
                    LogUtils.e("Register", "null or not success");
                }
            }

            @Override
            public void onFailure(Call<Register> call, Throwable t) {
                LogUtils.e("Register","onFailure:"+t.getMessage());
            }
        });

    }

    /**
     * 注册用户的时候需要调用该方法来获取验证码
     */
    private void getPhoneCode() {
        Map<String, String> map = new HashMap<>();
        map.put("MobilePhone", etRegisterPhone.getText().toString());
        map.put("SendType", "1");
        map.put("IsPhone", "1");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.sendPhoneCode(map).enqueue(new retrofit2.Callback<SendPhoneCode>() {
            @Override
            public void onResponse(Call<SendPhoneCode> call, Response<SendPhoneCode> response) {
                // Success needs both isSuccess and non-null result data; any other body shows the
                // server message, and the countdown keeps running either way.
                if (response != null && response.body()!=null && response.body().isSuccess() && response.body().getResultData() != null) {
                    ToastUtils.showShortToast(RegisterActivity.this, getResources().getString(R.string.has_send_vertify_code));
                } else {
                    if (response != null && response.body() != null) {
                        ToastUtils.showShortToast(RegisterActivity.this, response.body().getMsg());
                    }
                    LogUtils.e("sendPhoneCode"," regist not success nor null");
                }
            }

            @Override
            public void onFailure(Call<SendPhoneCode> call, Throwable t) {
                // Unlike checkUserExist, a network failure here shows a toast.
                ToastUtils.showShortToast(RegisterActivity.this, getResources().getString(R.string.net_error));
                LogUtils.e("SendPhoneCode","onFailure "+t.getMessage());
            }
        });
    }


    /**
     * 用于验证手机号和验证码是否对应的方法
     */
    public void userVerificationPhone() {
        // Sends the phone, the typed code and the same SendType as getPhoneCode; a success reply
        // continues straight into register(), and a failed one shows the server message.
        Map<String, String> map = new HashMap<>();
        map.put("MobilePhone", etRegisterPhone.getText().toString());
        map.put("Code", etVertifyCode.getText().toString());
        map.put("SendType", "1");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.userVerificationPhone(map).enqueue(new retrofit2.Callback<UserVerificationPhone>() {
            @Override
            public void onResponse(Call<UserVerificationPhone> call, Response<UserVerificationPhone> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    register();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(RegisterActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("userVerificationPhone","null");
                }
            }

            @Override
            public void onFailure(Call<UserVerificationPhone> call, Throwable t) {
                LogUtils.e("UserVerificationPhone","onFailure "+t.getMessage());
            }
        });
    }

    /**
     * 获取验证码 计时器
     *
     * @Param millisInFuture 总倒计时时间
     * @Param countDownInterval 计时间隔
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick reapplies the gray background and non-clickable state and shows whole
            // seconds, e.g. 59400 ms left gives 59400 / 1000 = "59s".
            btVertifyCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_button_background));
            btVertifyCode.setClickable(false);
            btVertifyCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the label, clickability and normal background once the countdown ends.
            btVertifyCode.setText("获取验证码");
            btVertifyCode.setClickable(true);
            btVertifyCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_button_bg));
        }
    }
}

/*
 * Handles sign-in by phone number with either a password or an SMS verification code, then stores
 * the returned profile in SpUtils preferences and opens MainActivity. initView starts the screen:
 * it shows a notice chosen by the "msg" extra and fills in the last saved phone number. onClick
 * routes each tap. userLogin builds a parameter map for the mode held in isPswLoginWay, and the
 * callbacks for both modes pass into loginSuccess, which calls saveUserInfo. getPhoneCode requests
 * a code, and TimeCount locks the code button for sixty seconds after each request.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.belvabex.xindi.constant.Constant;
import com.belvabex.xindi.model.SendPhoneCode;
import com.belvabex.xindi.model.UserLogin;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.NetEnviromentUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;
import com.belvabex.xindi.util.Validator;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.et_password)
	EditText etPassword;

	@BindView(R.id.tv_forget_password)
	TextView tvForgetPassword;//忘记密码
	@BindView(R.id.tv_register)
	TextView tvRegister;//免费注册
	@BindView(R.id.bt_login)
	Button btLogin;

	@BindView(R.id.act_login_iv_cleanphone)
	ImageView ivCleaEtPhone;
	@BindView(R.id.act_login_iv_cleanpsw)
	ImageView ivCleanEtPsw;

	@BindView(R.id.bt_vertify_code)
	TextView tvVertifyCode;//获取验证码

	@BindView(R.id.act_login_tv_changelogway)
	TextView tvChangeLogWay;//验证码或密码登录

	/**
	 * Picks the request userLogin sends and decides whether saveUserInfo stores the encoded
	 * password. Only the change-way button toggles it, and each toggle also clears the input so
	 * text typed for one mode is not sent as the other.
	 */
	private boolean isPswLoginWay = true;//默认是密码登录

	@Override
	protected int getContentViewId() {
		return R.layout.activity_login;
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}

	@Override
	protected void initView() {
		//初始化计时器
		time = new TimeCount(60000, 1000);
		// Drops any open connection of the application's local socket client before the user signs
		// in again.
		if (MyApplication.getInstance().getTestClient().getLocalSocketClient().isConnected())
			MyApplication.getInstance().getTestClient().getLocalSocketClient().disconnect();

		// The caller may pass a numeric code in "msg": 214, 216 and 217 show the force_logout
		// text, 206 shows other_device_logout, and 0, the default when no extra is sent, shows
		// nothing.
		int msg = getIntent().getIntExtra("msg", 0);
		if (msg == 214 || msg == 216 || msg == 217) {
			ToastUtils.showShortToast(this, getResources().getString(R.string.force_logout));
		} else {
			if (206 == msg) {
				ToastUtils.showShortToast(this, getResources().getString(R.string.other_device_logout));
			}
		}
		// Fills in the phone saved by an earlier login or by onKeyDown; appending "" turns
		// whatever SpUtils returns into a String. Clearing LoginPwd means a stored encoded
		// password does not outlive a return to this screen.
		etPhone.setText(SpUtils.get(this, "MobilePhone", "") + "");
    	SpUtils.put(this, "LoginPwd", "");
	}

	@OnClick({R.id.tv_forget_password, R.id.tv_register,
			R.id.bt_login, R.id.password_free_login,R.id.act_login_iv_cleanphone,
			R.id.act_login_iv_cleanpsw,R.id.act_login_tv_changelogway,R.id.bt_vertify_code})
	public void onClick(View view) {
		switch (view.getId()) {
			// The countdown starts only after the number passes both the emptiness check and
			// Validator.isMobile. It then runs for the full minute whatever the send result is.
			case R.id.bt_vertify_code:
				if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
					ToastUtils.showShortToast(this, "手机号不能为空");
					return;
				}

				if (!Validator.isMobile(etPhone.getText().toString().trim())) {
					ToastUtils.showShortToast(this, getString(R.string.isnot_phonenum_notify));
					return;
				}
				time.start();
				getPhoneCode();
				break;
			case R.id.act_login_iv_cleanphone:
				etPhone.setText("");
				break;
			case R.id.act_login_iv_cleanpsw:
				etPassword.setText("");
				break;
			// Each tap flips the mode. Password mode uses masked text input, shows the clear icon
			// and hides the code button. Code mode uses numeric input and shows the code button
			// instead. The toggle's label always names the other mode.
			case R.id.act_login_tv_changelogway:
				isPswLoginWay = !isPswLoginWay;
				etPassword.setText("");
				if (isPswLoginWay){
					etPassword.setHint("密码登录");
					etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					ivCleanEtPsw.setVisibility(View.VISIBLE);
					tvVertifyCode.setVisibility(View.GONE);
					tvChangeLogWay.setText("验证码登录");

				}else {
					etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
					tvChangeLogWay.setText("密码登录");
					tvVertifyCode.setVisibility(View.VISIBLE);
					ivCleanEtPsw.setVisibility(View.GONE);
					etPassword.setHint("验证码登录");
				}
				break;
			// Opens MainActivity without calling userLogin and leaves this screen on the back
			// stack.
			case R.id.password_free_login:
				startActivityForAnimation(new Intent(this, MainActivity.class),
						R.anim.anim_activity_fade_zoom_in, R.anim.anim_activity_fade_zoom_out);
				break;
			// Only emptiness is checked here; the phone is sent untrimmed and skips the format
			// check used for the code button.
			case R.id.bt_login:
				String phoneTxt = etPhone.getText().toString();
				String pswTxt = etPassword.getText().toString();

				if (phoneTxt.isEmpty() || pswTxt.isEmpty() || phoneTxt.length() == 0 || pswTxt.length() == 0) {
					Snackbar.make(btLogin, "账号或密码不能为空", 1500).show();
					return;
				}

				userLogin();
				break;
			case R.id.tv_forget_password:
				startActivityForAnimation(new Intent(this, ForgetPasswordActivity.class), R.anim.anim_activity_left_in, R.anim.anim_activity_right_out);
				break;
			case R.id.tv_register: {
				startActivityForAnimation(new Intent(this, RegisterActivity.class), R.anim.anim_activity_right_in, R.anim.anim_activity_left_out);
			}
			break;
			default:
				break;
		}
	}

	/**
	 * With no network only a Snackbar is shown and no dialog opens. Otherwise the progress dialog
	 * opened here is closed either by loginSuccess or by an onFailure handler.
	 */
	public void userLogin() {

		if (!NetEnviromentUtils.checkNet(this)) {
			Snackbar.make(etPhone, "请检查网络", 2000).show();
		} else {
			showDialog(this);

			//密码登录
			if (isPswLoginWay){
				// Password mode sends the phone and the password passed through
				// EncoderData.EncodeString. The Sgin value is computed from the entries already in
				// the map, so it has to be put last; a parameter added after it would not feed
				// into getEncryptionParams.
				Map<String, String> map = new HashMap<>();
				map.put("MobilePhone", etPhone.getText().toString());
				map.put("LoginPwd", EncoderData.EncodeString(etPassword.getText().toString()));
				map.put("Sgin", EncryUrl.getEncryptionParams(map));

				MyApplication.httpUtils.userLogin(map).enqueue(new Callback<UserLogin>() {
					@Override
					public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {

						loginSuccess(response);
					}

					@Override
					public void onFailure(Call<UserLogin> call, Throwable t) {
						LogUtils.e("UserLogin Fail", t.getMessage());
						dismissDialog();
						ToastUtils.showShortToast(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.net_error));
					}
				});
			}else {//验证码登录
				// Code mode sends the typed code as "Code" in place of LoginPwd and builds Sgin
				// the same way. Its failure path skips the log line that the password path writes.
				Map<String, String> map = new HashMap<>();
				map.put("MobilePhone", etPhone.getText().toString());
				map.put("Code", etPassword.getText().toString());
				map.put("Sgin", EncryUrl.getEncryptionParams(map));
				MyApplication.httpUtils.codeUserLogin(map).enqueue(new Callback<UserLogin>() {
					@Override
					public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
						loginSuccess(response);
					}

					@Override
					public void onFailure(Call<UserLogin> call, Throwable t) {
						dismissDialog();
						ToastUtils.showShortToast(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.net_error));
					}
				});
			}


		}
	}

	/**
	 * Always closes the dialog first. A null response or body returns silently, as does a success
	 * flag with no result data. A failure flag shows the server's msg and keeps the user on this
	 * screen.
	 */
	private void loginSuccess(Response<UserLogin> response) {

		dismissDialog();

		if (response == null || response.body() == null || (response.body().isSuccess() && response.body().getResultData() == null)) {
			return;
		}

		// On success the profile is saved before MainActivity starts, and then the login flag is
		// set in both Constant and preferences. finish removes this screen so Back does not return
		// to it.
		if (response.body().isSuccess()) {
			saveUserInfo(response);
			Snackbar.make(btLogin, response.body().getMsg(), 1500).show();
			startActivityForAnimation(new Intent(LoginActivity.this, MainActivity.class),
					R.anim.anim_activity_fade_zoom_in, R.anim.anim_activity_fade_zoom_out);
			Constant.isLogin = true;
			SpUtils.put(this, "isLogin", true);
			finish();
		}else {
			Snackbar.make(etPhone, response.body().getMsg(), 2000).show();
		}
	}

	/**
	 * Copies the result-data fields into application-level preferences, each under the same key as
	 * its field name. The encoded password is stored only in password mode, since code mode has no
	 * password to keep.
	 */
	private void saveUserInfo(Response<UserLogin> response) {
		UserLogin.ResultDataBean resultData = response.body().getResultData();
		SpUtils.put(getApplication(), "MobilePhone", resultData.getMobilePhone());
		if (isPswLoginWay){
			SpUtils.put(getApplication(), "LoginPwd", EncoderData.EncodeString(etPassword.getText().toString()));
		}
		SpUtils.put(getApplication(), "Fuid", resultData.getFuid());

		// A head path that lacks the app host is stored as a full http URL with that host
		// prefixed; a path that already contains the host is stored as is.
		if (!resultData.getHeadUrl().contains("www.app-host.example/")){
			SpUtils.put(getApplication(), "HeadUrl", "http://www.app-host.example/" + resultData.getHeadUrl());
		}else {
			SpUtils.put(getApplication(), "HeadUrl", resultData.getHeadUrl());
		}
		SpUtils.put(getApplication(), "NickName", resultData.getNickName());
		SpUtils.put(getApplication(), "Sex", response.body().getResultData().getSex());
		SpUtils.put(getApplication(), "IsRname", resultData.getIsRname());
		SpUtils.put(getApplication(), "IsRnameString", resultData.getIsRnameString());
		SpUtils.put(getApplication(), "IsCard", resultData.getIsCard());
		SpUtils.put(getApplication(), "IsCardString", resultData.getIsCardString());
		SpUtils.put(getApplication(), "UserBalance", resultData.getUserBalance());
		SpUtils.put(getApplication(), "UserCoin", resultData.getUserCoin());
		SpUtils.put(getApplication(), "UserTypeId", resultData.getUserTypeId());
		SpUtils.put(getApplication(), "UserType", resultData.getUserType());
		SpUtils.put(getApplication(), "Fsbm", resultData.getFsbm());
		SpUtils.put(getApplication(), "LastTime", resultData.getLastTime());
		SpUtils.put(getApplication(), "Login_num", resultData.getLogin_num());
		SpUtils.put(getApplication(), "LoginTime", resultData.getLoginTime());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On any key, including Back, the number is saved as MobilePhone if its trimmed form has
		// eleven digits starting with 1 and then 3 to 9. initView fills it in next time. The
		// untrimmed text is what gets stored.
		if (!etPhone.getText().toString().trim().isEmpty() && etPhone.getText().toString().trim().matches("^((13[0-9])|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])\\d{8}$")) {
			SpUtils.put(this, "MobilePhone", etPhone.getText().toString());
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops onTick and onFinish from touching the code button after the activity is
		// gone.
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}


	/**
	 * 以下是获取验证码 倒计时显示类等代码
	 */

	private void getPhoneCode() {
		// Requests a verification code for the typed phone with fixed SendType and IsPhone values,
		// putting Sgin last as userLogin does. A response with a failure flag toasts the server
		// message; one with a null body only logs.
		Map<String, String> map = new HashMap<String, String>();
		map.put("MobilePhone", etPhone.getText().toString());
		map.put("SendType", "6");
		map.put("IsPhone" ,"1");
		map.put("Sgin", EncryUrl.getEncryptionParams(map));
		MyApplication.httpUtils.sendPhoneCode(map).enqueue(new Callback<SendPhoneCode>() {
			@Override
			public void onResponse(Call<SendPhoneCode> call, Response<SendPhoneCode> response) {
				if (response == null || response.body() == null || !response.body().isSuccess() || response.body().getResultData() == null) {
					if (response != null && response.body() != null) {
						ToastUtils.showShortToast(LoginActivity.this, response.body().getMsg());
					}
					LogUtils.e("sendPhoneCode", " regist not success nor null");
				} else {
					ToastUtils.showShortToast(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.has_send_vertify_code));
				}
			}

			@Override
			public void onFailure(Call<SendPhoneCode> call, Throwable t) {
				ToastUtils.showShortToast(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.net_error));
				LogUtils.e("SendPhoneCode", "onFailure " + t.getMessage());
			}
		});
	}

	TimeCount time;

	/**
	 * Counts down sixty seconds in one-second steps, as set up in initView. Each tick disables and
	 * greys the code button and shows the whole seconds left. onFinish restores the button's
	 * label, click and background.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onTick(long millisUntilFinished) {//计时过程显示
			tvVertifyCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_button_background));
			tvVertifyCode.setClickable(false);
			// Integer division drops the remainder, so 42999 ms left shows "42s".
			tvVertifyCode.setText(millisUntilFinished / 1000 + "s");
		}

		@Override
		public void onFinish() {//计时完毕时触发
			tvVertifyCode.setText("获取验证码");
			tvVertifyCode.setClickable(true);
			tvVertifyCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_button_bg));
		}
	}
}

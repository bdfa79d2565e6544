/*
 * Decides where the app goes after the launch screen. If the "isFirst" flag in the BASESHARE
 * preferences is true or unset, it opens SplashActivity at once. Otherwise it waits 1.5 seconds
 * and reads the stored phone and password. If either is empty it opens LoginActivity; if not, it
 * tries an automatic login. A successful login saves the returned profile, starts a second request
 * whose result is also saved, sets Constant.isLogin and opens MainActivity; any other outcome goes
 * through toLogin.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.constant.Constant;
import com.belvabex.xindi.model.UserLogin;
import com.belvabex.xindi.net.TravelMonitor;
import com.belvabex.xindi.ui.SplashActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends BaseActivity {

    /**
     * Set by the delayed task just before userLogin runs. userLogin itself uses its parameters,
     * which shadow these fields.
     */
    private String name;
    private String password;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        //判断是否是第一次开启应用
        boolean isFirstShow = getSharedPreferences("BASESHARE", MODE_PRIVATE).getBoolean("isFirst", true);
        //如果是第一次启动，则先进入功能引导界面
        if (isFirstShow) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
        } else {
            // The Handler is tied to the looper of the thread that calls initView, so the runnable
            // runs there after 1500 ms while this screen stays shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //判断是否登录
                    if (TextUtils.isEmpty(SpUtils.get(getApplication(),"MobilePhone","").toString()) || TextUtils.isEmpty(SpUtils.get(getApplication(),"LoginPwd", "").toString())) {
                        // A missing phone or password means auto-login cannot be tried; return
                        // skips the login call below.
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                        finish();
                        return;
                    }
                    // Appending "" turns the stored value into a String, so userLogin always gets
                    // String arguments.
                    name = SpUtils.get(getApplication(), "MobilePhone", "") + "";
                    password = SpUtils.get(getApplication(), "LoginPwd", "") + "";
                    userLogin(name, password);
                }
            }, 1500);

        }
    }

    private void userLogin(String name, String password) {

        Map<String, String> map = new HashMap<>();
        map.put("MobilePhone", name);
        map.put("LoginPwd", password);
        // The argument is evaluated before put runs, so the signature covers only MobilePhone and
        // LoginPwd, never the Sgin entry itself.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.userLogin(map).enqueue(new Callback<UserLogin>() {
            @Override
            public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
                // Only a body with non-null result data and a true success flag counts as logged
                // in; every other case reaches toLogin below.
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    if (response.body().isSuccess()) {
                        saveUserInfo(response);
                        // When this activity was started with a data URI, its query string is
                        // forwarded to MainActivity as the "query" extra; without a URI, no extra
                        // is added.
                        Intent intent = getIntent();
                        Uri uri = intent.getData();
                        Intent intent2 = new Intent(WelcomeActivity.this, MainActivity.class);
                        if (uri != null) {
                            intent2.putExtra("query", uri.getQuery());
                        }
                        Toast.makeText(getApplication(), "自动登录成功", Toast.LENGTH_SHORT).show();
                        // This request runs asynchronously and this activity finishes right after.
                        // ForeignKeyId and TranTypeId may therefore be written to preferences
                        // after MainActivity has started.
                        getTravelMonitor(response.body().getResultData().getFuid(), response.body().getResultData().getFsbm());
                        Constant.isLogin = true;
                        startActivityForAnimation(intent2, R.anim.anim_activity_fade_zoom_in, R.anim.anim_activity_fade_zoom_out);
                        finish();
                        return;
                    } else {
                        LogUtils.e("userLogin", "null or not success:" + response.body().getMsg());
                    }
                }
                // A null response or body gives an empty message, so toLogin opens the login
                // screen without a toast.
                toLogin(response != null && response.body() != null ? response.body().getMsg() : "");
            }

            @Override
            public void onFailure(Call<UserLogin> call, Throwable t) {
                LogUtils.e("UserLogin", "onFailure " + t.getMessage());
                // On a transport failure the user sees the generic network-error string, not the
                // exception text.
                toLogin(getString(R.string.net_error));
            }
        });
    }

    //自动登录未通过，进入登录界面并提示原因
    private void toLogin(String msg) {
        // TextUtils.isEmpty also covers null, so a missing server message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show();
        }
        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Fetches two ids for the user and stores them as ints. Failures are only logged and never
     * change navigation.
     */
    private void getTravelMonitor(int fuid, String fsbm) {
        Map<String, String> map = new HashMap<>();
        map.put("fsbm", fsbm);
        map.put("fuid", fuid + "");
        // As in userLogin, the signature is computed over fsbm and fuid only, with fuid already
        // turned into its decimal string.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.TravelMonitor(map).enqueue(new Callback<TravelMonitor>() {
            @Override
            public void onResponse(Call<TravelMonitor> call, Response<TravelMonitor> response) {
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    if (response.body().isSuccess()) {
                        int ForeignKeyId = response.body().getResultData().getForeignKeyid();
                        int TranTypeId = response.body().getResultData().getTranTypeId();
                        SpUtils.put(getApplication(), "ForeignKeyId", ForeignKeyId);
                        SpUtils.put(getApplication(), "TranTypeId", TranTypeId);
                    } else {
                        LogUtils.e("TravelMonitor", "null or not success:" + response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<TravelMonitor> call, Throwable t) {
                LogUtils.e("TravelMonitor", "onFailure " + t.getMessage());
            }
        });
    }

    private void saveUserInfo(Response<UserLogin> response) {
        UserLogin.ResultDataBean mUser = response.body().getResultData();
        SpUtils.put(getApplication(), "Fuid", mUser.getFuid());
        // A relative head path gets the fixed host prefix, for example "img/a.png" becomes the
        // prefix plus "img/a.png". A value that already contains the host is stored unchanged.
        if (!mUser.getHeadUrl().contains("www.server.example/")) {
            SpUtils.put(getApplication(), "HeadUrl", "http://www.server.example/" + mUser.getHeadUrl());
        } else {
            SpUtils.put(getApplication(), "HeadUrl", mUser.getHeadUrl());
        }

        SpUtils.put(getApplication(), "Sex", mUser.getSex() + "");
        SpUtils.put(getApplication(), "NickName", mUser.getNickName());
        SpUtils.put(getApplication(), "Sex", mUser.getSex());
        SpUtils.put(getApplication(), "IsRname", mUser.getIsRname());
        SpUtils.put(getApplication(), "IsRnameString", mUser.getIsRnameString());
        SpUtils.put(getApplication(), "IsCard", mUser.getIsCard());
        SpUtils.put(getApplication(), "IsCardString", mUser.getIsCardString());
        SpUtils.put(getApplication(), "UserBalance", mUser.getUserBalance());
        SpUtils.put(getApplication(), "UserCoin", mUser.getUserCoin());
        SpUtils.put(getApplication(), "UserTypeId", mUser.getUserTypeId());
        SpUtils.put(getApplication(), "UserType", mUser.getUserType());
        SpUtils.put(getApplication(), "Fsbm", mUser.getFsbm());
        SpUtils.put(getApplication(), "LastTime", mUser.getLastTime());
        SpUtils.put(getApplication(), "Login_num", mUser.getLogin_num());
        SpUtils.put(getApplication(), "LoginTime", mUser.getLoginTime());
    }

}

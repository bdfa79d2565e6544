/*
 * Shows the about screen. initView puts the installed package's version name, version code and
 * debuggable flag into one label, then starts a settings request behind a loading dialog. Taps on
 * the title bar and the three rows all go through Onclick, which closes the screen, opens another
 * activity or tries to dial a fixed number. Dialing needs the CALL_PHONE permission. When it is
 * missing, call asks for it with request code 1, and onRequestPermissionsResult answers that code
 * with a toast.
 */
package com.belvabex.xindi.ui.activity.personal.aboutus;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.ui.activity.AboutPlaformActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView tvLeft;

    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;

    @BindView(R.id.ac_about_us_tv_app_version)
    TextView tvAppVsersion;

    @BindView(R.id.root_personal_about)
    LinearLayout root_personal_about;

    @BindView(R.id.root_personal_about_contact_way)
    LinearLayout rootPersonalAboutContactWay;

    @BindView(R.id.root_personal_about_opinion_feedback)
    LinearLayout rootPersonalAboutOpinionFeedback;

    private Context mContext;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_about_us;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        String versionName = "";
        String apkName = "";
        // Starts as true, so a NameNotFoundException, which skips the flag check, still leaves the
        // debug suffix on; any other exception clears it.
        boolean isDebug = true;
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            apkName = "" + packageInfo.versionCode;
            ApplicationInfo info = getApplicationInfo();
            isDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            isDebug = false;
        }
        // For version name 1.2, version code 5 and a debuggable build, the label reads "v
        // 1.2_5_debug"; a non-debuggable build drops the last part.
        tvAppVsersion.setText("v "+versionName + "_" + apkName + (isDebug? "_debug" : ""));
        // Set before any click can reach Onclick, which uses it as the context for each Intent.
        mContext = this;

        getData();

    }

    private void getData(){
        // The dialog stays up until one of the two callbacks below dismisses it, whether the call
        // succeeds or fails.
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("Modular", "ZC");
        map.put("Rnd", "12");
        // The value is computed from the map as filled so far, so it is added last; entries put
        // after it would not take part in that computation.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        Call<String> call = MyApplication.httpUtils.getSetting(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissDialog();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("getSetting fail", t.getMessage());
                dismissDialog();
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_right, R.id.root_personal_about_contact_way,R.id.root_personal_about_opinion_feedback, R.id.root_personal_about})
    public void Onclick(View view) {
        Intent intent;
        // Each case matches one id listed in the annotation above. The back arrow finishes this
        // activity, and each row starts its own screen on top of it.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_title_right:
                call("13000000000");
                break;
            case R.id.root_personal_about_contact_way:
                intent = new Intent(mContext, ContactWayActivity.class);
                startActivity(intent);
                break;
            case R.id.root_personal_about_opinion_feedback:
                intent = new Intent(mContext, OpinionActivity.class);
                startActivity(intent);
                break;
            case R.id.root_personal_about:
                intent = new Intent(mContext, AboutPlaformActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 请求拨号权限
     * @param phoneNum
     */
    private void  call(String phoneNum){
        // The intent is built first but is only started when the permission is already granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        int permissionCheck = ContextCompat.checkSelfPermission(AboutUsActivity.this,
                android.Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the code onRequestPermissionsResult checks for. The call is not
            // placed again there, so after granting the user has to tap once more to dial.
            ActivityCompat.requestPermissions(AboutUsActivity.this,
                    new String[]{android.Manifest.permission.CALL_PHONE}, 1);
            return;
        }else {
            startActivity(intent);
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes go to the base class. An empty result array, which Android returns
        // when the request is interrupted, is treated as a denial.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(AboutUsActivity.this,"拨号权限已开启",Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AboutUsActivity.this,"拨号权限未开启",Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

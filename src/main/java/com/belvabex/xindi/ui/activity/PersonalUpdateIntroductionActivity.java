/*
 * Edits the user's signature text. initView prefills the field from the Signature value in SpUtils
 * and reads Fuid and Fsbm for the request. Tapping the right title text sends a non-empty text
 * through updateInstoduction. That method shows a progress dialog and posts Fuid, Signature and
 * Fsbm plus Sgin; on success it stores the server's returned signature back under Signature and
 * closes the screen. An empty field gets a toast and no request, and the delete icon just empties
 * the field.
 */
package com.belvabex.xindi.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.IntroductionBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PersonalUpdateIntroductionActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    @BindView(R.id.view_underline)
    View viewUnderline;
    @BindView(R.id.et_personal_update_introduction)
    EditText et_personal_update_introduction;
    @BindView(R.id.img_personal_update_delete)
    ImageView imgPersonalUpdateDelete;
    private String fuid;
    private String fsbm;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_update_introduction;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus(getResources().getString(R.string.personal_introduction_title), "", 0, View.GONE, View.VISIBLE);
        tvTitleRight.setText("完成");
        // Fuid defaults to 0 when nothing is stored; both values are turned into strings for the
        // request map.
        fuid = SpUtils.get(this, "Fuid", 0) + "";
        fsbm = SpUtils.get(this, "Fsbm", "") + "";
        et_personal_update_introduction.setText(SpUtils.get(this, "Signature", "").toString());
    }


    @OnClick({R.id.img_personal_update_delete, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            //完成
            case R.id.tv_title_right:
                String signature = et_personal_update_introduction.getText().toString();
                LogUtils.d(getClass().getName(), "signature=" + signature);

                // Only a non-empty signature is sent; for example, a blank field takes the else
                // branch and shows personal_introduction_null without calling the server.
                if (!TextUtils.isEmpty(signature) && !"".equals(signature)) {
                    updateInstoduction(fuid, signature, fsbm);
                } else {
                    ToastUtils.showShortToast(this, getResources().getString(R.string.personal_introduction_null));
                }

                break;
            //返回
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.img_personal_update_delete:
                et_personal_update_introduction.setText("");
                break;
        }
    }

    public void updateInstoduction(String fuid, String Signature, String fsbm) {
        // The dialog opened here is dismissed in both onResponse and onFailure, so every outcome
        // closes it.
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", fuid);
        map.put("Signature", Signature);
        map.put("Fsbm", fsbm);
        // Sgin is built from the map after the three other entries are in it.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.updateIntroduction(map).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                dismissDialog();
                // An empty body, such as a reply with a non-2xx HTTP status, is reported as a
                // network error; the dialog has already been dismissed.
                if (response.body() == null) {
                    ToastUtils.showShortToast(PersonalUpdateIntroductionActivity.this, getResources().getString(R.string.net_error));
                    return;
                }
                // The body is typed Object, so it is written back to JSON and parsed into
                // IntroductionBean.
                LogUtils.d(getClass().getName(), "response.body()" + response.body().toString());
                Gson gson = new Gson();
                IntroductionBean introductionBean = gson.fromJson(gson.toJson(response.body()), IntroductionBean.class);
                LogUtils.d(getClass().getName(), "introductionBean.isSuccess()" + introductionBean.isSuccess());
                if (introductionBean.isSuccess()) {
                    // The text kept locally and shown on screen is the signature returned by the
                    // server, not the edited text.
                    String introduction = introductionBean.getResultData().getSignature();
                    et_personal_update_introduction.setText(introduction);
                    SpUtils.put(PersonalUpdateIntroductionActivity.this, "Signature", introduction);
                    // finish runs only on success; a failed update keeps the screen open and shows
                    // the server's msg as a toast.
                    finish();
                } else {
                    ToastUtils.showShortToast(PersonalUpdateIntroductionActivity.this, introductionBean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                LogUtils.e("updateIntroduction", "onFailure " + t.getMessage());
                dismissDialog();
                // Transport failures show the same net_error toast as an empty body.
                ToastUtils.showShortToast(PersonalUpdateIntroductionActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }
}

/*
 * Shows one pushed message in detail. initView sets the title bar, reads the id from the intent
 * and only then calls getData, so the id is set before the request is built. getData sends the id
 * with two stored user values in one asynchronous request. It then writes the title, content and
 * time of the result into three text views.
 */
package com.belvabex.xindi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.JpushModelById;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JpushModelByIdActivity extends BaseActivity {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Message id taken from the intent extra "id"; getStringExtra gives null when the extra is
     * absent, and that value is put into the request map unchanged.
     */
    private String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jpush_model_byid;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("详情","",0,View.GONE,View.GONE);
        this.id=getIntent().getStringExtra("id");
        getData();
    }
    private void getData() {
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        // Stored values are appended to "" so every map value is a String; with nothing saved,
        // Fuid is sent as "0".
        map.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Id",id);
        // The Sgin value is computed by EncryUrl from the map as filled so far, so it has to be
        // the last entry; a parameter added after this line would not be part of the map it was
        // computed from.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        Call<JpushModelById> call = MyApplication.httpUtils.getJpushModelById(map);
        call.enqueue(new Callback<JpushModelById>() {
            @Override
            public void onResponse(Call<JpushModelById> call, Response<JpushModelById> response) {
                // The progress dialog opened by showDialog is closed first in both callbacks, so
                // it goes away whatever the outcome.
                dismissDialog();
                // Three outcomes: a successful body fills the three views, a body reporting
                // failure shows its own message as a toast, and a missing body or response is only
                // logged.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    tv1.setText(response.body().getResultData().getJTitle());
                    tv2.setText(response.body().getResultData().getJContent());
                    tv3.setText(response.body().getResultData().getJAddtime());
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(JpushModelByIdActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("getJpushModelById", "null");
                }
            }

            @Override
            public void onFailure(Call<JpushModelById> call, Throwable t) {
                LogUtils.e("getJpushModelById", "onFailure " + t.getMessage());
                dismissDialog();
            }
        });
    }
}

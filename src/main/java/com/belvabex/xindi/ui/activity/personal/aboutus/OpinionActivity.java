/*
 * Collects a feedback text and sends it with the user id and code that initView reads from
 * preferences. The submit button calls onClick, which rejects blank input with a toast and
 * otherwise calls addopinion. A successful reply closes the screen. A rejected reply or a network
 * error keeps the screen open with the input intact for another try.
 */
package com.belvabex.xindi.ui.activity.personal.aboutus;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.AddOpinionBean;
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
 * 功 能: 意见标签
 */
public class OpinionActivity extends BaseActivity {

    @BindView(R.id.et_personal_about_opinon)
    EditText etPersonalAboutOpinon;

    @BindView(R.id.btn_personal_about_sure)
    Button btnPersonalAboutSure;

    private Context mContext;
    private int fuid;
    private String fsbm;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_about_us_opinion;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        titleBarStatus(getResources().getString(R.string.opinion_feedback),"",0, View.GONE, View.GONE);

        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
        // The stored value is turned into a string and then parsed, with 0 passed as the default,
        // so a stored 37 gives 37. A non-numeric stored value would throw here.
        fuid = Integer.parseInt(("" + SpUtils.get(mContext, "Fuid", 0)).toString());
    }

    @OnClick({R.id.btn_personal_about_sure})
    public void onClick() {
        // Trimming makes input of only spaces count as empty.
        String opinion = etPersonalAboutOpinon.getText().toString().trim();
        if (!TextUtils.isEmpty(opinion) && !"".equals(opinion)) {
            addopinion(fuid, opinion, fsbm);
        } else {
            ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.opinion_null));
        }
    }

    //添加意见
    public void addopinion(int fuid, String Context, String fsbm) {
        Map<String, String> map = new HashMap<>();
        map.put("fuid", "" + fuid);
        map.put("Context", Context);
        map.put("fsbm", fsbm);
        // Put last because it is computed from the three entries above.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        LogUtils.d(getClass().getName(), " fuid="+fuid + " Context="+Context+ " fsbm="+fsbm);
        Call<AddOpinionBean> call = MyApplication.httpUtils.addOpinion(map);
        call.enqueue(new Callback<AddOpinionBean>() {
            @Override
            public void onResponse(Call<AddOpinionBean> call, Response<AddOpinionBean> response) {
                // A reply without a body neither closes the screen nor shows anything.
                if(response != null && response.body() != null) {
                    if (response.body().isSuccess()) {
                        finish();
                    } else {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddOpinionBean> call, Throwable t) {
                // The input stays in place, so the user can submit again.
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }
}

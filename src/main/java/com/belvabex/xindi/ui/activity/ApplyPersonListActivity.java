/*
 * Shows the people who applied to one release. It builds a signed request from the stored Fsbm and
 * Fuid values and the releaseId intent extra, sends it asynchronously, and on success fills a
 * vertical list and puts the applicant count into the title bar. A server response that reports
 * failure is shown as a toast with its message. A network failure is logged and handed to the
 * logout helper.
 */
package com.belvabex.xindi.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.trip.ProposerNumberAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.ProposerNumber;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyPersonListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ProposerNumberAdapter proposerNumberAdapter;
    /**
     * Starts empty in initView and is filled only by the request callback, so the first response
     * builds the whole list.
     */
    private List<ProposerNumber.ResultDataBean> list;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_personlist;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        // Runs the request once per initView; the list, the adapter and the title are all set
        // inside the callback, not here.
        proposerNumber();
    }

    public void proposerNumber() {

        Map<String, String> map = new HashMap<>();
        // Missing stored values fall back to "" for Fsbm and 0 for Fuid, so both keys are always
        // sent, for example Fuid "0" when no user id is stored.
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        // Without the extra, the release id is sent as "0".
        map.put("ReleaseId", getIntent().getIntExtra("releaseId", 0) + "");
        // The signature is computed from the map as it stands, so it has to be added after the
        // three other parameters to cover them.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.proposerNumber(map).enqueue(new Callback<ProposerNumber>() {
            @Override
            public void onResponse(Call<ProposerNumber> call, Response<ProposerNumber> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    // Inserting at index i into a list that starts empty keeps the server's order,
                    // the same as appending.
                    for (int i = 0; i < response.body().getResultData().size(); i++) {
                        list.add(i, response.body().getResultData().get(i));
                    }
                    // The count shown is the list size after filling, so three results put 3 into
                    // the title.
                    titleBarStatus("已申请列表(" + list.size() + ")人", "", View.VISIBLE, View.GONE, View.GONE);
                    proposerNumberAdapter = new ProposerNumberAdapter(list, ApplyPersonListActivity.this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(ApplyPersonListActivity.this, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(proposerNumberAdapter);
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(ApplyPersonListActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("ProposerNumber", "null");
                }
            }

            @Override
            public void onFailure(Call<ProposerNumber> call, Throwable t) {
                LogUtils.e("ProposerNumber", t.getMessage());
                // Any transport error, whatever its cause, leads to the logout helper.
                MarkLoginOutUtil.getInstance().loginOut(ApplyPersonListActivity.this);
            }
        });
    }
}

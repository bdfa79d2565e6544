/*
 * Shows the current user's report list. initView sets the title, wires the back arrow and sends
 * one signed reportList request built from the stored Fsbm and Fuid. When the response body
 * carries result data, the items are copied into list and the RecyclerView gets a layout manager
 * and an InformAdapter. A failed call is only logged.
 */
package com.belvabex.xindi.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.message.InformAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.ReportList;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class InformActivity extends BaseActivity implements View.OnClickListener {
    private List<ReportList.ResultDataBean> list = new ArrayList<>();
    private InformAdapter informAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    private ImageView iv_title_back;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_inform;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus(getString(R.string.inform), "", 0, View.GONE, View.GONE);
        // Looked up by hand rather than through BindView; clicking it finishes the activity.
        iv_title_back = (ImageView) findViewById(R.id.iv_title_back);
        iv_title_back.setOnClickListener(this);
        reportList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }

    }


    private void reportList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        // Fuid falls back to 1 here when nothing is stored.
        map.put("Fuid", SpUtils.get(this, "Fuid", 1) + "");
        // Sgin is computed from the two entries above, so it must be added last.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.reportList(map).enqueue(new retrofit2.Callback<ReportList>() {
            @Override
            public void onResponse(Call<ReportList> call, Response<ReportList> response) {
                // isSuccessful is not checked, but Retrofit gives a null body for an error status,
                // so such a response leaves the screen empty.
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    for (int i = 0; i < response.body().getResultData().size(); i++) {
                        // Inserting at i into the empty list keeps the server's order; on a list
                        // that already held items, the new ones would go in front.
                        list.add(i, response.body().getResultData().get(i));
                    }
                    // The adapter and layout manager are set only here, so the list shows nothing
                    // until a response with data arrives.
                    informAdapter = new InformAdapter(list, InformActivity.this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(InformActivity.this, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(informAdapter);
                }
            }

            @Override
            public void onFailure(Call<ReportList> call, Throwable t) {
                LogUtils.e("ReportList", t.getMessage());
            }
        });

    }
}

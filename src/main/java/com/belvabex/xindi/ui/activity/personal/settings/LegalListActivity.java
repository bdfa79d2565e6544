/*
 * Lists legal documents fetched from the server in a vertical list. initView builds the adapter
 * over the data list with the item_rc_legal row layout and starts the single request. A successful
 * response replaces the list contents and refreshes the adapter, while LegalListAdapter handles
 * taps on rows. Both callback paths call dismissDialog.
 */
package com.belvabex.xindi.ui.activity.personal.settings;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.LegalListBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LegalListActivity extends BaseActivity {
    @BindView(R.id.rc)
    RecyclerView recyclerView;
    /**
     * Passed to the adapter at construction. The response callback mutates this same list and then
     * notifies the adapter.
     */
    private List<LegalListBean.ResultDataBean> data = new ArrayList<>();
    private LegalListAdapter adapter;
    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_legal_list;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus(getResources().getString(R.string.legal_provisions), "", 0, View.GONE, View.GONE);

        adapter = new LegalListAdapter(recyclerView, data, R.layout.item_rc_legal);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        getData();
    }

    private void getData() {
        Map<String, String> getmapm = new HashMap<String, String>();
        // The map holds no other key, so the request carries only this signature, computed before
        // any entry is present.
        getmapm.put("Sgin", EncryUrl.getEncryptionParams(getmapm));
        MyApplication.httpUtils.getLegalList(getmapm).enqueue(new Callback<LegalListBean>() {
            @Override
            public void onResponse(Call<LegalListBean> call, Response<LegalListBean> response) {
                dismissDialog();
                if (response != null) {
                    if (response.body() != null) {
                        // A response whose result data is null produces neither a list update nor
                        // a toast. The error toast below appears only when data is present but
                        // isSuccess is false.
                        if (response.body().getResultData() != null) {
                            if (response.body().isSuccess()) {
                                // Clearing first makes a repeated load replace the rows instead of
                                // appending duplicates.
                                data.clear();
                                data.addAll(response.body().getResultData());
                                adapter.notifyDataSetChanged();
                                LogUtils.e("LegalListActivity succ", response.body().toString());
                            } else {
                                ToastUtils.showShortToast(LegalListActivity.this, "返回数据有误");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LegalListBean> call, Throwable t) {
                LogUtils.e("LegalListActivity LegalListBean:", t.getMessage());
                dismissDialog();
                ToastUtils.showShortToast(LegalListActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }
}

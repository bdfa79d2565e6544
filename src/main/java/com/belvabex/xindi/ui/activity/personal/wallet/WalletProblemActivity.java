/*
 * Shows a list of common wallet questions, fetched from the server, in a vertical RecyclerView.
 * initView creates an empty list, hands it to GLHelpListAdapter, and then calls getData. getData
 * fills that same list in place when the reply arrives and tells the adapter to redraw.
 */
package com.belvabex.xindi.ui.activity.personal.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.GLHelpListAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.HelpList;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletProblemActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GLHelpListAdapter helpAdapter;
    /**
     * Shared with the adapter, so it is changed in place rather than replaced; a new list object
     * would not reach the adapter.
     */
    private ArrayList<HelpList.ResultDataBean> datas;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_wallet_problem;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus(getResources().getString(R.string.common_problem), "", 0, View.GONE, View.GONE);
        datas = new ArrayList<>();
        helpAdapter = new GLHelpListAdapter(recyclerView, datas, R.layout.item_rc_help);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(helpAdapter);
        getData();
    }

    private void getData(){
        Map<String, String> map = new HashMap<>();
        // The request carries no parameter except Sgin, computed from the still-empty map.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getHelpList(map).enqueue(new Callback<HelpList>() {
            @Override
            public void onResponse(Call<HelpList> call, Response<HelpList> response) {
                if (response != null && response.body() != null) {
                    // The list changes only when the reply has data and reports success; otherwise
                    // the old items stay and no message is shown.
                    if (response.body().getResultData() != null) {
                        if (response.body().isSuccess()) {
                            // Clearing before addAll makes a repeated load replace the items
                            // instead of appending duplicates.
                            datas.clear();
                            datas.addAll(response.body().getResultData());
                            helpAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HelpList> call, Throwable t) {
                // Network failure shows a toast and leaves the list as it was, empty on a first
                // load.
                ToastUtils.showShortToast(WalletProblemActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }
}

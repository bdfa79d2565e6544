/*
 * Shows a list fetched once when the view is set up. getAboutMe posts the stored Fuid and Fsbm
 * with their Sgin value. A successful reply replaces the contents of mDatas, the list the adapter
 * was given, and the adapter is then told to redraw.
 */
package com.belvabex.xindi.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.GLAboutMeAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.AboutMe;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * My messages: the comments others left on my dynamics, newest first.
 */
public class AboutMeActivity extends BaseActivity {
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    private final List<AboutMe.ResultDataBean> mDatas = new ArrayList<>();
    private GLAboutMeAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_me;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("我的消息", "", View.VISIBLE, View.GONE, View.GONE);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GLAboutMeAdapter(recyclerView, mDatas, R.layout.item_about_me);
        recyclerView.setAdapter(adapter);
        getAboutMe();
    }

    private void getAboutMe() {
        Map<String, String> map = new HashMap<>();
        // Missing values fall back to 0 for Fuid and an empty string for Fsbm.
        map.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        // Sgin is put after the other two keys, so it is computed from them alone.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.aboutMe(map).enqueue(new Callback<AboutMe>() {
            @Override
            public void onResponse(Call<AboutMe> call, Response<AboutMe> response) {
                if (response.body() == null) {
                    LogUtils.e("aboutMe", "null");
                } else if (response.body().isSuccess()) {
                    // Clearing first drops rows from an earlier fetch, so entries are not doubled.
                    mDatas.clear();
                    mDatas.addAll(response.body().getResultData());
                    adapter.notifyDataSetChanged();
                } else {
                    // A reply marked unsuccessful shows the server's Msg; a missing body is only
                    // logged.
                    ToastUtils.showShortToast(AboutMeActivity.this, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<AboutMe> call, Throwable t) {
                // Transport failures show the generic network-error text.
                ToastUtils.showShortToast(AboutMeActivity.this, getString(R.string.net_error));
            }
        });
    }
}

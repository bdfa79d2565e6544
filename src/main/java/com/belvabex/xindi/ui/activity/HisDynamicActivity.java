/*
 * Shows a paged, vertical list of feed posts for either the current user (other_id extra absent or
 * 0) or another user, with pull-to-refresh, load-more and audio playback through
 * MusicPlayerService. getData checks each page against totalPages, which comes from the rowCount
 * of the last successful response, and getNetData fetches that page, replacing the shared data
 * list on page 1 and appending on later pages. The title bar switches between a normal mode and a
 * selection mode that sets every item's show flag. In selection mode the right text button sends
 * the adapter's selected ids to delDynamics, which deletes them and reloads page 1.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.HisDynamicAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.DelDynamics;
import com.belvabex.xindi.model.bean.HisDynamicBean;
import com.belvabex.xindi.service.MusicPlayerService;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HisDynamicActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvLeft;
    @BindView(R.id.tv_title_right)
    TextView tvRight;
    @BindView(R.id.iv_title_back)
    ImageView ivLeft;
    @BindView(R.id.iv_title_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_bar)
    TextView tvBar;
    @BindView(R.id.rc_dynamic)
    RecyclerView rc;
    @BindView(R.id.qr)
    QRefreshLayout qr;
    private HisDynamicAdapter adapter;
    /**
     * One-based number of the last page requested; refresh, onStart and a successful delete reset
     * it to 1.
     */
    private int page = 1;
    private List<HisDynamicBean.ResultDataBean> data = new ArrayList<>();
    /**
     * Used only in the totalPages calculation and never sent to the server, so that result is
     * right only while this equals the server's page length.
     */
    private int pagesize = 10;
    /**
     * Row count from the latest successful response; it stays 0 until the first one arrives.
     */
    private int rowCount;
    private int totalPages;
    /**
     * 0 selects the user's own feed, where the title-bar icon that enters selection mode is shown.
     */
    private int OtherId;
    @Override
    protected void onStart() {
        super.onStart();
        // Every return to the foreground reloads page 1, and the page-1 clear in the callback
        // keeps repeated loads from duplicating rows.
        page = 1;
        getData(page);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_his_dynamic;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        OtherId = getIntent().getIntExtra("other_id",0);
        if(OtherId==0){
            tvBar.setText("我的动态");
            ivRight.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.VISIBLE);
        }else {
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.GONE);
            tvBar.setText("他的动态");
        }


        adapter = new HisDynamicAdapter(this, data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rc.setLayoutManager(linearLayoutManager);
        rc.setAdapter(adapter);
        // Voice notes play in MusicPlayerService, as on the traffic feed.
        adapter.setOnAudioClickListener(new HisDynamicAdapter.OnAudioListener() {
            @Override
            public void onAudioClick(String url) {
                ToastUtils.showShortToast(HisDynamicActivity.this, "播放音频");

                Intent intent = new Intent(HisDynamicActivity.this, MusicPlayerService.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                intent.putExtras(bundle);
                startService(intent);
            }
        });

        // Pull-down calls onRefresh and pull-up calls onLoadMore below.
        qr.setLoadMoreEnable(true);
        qr.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // The list is emptied on screen at once, before the page-1 response arrives.
                data.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData(page);

                // The refresh indicator is closed right after the request is enqueued, not when
                // its response comes back.
                qr.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // getData sends nothing for a page beyond totalPages, so pulling past the end
                // makes no request.
                page++;
                getData(page);
                qr.loadMoreComplete();
            }
        });

        // Initial load; onStart also requests page 1 as the activity becomes visible.
        getData(page);
    }

    private void getData(int page) {

        // rowCount / pagesize rounded up, and never less than 1. With no response yet, rowCount is
        // 0, giving 1, so page 1 is always allowed. 25 rows give 3.
        totalPages = Math.max(1, (rowCount + pagesize - 1) / pagesize);
        if (page <= totalPages) {
            getNetData(page);
        }
    }

    /**
     * page is final so the callback can tell page 1, which replaces the list, from later pages,
     * which append.
     */
    private void getNetData(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("page", page + "");
        map.put("OtherId",OtherId+"");
        // The signature covers only the entries already in the map, so it must be added after
        // them.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.MYDYNAMICS(map).enqueue(new Callback<HisDynamicBean>() {
            @Override
            public void onResponse(Call<HisDynamicBean> call, Response<HisDynamicBean> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    // Stored before the list update so the next getData call checks against the
                    // new total.
                    rowCount = response.body().getRowCount();
                    if (page == 1) {
                        data.clear();
                    }
                    data.addAll(response.body().getResultData());
                    adapter.notifyDataSetChanged();

                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(HisDynamicActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("MYDYNAMICS", "null");
                }
            }

            @Override
            public void onFailure(Call<HisDynamicBean> call, Throwable t) {
                LogUtils.e("MYDYNAMICS", "onFailure " + t.getMessage());
                // Besides logging, a transport failure hands the activity to
                // MarkLoginOutUtil.loginOut.
                MarkLoginOutUtil.getInstance().loginOut(HisDynamicActivity.this);
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_left, R.id.iv_title_right,R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_left:
                // Leaves selection mode: the text buttons hide, both icons show again, and every
                // item's show flag is cleared.
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setShow(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_title_right:
                // Enters selection mode: the icons give way to the text buttons and every loaded
                // item gets its show flag set.
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                ivLeft.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setShow(true);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_title_right:
                //删除动态
                ArrayList<String> selectedDatas = adapter.getSelectedDatas();

                // Sends whatever the adapter has collected; an empty selection still makes a
                // request with an empty FindId.
                delDynamics(selectedDatas);
                break;
        }
    }

    private void delDynamics(List<String> selectedDatas) {
        // Every branch of the callback below dismisses this dialog, whatever the outcome.
        showDialog(this);
        StringBuffer sb = new StringBuffer();
        // Joins the ids with commas and no trailing separator: ["12","15","20"] becomes
        // "12,15,20", a single id is sent alone, and an empty list gives "".
        for (int i=0;i<selectedDatas.size();i++){
            sb.append(selectedDatas.get(i));
            if(i!=selectedDatas.size()-1){
                sb.append(",");
            }
        }
        Map<String ,String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("FindId",sb.toString());
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.DELDYNAMICS(map).enqueue(new Callback<DelDynamics>() {
            @Override
            public void onResponse(Call<DelDynamics> call, Response<DelDynamics> response) {

                if (response != null && response.body() != null && response.body().isSuccess()) {
                    ToastUtils.showShortToast(HisDynamicActivity.this, "删除成功");
                    dismissDialog();
                    // Returns the title bar to normal mode before page 1 is reloaded.
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                    ivLeft.setVisibility(View.VISIBLE);
                    ivRight.setVisibility(View.VISIBLE);
                    // The deleted ids leave the selection, so a later delete sends only new ones.
                    adapter.getSelectedDatas().clear();
                    // Reloading from page 1 replaces the list, so deleted posts drop out without
                    // being removed locally.
                    page = 1;
                    getData(page);
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(HisDynamicActivity.this, response.body().getMsg());
                    dismissDialog();
                }else{
                    LogUtils.e("DELDYNAMICS","null");
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<DelDynamics> call, Throwable t) {
                LogUtils.e("DELDYNAMICS","onFailure "+t.getMessage());
                // As with the list request, a transport failure also calls loginOut before the
                // dialog is dismissed.
                MarkLoginOutUtil.getInstance().loginOut(HisDynamicActivity.this);
                dismissDialog();
            }
        });
    }
}

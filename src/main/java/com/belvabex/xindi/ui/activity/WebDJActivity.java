/*
 * Shows a paged list of driving-service entries fetched from theDrivinList near the location saved
 * in SpUtils. initView reads that location, attaches DjMyReleaseAdapter to the shared mDatas list
 * and requests page 1. Pull-to-refresh empties mDatas and restarts at page 1, while load-more
 * advances the page. Each response appends to mDatas and notifies the adapter, so rows appear in
 * the order responses arrive. The refresh indicators close as soon as the request is queued, not
 * when it returns.
 */
package com.belvabex.xindi.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.EmptyRecyclerView;
import com.belvabex.xindi.adapter.trip.DjMyReleaseAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.TheDrivinList;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebDJActivity extends BaseActivity {

    @BindView(R.id.act_webdj_empty_rv)
    EmptyRecyclerView mEmptyRecyclerView;
    @BindView(R.id.refreshLayout)
    QRefreshLayout refreshLayout;
    private double latitude;
    private double longitude;
    /**
     * 1-based page counter shared by the handler and the first load; only onRefresh resets it.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Owned here and handed to the adapter; every change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<TheDrivinList.ResultDataBean> mDatas = new ArrayList<>();
    DjMyReleaseAdapter consignMyReleaseAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_dj;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("代驾列表", "", 0, 8, 8);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                if (mDatas != null) {
                    // Clearing before the reload keeps page 1 from being appended after the old
                    // rows.
                    mDatas.clear();
                    consignMyReleaseAdapter.notifyDataSetChanged();
                }
                page = 1;
                getDjReleaseList(page);
                refresh.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // Advanced before the request, so the next load-more asks for the following page
                // whatever this one returns.
                page++;
                getDjReleaseList(page);
                refreshLayout.loadMoreComplete();

            }
        });


        //添加Adapter
        consignMyReleaseAdapter = new DjMyReleaseAdapter(mDatas, this);
        mEmptyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mEmptyRecyclerView.setAdapter(consignMyReleaseAdapter);
        // The position that the main screen's location tracking keeps.
        latitude = Double.parseDouble("" + SpUtils.get(this, "latitude", "0"));
        longitude = Double.parseDouble("" + SpUtils.get(this, "longitude", "0"));
        // Location has to be read before this first request, since getDjReleaseList sends the
        // latitude and longitude fields; a missing key yields 0.0.
        getDjReleaseList(page);

    }


    /**
     * Builds the request map from stored identity values, the cached coordinates and the given
     * page, signs it, and queues the call through Retrofit, whose Android callbacks run on the
     * main thread.
     */
    public void getDjReleaseList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Long", "" + longitude);
        map.put("Lat", "" + latitude);
        map.put("distance", "3000000");
        map.put("Page", "" + page);
        map.put("PageSize", "" + pageSize);
        // Sgin is put last so the map handed to EncryUrl already holds every other parameter.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.theDrivinList(map).enqueue(new Callback<TheDrivinList>() {
            @Override
            public void onResponse(Call<TheDrivinList> call, Response<TheDrivinList> response) {
                // A successful body with data is appended; a body flagged unsuccessful shows its
                // message as a toast; anything else, including a successful body with no data, is
                // only logged.
                if (response != null && response.body() != null && response.body().isSuccess()
                        && response.body().getResultData() != null) {
                    mDatas.addAll(response.body().getResultData());
                    consignMyReleaseAdapter.notifyDataSetChanged();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(WebDJActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("theDrivinList", "null or not success");
                }

            }

            @Override
            public void onFailure(Call<TheDrivinList> call, Throwable t) {
                LogUtils.e("theDrivinList", "onFailure:" + t.getMessage());
                // Every transport failure, not only an authorization error, goes through
                // MarkLoginOutUtil's loginOut.
                MarkLoginOutUtil.getInstance().loginOut(WebDJActivity.this);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}

/*
 * Shows a paged list of matching peers for a trip whose start and end points, start time and type
 * arrive as intent extras. initView reads those extras, hands the shared mDatas list to
 * GLPeerListAdapter and requests page 1. Pull-to-refresh resets the page to 1 and load-more
 * increments it, and both go through getPeer. Each successful response either replaces the list
 * (page 1) or appends to it, then notifies the adapter. The page field is the shared cursor: a
 * failed later page is rolled back so that the next load-more asks for it again.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.GLPeerListAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.GetPeer;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Response;

public class PeerActivity extends BaseActivity implements RefreshHandler {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    QRefreshLayout refreshLayout;

    /**
     * The same list instance is given to the adapter in initView. It must be changed in place
     * (clear/addAll) rather than reassigned, and then followed by notifyDataSetChanged.
     */
    private List<GetPeer.ResultDataBean> mDatas;
    private GLPeerListAdapter peerAdapter;

    private double startLat;
    private double startLong;
    private String startAddress;
    private double endLat;
    private double endLong;
    private String endAddress;
    /**
     * Sent as StartTime; when the extra is missing this stays null and the request carries the
     * text "null".
     */
    private String time;
    private int type;

    /**
     * Page cursor, starting at 1. onRefresh resets it and onLoadMore advances it before calling
     * getPeer; the callbacks compare it with the page they requested.
     */
    private int page = 1;

    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_peer;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * The page parameter is the value captured for this request. It is distinct from the page
     * field, which may have moved by the time the callback runs.
     */
    private void getPeer(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(this, "Fuid", 1));
        map.put("Fsbm", "" + SpUtils.get(this, "Fsbm", ""));
        map.put("Type", type + "");
        map.put("StartLong", startLong + "");
        map.put("StartLat", startLat + "");
        map.put("EndLong", endLong + "");
        map.put("EndLat", endLat + "");
        // The search range is fixed at 5000 for every request.
        map.put("Range", "5000");
        map.put("StartTime", time + "");
        map.put("page", page + "");
        // EncryUrl.getEncryptionParams receives the map with every other parameter already in
        // place; Sgin is added only after it returns.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.GetPeer(map).enqueue(new retrofit2.Callback<GetPeer>() {

            @Override
            public void onResponse(Call<GetPeer> call, Response<GetPeer> response) {
                // Both indicators are stopped on every response, whether refresh or load-more
                // started it.
                refreshLayout.refreshComplete();
                refreshLayout.loadMoreComplete();
                if (response != null && response.body() != null && response.body().isSuccess()
                        && response.body().getResultData() != null) {
                    // 第一页数据替换原有数据
                    if (page == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(response.body().getResultData());
                    peerAdapter.notifyDataSetChanged();
                } else {
                    LogUtils.e("GetPeer", "GetPeer not success");
                    // 加载更多失败时回退页码，下次重新请求该页
                    if (page > 1 && PeerActivity.this.page == page) {
                        PeerActivity.this.page--;
                    }
                }
            }

            @Override
            public void onFailure(Call<GetPeer> call, Throwable t) {
                LogUtils.e("GetPeer", "GetPeer:" + t.getMessage());
                // A transport failure also triggers MarkLoginOutUtil's loginOut for this activity,
                // besides logging.
                MarkLoginOutUtil.getInstance().loginOut(PeerActivity.this);
                // Only the newest load-more is undone. For example, onLoadMore moves the field
                // from 2 to 3 and page 3 fails: 3 equals 3, so the field drops back to 2. Had a
                // refresh reset the field to 1 in the meantime, it stays 1.
                if (page > 1 && PeerActivity.this.page == page) {
                    PeerActivity.this.page--;
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("匹配推荐", "", 0, View.GONE, View.GONE);
        Intent intent = getIntent();
        startLat = intent.getDoubleExtra("StartLat", 0.0);
        startLong = intent.getDoubleExtra("StartLong", 0.0);
        endLat = intent.getDoubleExtra("EndLat", 0.0);
        endLong = intent.getDoubleExtra("EndLong", 0.0);
        startAddress = intent.getStringExtra("startAddress");
        endAddress = intent.getStringExtra("endAddress");
        tv_start.setText(startAddress);
        tv_end.setText(endAddress);
        time = intent.getStringExtra("StartTime");
        type = intent.getIntExtra("Type", 0);

        mDatas = new ArrayList<>();
        peerAdapter = new GLPeerListAdapter(startLat, startLong, endLat, endLong, recyclerView, mDatas, R.layout.item_peer, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(peerAdapter);
        //下拉刷新监听
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setRefreshHandler(this);
        if (mDatas != null) {
            mDatas.clear();//先清空原有数据
        }
        page = 1;
        // The first request is made here; later ones come only from onRefresh and onLoadMore.
        getPeer(page);

        tv_start.setText(startAddress);
        tv_end.setText(endAddress);
    }

    @Override
    public void onRefresh(QRefreshLayout refresh) {
        page = 1;
        getPeer(page);
        refresh.refreshComplete();
    }

    @Override
    public void onLoadMore(QRefreshLayout refresh) {
        page++;
        getPeer(page);
        refresh.loadMoreComplete();
    }
}

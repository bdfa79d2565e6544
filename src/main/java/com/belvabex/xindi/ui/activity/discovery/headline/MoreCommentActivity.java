/*
 * Shows the paged replies of one news item, whose NewId comes from the intent, in a
 * pull-to-refresh RecyclerView. initView reads Fuid and Fsbm through SpUtils, builds the adapter
 * over the data list and wires refresh and load-more; onStart clears the list and reloads page 1.
 * getData lets a page through only while it is within the page count derived from the last known
 * rowCount, and getAllReply sends a signed parameter map, appending results on success. The page
 * and rowCount fields are shared between the refresh handler, getData and the asynchronous
 * Retrofit callbacks, which roll page back when a load is refused or fails.
 */
package com.belvabex.xindi.ui.activity.discovery.headline;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.discovery.headlines.AllCommentAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.AllCommentBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

import retrofit2.Call;
import retrofit2.Response;

public class MoreCommentActivity extends BaseActivity {

    private Activity mContext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    QRefreshLayout refreshlayout;

    /**
     * Request parameters filled from SpUtils in initView; these defaults apply only until then.
     */
    private int fuid = 0;
    private String fsbm = "";
    /**
     * The last page requested; onLoadMore raises it before calling getData, and getData or
     * onFailure lower it again when that page is out of range or failed.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Total row count from the last successful response; it stays 0 until one arrives, which lets
     * only page 1 through getData.
     */
    private int rowCount = 0;
    private int totalPages;

    /**
     * The adapter displays this same list, so clearing or appending here followed by
     * notifyDataSetChanged updates the screen.
     */
    private List<AllCommentBean.ResultDataBean> data = new ArrayList<>();
    private AllCommentAdapter adapter;
    private int NewId = 0;


    /**
     * Reloads from page 1 each time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        data.clear();
        // The null check covers onStart running while the adapter has not been created yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        getData(page);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus(getResources().getString(R.string.all_comment), "", 0, View.GONE, View.GONE);
        mContext = this;
        // SpUtils.get returns an Object; prefixing "" turns it into a string first, so a stored
        // number parses, while a non-numeric value throws NumberFormatException.
        fuid = Integer.parseInt(("" + SpUtils.get(mContext, "Fuid", 0)).toString());
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
        // Defaults to 0 when the intent has no NewId extra.
        NewId = getIntent().getIntExtra("NewId", 0);
        adapter = new AllCommentAdapter(mContext, data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        initRefresh();
    }

    private void initRefresh() {
        refreshlayout.setLoadMoreEnable(true);
        refreshlayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // Clearing before fetching page 1 again keeps rows already shown from being
                // appended twice.
                data.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData(page);
                // refreshComplete runs right after the request is queued, not when its response
                // arrives.
                refreshlayout.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // Raised before the check in getData, which undoes it when past the last page.
                page++;
                getData(page);
                refreshlayout.loadMoreComplete();
            }
        });
    }

    private void getData(int page) {
        // rowCount / pagesize rounded up, and never less than 1. rowCount 0 gives 1, so the first
        // page is always allowed. rowCount 25 gives 3.
        totalPages = Math.max(1, (rowCount + pagesize - 1) / pagesize);
        if (page <= totalPages) {
            getAllReply(NewId, fuid, page, pagesize, fsbm);
        } else {
            // Undoes onLoadMore's increment: with rowCount 25 (3 pages), pulling for page 4 sets
            // page back to 3, so repeated pulls past the end stay at 3.
            this.page = page - 1;
        }
    }

    public void getAllReply(int NewId, int fuid, int page, int pagesize, String fsbm) {
        Map<String, String> map = new HashMap<>();
        map.put("NewId", "" + NewId);
        map.put("fuid", "" + fuid);
        map.put("page", "" + page);//当前页
        map.put("pagesize", "" + pagesize);//每页总条数
        map.put("fsbm", fsbm);
        // The signature is computed over the map before Sgin itself is inserted, so it covers only
        // the five entries above.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        LogUtils.d(this.getClass().getName(), " NewId=" + NewId + " fuid=" + fuid + " mPage" + page + " pagesize" + pagesize + " fsbm=" + fsbm);
        // Captured so the failure callback can tell whether page has moved on since this request
        // was made.
        final int requestedPage = page;
        MyApplication.httpUtils.getAllReplyList(map).enqueue(new retrofit2.Callback<AllCommentBean>() {
            @Override
            public void onResponse(Call<AllCommentBean> call, Response<AllCommentBean> response) {
                // When the response, body or result data is null nothing changes: data, rowCount
                // and page stay as they were.
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().getResultData() != null) {
                            if (response.body().isSuccess()) {
                                // Updated on each success so the next getData call bounds pages by
                                // the newest total.
                                rowCount = response.body().getRowCount();
                                data.addAll(response.body().getResultData());
                                adapter.notifyDataSetChanged();

                            } else {
                                ToastUtils.showShortToast(mContext, response.body().getMsg());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AllCommentBean> call, Throwable t) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
                // Only a failed load-more is rolled back, and only if page still equals the failed
                // page; page 1 is never decremented, and a newer request that moved page is left
                // alone.
                if (requestedPage > 1 && MoreCommentActivity.this.page == requestedPage) {
                    MoreCommentActivity.this.page--;
                }
            }
        });
    }
}

/*
 * Loads headline news page by page into one list that is shared with the adapter, and opens a
 * detail screen when an item is tapped. initView and pull-to-refresh clear the list and request
 * page 1, and load-more raises the page number. getData asks for a page only while it is within
 * the page count derived from the last reported rowCount. Each response is appended to mDatas, and
 * the adapter is notified. setSearch narrows that same list in place to items whose titles contain
 * the query.
 */
package com.belvabex.xindi.ui.fragment.discovery;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.discovery.headlines.HeadLinesAdapter;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.model.bean.HeadLineListBean;
import com.belvabex.xindi.ui.activity.discovery.headline.HeadlineDetailActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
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

/**
 * 发现之停车场--头条新闻
 */
public class HeadLineFragment extends BaseFragment {
    @BindView(R.id.refreshlayout)
    QRefreshLayout refreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private Activity mActivity;
    private HeadLinesAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * page is the last page requested; pagesize is sent with every request and also divides
     * rowCount in getData.
     */
    private int page = 1, pagesize = 10;
    private int totalPages;
    /**
     * Total row count reported by the server in the most recent response that carried data; until
     * then it is 0, which still allows page 1.
     */
    private int rowCount = 0;
    /**
     * Set to true only when moveToPosition has to scroll to an item below the visible range.
     */
    private boolean move = false;
    /**
     * The adapter is built on this exact list, so every change is made in place and followed by
     * notifyDataSetChanged.
     */
    private List<HeadLineListBean.ResultDataBean> mDatas = new ArrayList<>();
    /**
     * Scratch list for setSearch; it is cleared at the start of each search.
     */
    private List<HeadLineListBean.ResultDataBean> resultDatas = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.recylcerview;
    }


    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected boolean isTitleExist() {
        return false;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mActivity = getActivity();
        adapter = new HeadLinesAdapter(mDatas, mActivity);
        mLinearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        initRefresh();
        adapter.setOnItemClickListener(new HeadLinesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(mActivity, HeadlineDetailActivity.class);
                // position indexes mDatas as it is now, so after a search it refers to the
                // filtered rows, not to the original order.
                intent.putExtra("NewTypeId", mDatas.get(position).getNewTypeId());
                intent.putExtra("NewId", mDatas.get(position).getNewId());
                startActivity(intent);
            }
        });
        // page is reset before the first load, so a rebuilt view starts again from page 1.
        page = 1;
        getData(page);
    }

    /**
     * 刷新控制
     */
    private void initRefresh() {
        refreshlayout.setLoadMoreEnable(true);
        refreshlayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {

                // The list is cleared before page 1 is requested, so the fresh rows are not
                // appended after the old ones.
                mDatas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData(page);

                // getHeadlineList only enqueues the call, so the refresh indicator is closed
                // before the response arrives.
                refreshlayout.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // page goes up on every pull, including pulls that getData then skips because they
                // are past the last page.
                page++;
                getData(page);
                refreshlayout.loadMoreComplete();
            }
        });
    }

    /**
     * Filters the rows already loaded, not the server. With 20 rows loaded and 3 titles containing
     * the query, the list becomes those 3. An empty or null query, or one with no match, leaves
     * the list as it is and shows a toast. Each search narrows the current list further, and a
     * refresh brings the full list back.
     */
    public void setSearch(String search) {

        resultDatas.clear();
        if (!TextUtils.isEmpty(search)) {

            for (HeadLineListBean.ResultDataBean temp : mDatas) {
                if (temp.getNewTitle().contains(search)) {
                    resultDatas.add(temp);
                }
            }
        }
        if (resultDatas.size() > 0) {
            mDatas.clear();
            mDatas.addAll(resultDatas);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(getActivity(), "暂无结果");
        }
    }

    private void getData(int page) {
        // rowCount / pagesize rounded up, and never less than 1. For rowCount 25: 3 pages. For
        // rowCount 0: 1, so the first page is always requested.
        totalPages = Math.max(1, (rowCount + pagesize - 1) / pagesize);
        // A page past the end, for example page 4 when rowCount is 25, sends no request.
        if (page <= totalPages) {
            getHeadlineList(page, pagesize);
        }
    }


    public void getHeadlineList(int page, int pagesize) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pagesize", pagesize + "");
        // The signature is computed over the map while it holds only page and pagesize, and then
        // stored under Sgin in the same map.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getHeadLineList(map).enqueue(new Callback<HeadLineListBean>() {
            @Override
            public void onResponse(Call<HeadLineListBean> call, Response<HeadLineListBean> response) {
                // rowCount is updated whenever the body carries result data, even when isSuccess
                // is false.
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    rowCount = response.body().getRowCount();
                    if (response.body().isSuccess()) {
                        // Rows are appended in the order the responses arrive.
                        mDatas.addAll(response.body().getResultData());
                        adapter.notifyDataSetChanged();//全部刷新
                    } else {
                        ToastUtils.showShortToast(mActivity, response.body().getMsg());
                    }
                } else {
                    LogUtils.e("getHeadLineList", "null");

                }
            }

            @Override
            public void onFailure(Call<HeadLineListBean> call, Throwable t) {
                LogUtils.e("getHeadLineList", "onFailure:" + t.getMessage());

                ToastUtils.showShortToast(mActivity, mActivity.getString(R.string.net_error));
            }
        });
    }

    /**
     * Brings item n to the top of the list, with a different approach depending on where n lies
     * compared with the rows now on screen.
     */
    private void moveToPosition(int n) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            // getChildAt takes an index among the attached children, hence n minus firstItem. With
            // firstItem 5 and n 7 it takes child 2, and scrolling by that child's top moves it to
            // the top edge.
            mRecyclerView.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.scrollToPosition(n);
            // scrollToPosition only brings such an item into view at the bottom edge, and move
            // records that this case occurred.
            move = true;
        }
    }


}

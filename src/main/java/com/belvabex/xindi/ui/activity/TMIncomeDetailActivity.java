/*
 * Pages through income detail rows using TMIncomeDetailPresenter. The activity requests a page
 * with getData, and the presenter returns rows through setData, which adds new ones to the list
 * the adapter shows. mPage starts at 1: pull-down sets it back to 1 and empties the list, while
 * load-more raises it. No user id is sent, only the page number.
 */
package com.belvabex.xindi.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.TMIncomeDetailAdapter;
import com.belvabex.xindi.base.BaseMVPActivity;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.TMIncomeDetailBean;
import com.belvabex.xindi.ui.presenter.TMIncomeDetailPresenter;
import com.belvabex.xindi.ui.view.TMIncomeDetailView;
import com.belvabex.xindi.util.GlideLoadUtils;

import java.util.ArrayList;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

public class TMIncomeDetailActivity extends BaseMVPActivity implements TMIncomeDetailView {

    @BindView(R.id.act_tm_incomedetail_rl)
    RecyclerView mRecyclerView;

    @BindView(R.id.act_tm_incomedetail_qfresh)
    QRefreshLayout mQRefreshLayout;

    private TMIncomeDetailPresenter mTMIncomeDetailPresenter;
    /**
     * The adapter is given this same list instance.
     */
    private ArrayList<TMIncomeDetailBean.ResultDataBean.SBean> mArrayList = new ArrayList<>();
    private TMIncomeDetailAdapter mDetailAdapter;

    /**
     * The page number passed to getData; load-more raises it before each request.
     */
    private int mPage = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tmincome_detail;
    }

    @Override
    protected IBasePresenter obtainPresenter() {
        // Built on the first call only, so every caller shares one presenter.
        if (mTMIncomeDetailPresenter == null) {
            mTMIncomeDetailPresenter = new TMIncomeDetailPresenter(this, this);
        }
        return mTMIncomeDetailPresenter;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("团队经理收益明细", "", View.VISIBLE, View.GONE);
        // Ensures mTMIncomeDetailPresenter is set before the handlers below and the first getData
        // call use it.
        obtainPresenter();

        mQRefreshLayout.setLoadMoreEnable(true);
        mQRefreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                mPage = 1;
                // Emptied without notifying the adapter; the screen catches up on the next
                // setData.
                mArrayList.clear();
                mTMIncomeDetailPresenter.getData(mPage);
                refresh.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // For example, from page 1 this asks for page 2, and its new rows are added after
                // the rows already in the list.
                mPage++;
                mTMIncomeDetailPresenter.getData(mPage);
                refresh.loadMoreComplete();
            }
        });


        mDetailAdapter = new TMIncomeDetailAdapter(this,mArrayList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mDetailAdapter);

        // Requests page 1 only after the adapter is attached to the RecyclerView.
        mTMIncomeDetailPresenter.getData(mPage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoad() {

    }

    @Override
    public void setData(ArrayList<TMIncomeDetailBean.ResultDataBean.SBean> result) {

        for (TMIncomeDetailBean.ResultDataBean.SBean sBean : result) {
            // Duplicates are judged by SBean's equals, so a row that is already in the list is not
            // added again when a page is reloaded.
            if (!mArrayList.contains(sBean)) {
                mArrayList.add(sBean);
            }
        }

        mDetailAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passes the activity to GlideLoadUtils' glideOnDestroy once the base teardown is done.
        GlideLoadUtils.getInstance().glideOnDestroy(this);
    }
}

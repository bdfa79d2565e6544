/*
 * Shows one user's income records page by page, for the fuid and nickName passed in the intent.
 * The activity is the view side of TMIncomeByUserPresenter. It asks for a page with getDate, and
 * the presenter hands rows back through setData, which adds them to the list the adapter shows.
 * mPage starts at 1: pull-down resets it and empties the list, while load-more raises it by one.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.TMIncomeByUserAdapter;
import com.belvabex.xindi.base.BaseMVPActivity;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.TMIncomeByUserBean;
import com.belvabex.xindi.ui.presenter.TMIncomeByUserPresenter;
import com.belvabex.xindi.ui.view.TMIncomeByUserView;
import com.belvabex.xindi.util.GlideLoadUtils;

import java.util.ArrayList;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

public class TMIncomeByUserActivity extends BaseMVPActivity implements TMIncomeByUserView {

    @BindView(R.id.act_tmincome_byuser_rl)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_tmincome_byuser_qfresh)
    QRefreshLayout mQRefreshLayout;

    private TMIncomeByUserPresenter mTMIncomeByUserPresenter;
    /**
     * The adapter is given this same list instance, so changes here reach the screen on
     * notifyDataSetChanged.
     */
    private ArrayList<TMIncomeByUserBean.ResultDataBean.SBean> mArrayList = new ArrayList<>();
    private TMIncomeByUserAdapter mTMIncomeByUserAdapter;

    /**
     * The page number passed to getDate, together with fuid.
     */
    private int mPage = 1;
    private String fuid;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tmincome_by_user;
    }

    /**
     * Creates the presenter on the first call and returns that same instance on later calls.
     */
    @Override
    protected IBasePresenter obtainPresenter() {
        if (mTMIncomeByUserPresenter == null) {
            mTMIncomeByUserPresenter = new TMIncomeByUserPresenter(this, this);
        }
        return mTMIncomeByUserPresenter;
    }

    @Override
    protected void initView() {
        super.initView();

        Intent intent = getIntent();
        titleBarStatus(intent.getStringExtra("nickName"), "", View.VISIBLE, View.GONE);

        // Called here so the presenter field is set before the refresh handlers and the first
        // getDate read it directly.
        obtainPresenter();

        fuid = intent.getStringExtra("fuid");

        mQRefreshLayout.setLoadMoreEnable(true);
        mQRefreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                mPage = 1;
                // The list is emptied without notifying the adapter, so the old rows stay on
                // screen until setData runs.
                mArrayList.clear();
                mTMIncomeByUserPresenter.getDate(mPage, fuid);
                // Runs right after the request goes to the presenter, not when the data arrives.
                refresh.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                mPage++;
                mTMIncomeByUserPresenter.getDate(mPage, fuid);
                refresh.loadMoreComplete();
            }
        });

        mTMIncomeByUserAdapter = new TMIncomeByUserAdapter(this, mArrayList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mTMIncomeByUserAdapter);

        // Loads page 1 once the adapter is attached, so the first setData has somewhere to show
        // rows.
        mTMIncomeByUserPresenter.getDate(mPage, fuid);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoad() {

    }

    @Override
    public void setData(ArrayList<TMIncomeByUserBean.ResultDataBean.SBean> result) {
        for (TMIncomeByUserBean.ResultDataBean.SBean sBean : result) {
            // contains uses SBean's equals, so a row already in the list is skipped; with Object's
            // equals, only the same instance counts. Each check scans the whole list.
            if (!mArrayList.contains(sBean)) {
                mArrayList.add(sBean);
            }
        }

        mTMIncomeByUserAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passes the activity to GlideLoadUtils' glideOnDestroy after the base class teardown has
        // run.
        GlideLoadUtils.getInstance().glideOnDestroy(this);
    }
}

/*
 * Shows a group's full member list page by page, with an alphabetical index bar beside it.
 * initView creates the adapter over mArrayList, reads the ids from the intent and requests page 1
 * of 100. Results reach setGroupNumber, which appends the raw records to mArrayList2 and converts
 * them into LinkmanBean entries in mArrayList, the list the adapter displays. Pull-to-refresh
 * clears both lists and reloads page 1, load-more advances mPage, and getDataFail steps the page
 * back after a failure.
 */
package com.belvabex.xindi.ui.activity.group;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.GroupNumberAdapter;
import com.belvabex.xindi.base.BaseMVPActivity;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.GroupLinkmanBean;
import com.belvabex.xindi.model.bean.LinkmanBean;
import com.belvabex.xindi.ui.presenter.GroupNumberPresenter;
import com.belvabex.xindi.ui.view.GroupNumberView;
import com.belvabex.xindi.util.GlideLoadUtils;

import java.util.ArrayList;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

public class GroupNumberActivity extends BaseMVPActivity implements GroupNumberView {

    @BindView(R.id.act_group_number_recyc)
    RecyclerView mActGroupNumberRecyc;
    @BindView(R.id.act_group_number_qrefresh)
    QRefreshLayout mActGroupNumberQrefresh;

    /**
     * Page numbers start at 1 and are sent as strings together with the page size.
     */
    private int mPage = 1;
    private int mPageSize = 100;

    /**
     * This is the adapter's backing list, so it is changed in place and never replaced.
     */
    private ArrayList<LinkmanBean> mArrayList = new ArrayList<>();
    private ArrayList<GroupLinkmanBean.ResultDataBean> mArrayList2 = new ArrayList<>();
    private GroupNumberPresenter mGroupNumberPresenter;
    private String mGroupId;
    private GroupNumberAdapter mGroupNumberAdapter;
    private String mId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_number;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        obtainPresenter();
        titleBarStatus("群成员列表", "", 0, 8);
        // The layout manager must be set before generateAddressBook, which casts it for the index
        // bar.
        mActGroupNumberRecyc.setLayoutManager(new LinearLayoutManager(this));
        generateAddressBook();
        mGroupId = getIntent().getStringExtra("groupId");
        mId = getIntent().getStringExtra("id");
        initRefresh();

        // First request, e.g. page "1" and size "100".
        mGroupNumberPresenter.loadGroupNumber(mPage + "", mPageSize + "", mGroupId, mId);
    }

    private void initRefresh() {
        mActGroupNumberQrefresh.setLoadMoreEnable(true);
        mActGroupNumberQrefresh.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                // Both lists are cleared and the adapter notified before the reload so stale rows
                // disappear.
                if (mArrayList != null) {
                    mArrayList.clear();
                }
                if (mArrayList2 != null) {
                    mArrayList2.clear();
                }
                mGroupNumberAdapter.notifyDataSetChanged();
                mPage = 1;
                mGroupNumberPresenter.loadGroupNumber(mPage + "", mPageSize + "", mGroupId, mId);
                mActGroupNumberQrefresh.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                // The page moves forward before the request; if the request fails, getDataFail
                // moves it back so the next load-more asks for the same page again.
                mPage++;
                mGroupNumberPresenter.loadGroupNumber(mPage + "", mPageSize + "", mGroupId, mId);
                mActGroupNumberQrefresh.loadMoreComplete();
            }
        });
    }


    @NonNull
    @Override
    public IBasePresenter obtainPresenter() {
        if (mGroupNumberPresenter == null) {
            mGroupNumberPresenter = new GroupNumberPresenter(this, this);
        }
        return mGroupNumberPresenter;
    }

    @Override
    public void showLoading() {
        showDialog(this);
    }

    @Override
    public void dismissLoad() {
        dismissDialog();
    }

    @Override
    public void setGroupNumber(ArrayList<GroupLinkmanBean.ResultDataBean> resultData) {
        if (!mArrayList2.contains(resultData)) {
            mArrayList2.addAll(resultData);
            // The whole accumulated list is converted on each call; entries already present are
            // skipped in friendToLinkman.
            friendToLinkman(mArrayList2);
        }
        mGroupNumberAdapter.notifyDataSetChanged();
    }

    private ArrayList<LinkmanBean> friendToLinkman(ArrayList<GroupLinkmanBean.ResultDataBean> resultData) {
        for (GroupLinkmanBean.ResultDataBean resultDataBean : resultData) {
            LinkmanBean linkmanBean = new LinkmanBean();
            linkmanBean.setName(resultDataBean.getNickName());
            linkmanBean.setAvatarUrl(resultDataBean.getHeadUrl());
            linkmanBean.setId(resultDataBean.getFuid());
            // Whether an entry counts as already present depends on LinkmanBean's equals.
            if (!mArrayList.contains(linkmanBean)) {
                mArrayList.add(linkmanBean);
            }
        }
        return mArrayList;
    }


    @Override
    public void getDataFail(String msg) {
        // Undoes the load-more increment but never goes below page 1, e.g. a failed page 3 returns
        // mPage to 2.
        if (mPage > 1) {
            mPage--;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void generateAddressBook() {
        mGroupNumberAdapter = new GroupNumberAdapter(this, mArrayList);
        mActGroupNumberRecyc.setAdapter(mGroupNumberAdapter);
        TextView mTvSideBarHint = (TextView) findViewById(R.id.act_group_member_tv_sidebarhint);
        IndexBar mIndexBar = (IndexBar) findViewById(R.id.act_group_member_indexBar);
        // The index bar shows the pressed letter in the hint view and scrolls the list through its
        // LinearLayoutManager.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager((LinearLayoutManager) mActGroupNumberRecyc.getLayoutManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlideLoadUtils.getInstance().glideOnDestroy(this);
    }
}

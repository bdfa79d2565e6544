/*
 * Shows the groups returned by the presenter page by page and, once the user confirms, sends the
 * text from the "sendMsg" intent extra to a chosen group. mDatas is the same list the adapter
 * renders, so setData appends each page to it and refresh clears it in place; both then notify the
 * adapter. After the presenter reports a successful send, the activity closes with RESULT_OK.
 */
package com.belvabex.xindi.ui.activity.group;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.JoinGroupListAdapter;
import com.belvabex.xindi.base.BaseMVPActivity;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.JoinGroupListBean;
import com.belvabex.xindi.ui.presenter.JoinGroupListPresenter;
import com.belvabex.xindi.ui.view.JoinGroupListView;
import com.belvabex.xindi.util.ToastUtils;

import java.util.ArrayList;

import q.rorbin.qrefreshlayout.QRefreshLayout;
import q.rorbin.qrefreshlayout.listener.RefreshHandler;

public class JoinGroupListActivity extends BaseMVPActivity implements JoinGroupListView {
    @BindView(R.id.act_joingroup_list_rv)
    RecyclerView mActJoingroupListRv;
    private JoinGroupListAdapter mJoinGroupListAdapter;
    /**
     * Next page to request; refresh resets it to 1 and load-more increments it before asking.
     */
    private int mPage = 1;
    private ArrayList<JoinGroupListBean.ResultDataBean> mDatas = new ArrayList<>();
    private JoinGroupListPresenter mJoinGroupListPresenter;
    @BindView(R.id.act_joingroup_list_qrefresh)
    QRefreshLayout mQRefreshLayout;

    @Override
    protected void initView() {
        super.initView();
        obtainPresenter();
        initRefresh();
        titleBarStatus("群列表", "", View.VISIBLE, View.GONE);
        mJoinGroupListPresenter.getData(mPage);
        mActJoingroupListRv.setLayoutManager(new LinearLayoutManager(this));
        mJoinGroupListAdapter = new JoinGroupListAdapter(this, mDatas);
        mActJoingroupListRv.setAdapter(mJoinGroupListAdapter);
    }

    private void initRefresh() {
        mQRefreshLayout.setLoadMoreEnable(true);
        mQRefreshLayout.setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(QRefreshLayout refresh) {
                if (mDatas != null) {
                    mDatas.clear();
                    mJoinGroupListAdapter.notifyDataSetChanged();
                }
                mPage = 1;
                mJoinGroupListPresenter.getData(mPage);
                // The spinner closes right after the request is issued, not when data arrives.
                mQRefreshLayout.refreshComplete();
            }

            @Override
            public void onLoadMore(QRefreshLayout refresh) {
                mPage++;
                mJoinGroupListPresenter.getData(mPage);
                // Same as refresh: the load-more spinner closes before the page comes back.
                mQRefreshLayout.loadMoreComplete();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_list;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected IBasePresenter obtainPresenter() {
        // Creates the presenter once; initView calls this before the first getData so the field is
        // set.
        if (mJoinGroupListPresenter == null) {
            mJoinGroupListPresenter = new JoinGroupListPresenter(this, this);
        }
        return mJoinGroupListPresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoad() {

    }

    @Override
    public void setData(ArrayList<JoinGroupListBean.ResultDataBean> resultData) {
        // Appends rather than replaces, so pages accumulate in the order they are received.
        mDatas.addAll(resultData);
        mJoinGroupListAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendSuccess() {
        ToastUtils.showShortToast(this, "发送成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 确认后向群发送分享内容
     *
     * @param groupId
     */
    public void sendMsgToGroup(final String groupId) {
        // The dialog has only a send button, so dismissing it sends nothing. The message is read
        // from the intent both for display and again when sending.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("分享内容");
        builder.setMessage(getIntent().getStringExtra("sendMsg"));
        builder.setPositiveButton("发送", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mJoinGroupListPresenter.sendMsgToGroup(groupId, getIntent().getStringExtra("sendMsg"));
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
}

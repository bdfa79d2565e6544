/*
 * Displays a ListView through InviteGroupMemberAdapter2, backed by mArrayList, with an
 * InviteGroupMemberPresenter created on first need. The loading callbacks from the view interface
 * do nothing here.
 */
package com.belvabex.xindi.ui.activity.group;

import android.widget.ListView;

import butterknife.BindView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.InviteGroupMemberAdapter2;
import com.belvabex.xindi.base.BaseMVPActivity;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.model.bean.LinkmanBean;
import com.belvabex.xindi.ui.presenter.InviteGroupMemberPresenter;
import com.belvabex.xindi.ui.view.InviteGroupMemberView;

import java.util.ArrayList;

public class InviteGroupMemberActivity extends BaseMVPActivity implements InviteGroupMemberView {

    private InviteGroupMemberPresenter mInviteGroupMemberPresenter;
    @BindView(R.id.act_invite_groupmember_lv)
    ListView mListView;
    private ArrayList<LinkmanBean> mArrayList;

    @Override
    protected void initView() {
        super.initView();
        obtainPresenter();
        mListView.setAdapter(new InviteGroupMemberAdapter2(this, mArrayList));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invite_group_member;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected IBasePresenter obtainPresenter() {
        // Creates the presenter once and returns the same instance on later calls; initView calls
        // it before setting the adapter.
        if (mInviteGroupMemberPresenter == null) {
            mInviteGroupMemberPresenter = new InviteGroupMemberPresenter(this, this);
        }
        return mInviteGroupMemberPresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoad() {

    }
}

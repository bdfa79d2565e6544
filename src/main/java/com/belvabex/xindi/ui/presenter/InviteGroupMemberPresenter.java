/*
 * Keeps the invite-member view and its activity, attaching the view on construction and clearing
 * it in detachView; it sends no requests.
 */
package com.belvabex.xindi.ui.presenter;

import com.belvabex.xindi.base.BaseMVPActivity;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.ui.view.InviteGroupMemberView;

/**
 * 邀请群成员Presenter
 */

public class InviteGroupMemberPresenter implements IBasePresenter<InviteGroupMemberView> {
    private InviteGroupMemberView mInviteGroupMemberView;
    private BaseMVPActivity mBaseMVPActivity;

    /**
     * Takes the view first and the activity second, the reverse of GroupDetailsPresenter's
     * constructor.
     */
    public InviteGroupMemberPresenter(InviteGroupMemberView inviteGroupMemberView, BaseMVPActivity baseActivity) {
        mBaseMVPActivity = baseActivity;
        attachView(inviteGroupMemberView);
    }

    @Override
    public void attachView(InviteGroupMemberView view) {
        mInviteGroupMemberView = view;
    }

    @Override
    public void detachView() {
        mInviteGroupMemberView = null;
    }
}

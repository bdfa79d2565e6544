package com.belvabex.xindi.ui.view;

import com.belvabex.xindi.base.IBaseView;

/**
 * Redeclares showLoading and dismissLoad from IBaseView and adds no methods of its own.
 */
public interface InviteGroupMemberView extends IBaseView {

    @Override
    void showLoading();

    @Override
    void dismissLoad();
}

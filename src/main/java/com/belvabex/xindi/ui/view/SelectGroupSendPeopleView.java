package com.belvabex.xindi.ui.view;

import com.hyphenate.easeui.domain.EaseUser;
import com.belvabex.xindi.base.IBaseView;

import java.util.ArrayList;

/**
 * Implemented by the screen that SelectGroupSendPeoplePresenter reports its friend list and send
 * results to.
 */
public interface SelectGroupSendPeopleView extends IBaseView {
    /**
     * Receives the presenter's merged and sorted list itself, so later loads change the same
     * object.
     */
    void setData(ArrayList<EaseUser> alluserList);
    void sendMsgToPeopleSuccess();
}

/*
 * Lets a presenter deliver a group's details, membership-change outcomes with messages, and a list
 * of member records to a screen.
 */
package com.belvabex.xindi.ui.view;

import com.belvabex.xindi.base.IBaseView;
import com.belvabex.xindi.model.GroupDetailsBean;
import com.belvabex.xindi.model.GroupLinkmanBean;

import java.util.ArrayList;

public interface GroupDetailsView extends IBaseView {
    void setData(GroupDetailsBean.ResultDataBean info);
    /**
     * ret carries the outcome and msg carries the accompanying text.
     */
    void exitGroupSuccess(boolean ret,String msg);
    void disUserGroupSucc(String message);
    void joinGroupSucc(String message);
    void setTwoLineMember(ArrayList<GroupLinkmanBean.ResultDataBean> list);
}

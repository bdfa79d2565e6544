/*
 * Lets a presenter deliver a list of member records or a failure message.
 */
package com.belvabex.xindi.ui.view;

import com.belvabex.xindi.base.IBaseView;
import com.belvabex.xindi.model.GroupLinkmanBean;

import java.util.ArrayList;

public interface GroupNumberView extends IBaseView {
    void setGroupNumber(ArrayList<GroupLinkmanBean.ResultDataBean> list);
    void getDataFail(String message);
}

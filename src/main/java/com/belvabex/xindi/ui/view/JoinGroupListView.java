package com.belvabex.xindi.ui.view;

import com.belvabex.xindi.base.IBaseView;
import com.belvabex.xindi.model.JoinGroupListBean;

import java.util.ArrayList;

/**
 * Lets a presenter deliver a list of records and signal that a send finished successfully.
 */
public interface JoinGroupListView extends IBaseView {
    void setData(ArrayList<JoinGroupListBean.ResultDataBean> list);
    void sendSuccess();

}

/*
 * View contract through which NearGroupPresenter delivers its filtered list of nearby groups.
 */
package com.belvabex.xindi.ui.fragment.mvp.view;

import com.belvabex.xindi.base.IBaseView;
import com.belvabex.xindi.model.ViewNearGroupBean;

import java.util.ArrayList;

public interface NearGroupView extends IBaseView {
    void setData(ArrayList<ViewNearGroupBean.ResultDataBean> mDatas);
}

/*
 * Implemented by the screen that TMIncomeDetailPresenter.getData fills with invitation records.
 */
package com.belvabex.xindi.ui.view;

import com.belvabex.xindi.base.IBaseView;
import com.belvabex.xindi.model.TMIncomeDetailBean;

import java.util.ArrayList;

public interface TMIncomeDetailView extends IBaseView {
    void setData(ArrayList<TMIncomeDetailBean.ResultDataBean.SBean> list);
}

/*
 * Implemented by the screen that TMIncomeByUserPresenter.getDate fills with billing records.
 */
package com.belvabex.xindi.ui.view;

import com.belvabex.xindi.base.IBaseView;
import com.belvabex.xindi.model.TMIncomeByUserBean;

import java.util.ArrayList;

public interface TMIncomeByUserView extends IBaseView {
    void setData(ArrayList<TMIncomeByUserBean.ResultDataBean.SBean> list);
}

/*
 * View contract for EcommercePresenter that declares nothing beyond IBaseView.
 */
package com.belvabex.xindi.ui.fragment.mvp.view;

import com.belvabex.xindi.base.IBaseView;

public interface EcommerceView extends IBaseView {

}

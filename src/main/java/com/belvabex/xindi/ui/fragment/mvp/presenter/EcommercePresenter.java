/*
 * Presenter that stores the EcommerceView and fragment it is built with; attachView and detachView
 * set and clear the view reference, and it issues no requests of its own.
 */
package com.belvabex.xindi.ui.fragment.mvp.presenter;

import com.belvabex.xindi.base.BaseMVPFragment;
import com.belvabex.xindi.base.IBasePresenter;
import com.belvabex.xindi.ui.fragment.mvp.view.EcommerceView;

public class EcommercePresenter implements IBasePresenter<EcommerceView> {

    private EcommerceView mEcommerceView;
    private BaseMVPFragment mBaseMVPFragment;

    /**
     * The view is attached before the fragment is stored, and both come from the caller, which
     * owns their lifecycle.
     */
    public EcommercePresenter(BaseMVPFragment baseMVPFragment, EcommerceView ecommerceView) {
        attachView(ecommerceView);
        mBaseMVPFragment = baseMVPFragment;
    }

    @Override
    public void attachView(EcommerceView view) {
        mEcommerceView = view;
    }

    @Override
    public void detachView() {
        mEcommerceView = null;
    }

}

package com.belvabex.xindi.ui.fragment.discovery;

import android.view.View;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseMVPFragment;
import com.belvabex.xindi.ui.fragment.mvp.presenter.EcommercePresenter;
import com.belvabex.xindi.ui.fragment.mvp.view.EcommerceView;

/**
 * The "商城" page of the discovery tab. The mall has no goods or service behind it yet, so the
 * page says so.
 */
public class EcommerceX5Fragment extends BaseMVPFragment<EcommerceView, EcommercePresenter> implements EcommerceView {

    private EcommercePresenter mPresenter;

    @Override
    public int getContentView() {
        return R.layout.fragment_ecommerce;
    }

    @Override
    public EcommercePresenter createPresenter() {
        if (mPresenter == null) {
            mPresenter = new EcommercePresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        createPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoad() {
    }
}

package com.belvabex.xindi.base;

/**
 * Base of the screens that keep their logic in a presenter; each screen creates its presenter
 * through obtainPresenter.
 */
public abstract class BaseMVPActivity extends BaseActivity<Object, IBasePresenter<?>> {

    protected abstract IBasePresenter obtainPresenter();

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}

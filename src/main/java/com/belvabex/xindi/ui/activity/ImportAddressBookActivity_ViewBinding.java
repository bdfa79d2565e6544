/*
 * ButterKnife binder that finds the RecyclerView, IndexBar and hint TextView of an
 * ImportAddressBookActivity by id, stores them in its fields, and clears them again in unbind.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.belvabex.xindi.R;

public class ImportAddressBookActivity_ViewBinding<T extends ImportAddressBookActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ImportAddressBookActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so a layout mismatch shows up at bind time.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.act_imp_addbook_rl, "field 'mRv'", RecyclerView.class);
        target.mIb = Utils.findRequiredViewAsType(source, R.id.act_imp_addbook_ib, "field 'mIb'", IndexBar.class);
        target.mTvSideBar = Utils.findRequiredViewAsType(source, R.id.act_imp_addbook_tv_SideBarHint, "field 'mTvSideBar'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRv = null;
        target.mIb = null;
        target.mTvSideBar = null;

        this.target = null;
    }
}

/*
 * Binds WebDJActivity's recycler view and refresh layout to the inflated layout through Butter
 * Knife, failing at once if either id is missing or has the wrong type.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.EmptyRecyclerView;

import q.rorbin.qrefreshlayout.QRefreshLayout;

public class WebDJActivity_ViewBinding<T extends WebDJActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WebDJActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mEmptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_webdj_empty_rv, "field 'mEmptyRecyclerView'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", QRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEmptyRecyclerView = null;
        target.refreshLayout = null;

        this.target = null;
    }
}

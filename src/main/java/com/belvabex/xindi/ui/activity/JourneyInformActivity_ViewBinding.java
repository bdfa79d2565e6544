/*
 * ButterKnife binder that fills refreshLayout and rc of a JourneyInformActivity from its layout
 * and clears both in unbind. A missing or mistyped view fails at bind time, and a second unbind
 * throws.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

import q.rorbin.qrefreshlayout.QRefreshLayout;

public class JourneyInformActivity_ViewBinding<T extends JourneyInformActivity> implements Unbinder {
    protected T target;

    @UiThread
    public JourneyInformActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The view with id refreshlayout must be a QRefreshLayout, or binding throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", QRefreshLayout.class);
        target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.rc = null;

        this.target = null;
    }
}

/*
 * Finds the RecyclerView and the refresh layout in the given root view and stores them in
 * SystemInformActivity. unbind sets both back to null and clears target, so a second call throws
 * IllegalStateException.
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

public class SystemInformActivity_ViewBinding<T extends SystemInformActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SystemInformActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    // QRefreshLayout is a library view type, so the requested class must match the layout's
    // element or the lookup fails.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", QRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc = null;
    target.refreshlayout = null;

    this.target = null;
  }
}

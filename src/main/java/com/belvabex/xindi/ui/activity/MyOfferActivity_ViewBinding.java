/*
 * Stores MyOfferActivity's QRefreshLayout and RecyclerView, found by id in a root view, on the
 * activity; a missing or mistyped view makes the constructor throw. Nothing is clickable here, so
 * unbind only nulls the two fields and the target, and calling it twice throws.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import q.rorbin.qrefreshlayout.QRefreshLayout;

import com.belvabex.xindi.R;

public class MyOfferActivity_ViewBinding<T extends MyOfferActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyOfferActivity_ViewBinding(final T target, View source) {
    this.target = target;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", QRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}

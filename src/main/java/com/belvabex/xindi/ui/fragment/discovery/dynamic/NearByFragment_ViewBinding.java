/*
 * Binds NearByFragment's RecyclerView and QRefreshLayout by id, with no listeners. The lookup
 * order does not matter because neither lookup depends on the other.
 */
package com.belvabex.xindi.ui.fragment.discovery.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import q.rorbin.qrefreshlayout.QRefreshLayout;

import com.belvabex.xindi.R;

public class NearByFragment_ViewBinding<T extends NearByFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NearByFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // Throws an IllegalStateException naming the field if recyclerView is absent or not a
    // RecyclerView; refreshlayout is then never assigned.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", QRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshlayout = null;

    this.target = null;
  }
}

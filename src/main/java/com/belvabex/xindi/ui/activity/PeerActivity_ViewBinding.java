/*
 * Binds PeerActivity's list, its refresh layout and two text views from a root view. Lookups fail
 * with IllegalStateException on a missing id or wrong class, and unbind() clears all four fields
 * and may run only once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import q.rorbin.qrefreshlayout.QRefreshLayout;

import com.belvabex.xindi.R;

public class PeerActivity_ViewBinding<T extends PeerActivity> implements Unbinder {
  protected T target;

  /**
   * The fields are set in the order listed. If one lookup throws, the fields before it are already
   * set and the ones after it stay unset.
   */
  @UiThread
  public PeerActivity_ViewBinding(final T target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", QRefreshLayout.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_start = null;
    target.tv_end = null;

    this.target = null;
  }
}

/*
 * Connects ConsignFragment to its layout. The constructor finds four views in the inflated root by
 * id and assigns them to the fragment's fields, and unbind sets those fields and its own target to
 * null.
 */
package com.belvabex.xindi.ui.fragment.trip.dropby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.EmptyRecyclerView;

import q.rorbin.qrefreshlayout.QRefreshLayout;

public class ConsignFragment_ViewBinding<T extends ConsignFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConsignFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.mEmptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.fg_dropby_consign_empty_rv, "field 'mEmptyRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", QRefreshLayout.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.more, "field 'tv_more'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyRecyclerView = null;
    target.refreshLayout = null;
    target.tv_more = null;
    target.no_data = null;

    this.target = null;
  }
}

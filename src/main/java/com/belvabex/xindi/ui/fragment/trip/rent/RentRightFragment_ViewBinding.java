/*
 * Binds RentRightFragment's four views, the list, the refresh layout and two text views, from a
 * layout root into the fragment's fields, with no click handling. unbind clears those fields and
 * the target, and a second unbind throws because target is then null.
 */
package com.belvabex.xindi.ui.fragment.trip.rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import q.rorbin.qrefreshlayout.QRefreshLayout;

import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.EmptyRecyclerView;

public class RentRightFragment_ViewBinding<T extends RentRightFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RentRightFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // Each lookup throws if its id is missing or the view has the wrong type. tv_more comes from
    // the id more.
    target.mEmptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.fg_rent_right_empty_rv, "field 'mEmptyRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", QRefreshLayout.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.more, "field 'tv_more'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyRecyclerView = null;
    target.refreshLayout = null;
    target.tv_more = null;
    target.no_data = null;

    this.target = null;
  }
}

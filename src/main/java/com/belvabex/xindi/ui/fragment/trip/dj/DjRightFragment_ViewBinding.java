/*
 * Binds the four views of DjRightFragment by id from the inflated layout in the constructor and
 * clears them in unbind. findRequiredViewAsType fails with an exception naming the field if an id
 * is absent or has the wrong type. Because target is cleared last, a second unbind finds it null
 * and throws IllegalStateException.
 */
package com.belvabex.xindi.ui.fragment.trip.dj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.EmptyRecyclerView;

import q.rorbin.qrefreshlayout.QRefreshLayout;

public class DjRightFragment_ViewBinding<T extends DjRightFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DjRightFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEmptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.fg_dj_right_empty_rv, "field 'mEmptyRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", QRefreshLayout.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.more, "field 'tv_more'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to views of a layout that is going away.
    target.mEmptyRecyclerView = null;
    target.refreshLayout = null;
    target.tv_more = null;
    target.no_data = null;

    this.target = null;
  }
}

/*
 * Binds JoinGroupListActivity's RecyclerView and QRefreshLayout fields to the views with matching
 * ids in source. Binding fails if either view is missing or of another type, and unbind nulls both
 * fields and the target.
 */
package com.belvabex.xindi.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

import q.rorbin.qrefreshlayout.QRefreshLayout;

public class JoinGroupListActivity_ViewBinding<T extends JoinGroupListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JoinGroupListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActJoingroupListRv = Utils.findRequiredViewAsType(source, R.id.act_joingroup_list_rv, "field 'mActJoingroupListRv'", RecyclerView.class);
    target.mQRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_joingroup_list_qrefresh, "field 'mQRefreshLayout'", QRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActJoingroupListRv = null;
    target.mQRefreshLayout = null;

    this.target = null;
  }
}

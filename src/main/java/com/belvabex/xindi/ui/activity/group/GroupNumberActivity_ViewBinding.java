/*
 * Binds GroupNumberActivity's RecyclerView and QRefreshLayout fields to the views with matching
 * ids in source. findRequiredViewAsType fails if either view is missing or is of another type.
 * unbind then sets both fields and the target back to null.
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

public class GroupNumberActivity_ViewBinding<T extends GroupNumberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupNumberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActGroupNumberRecyc = Utils.findRequiredViewAsType(source, R.id.act_group_number_recyc, "field 'mActGroupNumberRecyc'", RecyclerView.class);
    target.mActGroupNumberQrefresh = Utils.findRequiredViewAsType(source, R.id.act_group_number_qrefresh, "field 'mActGroupNumberQrefresh'", QRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActGroupNumberRecyc = null;
    target.mActGroupNumberQrefresh = null;

    this.target = null;
  }
}

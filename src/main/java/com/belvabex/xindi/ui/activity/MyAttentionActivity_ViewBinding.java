/*
 * Binds MyAttentionActivity's list, search view and refresh layout by id into its fields, and each
 * lookup requires the view to exist. unbind clears them once and throws if called again after the
 * target has been released.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;
import com.belvabex.xindi.define.MarkEditSearchView;

import q.rorbin.qrefreshlayout.QRefreshLayout;

public class MyAttentionActivity_ViewBinding<T extends MyAttentionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAttentionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_myattention_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.markSearch = Utils.findRequiredViewAsType(source, R.id.act_myattention_mark_search, "field 'markSearch'", MarkEditSearchView.class);
    target.mMyattentionRefresh = Utils.findRequiredViewAsType(source, R.id.act_myattention_refresh, "field 'mMyattentionRefresh'", QRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its views; this.target is cleared last so a repeat
    // call hits the guard.
    target.recyclerView = null;
    target.markSearch = null;
    target.mMyattentionRefresh = null;

    this.target = null;
  }
}

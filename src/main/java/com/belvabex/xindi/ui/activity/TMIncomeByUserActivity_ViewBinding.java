/*
 * Fills TMIncomeByUserActivity's mRecyclerView and mQRefreshLayout from views under the given
 * root, and nulls both on unbind. Either lookup throws if its id is missing or its view has
 * another type.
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

public class TMIncomeByUserActivity_ViewBinding<T extends TMIncomeByUserActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TMIncomeByUserActivity_ViewBinding(final T target, View source) {
    this.target = target;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_tmincome_byuser_rl, "field 'mRecyclerView'", RecyclerView.class);
    // The refresh layout is bound after the RecyclerView. If the first lookup throws, this field
    // is never set.
    target.mQRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_tmincome_byuser_qfresh, "field 'mQRefreshLayout'", QRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mQRefreshLayout = null;

    this.target = null;
  }
}

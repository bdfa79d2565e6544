/*
 * Looks up the income-detail screen's RecyclerView and QRefreshLayout by id in the source view and
 * stores them on the target activity's fields; unbind later nulls those fields and the target. The
 * constructor must run before unbind, and calling unbind twice throws.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

import q.rorbin.qrefreshlayout.QRefreshLayout;

public class TMIncomeDetailActivity_ViewBinding<T extends TMIncomeDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TMIncomeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, so a layout
    // change surfaces here at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_tm_incomedetail_rl, "field 'mRecyclerView'", RecyclerView.class);
    target.mQRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_tm_incomedetail_qfresh, "field 'mQRefreshLayout'", QRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, any repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mQRefreshLayout = null;

    this.target = null;
  }
}

/*
 * Connects ReportActivity's two view fields to the views in its layout and clears them again. The
 * constructor looks up each id in source and fails if the view is missing or of another type.
 * unbind nulls both fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBtSubmit = Utils.findRequiredViewAsType(source, R.id.act_report_bt_submit, "field 'mBtSubmit'", Button.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtSubmit = null;
    target.rc = null;

    this.target = null;
  }
}

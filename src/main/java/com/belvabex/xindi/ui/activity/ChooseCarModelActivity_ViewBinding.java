/*
 * Binds the three injected views of ChooseCarModelActivity. The constructor looks up each id in
 * the source view and stores it on the target, failing if a view is missing or has the wrong type.
 * unbind clears the three fields and drops the target.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;
import com.belvabex.xindi.define.DoubleDrawerLayout;

public class ChooseCarModelActivity_ViewBinding<T extends ChooseCarModelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseCarModelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.drawLayout, "field 'drawLayout'", DoubleDrawerLayout.class);
    target.rc1 = Utils.findRequiredViewAsType(source, R.id.rc_1, "field 'rc1'", RecyclerView.class);
    target.rc2 = Utils.findRequiredViewAsType(source, R.id.rc_2, "field 'rc2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one clears the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawLayout = null;
    target.rc1 = null;
    target.rc2 = null;

    this.target = null;
  }
}

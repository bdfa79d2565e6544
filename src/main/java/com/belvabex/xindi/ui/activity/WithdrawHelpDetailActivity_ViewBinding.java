/*
 * Fills WithdrawHelpDetailActivity's two text fields from a layout and clears them again in
 * unbind, which may run only once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class WithdrawHelpDetailActivity_ViewBinding<T extends WithdrawHelpDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawHelpDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The field tv2 is filled from the view whose id is tv_content, not from an id named after the
    // field.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv2'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.tv2 = null;

    this.target = null;
  }
}

/*
 * Looks up the coupon list and the empty-state view by ID in the given root view and stores them
 * on the activity; unbind clears both fields.
 */
package com.belvabex.xindi.ui.activity.personal.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.EmptyRecyclerView;

public class MyCouponActivity_ViewBinding<T extends MyCouponActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.couponRV = Utils.findRequiredViewAsType(source, R.id.act_coupon_rl, "field 'couponRV'", EmptyRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.act_mycoupon_emptyview, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.couponRV = null;
    target.mEmptyView = null;

    this.target = null;
  }
}

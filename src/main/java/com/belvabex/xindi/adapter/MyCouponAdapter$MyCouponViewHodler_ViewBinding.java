/*
 * Binds the four views of one coupon row onto the fields of a MyCouponViewHodler and later
 * releases them. The constructor looks up each view under source by its resource id and casts it
 * to the field's type, so a missing or mistyped id fails as soon as the binding is built. unbind
 * then nulls those fields and drops the holder reference, so it can run only once.
 */
package com.belvabex.xindi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class MyCouponAdapter$MyCouponViewHodler_ViewBinding<T extends MyCouponAdapter.MyCouponViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public MyCouponAdapter$MyCouponViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.rootLl = Utils.findRequiredViewAsType(source, R.id.item_coupon_root_ll, "field 'rootLl'", LinearLayout.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.item_coupon_tv_condition, "field 'tvCondition'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.item_coupon_tv_usetime, "field 'tvUseTime'", TextView.class);
    target.tvCurponName = Utils.findRequiredViewAsType(source, R.id.item_coupon_tv_name, "field 'tvCurponName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLl = null;
    target.tvCondition = null;
    target.tvUseTime = null;
    target.tvCurponName = null;

    this.target = null;
  }
}

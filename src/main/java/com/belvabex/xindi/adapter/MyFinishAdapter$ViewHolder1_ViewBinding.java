/*
 * Binds the twelve views of a finished-order row onto a MyFinishAdapter.ViewHolder1 and later
 * releases them. The constructor looks up each view under source by resource id and casts it to
 * the field's type. A missing id or a view of another type therefore fails when the holder is
 * created. unbind nulls every field and then the holder reference, so it can run only once.
 */
package com.belvabex.xindi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class MyFinishAdapter$ViewHolder1_ViewBinding<T extends MyFinishAdapter.ViewHolder1> implements Unbinder {
  protected T target;

  @UiThread
  public MyFinishAdapter$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    target.tvThingT = Utils.findRequiredViewAsType(source, R.id.tv_thingT, "field 'tvThingT'", TextView.class);
    target.tvThing = Utils.findRequiredViewAsType(source, R.id.tv_thing, "field 'tvThing'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address_1, "field 'tvAddress1'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address_2, "field 'tvAddress2'", TextView.class);
    target.tvAddress3 = Utils.findRequiredViewAsType(source, R.id.tv_address_3, "field 'tvAddress3'", TextView.class);
    target.tvAddress4 = Utils.findRequiredViewAsType(source, R.id.tv_address_4, "field 'tvAddress4'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWays = Utils.findRequiredViewAsType(source, R.id.tv_ways, "field 'tvWays'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.item_myfinish_order_price, "field 'tvOrderPrice'", TextView.class);
    // btOngoing is bound as a TextView, so the bt_ongoing id must resolve to a TextView or a
    // subclass such as Button.
    target.btOngoing = Utils.findRequiredViewAsType(source, R.id.bt_ongoing, "field 'btOngoing'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvThingT = null;
    target.tvThing = null;
    target.tvWeight = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.tvAddress3 = null;
    target.tvAddress4 = null;
    target.tvTime = null;
    target.tvWays = null;
    target.tvOrderPrice = null;
    target.btOngoing = null;
    target.rl = null;

    // Dropping the reference lets the holder be collected and marks this binding as used up.
    this.target = null;
  }
}

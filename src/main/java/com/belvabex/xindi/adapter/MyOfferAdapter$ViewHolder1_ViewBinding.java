/*
 * Binds the thirteen views of one MyOfferAdapter.ViewHolder1 row to the holder's fields, and
 * clears them again, through ButterKnife's Unbinder contract. The constructor looks up each view
 * by id in the inflated row and assigns it to the matching field. unbind nulls the same fields and
 * then drops the target, so a second call throws.
 */
package com.belvabex.xindi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class MyOfferAdapter$ViewHolder1_ViewBinding<T extends MyOfferAdapter.ViewHolder1> implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and nulled at the end of unbind, and a
   * null value is what marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public MyOfferAdapter$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row or the view is not of the
    // given class, and the quoted field name appears in the error message.
    target.tvThingT = Utils.findRequiredViewAsType(source, R.id.tv_thingT, "field 'tvThingT'", TextView.class);
    target.tvThing = Utils.findRequiredViewAsType(source, R.id.tv_thing, "field 'tvThing'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address_1, "field 'tvAddress1'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address_2, "field 'tvAddress2'", TextView.class);
    target.tvAddress3 = Utils.findRequiredViewAsType(source, R.id.tv_address_3, "field 'tvAddress3'", TextView.class);
    target.tvAddress4 = Utils.findRequiredViewAsType(source, R.id.tv_address_4, "field 'tvAddress4'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWays = Utils.findRequiredViewAsType(source, R.id.tv_ways, "field 'tvWays'", TextView.class);
    // The delete, edit and rescinded views are cast to Button, so the layout must hold Button
    // views at these three ids.
    target.btDel = Utils.findRequiredViewAsType(source, R.id.bt_del, "field 'btDel'", Button.class);
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.bt_edit, "field 'btEdit'", Button.class);
    target.btRescinded = Utils.findRequiredViewAsType(source, R.id.bt_rescinded, "field 'btRescinded'", Button.class);
    target.tvOfferprice = Utils.findRequiredViewAsType(source, R.id.tv_offerprice, "field 'tvOfferprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A guard that makes unbind usable only once: a second call fails here instead of silently
    // nulling fields again.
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
    target.btDel = null;
    target.btEdit = null;
    target.btRescinded = null;
    target.tvOfferprice = null;

    // The target is cleared only after its fields, so the guard above catches any later call.
    this.target = null;
  }
}

/*
 * Looks up the eleven views of a MyReleaseAdapter.ViewHolder1 row by id and stores them in that
 * holder's fields, and unbind clears them again. The constructor must run on the row's inflated
 * view before the holder's fields are read, and unbind can succeed only once per binding.
 */
package com.belvabex.xindi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class MyReleaseAdapter$ViewHolder1_ViewBinding<T extends MyReleaseAdapter.ViewHolder1> implements Unbinder {
  /**
   * Holder whose fields are filled in. Unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  @UiThread
  public MyReleaseAdapter$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if no view with that id exists under source
    // or the view is not of the given class, so the row layout must contain all eleven ids.
    target.tvThing = Utils.findRequiredViewAsType(source, R.id.tv_thing, "field 'tvThing'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address_1, "field 'tvAddress1'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address_2, "field 'tvAddress2'", TextView.class);
    target.tvAddress3 = Utils.findRequiredViewAsType(source, R.id.tv_address_3, "field 'tvAddress3'", TextView.class);
    target.tvAddress4 = Utils.findRequiredViewAsType(source, R.id.tv_address_4, "field 'tvAddress4'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWays = Utils.findRequiredViewAsType(source, R.id.tv_ways, "field 'tvWays'", TextView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
    target.btRescinded = Utils.findRequiredViewAsType(source, R.id.bt_rescinded, "field 'btRescinded'", Button.class);
    target.relBig = Utils.findRequiredViewAsType(source, R.id.rel_big, "field 'relBig'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvThing = null;
    target.tvWeight = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.tvAddress3 = null;
    target.tvAddress4 = null;
    target.tvTime = null;
    target.tvWays = null;
    target.btDelete = null;
    target.btRescinded = null;
    target.relBig = null;

    // Dropping the reference marks the binding as cleared for the null check above and stops this
    // object from keeping the holder reachable.
    this.target = null;
  }
}

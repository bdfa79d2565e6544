/*
 * Looks up the nine views of a MyReleaseAdapter.ViewHolder3 row by id and stores them in that
 * holder's fields, and unbind clears them again. The constructor must run before the holder's
 * fields are read, and unbind works only once per binding.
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

public class MyReleaseAdapter$ViewHolder3_ViewBinding<T extends MyReleaseAdapter.ViewHolder3> implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which blocks a repeat unbind.
   */
  protected T target;

  @UiThread
  public MyReleaseAdapter$ViewHolder3_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the quoted field name,
    // so the layout must provide all nine ids.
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
    // Repeating unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.tvAddress3 = null;
    target.tvAddress4 = null;
    target.tvTime = null;
    target.tvWays = null;
    target.btDelete = null;
    target.btRescinded = null;
    target.relBig = null;

    this.target = null;
  }
}

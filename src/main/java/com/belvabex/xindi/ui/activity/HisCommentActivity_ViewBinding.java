/*
 * Binds a HisCommentActivity's views: one TextView, five star ImageViews and a RecyclerView are
 * looked up in source and stored in the activity's fields. unbind() nulls all seven. No click
 * listeners are attached, and a second unbind() throws IllegalStateException.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class HisCommentActivity_ViewBinding<T extends HisCommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HisCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;
    target.tv_percentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tv_percentage'", TextView.class);
    // Fields iv1 to iv5 map in order to ids iv_white_star1 to iv_white_star5, so any code that
    // picks a star by its number relies on this order.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_white_star1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_white_star2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_white_star3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_white_star4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_white_star5, "field 'iv5'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_percentage = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.recyclerView = null;

    this.target = null;
  }
}

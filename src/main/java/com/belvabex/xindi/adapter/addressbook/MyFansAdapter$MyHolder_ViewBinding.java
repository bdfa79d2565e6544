/*
 * Binds a fan-list row holder to its views: the constructor looks up four required child views of
 * the row by resource id and stores them in the holder's fields, and unbind sets them back to
 * null. Each lookup fails with the quoted field description if the view cannot be found as the
 * given type.
 */
package com.belvabex.xindi.adapter.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFansAdapter$MyHolder_ViewBinding<T extends MyFansAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyFansAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.item_addressbook_root_iv_Avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_addressbook_root_tv_name, "field 'tvName'", TextView.class);
    target.cbAttention = Utils.findRequiredViewAsType(source, R.id.item_addressbook_root_cb_attention, "field 'cbAttention'", CheckBox.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_addressbook_root_content, "field 'content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind may run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.cbAttention = null;
    target.content = null;

    // Clearing the reference is what the check above reads as already unbound.
    this.target = null;
  }
}

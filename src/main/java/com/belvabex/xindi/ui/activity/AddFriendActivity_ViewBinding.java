/*
 * Binds AddFriendActivity's import text view and recycler view from the source view by id; unbind
 * clears both fields.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class AddFriendActivity_ViewBinding<T extends AddFriendActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that message.
    target.tvImportAddressBook = Utils.findRequiredViewAsType(source, R.id.act_addfri_tv_import, "field 'tvImportAddressBook'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_add_friend_rc, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvImportAddressBook = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}

/*
 * Fills ShieldActivity's two checkbox fields from the given root view when constructed. unbind
 * sets both fields back to null and clears target, so only one unbind is allowed and a second
 * throws IllegalStateException.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class ShieldActivity_ViewBinding<T extends ShieldActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShieldActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error Butter Knife raises if the view is missing or has
    // another type.
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb1 = null;
    target.cb2 = null;

    this.target = null;
  }
}

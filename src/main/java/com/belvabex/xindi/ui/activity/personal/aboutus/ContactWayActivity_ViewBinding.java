/*
 * Connects ContactWayActivity to its layout. The constructor looks up the three contact text views
 * under source and stores them in the activity's fields, and unbind clears them again.
 */
package com.belvabex.xindi.ui.activity.personal.aboutus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class ContactWayActivity_ViewBinding<T extends ContactWayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ContactWayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout change fails here rather than as a later null.
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvContactEmail = Utils.findRequiredViewAsType(source, R.id.tv_contact_email, "field 'tvContactEmail'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tvContactAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContactPhone = null;
    target.tvContactEmail = null;
    target.tvContactAddress = null;

    this.target = null;
  }
}

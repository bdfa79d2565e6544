/*
 * Binds the legal-list screen's RecyclerView, found under the id rc, and the title bar's
 * right-hand image into the activity. unbind nulls both and throws if called again.
 */
package com.belvabex.xindi.ui.activity.personal.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class LegalListActivity_ViewBinding<T extends LegalListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LegalListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc, "field 'recyclerView'", RecyclerView.class);
    // Only the field is bound here, with no click listener, so this binding gives the image no
    // click handling.
    target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.iv_title_right = null;

    this.target = null;
  }
}

/*
 * Looks up the WebView with id wb under the given root and stores it in SFRulesActivity's field
 * wb; unbind later drops that reference. A second unbind is rejected.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class SFRulesActivity_ViewBinding<T extends SFRulesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SFRulesActivity_ViewBinding(final T target, View source) {
    this.target = target;
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks a binding already cleared, so calling unbind twice fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wb = null;

    this.target = null;
  }
}

/*
 * Binds ApplyWebDjActivity's bt_certain button and sends each click to target.onClick() with no
 * view argument.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class ApplyWebDjActivity_ViewBinding<T extends ApplyWebDjActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view until unbind, which needs it to detach the listener.
   */
  private View viewBtCertain;

  @UiThread
  public ApplyWebDjActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView: the first fails on a missing id, the second on a view that
    // is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_certain, "field 'btCertain' and method 'onClick'");
    target.btCertain = Utils.castView(view, R.id.bt_certain, "field 'btCertain'", Button.class);
    viewBtCertain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btCertain = null;

    // The listener refers to target, so it is detached before the reference is dropped.
    viewBtCertain.setOnClickListener(null);
    viewBtCertain = null;

    this.target = null;
  }
}

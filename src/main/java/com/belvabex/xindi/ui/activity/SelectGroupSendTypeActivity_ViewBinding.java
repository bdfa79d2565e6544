/*
 * Attaches click handlers to two views under the given root so that both route into
 * SelectGroupSendTypeActivity.onClick. The activity then tells the views apart by the View it
 * receives. No activity fields are set. The views are kept here so that unbind can detach the
 * handlers again, and unbind may run only once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class SelectGroupSendTypeActivity_ViewBinding<T extends SelectGroupSendTypeActivity> implements Unbinder {
  protected T target;

  /**
   * The activity holds no field for these views, so this reference is the only way unbind can
   * reach them to remove the listener.
   */
  private View viewActSelectGroupTypeTvGroup;

  private View viewActSelectGroupTypeTvSingle;

  @UiThread
  public SelectGroupSendTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text appears only in the exception thrown if the id is absent. It names the
    // handler method because no field is bound.
    view = Utils.findRequiredView(source, R.id.act_select_group_type_tv_group, "method 'onClick'");
    viewActSelectGroupTypeTvGroup = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A second click
    // on any bound view is dropped until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_select_group_type_tv_single, "method 'onClick'");
    viewActSelectGroupTypeTvSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the activity reachable.
    viewActSelectGroupTypeTvGroup.setOnClickListener(null);
    viewActSelectGroupTypeTvGroup = null;
    viewActSelectGroupTypeTvSingle.setOnClickListener(null);
    viewActSelectGroupTypeTvSingle = null;

    this.target = null;
  }
}

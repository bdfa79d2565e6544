/*
 * Wires four LinearLayouts, ll1 to ll4, into the withdraw-help activity and sends clicks on each
 * of them to its single Onclick method, which must tell them apart by the View it receives. The
 * views are also kept privately so that unbind, after nulling the activity's four fields, can
 * strip their listeners.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class WithdrawHelpActivity_ViewBinding<T extends WithdrawHelpActivity> implements Unbinder {
  protected T target;

  /**
   * One holder per clickable view. unbind dereferences each without a check, so all four must be
   * set, and the constructor ensures this by throwing otherwise.
   */
  private View viewLl1;

  private View viewLl2;

  private View viewLl3;

  private View viewLl4;

  @UiThread
  public WithdrawHelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the Onclick method, so a layout error shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'Onclick'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    viewLl1 = view;
    // Repeat clicks that arrive before the debouncing listener re-enables itself are not
    // forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'Onclick'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'Onclick'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
    viewLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "field 'll4' and method 'Onclick'");
    target.ll4 = Utils.castView(view, R.id.ll4, "field 'll4'", LinearLayout.class);
    viewLl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind stops here; without this check it would fail on viewLl1, which is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;

    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewLl3.setOnClickListener(null);
    viewLl3 = null;
    viewLl4.setOnClickListener(null);
    viewLl4 = null;

    this.target = null;
  }
}

/*
 * Wires ChooseLocationActivity to its layout. The constructor assigns the address field, the city
 * and cancel text views and the list to views found in source, and routes clicks on the cancel and
 * city views to the activity's single onClick. unbind nulls those fields, detaches both listeners
 * and drops the target, so it can run only once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class ChooseLocationActivity_ViewBinding<T extends ChooseLocationActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind sees that and throws.
   */
  protected T target;

  /**
   * Kept separately so unbind can still reach the view to detach its listener after the activity's
   * field is nulled.
   */
  private View viewTvCancel;

  private View viewTvCity;

  @UiThread
  public ChooseLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is absent or the view has another type.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAddress = null;
    target.tvCancel = null;
    target.tvCity = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping this binding and its activity reachable.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;

    this.target = null;
  }
}

/*
 * Binds a LocationChoiceActivity. An AutoCompleteTextView and a ListView are stored in its fields.
 * Two TextViews, tvCity and tvCancel, are stored as well and also send clicks to the activity's
 * onClick(View). unbind() clears the four fields, detaches both listeners and may be called only
 * once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class LocationChoiceActivity_ViewBinding<T extends LocationChoiceActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind() can remove the listeners from the exact views they were set on.
   */
  private View viewTvCity;

  private View viewTvCancel;

  @UiThread
  public LocationChoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", AutoCompleteTextView.class);
    // listView is bound to id inputlist, not to an id named after the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.inputlist, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners share the activity's onClick, which receives the clicked view and so can
        // tell the city view from the cancel view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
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
    // The target is nulled at the end of this method, so a repeated call fails here before any
    // field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etLocation = null;
    target.listView = null;
    target.tvCity = null;
    target.tvCancel = null;

    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    this.target = null;
  }
}

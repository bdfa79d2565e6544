/*
 * Binds seven views of the layout to TripFragment fields. Taps on the four taxi radio buttons and
 * tv_city go to the fragment's onClick(View), which branches on the view id. rg_ways and fl_trip
 * are only assigned. unbind() nulls all seven fields, detaches the five listeners and then drops
 * target, so it can succeed only once.
 */
package com.belvabex.xindi.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class TripFragment_ViewBinding<T extends TripFragment> implements Unbinder {
  protected T target;

  /**
   * These are the binding's own references to the five clicked views, kept so the listeners can be
   * removed after the fragment's fields are nulled.
   */
  private View viewRbTaxi1;

  private View viewRbTaxi2;

  private View viewRbTaxi3;

  private View viewRbTaxi4;

  private View viewTvCity;

  @UiThread
  public TripFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException with this description when rb_taxi_1 is
    // missing; castView throws if the view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_taxi_1, "field 'rbTaxi1' and method 'onClick'");
    target.rbTaxi1 = Utils.castView(view, R.id.rb_taxi_1, "field 'rbTaxi1'", RadioButton.class);
    viewRbTaxi1 = view;
    // A RadioButton tap toggles the checked state before the click listener runs, so onClick sees
    // the new state. A tap the debouncer drops still changes the checked button without reaching
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_taxi_2, "field 'rbTaxi2' and method 'onClick'");
    target.rbTaxi2 = Utils.castView(view, R.id.rb_taxi_2, "field 'rbTaxi2'", RadioButton.class);
    viewRbTaxi2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_taxi_3, "field 'rbTaxi3' and method 'onClick'");
    target.rbTaxi3 = Utils.castView(view, R.id.rb_taxi_3, "field 'rbTaxi3'", RadioButton.class);
    viewRbTaxi3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_taxi_4, "field 'rbTaxi4' and method 'onClick'");
    target.rbTaxi4 = Utils.castView(view, R.id.rb_taxi_4, "field 'rbTaxi4'", RadioButton.class);
    viewRbTaxi4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id rg_ways is bound to the field 'rpWays'. This binding attaches no listener to the
    // group itself, nor to fl_trip.
    target.rpWays = Utils.findRequiredViewAsType(source, R.id.rg_ways, "field 'rpWays'", RadioGroup.class);
    target.flTrip = Utils.findRequiredViewAsType(source, R.id.fl_trip, "field 'flTrip'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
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
    // A repeated unbind() fails here because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbTaxi1 = null;
    target.rbTaxi2 = null;
    target.rbTaxi3 = null;
    target.rbTaxi4 = null;
    target.rpWays = null;
    target.flTrip = null;
    target.tvCity = null;

    // Each listener captured target, so clearing it lets these views stop referencing the
    // fragment.
    viewRbTaxi1.setOnClickListener(null);
    viewRbTaxi1 = null;
    viewRbTaxi2.setOnClickListener(null);
    viewRbTaxi2 = null;
    viewRbTaxi3.setOnClickListener(null);
    viewRbTaxi3 = null;
    viewRbTaxi4.setOnClickListener(null);
    viewRbTaxi4 = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;

    this.target = null;
  }
}

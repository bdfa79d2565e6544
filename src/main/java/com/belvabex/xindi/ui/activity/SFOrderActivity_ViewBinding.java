/*
 * Wires SFOrderActivity's fields to the views in its layout and routes taps on six of them to the
 * activity's single onClick. Each clickable view is found, cast into the target's field, kept in a
 * private field and given a listener. The other seven fields are bound for display only. unbind
 * nulls the target's fields, uses the kept views to remove the listeners, then drops the target,
 * so the binding cannot be reused.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class SFOrderActivity_ViewBinding<T extends SFOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept so unbind can detach their listeners after the target's own fields are
   * nulled.
   */
  private View startView;
  private View endView;
  private View timeView;
  private View personView;
  private View thankView;
  private View applyView;

  @UiThread
  public SFOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    startView = view;
    // DebouncingOnClickListener ignores taps that follow another one too quickly, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'onClick'");
    target.tv_end = Utils.castView(view, R.id.tv_end, "field 'tv_end'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tv_person' and method 'onClick'");
    target.tv_person = Utils.castView(view, R.id.tv_person, "field 'tv_person'", TextView.class);
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thank, "field 'tv_thank' and method 'onClick'");
    target.tv_thank = Utils.castView(view, R.id.tv_thank, "field 'tv_thank'", TextView.class);
    thankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields: looked up and type-checked with no listener attached.
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwitchCompat.class);
    target.tv_pinzuo = Utils.findRequiredViewAsType(source, R.id.tv_pinzuo, "field 'tv_pinzuo'", TextView.class);
    target.tv_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tv_zhekou'", TextView.class);
    target.tv_pinzuo_price = Utils.findRequiredViewAsType(source, R.id.tv_pinzuo_price, "field 'tv_pinzuo_price'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_no_price = Utils.findRequiredViewAsType(source, R.id.tv_no_price, "field 'tv_no_price'", TextView.class);
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'bt_apply' and method 'onClick'");
    // The cast throws with the field name if the view with this id is not a TextView.
    target.bt_apply = Utils.castView(view, R.id.bt_apply, "field 'bt_apply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_start = null;
    target.tv_end = null;
    target.tv_time = null;
    target.tv_person = null;
    target.tv_thank = null;
    target.sw = null;
    target.tv_pinzuo = null;
    target.tv_zhekou = null;
    target.tv_pinzuo_price = null;
    target.tv_no = null;
    target.tv_no_price = null;
    target.tv_temp = null;
    target.bt_apply = null;

    // Without removing these, a tap after unbind would still call onClick on the old activity
    // through the listener's reference.
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    personView.setOnClickListener(null);
    personView = null;
    thankView.setOnClickListener(null);
    thankView = null;
    applyView.setOnClickListener(null);
    applyView = null;

    this.target = null;
  }
}

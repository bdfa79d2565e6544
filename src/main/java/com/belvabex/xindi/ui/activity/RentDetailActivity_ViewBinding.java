/*
 * Binds the rent detail screen: start and end address texts, a system price text, a price input, a
 * radio group, three radio buttons and an apply button. The button and the three radio buttons
 * send taps to the activity's one onClick(View). The binding keeps its own references to those
 * four views so unbind() can remove their listeners after it clears the activity's fields.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class RentDetailActivity_ViewBinding<T extends RentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * This and the three fields below are used only by unbind() to detach listeners.
   */
  private View viewBtApply;

  private View viewRb1;

  private View viewRb2;

  private View viewRb3;

  /**
   * Runs on the main thread. Each required lookup throws IllegalStateException on a missing id or
   * wrong type.
   */
  @UiThread
  public RentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvStart takes R.id.tv_address_1 and tvEnd takes R.id.tv_address_3.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_address_1, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_3, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onClick'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", Button.class);
    viewBtApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSysPrice = Utils.findRequiredViewAsType(source, R.id.tv_system_price, "field 'tvSysPrice'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // The group is bound without a listener; selection is reported through the buttons' clicks
    // below.
    target.rp = Utils.findRequiredViewAsType(source, R.id.rp, "field 'rp'", RadioGroup.class);
    // A tapped RadioButton is already checked when onClick runs, so the handler can read which of
    // rb1 to rb3 is selected.
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onClick'");
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    viewRb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The apply button and all three radio buttons share this handler, so it must branch on
        // the clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onClick'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    viewRb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb3, "field 'rb3' and method 'onClick'");
    target.rb3 = Utils.castView(view, R.id.rb3, "field 'rb3'", RadioButton.class);
    viewRb3 = view;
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

    target.tvStart = null;
    target.tvEnd = null;
    target.btApply = null;
    target.tvSysPrice = null;
    target.etPrice = null;
    target.rp = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;

    // Removing the four listeners drops their references to the activity.
    viewBtApply.setOnClickListener(null);
    viewBtApply = null;
    viewRb1.setOnClickListener(null);
    viewRb1 = null;
    viewRb2.setOnClickListener(null);
    viewRb2 = null;
    viewRb3.setOnClickListener(null);
    viewRb3 = null;

    this.target = null;
  }
}

/*
 * Binds RegionalManagerActivity's form. The constructor finds each view by ID in source, stores
 * the typed ones on target, and routes clicks on the submit button and the agreement text to
 * target.onClick. unbind nulls the fields, detaches both click listeners and then drops target, so
 * a second unbind throws IllegalStateException.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class RegionalManagerActivity_ViewBinding<T extends RegionalManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the submit button's click listener; view2131689716 plays the
   * same role for the agreement text.
   */
  private View view2131689717;

  private View view2131689716;

  @UiThread
  public RegionalManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.act_regionalmanager_et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.act_regionalmanager_et_idcard, "field 'etIdcard'", EditText.class);
    target.rgIsfulltime = Utils.findRequiredViewAsType(source, R.id.act_regionalmanager_rg_isfulltime, "field 'rgIsfulltime'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.act_regionalmanager_bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.act_regionalmanager_bt_submit, "field 'btSubmit'", Button.class);
    view2131689717 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks and forwards the rest through
    // doClick to onClick, where the view ID picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.act_regionalmanager_cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // The agreement text gets no field on target; only its click listener is set.
    view = Utils.findRequiredView(source, R.id.act_regionalmanager_tv_agreement, "method 'onClick'");
    view2131689716 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etIdcard = null;
    target.rgIsfulltime = null;
    target.btSubmit = null;
    target.cbAgreement = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the released activity.
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
    view2131689716.setOnClickListener(null);
    view2131689716 = null;

    this.target = null;
  }
}

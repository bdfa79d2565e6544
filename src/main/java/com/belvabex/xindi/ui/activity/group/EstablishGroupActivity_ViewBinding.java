/*
 * Connects EstablishGroupActivity's widget fields to the views inside a given root view, and sends
 * clicks on the address text, the icon image and the create button to the activity's
 * onViewClicked, which tells them apart by view id. The constructor looks up each view by resource
 * id and casts it to the field's type. The name and description fields, the radio buttons and the
 * radio group are only stored; the three clickable views are also kept privately for unbind.
 * unbind may run once per binding: it nulls all eight activity fields, detaches the listeners and
 * drops the target, and a second call throws IllegalStateException.
 */
package com.belvabex.xindi.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class EstablishGroupActivity_ViewBinding<T extends EstablishGroupActivity> implements Unbinder {
  /**
   * Stays set until unbind; null afterwards marks this binding as released and makes another
   * unbind throw.
   */
  protected T target;

  /**
   * These private fields hold the clickable views, so their listeners can still be removed after
   * the activity's fields are nulled.
   */
  private View view2131689855;

  private View view2131689857;

  private View view2131689858;

  @UiThread
  public EstablishGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mActEstablishEtName = Utils.findRequiredViewAsType(source, R.id.act_establish_et_name, "field 'mActEstablishEtName'", EditText.class);
    target.mActEstablishRbYes = Utils.findRequiredViewAsType(source, R.id.act_establish_rb_ispublic_yes, "field 'mActEstablishRbYes'", RadioButton.class);
    target.mActEstablishRbNo = Utils.findRequiredViewAsType(source, R.id.act_establish_rb_ispublic_no, "field 'mActEstablishRbNo'", RadioButton.class);
    target.mRgispublic = Utils.findRequiredViewAsType(source, R.id.act_establish_rg_ispublic, "field 'mRgispublic'", RadioGroup.class);
    // The description string names both the field and the handler, so the exception thrown for a
    // missing id points to both; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.act_establish_tv_address, "field 'mActEstablishTvAddress' and method 'onViewClicked'");
    target.mActEstablishTvAddress = Utils.castView(view, R.id.act_establish_tv_address, "field 'mActEstablishTvAddress'", TextView.class);
    view2131689855 = view;
    // Each debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a quick double tap on create calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActEstablishEtDescribe = Utils.findRequiredViewAsType(source, R.id.act_establish_et_describe, "field 'mActEstablishEtDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_establish_iv_icon, "field 'mActEstablishIvIcon' and method 'onViewClicked'");
    target.mActEstablishIvIcon = Utils.castView(view, R.id.act_establish_iv_icon, "field 'mActEstablishIvIcon'", ImageView.class);
    view2131689857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_establish_bt_create, "field 'mActEstablishBtCreate' and method 'onViewClicked'");
    target.mActEstablishBtCreate = Utils.castView(view, R.id.act_establish_bt_create, "field 'mActEstablishBtCreate'", Button.class);
    view2131689858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActEstablishEtName = null;
    target.mActEstablishRbYes = null;
    target.mActEstablishRbNo = null;
    target.mRgispublic = null;
    target.mActEstablishTvAddress = null;
    target.mActEstablishEtDescribe = null;
    target.mActEstablishIvIcon = null;
    target.mActEstablishBtCreate = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // destroyed activity reachable.
    view2131689855.setOnClickListener(null);
    view2131689855 = null;
    view2131689857.setOnClickListener(null);
    view2131689857 = null;
    view2131689858.setOnClickListener(null);
    view2131689858 = null;

    this.target = null;
  }
}

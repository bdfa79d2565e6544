/*
 * Binds the registration form: phone, code, password and invite fields, an agreement check box,
 * and four tappable views (back arrow, send-code text, agreement text, confirm button). The four
 * tappable views send clicks to the activity's single onClick(View). The binding keeps its own
 * references to them so unbind() can detach the listeners after it clears the activity's fields.
 * unbind() may be called once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * This and the three fields below are the binding's own references to the clickable views, used
   * only in unbind().
   */
  private View viewIvTitleBack;

  private View viewBtVertifyCode;

  private View viewTvAgreement;

  private View viewBtConfirm;

  /**
   * Must run on the main thread. A missing id or wrong class throws IllegalStateException.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same handler, which must tell views apart by the View it
        // receives.
        target.onClick(p0);
      }
    });
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_vertify_code, "field 'btVertifyCode' and method 'onClick'");
    // The send-code control is cast as a TextView even though the field is named like a button.
    target.btVertifyCode = Utils.castView(view, R.id.bt_vertify_code, "field 'btVertifyCode'", TextView.class);
    viewBtVertifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The check box is bound with no listener, so its state is only read, not reported on change.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field etInvite is bound to R.id.et_yaoqing.
    target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_yaoqing, "field 'etInvite'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.etRegisterPhone = null;
    target.btVertifyCode = null;
    target.etVertifyCode = null;
    target.etPassword = null;
    target.checkbox = null;
    target.tvAgreement = null;
    target.btConfirm = null;
    target.etInvite = null;

    // Listeners are removed through the binding's copies, since the activity's fields are now
    // null.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewBtVertifyCode.setOnClickListener(null);
    viewBtVertifyCode = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;

    this.target = null;
  }
}

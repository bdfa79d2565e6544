/*
 * Binds a ForgetPasswordActivity to its layout by storing seven views in its fields. Three of them
 * (ivTitleBack, btVertifyCode and btConfirm) also send clicks to the activity's onClick(View).
 * unbind() nulls the seven fields, then detaches the three listeners, and may run only once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the three clickable views, kept so that unbind() can detach their listeners.
   */
  private View viewIvTitleBack;

  private View viewBtVertifyCode;

  private View viewBtConfirm;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is fetched once untyped. castView then checks
    // its class for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view, which is how the activity tells the back arrow, the
        // code button and the confirm button apart.
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_vertify_code, "field 'btVertifyCode' and method 'onClick'");
    // btVertifyCode is cast to TextView, so any TextView in the layout passes, Button included as
    // a subclass.
    target.btVertifyCode = Utils.castView(view, R.id.bt_vertify_code, "field 'btVertifyCode'", TextView.class);
    viewBtVertifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    viewBtConfirm = view;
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
    // Guards against a second call, which is detected by the target that the end of this method
    // nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.etPhone = null;
    target.etVertifyCode = null;
    target.btVertifyCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btConfirm = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewBtVertifyCode.setOnClickListener(null);
    viewBtVertifyCode = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;

    this.target = null;
  }
}

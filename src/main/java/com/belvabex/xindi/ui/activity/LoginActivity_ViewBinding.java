/*
 * Looks up the login screen's views in a root view and stores them on LoginActivity's fields, then
 * routes taps on eight of them to the activity's single onClick. The constructor finds each view
 * by id and casts it to the field's widget type. For each clickable view it also keeps a private
 * reference, so listeners can be removed later. unbind reverses the work: it nulls the activity's
 * fields, detaches every listener and drops the target, so it can run only once per binding.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and the check in unbind uses that null to
   * mean the bindings are already cleared.
   */
  protected T target;

  /**
   * These view fields hold the clickable views apart from the activity's fields, so unbind can
   * still reach them to detach listeners after it has nulled the activity's own references.
   */
  private View viewTvForgetPassword;

  private View viewTvRegister;

  private View viewBtLogin;

  private View viewActLoginIvCleanphone;

  private View viewActLoginIvCleanpsw;

  private View viewBtVertifyCode;

  private View viewActLoginTvChangelogway;

  private View viewPasswordFreeLogin;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    viewTvForgetPassword = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight handlers forward to the same onClick, which must tell the views apart by p0's
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_iv_cleanphone, "field 'ivCleaEtPhone' and method 'onClick'");
    target.ivCleaEtPhone = Utils.castView(view, R.id.act_login_iv_cleanphone, "field 'ivCleaEtPhone'", ImageView.class);
    viewActLoginIvCleanphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_iv_cleanpsw, "field 'ivCleanEtPsw' and method 'onClick'");
    target.ivCleanEtPsw = Utils.castView(view, R.id.act_login_iv_cleanpsw, "field 'ivCleanEtPsw'", ImageView.class);
    viewActLoginIvCleanpsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_vertify_code, "field 'tvVertifyCode' and method 'onClick'");
    target.tvVertifyCode = Utils.castView(view, R.id.bt_vertify_code, "field 'tvVertifyCode'", TextView.class);
    viewBtVertifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_tv_changelogway, "field 'tvChangeLogWay' and method 'onClick'");
    target.tvChangeLogWay = Utils.castView(view, R.id.act_login_tv_changelogway, "field 'tvChangeLogWay'", TextView.class);
    viewActLoginTvChangelogway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // password_free_login has no field on the activity; only its listener is wired, and
    // viewPasswordFreeLogin is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.password_free_login, "method 'onClick'");
    viewPasswordFreeLogin = view;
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
    // The local copy plus null check makes a second unbind throw instead of failing later on an
    // already-nulled view field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPassword = null;
    target.tvForgetPassword = null;
    target.tvRegister = null;
    target.btLogin = null;
    target.ivCleaEtPhone = null;
    target.ivCleanEtPsw = null;
    target.tvVertifyCode = null;
    target.tvChangeLogWay = null;

    // Listeners are detached through the private references, which unbind nulls only after this
    // point, so nulling the activity's fields first does not lose access to the views.
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewActLoginIvCleanphone.setOnClickListener(null);
    viewActLoginIvCleanphone = null;
    viewActLoginIvCleanpsw.setOnClickListener(null);
    viewActLoginIvCleanpsw = null;
    viewBtVertifyCode.setOnClickListener(null);
    viewBtVertifyCode = null;
    viewActLoginTvChangelogway.setOnClickListener(null);
    viewActLoginTvChangelogway = null;
    viewPasswordFreeLogin.setOnClickListener(null);
    viewPasswordFreeLogin = null;

    // Clearing target last is what arms the already-cleared check for any later call.
    this.target = null;
  }
}

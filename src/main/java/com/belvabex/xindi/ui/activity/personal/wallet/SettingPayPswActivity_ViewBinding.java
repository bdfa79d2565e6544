/*
 * Butter Knife's Unbinder for SettingPayPswActivity, connecting its three views to their fields by
 * id. The constructor finds each view in source and casts it, failing with the quoted field name
 * if an id is missing. unbind clears the fields and the stored target, so it works once.
 */
package com.belvabex.xindi.ui.activity.personal.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.belvabex.xindi.R;

public class SettingPayPswActivity_ViewBinding<T extends SettingPayPswActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingPayPswActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.editWalletPayPsw = Utils.findRequiredViewAsType(source, R.id.edit_wallet_pay_psw, "field 'editWalletPayPsw'", GridPasswordView.class);
    target.txtWalletPswRemind = Utils.findRequiredViewAsType(source, R.id.txt_wallet_psw_remind, "field 'txtWalletPswRemind'", TextView.class);
    target.editWalletPayPswCheck = Utils.findRequiredViewAsType(source, R.id.edit_wallet_pay_psw_check, "field 'editWalletPayPswCheck'", GridPasswordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editWalletPayPsw = null;
    target.txtWalletPswRemind = null;
    target.editWalletPayPswCheck = null;

    this.target = null;
  }
}

/*
 * Connects PersonalWalletActivity to its layout. The constructor finds fourteen views in the
 * source view by ID, stores them in the activity's fields, and attaches a click listener to nine
 * of them that forwards to the activity's onClick. Each clickable view is also kept in a field of
 * this class so unbind can remove its listener. unbind nulls the activity's fields, detaches the
 * nine listeners and then drops the target, so it can succeed only once.
 */
package com.belvabex.xindi.ui.activity.personal.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class PersonalWalletActivity_ViewBinding<T extends PersonalWalletActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the eight View fields after it hold the clickable views, so unbind can clear
   * their listeners.
   */
  private View view2131690156;

  private View view2131690158;

  private View view2131690159;

  private View view2131690160;

  private View view2131689701;

  private View view2131690153;

  private View view2131690157;

  private View view2131690163;

  private View view2131690165;

  @UiThread
  public PersonalWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field, saved
    // here, then given its listener.
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the ID is missing or
    // the view has the wrong type, so a layout that drops one of these IDs fails at bind time.
    target.txtPerosnalWalletBalance = Utils.findRequiredViewAsType(source, R.id.txt_perosnal_wallet_balance, "field 'txtPerosnalWalletBalance'", TextView.class);
    target.rootPersonalWallet = Utils.findRequiredViewAsType(source, R.id.root_personal_wallet, "field 'rootPersonalWallet'", LinearLayout.class);
    // For clickable views the lookup and the cast are split, so the same View object can fill the
    // field and also receive the listener; the description names the method as well, so a failure
    // points to both.
    view = Utils.findRequiredView(source, R.id.btn_personal_wallet_authenticate, "field 'btnPersonalWalletAuthenticate' and method 'onClick'");
    target.btnPersonalWalletAuthenticate = Utils.castView(view, R.id.btn_personal_wallet_authenticate, "field 'btnPersonalWalletAuthenticate'", Button.class);
    view2131690156 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClick switches on its ID to choose the screen.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personal_wallet_withdraw, "field 'btnPersonalWalletWithdraw' and method 'onClick'");
    target.btnPersonalWalletWithdraw = Utils.castView(view, R.id.btn_personal_wallet_withdraw, "field 'btnPersonalWalletWithdraw'", Button.class);
    view2131690158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personal_wallet_coupon, "field 'btnPersonalWalletCoupon' and method 'onClick'");
    target.btnPersonalWalletCoupon = Utils.castView(view, R.id.btn_personal_wallet_coupon, "field 'btnPersonalWalletCoupon'", Button.class);
    view2131690159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_personal_wallet_setting_pay_psw, "field 'rootPersonalWalletSettingPayPsw' and method 'onClick'");
    target.rootPersonalWalletSettingPayPsw = Utils.castView(view, R.id.root_personal_wallet_setting_pay_psw, "field 'rootPersonalWalletSettingPayPsw'", LinearLayout.class);
    view2131690160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are not clickable are plain lookups, with no listener and no saved copy.
    target.viewPersonalWalletFind = Utils.findRequiredView(source, R.id.view_personal_wallet_find, "field 'viewPersonalWalletFind'");
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_personal_wallet_problem, "field 'txtPersonalWalletProblem' and method 'onClick'");
    target.txtPersonalWalletProblem = Utils.castView(view, R.id.txt_personal_wallet_problem, "field 'txtPersonalWalletProblem'", TextView.class);
    view2131690153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personal_wallet_recharge, "field 'btnPersonalWalletRecharge' and method 'onClick'");
    target.btnPersonalWalletRecharge = Utils.castView(view, R.id.btn_personal_wallet_recharge, "field 'btnPersonalWalletRecharge'", Button.class);
    view2131690157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPerosnalWalletPayPsw = Utils.findRequiredViewAsType(source, R.id.txt_perosnal_wallet_pay_psw, "field 'txtPerosnalWalletPayPsw'", TextView.class);
    target.viewPersonalWalletSettingPayPsw = Utils.findRequiredView(source, R.id.view_personal_wallet_setting_pay_psw, "field 'viewPersonalWalletSettingPayPsw'");
    view = Utils.findRequiredView(source, R.id.root_personal_wallet_find_pay_psw, "field 'rootPersonalWalletFindPayPsw' and method 'onClick'");
    target.rootPersonalWalletFindPayPsw = Utils.castView(view, R.id.root_personal_wallet_find_pay_psw, "field 'rootPersonalWalletFindPayPsw'", LinearLayout.class);
    view2131690163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_wallet_team_incomedetail_ll, "field 'llIncomeDetail' and method 'onClick'");
    target.llIncomeDetail = Utils.castView(view, R.id.act_wallet_team_incomedetail_ll, "field 'llIncomeDetail'", LinearLayout.class);
    view2131690165 = view;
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
    // Throws on a second call because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the activity's references to all fourteen views.
    target.txtPerosnalWalletBalance = null;
    target.rootPersonalWallet = null;
    target.btnPersonalWalletAuthenticate = null;
    target.btnPersonalWalletWithdraw = null;
    target.btnPersonalWalletCoupon = null;
    target.rootPersonalWalletSettingPayPsw = null;
    target.viewPersonalWalletFind = null;
    target.tv_title_right = null;
    target.txtPersonalWalletProblem = null;
    target.btnPersonalWalletRecharge = null;
    target.txtPerosnalWalletPayPsw = null;
    target.viewPersonalWalletSettingPayPsw = null;
    target.rootPersonalWalletFindPayPsw = null;
    target.llIncomeDetail = null;

    // In each pair the listener is removed before the field is nulled, since the call needs the
    // reference; this leaves the views without listeners that capture the activity.
    view2131690156.setOnClickListener(null);
    view2131690156 = null;
    view2131690158.setOnClickListener(null);
    view2131690158 = null;
    view2131690159.setOnClickListener(null);
    view2131690159 = null;
    view2131690160.setOnClickListener(null);
    view2131690160 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131690153.setOnClickListener(null);
    view2131690153 = null;
    view2131690157.setOnClickListener(null);
    view2131690157 = null;
    view2131690163.setOnClickListener(null);
    view2131690163 = null;
    view2131690165.setOnClickListener(null);
    view2131690165 = null;

    // Cleared last, after every other field has been released.
    this.target = null;
  }
}

/*
 * Binds the coin screen's views into a UserCoinActivity through ButterKnife. Three views, the help
 * text, the exchange button and the detail row, are found as plain Views, cast into the target's
 * fields and given debouncing listeners that call the shared Onclick. The balance text and the
 * coin container are only bound. unbind nulls all five fields, removes the three listeners and
 * drops the target, and it throws if called again.
 */
package com.belvabex.xindi.ui.activity.personal.usercoin;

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

public class UserCoinActivity_ViewBinding<T extends UserCoinActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes.
   */
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can clear their listeners.
   */
  private View view2131690148;

  private View view2131690151;

  private View view2131690152;

  @UiThread
  public UserCoinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_personal_coin_problem, "field 'txtPersonalCoinProblem' and method 'Onclick'");
    target.txtPersonalCoinProblem = Utils.castView(view, R.id.txt_personal_coin_problem, "field 'txtPersonalCoinProblem'", TextView.class);
    view2131690148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed here is the clicked one, so Onclick's switch on its id picks the screen
        // to open.
        target.Onclick(p0);
      }
    });
    target.txtPerosnalCoinBalance = Utils.findRequiredViewAsType(source, R.id.txt_perosnal_coin_balance, "field 'txtPerosnalCoinBalance'", TextView.class);
    target.rootPersonalCoin = Utils.findRequiredViewAsType(source, R.id.root_personal_coin, "field 'rootPersonalCoin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_personal_coin_exchange, "field 'btnPersonalCoinExchange' and method 'Onclick'");
    target.btnPersonalCoinExchange = Utils.castView(view, R.id.btn_personal_coin_exchange, "field 'btnPersonalCoinExchange'", Button.class);
    view2131690151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The field keeps its underscore name root_personal_coin_detail, which also appears in the
    // error message.
    view = Utils.findRequiredView(source, R.id.root_personal_coin_detail, "field 'root_personal_coin_detail' and method 'Onclick'");
    target.root_personal_coin_detail = Utils.castView(view, R.id.root_personal_coin_detail, "field 'root_personal_coin_detail'", LinearLayout.class);
    view2131690152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPersonalCoinProblem = null;
    target.txtPerosnalCoinBalance = null;
    target.rootPersonalCoin = null;
    target.btnPersonalCoinExchange = null;
    target.root_personal_coin_detail = null;

    // Each listener is cleared before its reference is dropped, because once the field is nulled
    // unbind could not reach that view.
    view2131690148.setOnClickListener(null);
    view2131690148 = null;
    view2131690151.setOnClickListener(null);
    view2131690151 = null;
    view2131690152.setOnClickListener(null);
    view2131690152 = null;

    this.target = null;
  }
}

/*
 * Binds the exchange screen's amount field and confirm button into an ExchangeActivity and sends
 * confirm clicks to its Onclick through ButterKnife's debouncing listener. unbind clears both
 * fields and the listener, and it can run only once.
 */
package com.belvabex.xindi.ui.activity.personal.usercoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class ExchangeActivity_ViewBinding<T extends ExchangeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button so unbind can remove its listener.
   */
  private View view2131690096;

  @UiThread
  public ExchangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editPersonalExchangeMoney = Utils.findRequiredViewAsType(source, R.id.edit_personal_exchange_money, "field 'editPersonalExchangeMoney'", EditText.class);
    // Found as a plain View first so the same reference can be cast into the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_personal_exchange_sure, "field 'btnPersonalExchangeSure' and method 'Onclick'");
    target.btnPersonalExchangeSure = Utils.castView(view, R.id.btn_personal_exchange_sure, "field 'btnPersonalExchangeSure'", Button.class);
    view2131690096 = view;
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
    // Throws on a second call, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editPersonalExchangeMoney = null;
    target.btnPersonalExchangeSure = null;

    view2131690096.setOnClickListener(null);
    view2131690096 = null;

    this.target = null;
  }
}

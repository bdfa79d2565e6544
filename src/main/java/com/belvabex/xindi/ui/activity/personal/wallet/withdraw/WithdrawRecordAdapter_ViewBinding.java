/*
 * Hooks a click listener on the adapter's txt_item_withdraw_record_detail view to the adapter's
 * Onclick and removes it on unbind; a second unbind throws.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class WithdrawRecordAdapter_ViewBinding<T extends WithdrawRecordAdapter> implements Unbinder {
  protected T target;

  private View txtItemWithdrawRecordDetailView;

  @UiThread
  public WithdrawRecordAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_item_withdraw_record_detail, "method 'Onclick'");
    txtItemWithdrawRecordDetailView = view;
    // DebouncingOnClickListener drops clicks that arrive before the reset it posts to the main
    // thread after a click has run.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener drops its reference to target, so the view no longer holds the
    // adapter.
    txtItemWithdrawRecordDetailView.setOnClickListener(null);
    txtItemWithdrawRecordDetailView = null;

    this.target = null;
  }
}

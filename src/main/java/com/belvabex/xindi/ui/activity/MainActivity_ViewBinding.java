/*
 * Binds the views of MainActivity's layout into its fields and wires two image views of the
 * activity dialog to the activity's onClick; unbind reverses both steps. Each lookup requires the
 * view to exist, and the quoted text names the field in the error ButterKnife raises when it is
 * missing. unbind may run only once, because a second call finds target null and throws.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable views so unbind can remove their listeners.
   */
  private View view2131689950;

  private View view2131689951;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mDiaLogRl = Utils.findRequiredViewAsType(source, R.id.act_main_rl_activitydialog, "field 'mDiaLogRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.act_main_iv_activitydialog_src, "field 'mIvSrc' and method 'onClick'");
    target.mIvSrc = Utils.castView(view, R.id.act_main_iv_activitydialog_src, "field 'mIvSrc'", ImageView.class);
    view2131689950 = view;
    // The debouncing listener drops taps that arrive in quick succession, and both image views
    // forward to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_main_iv_activitydialog_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.act_main_iv_activitydialog_close, "field 'mIvClose'", ImageView.class);
    view2131689951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainFl = Utils.findRequiredViewAsType(source, R.id.main_fl, "field 'mainFl'", FrameLayout.class);
    target.rbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rbMessage'", RadioButton.class);
    target.rbAddressBook = Utils.findRequiredViewAsType(source, R.id.rb_addressBook, "field 'rbAddressBook'", RadioButton.class);
    target.rbDiscovery = Utils.findRequiredViewAsType(source, R.id.rb_discovery, "field 'rbDiscovery'", RadioButton.class);
    target.rbTrip = Utils.findRequiredViewAsType(source, R.id.rb_trip, "field 'rbTrip'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.btMessageCount = Utils.findRequiredViewAsType(source, R.id.bt_message_count, "field 'btMessageCount'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer holds its views.
    target.mDiaLogRl = null;
    target.mIvSrc = null;
    target.mIvClose = null;
    target.mainFl = null;
    target.rbMessage = null;
    target.rbAddressBook = null;
    target.rbDiscovery = null;
    target.rbTrip = null;
    target.rbMine = null;
    target.rgMain = null;
    target.activityMain = null;
    target.btMessageCount = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released target.
    view2131689950.setOnClickListener(null);
    view2131689950 = null;
    view2131689951.setOnClickListener(null);
    view2131689951 = null;

    this.target = null;
  }
}

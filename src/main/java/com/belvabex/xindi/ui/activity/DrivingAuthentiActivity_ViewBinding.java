/*
 * Wires DrivingAuthentiActivity to its layout. Eight fields are assigned from source: a title
 * text, a next button, three text inputs, a date text and two images. Four views forward clicks to
 * the activity's single onClick: the next button, the date text and both images. unbind nulls the
 * fields, detaches the four listeners and clears the target, and throws if called again.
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

public class DrivingAuthentiActivity_ViewBinding<T extends DrivingAuthentiActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  /**
   * Kept references to the four clickable views, used only by unbind to detach their listeners.
   */
  private View viewActDrivingAnthentiBtNext;

  private View viewActDrivingauthentiTvData;

  private View viewActDrivingauthentiIvPositive;

  private View viewActDrivingauthentiIvNegative;

  @UiThread
  public DrivingAuthentiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The activity's field names differ from the layout ids. The quoted descriptions use the field
    // names, which are what appear in the exception when a lookup fails.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_driving_anthenti_bt_next, "field 'mBtNext' and method 'onClick'");
    target.mBtNext = Utils.castView(view, R.id.act_driving_anthenti_bt_next, "field 'mBtNext'", Button.class);
    viewActDrivingAnthentiBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtDriverName = Utils.findRequiredViewAsType(source, R.id.et_driverName, "field 'mEtDriverName'", EditText.class);
    target.mEtDriverIDCard = Utils.findRequiredViewAsType(source, R.id.act_drivingauthenti_et_idcard, "field 'mEtDriverIDCard'", EditText.class);
    // The date is a TextView with a click handler rather than an input field, so tapping it goes
    // through onClick.
    view = Utils.findRequiredView(source, R.id.act_drivingauthenti_tv_data, "field 'mTvGetDriverLicenseDate' and method 'onClick'");
    target.mTvGetDriverLicenseDate = Utils.castView(view, R.id.act_drivingauthenti_tv_data, "field 'mTvGetDriverLicenseDate'", TextView.class);
    viewActDrivingauthentiTvData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three EditText fields are bound without listeners; the activity reads them directly.
    target.mEtDriverQuasitype = Utils.findRequiredViewAsType(source, R.id.act_drivingauthenti_et_quasitype, "field 'mEtDriverQuasitype'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_drivingauthenti_iv_positive, "field 'mIvPositive' and method 'onClick'");
    target.mIvPositive = Utils.castView(view, R.id.act_drivingauthenti_iv_positive, "field 'mIvPositive'", ImageView.class);
    viewActDrivingauthentiIvPositive = view;
    // Debounced, so a quick double tap on an image calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_drivingauthenti_iv_negative, "field 'mIvNegative' and method 'onClick'");
    target.mIvNegative = Utils.castView(view, R.id.act_drivingauthenti_iv_negative, "field 'mIvNegative'", ImageView.class);
    viewActDrivingauthentiIvNegative = view;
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
    // Stops a repeated unbind before it reaches the already-null kept views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the discarded views be collected even if the activity outlives them.
    target.mTvTitleBar = null;
    target.mBtNext = null;
    target.mEtDriverName = null;
    target.mEtDriverIDCard = null;
    target.mTvGetDriverLicenseDate = null;
    target.mEtDriverQuasitype = null;
    target.mIvPositive = null;
    target.mIvNegative = null;

    // Each listener is removed through the kept view, since the activity's fields were cleared
    // just above.
    viewActDrivingAnthentiBtNext.setOnClickListener(null);
    viewActDrivingAnthentiBtNext = null;
    viewActDrivingauthentiTvData.setOnClickListener(null);
    viewActDrivingauthentiTvData = null;
    viewActDrivingauthentiIvPositive.setOnClickListener(null);
    viewActDrivingauthentiIvPositive = null;
    viewActDrivingauthentiIvNegative.setOnClickListener(null);
    viewActDrivingauthentiIvNegative = null;

    // Cleared last, so any further unbind throws at the check above.
    this.target = null;
  }
}

/*
 * Wires DriverCertificationActivity to its layout. Five views are bound, and each is also a click
 * target: four upload images and the submit button. The driving pair and the vehicle pair each
 * have a "first" and a "sec" image. Every click goes to the activity's one onClick, which must
 * distinguish the five ids. unbind nulls the fields, detaches the listeners and clears the target,
 * in that order. It throws on a second call.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class DriverCertificationActivity_ViewBinding<T extends DriverCertificationActivity> implements Unbinder {
  /**
   * Null once unbind has run; that null is how repeated unbinds are detected.
   */
  protected T target;

  /**
   * Each kept view mirrors one activity field, so unbind can detach the listener after the field
   * is nulled.
   */
  private View viewImgPersonalUploadDriveFirst;

  private View viewImgPersonalUploadDriveSec;

  private View viewImgPersonalUploadVehicleFirst;

  private View viewImgPersonalUploadVehicleSec;

  private View viewBtLicenseSubmit;

  @UiThread
  public DriverCertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method, and appears in the exception if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_personal_upload_drive_first, "field 'img_personal_upload_drive_first' and method 'onClick'");
    // Throws if the found view is not an ImageView.
    target.img_personal_upload_drive_first = Utils.castView(view, R.id.img_personal_upload_drive_first, "field 'img_personal_upload_drive_first'", ImageView.class);
    viewImgPersonalUploadDriveFirst = view;
    // ButterKnife's debounce means a double tap on an upload image reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_personal_upload_drive_sec, "field 'img_personal_upload_drive_sec' and method 'onClick'");
    target.img_personal_upload_drive_sec = Utils.castView(view, R.id.img_personal_upload_drive_sec, "field 'img_personal_upload_drive_sec'", ImageView.class);
    viewImgPersonalUploadDriveSec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_personal_upload_vehicle_first, "field 'img_personal_upload_vehicle_first' and method 'onClick'");
    target.img_personal_upload_vehicle_first = Utils.castView(view, R.id.img_personal_upload_vehicle_first, "field 'img_personal_upload_vehicle_first'", ImageView.class);
    viewImgPersonalUploadVehicleFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_personal_upload_vehicle_sec, "field 'img_personal_upload_vehicle_sec' and method 'onClick'");
    target.img_personal_upload_vehicle_sec = Utils.castView(view, R.id.img_personal_upload_vehicle_sec, "field 'img_personal_upload_vehicle_sec'", ImageView.class);
    viewImgPersonalUploadVehicleSec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button follows the same path as the images and shares the same onClick.
    view = Utils.findRequiredView(source, R.id.bt_license_submit, "field 'bt_license_submit' and method 'onClick'");
    target.bt_license_submit = Utils.castView(view, R.id.bt_license_submit, "field 'bt_license_submit'", Button.class);
    viewBtLicenseSubmit = view;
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
    // A second call throws here instead of failing on already-null kept views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the activity's references so the old view tree can be collected.
    target.img_personal_upload_drive_first = null;
    target.img_personal_upload_drive_sec = null;
    target.img_personal_upload_vehicle_first = null;
    target.img_personal_upload_vehicle_sec = null;
    target.bt_license_submit = null;

    // Detaches all five listeners so the views no longer hold this binding or its activity.
    viewImgPersonalUploadDriveFirst.setOnClickListener(null);
    viewImgPersonalUploadDriveFirst = null;
    viewImgPersonalUploadDriveSec.setOnClickListener(null);
    viewImgPersonalUploadDriveSec = null;
    viewImgPersonalUploadVehicleFirst.setOnClickListener(null);
    viewImgPersonalUploadVehicleFirst = null;
    viewImgPersonalUploadVehicleSec.setOnClickListener(null);
    viewImgPersonalUploadVehicleSec = null;
    viewBtLicenseSubmit.setOnClickListener(null);
    viewBtLicenseSubmit = null;

    // Cleared last so the state check above treats any later call as a repeat.
    this.target = null;
  }
}

/*
 * Connects the views of UploadVideoActivity's layout to its annotated fields and routes their
 * clicks to onClick, in the ButterKnife binding style. The constructor looks up each view by id,
 * casts and assigns it, and for the six clickable ids wraps target.onClick in a
 * DebouncingOnClickListener. Each clickable view is also kept in its own field so unbind can
 * remove its listener. unbind nulls the activity's fields, clears the listeners, and drops the
 * target, so a second unbind throws.
 */
package com.belvabex.xindi.ui.activity.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Keeps a reference to the activity until unbind, so the activity's views and fields can be
 * reached through this object while it is bound.
 */
public class UploadVideoActivity_ViewBinding<T extends UploadVideoActivity> implements Unbinder {
  protected T target;

  private View etDynamicUploadView;

  private View imgDynamicUploadAddView;

  private View txtDynamicUploadLocationView;

  private View txtDynamicUploadDomainView;

  private View btTitleSendView;

  private View rlView;

  /**
   * Must run on the UI thread, after the layout holding every listed id has been set on source.
   */
  @UiThread
  public UploadVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method, which makes that error point to the binding that failed.
    view = Utils.findRequiredView(source, R.id.et_dynamic_upload, "field 'etDynamicUpload' and method 'onClick'");
    target.etDynamicUpload = Utils.castView(view, R.id.et_dynamic_upload, "field 'etDynamicUpload'", EditText.class);
    etDynamicUploadView = view;
    // Every clickable view forwards to the same target.onClick, which switches on the view id. The
    // debouncing wrapper drops repeated taps that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dynamic_upload_add, "field 'imgDynamicUploadAdd' and method 'onClick'");
    target.imgDynamicUploadAdd = Utils.castView(view, R.id.img_dynamic_upload_add, "field 'imgDynamicUploadAdd'", ImageView.class);
    imgDynamicUploadAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dynamic_upload_location, "field 'txtDynamicUploadLocation' and method 'onClick'");
    target.txtDynamicUploadLocation = Utils.castView(view, R.id.txt_dynamic_upload_location, "field 'txtDynamicUploadLocation'", TextView.class);
    txtDynamicUploadLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dynamic_upload_domain, "field 'txtDynamicUploadDomain' and method 'onClick'");
    target.txtDynamicUploadDomain = Utils.castView(view, R.id.txt_dynamic_upload_domain, "field 'txtDynamicUploadDomain'", TextView.class);
    txtDynamicUploadDomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_title_send, "field 'bt_title_send' and method 'onClick'");
    target.bt_title_send = Utils.castView(view, R.id.bt_title_send, "field 'bt_title_send'", TextView.class);
    btTitleSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no click listener, so the typed lookup assigns them directly without
    // keeping a View reference.
    target.imgDynamicUploadPlay = Utils.findRequiredViewAsType(source, R.id.img_dynamic_upload_play, "field 'imgDynamicUploadPlay'", ImageView.class);
    target.rl_promp = Utils.findRequiredViewAsType(source, R.id.rl_promp, "field 'rl_promp'", RelativeLayout.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flow'", TagFlowLayout.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    // R.id.rl has no field in the activity and only supplies clicks, so the view is kept solely so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.rl, "method 'onClick'");
    rlView = view;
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
    // Clearing target at the end marks the binding as spent, so a repeat call fails here instead
    // of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etDynamicUpload = null;
    target.imgDynamicUploadAdd = null;
    target.txtDynamicUploadLocation = null;
    target.txtDynamicUploadDomain = null;
    target.bt_title_send = null;
    target.imgDynamicUploadPlay = null;
    target.rl_promp = null;
    target.flow = null;
    target.iv_del = null;

    // Removing each listener drops its reference to target, which would otherwise keep the
    // activity reachable from its views.
    etDynamicUploadView.setOnClickListener(null);
    etDynamicUploadView = null;
    imgDynamicUploadAddView.setOnClickListener(null);
    imgDynamicUploadAddView = null;
    txtDynamicUploadLocationView.setOnClickListener(null);
    txtDynamicUploadLocationView = null;
    txtDynamicUploadDomainView.setOnClickListener(null);
    txtDynamicUploadDomainView = null;
    btTitleSendView.setOnClickListener(null);
    btTitleSendView = null;
    rlView.setOnClickListener(null);
    rlView = null;

    // Cleared last, after the fields and listeners above, so the null check can detect a second
    // call.
    this.target = null;
  }
}

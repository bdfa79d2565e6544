/*
 * Binds the introduction-editing screen and wires its right title text and its delete image to the
 * activity's onClick(View). The back arrow, title, underline and edit box are bound without
 * handlers. unbind() clears all six fields and detaches the two listeners through private copies.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class PersonalUpdateIntroductionActivity_ViewBinding<T extends PersonalUpdateIntroductionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the title-right listener.
   */
  private View viewTvTitleRight;

  /**
   * Kept only so unbind() can detach the delete-image listener.
   */
  private View viewImgPersonalUpdateDelete;

  @UiThread
  public PersonalUpdateIntroductionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back arrow is bound but gets no listener from this binding.
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    // Found untyped, so the same reference can be cast, stored for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shared entry point: onClick must tell the two clickable views apart by the View it
        // receives.
        target.onClick(p0);
      }
    });
    target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
    // Cast to plain View, so only a missing id can make this fail.
    target.viewUnderline = Utils.findRequiredViewAsType(source, R.id.view_underline, "field 'viewUnderline'", View.class);
    target.et_personal_update_introduction = Utils.findRequiredViewAsType(source, R.id.et_personal_update_introduction, "field 'et_personal_update_introduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_personal_update_delete, "field 'imgPersonalUpdateDelete' and method 'onClick'");
    target.imgPersonalUpdateDelete = Utils.castView(view, R.id.img_personal_update_delete, "field 'imgPersonalUpdateDelete'", ImageView.class);
    viewImgPersonalUpdateDelete = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_title_back = null;
    target.tvTitleRight = null;
    target.tv_title_bar = null;
    target.viewUnderline = null;
    target.et_personal_update_introduction = null;
    target.imgPersonalUpdateDelete = null;

    // Removing the listeners drops the views' hold on the activity.
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewImgPersonalUpdateDelete.setOnClickListener(null);
    viewImgPersonalUpdateDelete = null;

    this.target = null;
  }
}

/*
 * Connects EditGroupInfoActivity's widget fields to the views inside a given root view, and sends
 * clicks on the address text, the submit button and the icon image to the activity's onClick. The
 * constructor looks up each view by resource id, casts it to the field's widget type, and keeps
 * the three clickable views in private fields so unbind can detach their listeners later. unbind
 * may run once per binding: it nulls the activity's fields, clears the listeners and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.belvabex.xindi.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class EditGroupInfoActivity_ViewBinding<T extends EditGroupInfoActivity> implements Unbinder {
  /**
   * Stays set until unbind; null afterwards marks this binding as released.
   */
  protected T target;

  /**
   * The three private view fields keep the clickable widgets, so unbind can still remove their
   * listeners after the activity's own fields are nulled.
   */
  private View view2131689847;

  private View view2131689850;

  private View view2131689849;

  @UiThread
  public EditGroupInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mActEditgroupinfoEtName = Utils.findRequiredViewAsType(source, R.id.act_editgroupinfo_et_name, "field 'mActEditgroupinfoEtName'", EditText.class);
    target.mActEditgroupinfoEtDesc = Utils.findRequiredViewAsType(source, R.id.act_editgroupinfo_et_desc, "field 'mActEditgroupinfoEtDesc'", EditText.class);
    // findRequiredView throws, quoting the description string, if source has no view with this id;
    // castView then checks the type, so one lookup gives both the stored field and the view that
    // gets a listener.
    view = Utils.findRequiredView(source, R.id.act_editgroupinfo_tv_address, "field 'mActEditgroupinfoTvAddress' and method 'onClick'");
    target.mActEditgroupinfoTvAddress = Utils.castView(view, R.id.act_editgroupinfo_tv_address, "field 'mActEditgroupinfoTvAddress'", TextView.class);
    view2131689847 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_editgroupinfo_bt_submit, "field 'mActEditgroupinfoBtCreate' and method 'onClick'");
    target.mActEditgroupinfoBtCreate = Utils.castView(view, R.id.act_editgroupinfo_bt_submit, "field 'mActEditgroupinfoBtCreate'", Button.class);
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The spinner gets no click listener, so unbind only has to null its activity field.
    target.mActEditgroupinfoSpinCount = Utils.findRequiredViewAsType(source, R.id.act_editgroupinfo_sp_count, "field 'mActEditgroupinfoSpinCount'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.act_editgroupinfo_iv_icon, "field 'mActEditgroupinfoIvIcon' and method 'onClick'");
    target.mActEditgroupinfoIvIcon = Utils.castView(view, R.id.act_editgroupinfo_iv_icon, "field 'mActEditgroupinfoIvIcon'", ImageView.class);
    view2131689849 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActEditgroupinfoEtName = null;
    target.mActEditgroupinfoEtDesc = null;
    target.mActEditgroupinfoTvAddress = null;
    target.mActEditgroupinfoBtCreate = null;
    target.mActEditgroupinfoSpinCount = null;
    target.mActEditgroupinfoIvIcon = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131689847.setOnClickListener(null);
    view2131689847 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
    view2131689849.setOnClickListener(null);
    view2131689849 = null;

    this.target = null;
  }
}

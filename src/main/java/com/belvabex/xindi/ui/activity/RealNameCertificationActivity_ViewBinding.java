/*
 * Binds the real-name form: name and ID-number fields, a reason text, male and female radio
 * buttons, front and back ID images, and a submit button. The radio buttons, both images and the
 * button send taps to the activity's one onClick(View). The binding keeps its own references to
 * those five views so unbind() can detach them later. unbind() clears the activity's eight fields
 * and then the listeners, and rejects a second call.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

/**
 * The generic bound lets subclasses of RealNameCertificationActivity share this binding.
 */
public class RealNameCertificationActivity_ViewBinding<T extends RealNameCertificationActivity> implements Unbinder {
  protected T target;

  /**
   * This and the four fields below are the binding's own references to clickable views, used only
   * in unbind().
   */
  private View viewActRealnameRbMan;

  private View viewActRealnameRbWoman;

  private View viewActRealnameIvPositive;

  private View viewActRealnameIvNegative;

  private View viewActRealnameBtSubmit;

  /**
   * Runs on the main thread. A missing act_realname_ id or a view of the wrong class throws
   * IllegalStateException, and the description text names the field.
   */
  @UiThread
  public RealNameCertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The name field and the reason text take no taps, so they are found and cast in one call.
    target.etName = Utils.findRequiredViewAsType(source, R.id.act_realname_et_name, "field 'etName'", EditText.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.act_realname_tv_reason, "field 'tvReason'", TextView.class);
    // A RadioButton becomes checked before the click listener runs, so onClick can read rbMan or
    // rbWoman to learn which was chosen.
    view = Utils.findRequiredView(source, R.id.act_realname_rb_man, "field 'rbMan' and method 'onClick'");
    target.rbMan = Utils.castView(view, R.id.act_realname_rb_man, "field 'rbMan'", RadioButton.class);
    viewActRealnameRbMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call this one method, which has to branch on the clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_realname_rb_woman, "field 'rbWoman' and method 'onClick'");
    target.rbWoman = Utils.castView(view, R.id.act_realname_rb_woman, "field 'rbWoman'", RadioButton.class);
    viewActRealnameRbWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named etCertification, but its id is act_realname_et_certification_num.
    target.etCertification = Utils.findRequiredViewAsType(source, R.id.act_realname_et_certification_num, "field 'etCertification'", EditText.class);
    // The front and back images are clickable ImageViews, bound with the same find, cast and
    // listen steps.
    view = Utils.findRequiredView(source, R.id.act_realname_iv_positive, "field 'mIvPositive' and method 'onClick'");
    target.mIvPositive = Utils.castView(view, R.id.act_realname_iv_positive, "field 'mIvPositive'", ImageView.class);
    viewActRealnameIvPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_realname_iv_negative, "field 'mIvNegative' and method 'onClick'");
    target.mIvNegative = Utils.castView(view, R.id.act_realname_iv_negative, "field 'mIvNegative'", ImageView.class);
    viewActRealnameIvNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit is bound last, so it gets its listener only after every field above is set.
    view = Utils.findRequiredView(source, R.id.act_realname_bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.act_realname_bt_submit, "field 'btSubmit'", Button.class);
    viewActRealnameBtSubmit = view;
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

    target.etName = null;
    target.tvReason = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.etCertification = null;
    target.mIvPositive = null;
    target.mIvNegative = null;
    target.btSubmit = null;

    // The listeners are detached through the private copies, since the activity's fields are
    // already null.
    viewActRealnameRbMan.setOnClickListener(null);
    viewActRealnameRbMan = null;
    viewActRealnameRbWoman.setOnClickListener(null);
    viewActRealnameRbWoman = null;
    viewActRealnameIvPositive.setOnClickListener(null);
    viewActRealnameIvPositive = null;
    viewActRealnameIvNegative.setOnClickListener(null);
    viewActRealnameIvNegative = null;
    viewActRealnameBtSubmit.setOnClickListener(null);
    viewActRealnameBtSubmit = null;

    // Marks the binding cleared, which makes any later unbind() throw.
    this.target = null;
  }
}

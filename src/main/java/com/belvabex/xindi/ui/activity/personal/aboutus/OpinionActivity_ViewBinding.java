/*
 * Connects OpinionActivity to its layout. The constructor finds the text field and submit button
 * under source, stores them in the activity, and routes button clicks to onClick. unbind reverses
 * each of these steps.
 */
package com.belvabex.xindi.ui.activity.personal.aboutus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class OpinionActivity_ViewBinding<T extends OpinionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same button after the activity's field
   * has been cleared.
   */
  private View btnPersonalAboutSureView;

  @UiThread
  public OpinionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etPersonalAboutOpinon = Utils.findRequiredViewAsType(source, R.id.et_personal_about_opinon, "field 'etPersonalAboutOpinon'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_personal_about_sure, "field 'btnPersonalAboutSure' and method 'onClick'");
    target.btnPersonalAboutSure = Utils
        .castView(view, R.id.btn_personal_about_sure, "field 'btnPersonalAboutSure'", Button.class);
    btnPersonalAboutSureView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPersonalAboutOpinon = null;
    target.btnPersonalAboutSure = null;

    // Removing the listener drops its reference to the activity, which the listener reaches
    // through target.
    btnPersonalAboutSureView.setOnClickListener(null);
    btnPersonalAboutSureView = null;

    this.target = null;
  }
}

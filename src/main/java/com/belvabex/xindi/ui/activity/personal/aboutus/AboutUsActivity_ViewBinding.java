/*
 * Wires the about-us screen: five views are looked up by id, stored in the activity's fields and
 * all routed to the activity's Onclick, while the version text is only looked up. Each clickable
 * view is also kept in a private field. unbind clears the activity's fields and then uses these
 * private fields to detach each listener, so the views stop referring to the activity.
 */
package com.belvabex.xindi.ui.activity.personal.aboutus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind; the activity's own field is nulled separately, so these are the only
   * handles left for removing the listener.
   */
  private View viewIvTitleBack;

  private View viewIvTitleRight;

  private View viewRootPersonalAbout;

  private View viewRootPersonalAboutContactWay;

  private View viewRootPersonalAboutOpinionFeedback;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView checks that the view exists, then castView checks its type, so a wrong
    // layout fails with a message naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'tvLeft' and method 'Onclick'");
    target.tvLeft = Utils.castView(view, R.id.iv_title_back, "field 'tvLeft'", ImageView.class);
    viewIvTitleBack = view;
    // Every listener forwards to the same Onclick, which must tell the views apart by the View it
    // receives; the debouncing base drops repeat clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right' and method 'Onclick'");
    target.iv_title_right = Utils.castView(view, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    viewIvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The version text gets no listener, so it has no private view field and needs no detaching in
    // unbind.
    target.tvAppVsersion = Utils.findRequiredViewAsType(source, R.id.ac_about_us_tv_app_version, "field 'tvAppVsersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_personal_about, "field 'root_personal_about' and method 'Onclick'");
    target.root_personal_about = Utils.castView(view, R.id.root_personal_about, "field 'root_personal_about'", LinearLayout.class);
    viewRootPersonalAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_personal_about_contact_way, "field 'rootPersonalAboutContactWay' and method 'Onclick'");
    target.rootPersonalAboutContactWay = Utils.castView(view, R.id.root_personal_about_contact_way, "field 'rootPersonalAboutContactWay'", LinearLayout.class);
    viewRootPersonalAboutContactWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_personal_about_opinion_feedback, "field 'rootPersonalAboutOpinionFeedback' and method 'Onclick'");
    target.rootPersonalAboutOpinionFeedback = Utils.castView(view, R.id.root_personal_about_opinion_feedback, "field 'rootPersonalAboutOpinionFeedback'", LinearLayout.class);
    viewRootPersonalAboutOpinionFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The check must come first: otherwise a second call would reach the already-nulled view
    // fields below and fail with a NullPointerException instead of this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLeft = null;
    target.iv_title_right = null;
    target.tvAppVsersion = null;
    target.root_personal_about = null;
    target.rootPersonalAboutContactWay = null;
    target.rootPersonalAboutOpinionFeedback = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewIvTitleRight.setOnClickListener(null);
    viewIvTitleRight = null;
    viewRootPersonalAbout.setOnClickListener(null);
    viewRootPersonalAbout = null;
    viewRootPersonalAboutContactWay.setOnClickListener(null);
    viewRootPersonalAboutContactWay = null;
    viewRootPersonalAboutOpinionFeedback.setOnClickListener(null);
    viewRootPersonalAboutOpinionFeedback = null;

    // Cleared last, so this null is what marks the binding as released.
    this.target = null;
  }
}

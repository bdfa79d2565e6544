/*
 * Connects an EditConsignActivity to its layout. The constructor fetches thirteen views from
 * source into the activity's fields and sends clicks on eleven further views, chosen by numeric
 * id, to the activity's single onClick(View). unbind() reverses both steps and may run only once,
 * after the constructor; a second call throws. The eleven clickable views are kept in private
 * fields only so that unbind() can detach their listeners, because the activity has no field for
 * them. Every step touches views, so all of it belongs on the main thread.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class EditConsignActivity_ViewBinding<T extends EditConsignActivity> implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null and uses that null as its already-unbound
   * marker.
   */
  protected T target;

  /**
   * Each of these eleven fields holds one view whose listener is set in the constructor, named
   * after the id it was found by, so that unbind() can clear that listener.
   */
  private View view2131689828;

  private View view2131689735;

  private View view2131689832;

  private View view2131689833;

  private View view2131689830;

  private View view2131689838;

  private View view2131689839;

  private View view2131689840;

  private View view2131689841;

  private View view2131689843;

  private View view2131689844;

  @UiThread
  public EditConsignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // source or the view is not of the given class. A layout change that drops or retypes a view
    // therefore fails here, when the binding is created.
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // tvAim is filled with an EditText, so the activity's field must be EditText or a supertype of
    // it.
    target.tvAim = Utils.findRequiredViewAsType(source, R.id.tv_aim, "field 'tvAim'", EditText.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbBus = Utils.findRequiredViewAsType(source, R.id.rb_bus, "field 'rbBus'", RadioButton.class);
    target.rbPlane = Utils.findRequiredViewAsType(source, R.id.rb_plane, "field 'rbPlane'", RadioButton.class);
    target.rbTrain = Utils.findRequiredViewAsType(source, R.id.rb_train, "field 'rbTrain'", RadioButton.class);
    target.rlThing = Utils.findRequiredViewAsType(source, R.id.rl_thing, "field 'rlThing'", RelativeLayout.class);
    target.tvThing = Utils.findRequiredViewAsType(source, R.id.tv_thing, "field 'tvThing'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.btPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'btPublish'", Button.class);
    // Clicks are bound by bare numeric ids rather than R.id constants. The quoted text appears
    // only in the error raised when the view is missing.
    view = Utils.findRequiredView(source, 2131689828, "method 'onClick'");
    view2131689828 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted after the
    // previous accepted click, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same target.onClick with the clicked view p0, so the
        // activity must tell them apart from that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689735, "method 'onClick'");
    view2131689735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689832, "method 'onClick'");
    view2131689832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689833, "method 'onClick'");
    view2131689833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689830, "method 'onClick'");
    view2131689830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689838, "method 'onClick'");
    view2131689838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689839, "method 'onClick'");
    view2131689839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689840, "method 'onClick'");
    view2131689840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689841, "method 'onClick'");
    view2131689841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689843, "method 'onClick'");
    view2131689843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131689844, "method 'onClick'");
    view2131689844 = view;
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
    // A second unbind() ends here, because the last line of this method sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets its views be collected. Any later use of these fields
    // throws NullPointerException instead of touching a detached layout.
    target.ivLocation = null;
    target.tvDate = null;
    target.tvArea = null;
    target.tvAim = null;
    target.rbAll = null;
    target.rbBus = null;
    target.rbPlane = null;
    target.rbTrain = null;
    target.rlThing = null;
    target.tvThing = null;
    target.tvWeight = null;
    target.etRemark = null;
    target.btPublish = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds
    // target. Nulling the field then drops this binding's reference to the view.
    view2131689828.setOnClickListener(null);
    view2131689828 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
    view2131689832.setOnClickListener(null);
    view2131689832 = null;
    view2131689833.setOnClickListener(null);
    view2131689833 = null;
    view2131689830.setOnClickListener(null);
    view2131689830 = null;
    view2131689838.setOnClickListener(null);
    view2131689838 = null;
    view2131689839.setOnClickListener(null);
    view2131689839 = null;
    view2131689840.setOnClickListener(null);
    view2131689840 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
    view2131689843.setOnClickListener(null);
    view2131689843 = null;
    view2131689844.setOnClickListener(null);
    view2131689844 = null;

    this.target = null;
  }
}

/*
 * Looks up the order screen's views in a root view, stores them in the activity's fields, and
 * sends taps on the avatar and on the message, phone, choose and cancel buttons to the activity's
 * single onClick(View). The constructor does all binding in one pass, and any missing or wrongly
 * typed view makes it fail at once. The private view fields keep their own references to the
 * clickable views, so unbind() can remove their listeners after the activity's fields are cleared.
 * unbind() reverses the constructor and may run only once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import de.hdodenhof.circleimageview.CircleImageView;

import com.belvabex.xindi.R;

/**
 * The type parameter lets a subclass of MyOrderActivity reuse this binding with its own type.
 */
public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); null afterwards and serves as the cleared
   * flag.
   */
  protected T target;

  /**
   * This and the four fields below are used only by unbind(), to detach the click listeners.
   */
  private View viewIvAvatar;

  private View viewBtMessage;

  private View viewBtPhone;

  private View viewBtChoose;

  private View viewBtCancel;

  /**
   * Must run on the main thread. Each lookup searches source and throws IllegalStateException if
   * the id is absent or the view has the wrong class; the quoted description is put into that
   * exception's message.
   */
  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A clickable view is found untyped first, so the same reference can be cast into the field,
    // kept for unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    viewIvAvatar = view;
    // The library's debouncing listener filters out rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so onClick must tell the views apart by the
        // View it receives, for example by its id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_message, "field 'btMessage' and method 'onClick'");
    target.btMessage = Utils.castView(view, R.id.bt_message, "field 'btMessage'", Button.class);
    viewBtMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_phone, "field 'btPhone' and method 'onClick'");
    target.btPhone = Utils.castView(view, R.id.bt_phone, "field 'btPhone'", Button.class);
    viewBtPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvWaitGo = Utils.findRequiredViewAsType(source, R.id.tv_wait_go, "field 'tvWaitGo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_choose, "field 'btChoose' and method 'onClick'");
    target.btChoose = Utils.castView(view, R.id.bt_choose, "field 'btChoose'", Button.class);
    viewBtChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBaojia = Utils.findRequiredViewAsType(source, R.id.tv_baojia, "field 'tvBaojia'", TextView.class);
    target.tvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tvStartPrice'", TextView.class);
    // Nine radio buttons, rb_1 to rb_9, are bound in order; none of them gets a listener here.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", RadioButton.class);
    target.rb6 = Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'rb6'", RadioButton.class);
    target.rb7 = Utils.findRequiredViewAsType(source, R.id.rb_7, "field 'rb7'", RadioButton.class);
    target.rb8 = Utils.findRequiredViewAsType(source, R.id.rb_8, "field 'rb8'", RadioButton.class);
    target.rb9 = Utils.findRequiredViewAsType(source, R.id.rb_9, "field 'rb9'", RadioButton.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // Field and id names differ here: rl_cycle takes R.id.rl, and ll_rent takes R.id.rl_rent cast
    // to LinearLayout, so binding fails if that element is not a LinearLayout.
    target.rl_cycle = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl_cycle'", RelativeLayout.class);
    target.ll_rent = Utils.findRequiredViewAsType(source, R.id.rl_rent, "field 'll_rent'", LinearLayout.class);
    target.tv_rent_des = Utils.findRequiredViewAsType(source, R.id.tv_rent_price_des, "field 'tv_rent_des'", TextView.class);
    target.tv_rent_price = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tv_rent_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    viewBtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it. A second call throws IllegalStateException because
   * target is already null.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field leaves the activity holding no views after unbinding.
    target.ivAvatar = null;
    target.tvName = null;
    target.btMessage = null;
    target.btPhone = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvWaitGo = null;
    target.tvPrice = null;
    target.btChoose = null;
    target.tvBaojia = null;
    target.tvStartPrice = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.rb7 = null;
    target.rb8 = null;
    target.rb9 = null;
    target.ivSex = null;
    target.rl_cycle = null;
    target.ll_rent = null;
    target.tv_rent_des = null;
    target.tv_rent_price = null;
    target.btCancel = null;

    // The listeners are removed through the private copies because the activity's fields are
    // already null. Each anonymous listener holds target, so leaving it attached would keep the
    // activity reachable from its views.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewBtMessage.setOnClickListener(null);
    viewBtMessage = null;
    viewBtPhone.setOnClickListener(null);
    viewBtPhone = null;
    viewBtChoose.setOnClickListener(null);
    viewBtChoose = null;
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;

    // Done last, so a failure above leaves the binding marked as still bound.
    this.target = null;
  }
}

/*
 * Wires ConsignDetailsActivity to its layout in one pass. Fifteen view fields are looked up in
 * source. Five views get a click listener: the apply, phone and message buttons, the expand arrow
 * and the title-bar right text. Each listener forwards to the activity's one onClick, which must
 * tell the views apart by id. unbind undoes everything in reverse order of kind: first the fields,
 * then the listeners, then the target. It throws if called twice.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import de.hdodenhof.circleimageview.CircleImageView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.define.ExpandLayout;

public class ConsignDetailsActivity_ViewBinding<T extends ConsignDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  protected T target;

  /**
   * The five view fields keep the clickable views reachable for unbind. The title-bar view has no
   * activity field at all, so its field here is the only reference to it.
   */
  private View viewBtApply;

  private View viewBtPhone;

  private View viewBtMessage;

  private View viewIvExpand;

  private View viewTvTitleRight;

  @UiThread
  public ConsignDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the layout lacks the id or holds a different view
    // type, so a layout change fails at bind time rather than later.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvThing = Utils.findRequiredViewAsType(source, R.id.tv_thing, "field 'tvThing'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address_1, "field 'tvAddress1'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address_2, "field 'tvAddress2'", TextView.class);
    target.tvAddress3 = Utils.findRequiredViewAsType(source, R.id.tv_address_3, "field 'tvAddress3'", TextView.class);
    target.tvAddress4 = Utils.findRequiredViewAsType(source, R.id.tv_address_4, "field 'tvAddress4'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    // Clickable views are found once as a plain View, then cast into the field. That one instance
    // serves the field, the listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onClick'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", Button.class);
    viewBtApply = view;
    // Clicks pass through ButterKnife's debouncing listener, so a quick double tap reaches onClick
    // once.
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
    view = Utils.findRequiredView(source, R.id.bt_message, "field 'btMessage' and method 'onClick'");
    target.btMessage = Utils.castView(view, R.id.bt_message, "field 'btMessage'", Button.class);
    viewBtMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onClick'");
    target.ivExpand = Utils.castView(view, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    viewIvExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expandLayout, "field 'expandLayout'", ExpandLayout.class);
    // Only a listener is attached here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    viewTvTitleRight = view;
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
    // Guard against double unbind, which would otherwise fail later on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected with the layout even if the activity object
    // lives on.
    target.ivAvatar = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvThing = null;
    target.tvTime = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.tvAddress3 = null;
    target.tvAddress4 = null;
    target.tvAttention = null;
    target.btApply = null;
    target.btPhone = null;
    target.btMessage = null;
    target.ivExpand = null;
    target.expandLayout = null;

    // Listeners are cleared on the kept views, not through the activity fields, which are already
    // null at this point.
    viewBtApply.setOnClickListener(null);
    viewBtApply = null;
    viewBtPhone.setOnClickListener(null);
    viewBtPhone = null;
    viewBtMessage.setOnClickListener(null);
    viewBtMessage = null;
    viewIvExpand.setOnClickListener(null);
    viewIvExpand = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;

    // Cleared last so the guard above sees every later call as a repeat.
    this.target = null;
  }
}

/*
 * Wires DjDetailsActivity to its layout. Twenty-two view fields are assigned from source, among
 * them an AMap MapView and two LinearLayouts. Six views forward clicks to the activity's single
 * onClick: the expand arrow, apply button, avatar, title-bar right text, message button and phone
 * button. unbind nulls every field, detaches the six listeners and clears the target, after which
 * a further unbind throws.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.amap.api.maps.MapView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.define.ExpandLayout;

public class DjDetailsActivity_ViewBinding<T extends DjDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  protected T target;

  /**
   * One reference per clickable view, kept so unbind can detach its listener after the activity's
   * own field has been cleared.
   */
  private View viewIvExpand;

  private View viewBtApply;

  private View viewIvAvatar;

  private View viewTvTitleRight;

  private View viewBtMessage;

  private View viewBtPhone;

  @UiThread
  public DjDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The binding only assigns the MapView; nothing here forwards lifecycle calls to it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address_1, "field 'tvAddress1'", TextView.class);
    target.tvAddress3 = Utils.findRequiredViewAsType(source, R.id.tv_address_3, "field 'tvAddress3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onClick'");
    target.ivExpand = Utils.castView(view, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    viewIvExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A failed lookup or type mismatch throws and names the field, so layout edits must keep each
    // id and view type.
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expandLayout, "field 'expandLayout'", ExpandLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onClick'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", Button.class);
    viewBtApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar is clickable and lands in the same onClick as the buttons, so onClick's id check
    // must cover it too.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvThing = Utils.findRequiredViewAsType(source, R.id.tv_thing, "field 'tvThing'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // Unlike the consignment screen's binding, the title-bar right text is kept here both as a
    // field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    target.tvWeightT = Utils.findRequiredViewAsType(source, R.id.tv_weightT, "field 'tvWeightT'", TextView.class);
    target.tv_thingT = Utils.findRequiredViewAsType(source, R.id.tv_thingT, "field 'tv_thingT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_message, "field 'btMessage' and method 'onClick'");
    target.btMessage = Utils.castView(view, R.id.bt_message, "field 'btMessage'", Button.class);
    viewBtMessage = view;
    // Debounced like the rest, so rapid taps on message or phone trigger onClick once.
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
    // Plain containers bound as fields with no listener.
    target.ll_temp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'll_temp'", LinearLayout.class);
    target.ll_temp_sf = Utils.findRequiredViewAsType(source, R.id.ll_temp_sf, "field 'll_temp_sf'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Prevents a second release. Without it, the second pass would fail on a kept view that is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity no longer points into the discarded view tree.
    target.mapView = null;
    target.tvAddress1 = null;
    target.tvAddress3 = null;
    target.ivExpand = null;
    target.expandLayout = null;
    target.btApply = null;
    target.ivAvatar = null;
    target.tvTime = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvAttention = null;
    target.tvThing = null;
    target.tvWeight = null;
    target.tvTitleRight = null;
    target.tv_car = null;
    target.tv_car_num = null;
    target.tvWeightT = null;
    target.tv_thingT = null;
    target.btMessage = null;
    target.btPhone = null;
    target.ll_temp = null;
    target.ll_temp_sf = null;

    // Listeners are removed via the kept views, so the views stop referencing this binding and its
    // activity.
    viewIvExpand.setOnClickListener(null);
    viewIvExpand = null;
    viewBtApply.setOnClickListener(null);
    viewBtApply = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewBtMessage.setOnClickListener(null);
    viewBtMessage = null;
    viewBtPhone.setOnClickListener(null);
    viewBtPhone = null;

    // Cleared last, marking the binding as released.
    this.target = null;
  }
}

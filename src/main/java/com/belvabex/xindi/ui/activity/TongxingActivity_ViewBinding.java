/*
 * Wires TongxingActivity's screen: the map, two LinearLayout rows, the start and end labels, a
 * RelativeLayout, the release button, the time label and the remark label. Four of these views
 * (ll_1, ll_2, bt_release, tv_time) also forward clicks to target.onClick. Each of those four is
 * remembered in a private field so that unbind can strip its listener after the activity's own
 * fields have been nulled. Construction must finish before the activity reads any bound field, and
 * unbind may run only once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.amap.api.maps.MapView;

import com.belvabex.xindi.R;

public class TongxingActivity_ViewBinding<T extends TongxingActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold exactly the views given listeners. Views bound without a click handler
   * get no such field.
   */
  private View viewLl1;

  private View viewLl2;

  private View viewBtRelease;

  private View viewTvTime;

  @UiThread
  public TongxingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The map is only stored, with no listener. Its lifecycle calls stay with the activity.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // One lookup serves both the field and the listener: findRequiredView fetches the view, and
    // castView then checks that it is a LinearLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    viewLl1 = view;
    // The listener captures target, so target must stay valid until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    // ll3 is bound as a RelativeLayout and receives no click handler, unlike ll1 and ll2.
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_release, "field 'btRelease' and method 'onClick'");
    target.btRelease = Utils.castView(view, R.id.bt_release, "field 'btRelease'", Button.class);
    viewBtRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time label is clickable. The activity's onClick receives this TextView and must
    // recognise it by its id.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity fields are cleared first. The private view references below still let the
    // listeners be removed afterwards.
    target.mapView = null;
    target.ll1 = null;
    target.tvStart = null;
    target.ll2 = null;
    target.tvEnd = null;
    target.ll3 = null;
    target.btRelease = null;
    target.tvTime = null;
    target.tvRemark = null;

    // Setting each listener to null breaks the view-to-activity reference that the anonymous
    // listeners created.
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewBtRelease.setOnClickListener(null);
    viewBtRelease = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;

    this.target = null;
  }
}

/*
 * Binds fourteen views of the DjLeftFragment layout, thirteen of them to fields. Taps on seven
 * views go to the fragment's onClick(View), which must branch on the view id. The close icon
 * fg_djleft_framelayout_iv_close gets a click listener but no field, so this binding holds the
 * only reference to it here. unbind() nulls the thirteen fields, detaches the seven listeners and
 * drops target, and can succeed only once.
 */
package com.belvabex.xindi.ui.fragment.trip.dj;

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

public class DjLeftFragment_ViewBinding<T extends DjLeftFragment> implements Unbinder {
  protected T target;

  /**
   * These are references to the seven clicked views, including the close icon, which has no
   * fragment field. unbind() needs them to remove the listeners.
   */
  private View viewFgDjleftTvRules;

  private View viewBtRelease;

  private View viewLl1;

  private View viewLl2;

  private View viewTvTime;

  private View viewTvRemark;

  private View viewFgDjleftFramelayoutIvClose;

  @UiThread
  public DjLeftFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field framelayoutRoot holds a LinearLayout found under fg_djleft_framelayout_ll_root. If
    // that view becomes another type, findRequiredViewAsType throws an IllegalStateException.
    target.framelayoutRoot = Utils.findRequiredViewAsType(source, R.id.fg_djleft_framelayout_ll_root, "field 'framelayoutRoot'", LinearLayout.class);
    // The id fg_djleft_tv_rules maps to the field tvPriceRules. The description string is what
    // appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.fg_djleft_tv_rules, "field 'tvPriceRules' and method 'onClick'");
    target.tvPriceRules = Utils.castView(view, R.id.fg_djleft_tv_rules, "field 'tvPriceRules'", TextView.class);
    viewFgDjleftTvRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_release, "field 'btRelease' and method 'onClick'");
    target.btRelease = Utils.castView(view, R.id.bt_release, "field 'btRelease'", Button.class);
    viewBtRelease = view;
    // The debouncing listener drops a second tap that arrives before the first one's re-enable
    // step runs on the main thread, so a quick double press on bt_release reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The MapView is only assigned; nothing in this binding forwards lifecycle calls to it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    viewLl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_3 is looked up as a RelativeLayout, not a LinearLayout like ll_1 and ll_2. It and the two
    // system-price views get fields but no listener.
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", RelativeLayout.class);
    target.rlSystemPrice = Utils.findRequiredViewAsType(source, R.id.fg_djleft_rl_systemprice, "field 'rlSystemPrice'", RelativeLayout.class);
    target.tvSystemPrice = Utils.findRequiredViewAsType(source, R.id.fg_djleft_tv_systemprice, "field 'tvSystemPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onClick'");
    target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    viewTvRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon is bound for its click only, so its description names just the method. It is
    // still required, and a layout without it throws here.
    view = Utils.findRequiredView(source, R.id.fg_djleft_framelayout_iv_close, "method 'onClick'");
    viewFgDjleftFramelayoutIvClose = view;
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
    // target is nulled last, so a second unbind() stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.framelayoutRoot = null;
    target.tvPriceRules = null;
    target.btRelease = null;
    target.mapView = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.rlSystemPrice = null;
    target.tvSystemPrice = null;
    target.tvTime = null;
    target.tvRemark = null;

    // Each listener holds the captured target, so removing it frees the fragment from these seven
    // views. The fragment's fields were already nulled, which is why the private copies are used
    // here.
    viewFgDjleftTvRules.setOnClickListener(null);
    viewFgDjleftTvRules = null;
    viewBtRelease.setOnClickListener(null);
    viewBtRelease = null;
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvRemark.setOnClickListener(null);
    viewTvRemark = null;
    viewFgDjleftFramelayoutIvClose.setOnClickListener(null);
    viewFgDjleftFramelayoutIvClose = null;

    this.target = null;
  }
}

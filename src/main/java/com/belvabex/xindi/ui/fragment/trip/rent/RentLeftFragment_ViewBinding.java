/*
 * Binds RentLeftFragment's views from an inflated layout root. The constructor looks up each
 * required view by id and stores it in the fragment's field. For the clickable views it also
 * installs a debouncing listener that forwards to the fragment's single onClick(View). The private
 * view fields keep references to those clickable views, so unbind can detach their listeners after
 * it has already nulled the fragment's fields. Bind once per layout on the UI thread; a second
 * unbind finds target null and throws.
 */
package com.belvabex.xindi.ui.fragment.trip.rent;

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
import com.amap.api.maps.TextureMapView;

import com.belvabex.xindi.R;

public class RentLeftFragment_ViewBinding<T extends RentLeftFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only for unbind: the fragment's own ll1 field is nulled before listeners are removed, so
   * the listener has to be cleared through this reference.
   */
  private View viewLl1;

  private View viewLl2;

  private View viewTvTime;

  private View viewTvRemark;

  private View viewBtRelease;

  /**
   * The root layout is both a bound field and a click source.
   */
  private View viewFgRentleftFramelayoutLlRoot;

  /**
   * The close icon has no fragment field, so this is its only reference and the only way unbind
   * can clear its listener.
   */
  private View viewFgRentleftFramelayoutIvClose;

  @UiThread
  public RentLeftFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    // A view that needs both a field and a click is looked up once, cast for the field, then
    // reused as the click source through the shared local.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    viewLl1 = view;
    // After an accepted click, DebouncingOnClickListener drops further clicks until its re-enable
    // runs on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands over the clicked view, so the fragment's one onClick tells the sources apart by
        // that view.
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
    // tvStart and tvEnd are bound without listeners, so their clicks are not forwarded.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_release, "field 'btRelease' and method 'onClick'");
    target.btRelease = Utils.castView(view, R.id.bt_release, "field 'btRelease'", Button.class);
    viewBtRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_rentleft_framelayout_ll_root, "field 'framelayoutRoot' and method 'onClick'");
    target.framelayoutRoot = Utils.castView(view, R.id.fg_rentleft_framelayout_ll_root, "field 'framelayoutRoot'", LinearLayout.class);
    viewFgRentleftFramelayoutLlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll3, rl_price, tv_system_price and tv_rules are plain field bindings with no click handling.
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", RelativeLayout.class);
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    target.tv_system_price = Utils.findRequiredViewAsType(source, R.id.tv_system_price, "field 'tv_system_price'", TextView.class);
    target.tv_rules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tv_rules'", TextView.class);
    // Bound only for its click, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.fg_rentleft_framelayout_iv_close, "method 'onClick'");
    viewFgRentleftFramelayoutIvClose = view;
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
    // Copied to a local so this.target can be cleared last while the fragment's fields are still
    // reachable.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.mapView = null;
    target.ll1 = null;
    target.ll2 = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.btRelease = null;
    target.framelayoutRoot = null;
    target.ll3 = null;
    target.rl_price = null;
    target.tv_system_price = null;
    target.tv_rules = null;

    // Removing each listener also drops the anonymous listener's hold on target.
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvRemark.setOnClickListener(null);
    viewTvRemark = null;
    viewBtRelease.setOnClickListener(null);
    viewBtRelease = null;
    viewFgRentleftFramelayoutLlRoot.setOnClickListener(null);
    viewFgRentleftFramelayoutLlRoot = null;
    viewFgRentleftFramelayoutIvClose.setOnClickListener(null);
    viewFgRentleftFramelayoutIvClose = null;

    this.target = null;
  }
}

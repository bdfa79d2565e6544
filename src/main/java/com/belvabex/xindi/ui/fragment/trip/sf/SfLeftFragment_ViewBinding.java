/*
 * Binds SfLeftFragment's views from a layout root. The constructor fetches each required view by
 * id into the fragment's fields and, for nine of them, installs a debouncing listener that
 * forwards to the fragment's single onClick(View). The private view fields keep the clickable
 * views after unbind nulls the fragment's fields, so a second pass can detach their listeners.
 * Bind once per inflated layout on the UI thread; unbind clears everything, and a repeated call
 * throws because target is then null.
 */
package com.belvabex.xindi.ui.fragment.trip.sf;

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

public class SfLeftFragment_ViewBinding<T extends SfLeftFragment> implements Unbinder {
  /**
   * Set to null by unbind, which makes a later unbind throw.
   */
  protected T target;

  /**
   * These references let unbind remove listeners after it has already nulled the matching fragment
   * fields.
   */
  private View viewBtRelease;

  private View viewLl2;

  private View viewLl1;

  private View viewTvPerson;

  private View viewTvCar;

  private View viewTvRemark;

  private View viewTvTime;

  /**
   * The close icon and the next view are bound only for clicks and have no fragment field, so
   * these are their only references.
   */
  private View viewFgSfleftFramelayoutIvClose;

  /**
   * Holds the view found by the literal id used below; the field is named after that id.
   */
  private View view2131690518;

  @UiThread
  public SfLeftFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the map view is absent or of another type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    // Looked up once, cast for the field, then reused as the click source.
    view = Utils.findRequiredView(source, R.id.bt_release, "field 'btRelease' and method 'onClick'");
    target.btRelease = Utils.castView(view, R.id.bt_release, "field 'btRelease'", Button.class);
    viewBtRelease = view;
    // After an accepted click, further clicks are dropped until the re-enable runs on the main
    // thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same onClick, which receives the clicked view.
        target.onClick(p0);
      }
    });
    // ll3 and ll4 are field-only, with no listener.
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", RelativeLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    viewLl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onClick'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
    viewTvPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvEnd and tvStart are bound without listeners, so their clicks are not forwarded.
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onClick'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    viewTvCar = view;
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
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // framelayoutRoot is only a field here; its clicks are not forwarded.
    target.framelayoutRoot = Utils.findRequiredViewAsType(source, R.id.fg_sfleft_framelayout_ll_root, "field 'framelayoutRoot'", LinearLayout.class);
    // Bound only for its click, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.fg_sfleft_framelayout_iv_close, "method 'onClick'");
    viewFgSfleftFramelayoutIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up by the literal id 2131690518 rather than an R.id name; it is bound only for its
    // click.
    view = Utils.findRequiredView(source, 2131690518, "method 'onClick'");
    view2131690518 = view;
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
    // Copied so this.target can be nulled last.
    T target = this.target;
    // A second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.btRelease = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll2 = null;
    target.ll1 = null;
    target.tvPerson = null;
    target.tvEnd = null;
    target.tvStart = null;
    target.tvCar = null;
    target.tvRemark = null;
    target.tvTime = null;
    target.framelayoutRoot = null;

    // Listeners are removed through the private references because the fragment fields were nulled
    // above; this also drops each anonymous listener's hold on target.
    viewBtRelease.setOnClickListener(null);
    viewBtRelease = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewTvPerson.setOnClickListener(null);
    viewTvPerson = null;
    viewTvCar.setOnClickListener(null);
    viewTvCar = null;
    viewTvRemark.setOnClickListener(null);
    viewTvRemark = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewFgSfleftFramelayoutIvClose.setOnClickListener(null);
    viewFgSfleftFramelayoutIvClose = null;
    view2131690518.setOnClickListener(null);
    view2131690518 = null;

    this.target = null;
  }
}

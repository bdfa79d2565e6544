/*
 * Looks up five views by id in the inflated root and stores them in DynamicFragment fields. Taps
 * on four of them go to the fragment's single onClick(View), which must tell them apart by view
 * id. The constructor runs on the UI thread. unbind() later clears the fields and listeners and
 * can succeed only once.
 */
package com.belvabex.xindi.ui.fragment.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class DynamicFragment_ViewBinding<T extends DynamicFragment> implements Unbinder {
  protected T target;

  /**
   * The binding keeps its own reference to each clicked view, so unbind() can still remove the
   * listener after the fragment's matching field has been nulled.
   */
  private View viewTvAttention;

  private View viewTvHot;

  private View viewTvNearby;

  private View viewFgDynamicPubDynamic;

  @UiThread
  public DynamicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing, or castView finds another type, an IllegalStateException carries this
    // description, so a layout change fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    viewTvAttention = view;
    // The debouncing listener drops a tap that comes before the previous tap's re-enable step has
    // run on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    viewTvHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nearby, "field 'tvNearby' and method 'onClick'");
    target.tvNearby = Utils.castView(view, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
    viewTvNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // framelayoutDynamic gets a field but no listener, so unbind() only nulls it.
    target.framelayoutDynamic = Utils.findRequiredViewAsType(source, R.id.framelayout_dynamic, "field 'framelayoutDynamic'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fg_dynamic_pub_dynamic, "field 'pubDynamic' and method 'onClick'");
    target.pubDynamic = Utils.castView(view, R.id.fg_dynamic_pub_dynamic, "field 'pubDynamic'", TextView.class);
    viewFgDynamicPubDynamic = view;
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
    // A second call fails here because unbind() sets target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAttention = null;
    target.tvHot = null;
    target.tvNearby = null;
    target.framelayoutDynamic = null;
    target.pubDynamic = null;

    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewTvHot.setOnClickListener(null);
    viewTvHot = null;
    viewTvNearby.setOnClickListener(null);
    viewTvNearby = null;
    viewFgDynamicPubDynamic.setOnClickListener(null);
    viewFgDynamicPubDynamic = null;

    this.target = null;
  }
}

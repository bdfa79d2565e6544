/*
 * Assigns six views found by id in the inflated root to MarkDiscoveryFragment fields and attaches
 * no listeners, so any tap or text handling on them is set up outside this binding. unbind() nulls
 * the six fields and then target.
 */
package com.belvabex.xindi.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class MarkDiscoveryFragment_ViewBinding<T extends MarkDiscoveryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MarkDiscoveryFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // Here the field llSearch takes the view with id fg_discovery_ll_root. Renaming either side
    // must keep this pairing, or findRequiredViewAsType throws an IllegalStateException.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.fg_discovery_ll_root, "field 'llSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.fg_discovery_et_search, "field 'etSearch'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mLlPublish = Utils.findRequiredViewAsType(source, R.id.fg_markdiscov_ll_publish, "field 'mLlPublish'", LinearLayout.class);
    target.mIvPublish = Utils.findRequiredViewAsType(source, R.id.fg_markdiscov_iv_publish, "field 'mIvPublish'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearch = null;
    target.etSearch = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.mLlPublish = null;
    target.mIvPublish = null;

    this.target = null;
  }
}

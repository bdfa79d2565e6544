/*
 * Binds a HisDynamicActivity. Four title-bar views (two TextViews and two ImageViews) are stored
 * in activity fields and also send clicks to the activity's onClick(View). A title TextView, a
 * RecyclerView and a QRefreshLayout are only stored. unbind() clears all seven fields, then
 * removes the four listeners, and may be called only once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import q.rorbin.qrefreshlayout.QRefreshLayout;

import com.belvabex.xindi.R;

public class HisDynamicActivity_ViewBinding<T extends HisDynamicActivity> implements Unbinder {
  protected T target;

  /**
   * Private references to the four clickable views, used only by unbind() to detach their
   * listeners.
   */
  private View viewTvTitleLeft;

  private View viewTvTitleRight;

  private View viewIvTitleBack;

  private View viewIvTitleRight;

  @UiThread
  public HisDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup and the listener use the same view object, so the field and the click source
    // always refer to one view.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvLeft'", TextView.class);
    viewTvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the clicked view, so the activity chooses the
        // action from that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_title_right, "field 'tvRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field ivLeft is bound to id iv_title_back and ivRight to iv_title_right, so these field
    // names do not follow their ids.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_title_back, "field 'ivLeft'", ImageView.class);
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_title_right, "field 'ivRight'", ImageView.class);
    viewIvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rc comes from id rc_dynamic and qr from id qr. None of these last three views gets a
    // listener.
    target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvBar'", TextView.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc_dynamic, "field 'rc'", RecyclerView.class);
    target.qr = Utils.findRequiredViewAsType(source, R.id.qr, "field 'qr'", QRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLeft = null;
    target.tvRight = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvBar = null;
    target.rc = null;
    target.qr = null;

    // Detaching each listener removes the view's reference to the activity, which it held through
    // the anonymous listener class.
    viewTvTitleLeft.setOnClickListener(null);
    viewTvTitleLeft = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewIvTitleRight.setOnClickListener(null);
    viewIvTitleRight = null;

    this.target = null;
  }
}

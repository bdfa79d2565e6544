/*
 * Binds UploadMyFrendsActivity's back icon, its RecyclerView rc and the title bar's right text.
 * Clicks on the back icon and the right text go to target.OnClick, with a capital O, not onClick.
 * The back icon and the right-text views are stored privately so unbind can remove their
 * listeners. The RecyclerView gets no listener. Unbind is single-use.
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

import com.belvabex.xindi.R;

public class UploadMyFrendsActivity_ViewBinding<T extends UploadMyFrendsActivity> implements Unbinder {
  protected T target;

  /**
   * Named after the layout id iv_title_back, while the activity field it mirrors is ivBack.
   */
  private View viewIvTitleBack;

  private View viewTvTitleRight;

  @UiThread
  public UploadMyFrendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup uses the title bar id iv_title_back but assigns the activity field ivBack. The
    // quoted text carries the field name for error messages.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler name is OnClick. Renaming it in the activity requires this call to change
        // too.
        target.OnClick(p0);
      }
    });
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    // The title bar's right TextView is stored as tvRight, with the same OnClick handler as the
    // back icon.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.tv_title_right, "field 'tvRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rc = null;
    target.tvRight = null;

    // The two listeners are removed in the same order they were added. Each view reference is then
    // dropped.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;

    this.target = null;
  }
}

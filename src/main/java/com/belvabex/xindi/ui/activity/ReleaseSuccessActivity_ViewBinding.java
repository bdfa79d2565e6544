/*
 * Binds the release-success screen's back arrow and confirm button to the activity's onClick(View)
 * and binds its description text. unbind() clears all three fields, detaches both listeners and
 * may run only once.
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

import com.belvabex.xindi.R;

public class ReleaseSuccessActivity_ViewBinding<T extends ReleaseSuccessActivity> implements Unbinder {
  protected T target;

  private View viewIvTitleBack;

  private View viewBtCertain;

  @UiThread
  public ReleaseSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Here the field iv_title_back does get a listener, forwarded through a debouncing wrapper.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'iv_title_back' and method 'onClick'");
    target.iv_title_back = Utils.castView(view, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_certain, "field 'btCertain' and method 'onClick'");
    target.btCertain = Utils.castView(view, R.id.bt_certain, "field 'btCertain'", Button.class);
    viewBtCertain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field tv_description takes the id R.id.description.
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.description, "field 'tv_description'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_title_back = null;
    target.btCertain = null;
    target.tv_description = null;

    // Uses the binding's own copies because the activity's fields were just nulled.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewBtCertain.setOnClickListener(null);
    viewBtCertain = null;

    this.target = null;
  }
}

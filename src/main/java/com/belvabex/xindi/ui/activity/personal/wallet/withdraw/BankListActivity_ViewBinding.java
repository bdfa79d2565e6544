/*
 * Binds the bank-card screen: the title bar's right image goes into iv_title_right and sends
 * clicks to the activity's onClick, and the swipe-menu list goes into recyclerView. unbind clears
 * both fields and removes the click listener through the view it kept.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import com.belvabex.xindi.R;

public class BankListActivity_ViewBinding<T extends BankListActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can still reach the image and detach its listener after the activity's field is
   * nulled.
   */
  private View viewIvTitleRight;

  @UiThread
  public BankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right' and method 'onClick'");
    target.iv_title_right = Utils.castView(view, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    viewIvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is swipeRecyclerview while the field is recyclerView; the lookup also checks
    // that the view is a SwipeMenuRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerview, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_title_right = null;
    target.recyclerView = null;

    viewIvTitleRight.setOnClickListener(null);
    viewIvTitleRight = null;

    this.target = null;
  }
}

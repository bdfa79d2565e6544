/*
 * Connects MyPublishCommentActivity's annotated fields and click handler to the views of a layout.
 * The constructor looks up edit_comment, starview and the submit button by id, failing if any is
 * missing or of the wrong type. unbind undoes each of those steps.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;
import com.belvabex.xindi.define.StarView;

public class MyPublishCommentActivity_ViewBinding<T extends MyPublishCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed on the submit button.
   */
  private View view2131689739;

  @UiThread
  public MyPublishCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edit_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edit_comment'", EditText.class);
    target.starview = Utils.findRequiredViewAsType(source, R.id.starview, "field 'starview'", StarView.class);
    view = Utils.findRequiredView(source, R.id.act_realname_bt_submit, "method 'onClick'");
    view2131689739 = view;
    // DebouncingOnClickListener filters rapid repeated clicks and forwards the rest to the
    // activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit_comment = null;
    target.starview = null;

    view2131689739.setOnClickListener(null);
    view2131689739 = null;

    this.target = null;
  }
}

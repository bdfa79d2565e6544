/*
 * Connects CommentPopWindow's annotated fields to views in the inflated popup layout and routes
 * send-button clicks to its onClick. The constructor looks each view up in source and casts it to
 * its type. unbind reverses this by nulling the fields and the button listener, and it may be
 * called only once.
 */
package com.belvabex.xindi.ui.activity.discovery.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class CommentPopWindow_ViewBinding<T extends CommentPopWindow> implements Unbinder {
  /**
   * Held until unbind; a null target marks bindings that are already cleared.
   */
  protected T target;

  private View btnPopCommentSendView;

  @UiThread
  public CommentPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPopComment = Utils.findRequiredViewAsType(source, R.id.et_pop_comment, "field 'etPopComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pop_comment_send, "field 'btnPopCommentSend' and method 'onClick'");
    target.btnPopCommentSend = Utils.castView(view, R.id.btn_pop_comment_send, "field 'btnPopCommentSend'", Button.class);
    // The button is kept separately so unbind can detach its listener after the target's field has
    // been nulled.
    btnPopCommentSendView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from sending
    // the same comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootPopComment = Utils.findRequiredViewAsType(source, R.id.root_pop_comment, "field 'rootPopComment'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPopComment = null;
    target.btnPopCommentSend = null;
    target.rootPopComment = null;

    btnPopCommentSendView.setOnClickListener(null);
    btnPopCommentSendView = null;

    this.target = null;
  }
}

/*
 * Connects WriteCommentActivity's annotated fields to views found in the given root view and
 * routes clicks on the cancel text and the send button to its onClick. unbind clears all of it
 * again.
 */
package com.belvabex.xindi.ui.activity.discovery.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class WriteCommentActivity_ViewBinding<T extends WriteCommentActivity> implements Unbinder {
  protected T target;

  private View txtDynamicCommentCancleView;

  private View btDynamicCommentSendView;

  /**
   * Each lookup throws if its id is missing from the layout or the view has the wrong type; the
   * message strings name the field for that error.
   */
  @UiThread
  public WriteCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_dynamic_comment_cancle, "field 'txtDynamicCommentCancle' and method 'onClick'");
    target.txtDynamicCommentCancle = Utils.castView(view, R.id.txt_dynamic_comment_cancle, "field 'txtDynamicCommentCancle'", TextView.class);
    txtDynamicCommentCancleView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has passed on, so a
    // fast double tap on send reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtDynamicCommentTitle = Utils.findRequiredViewAsType(source, R.id.txt_dynamic_comment_title, "field 'txtDynamicCommentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_dynamic_comment_send, "field 'btDynamicCommentSend' and method 'onClick'");
    target.btDynamicCommentSend = Utils.castView(view, R.id.bt_dynamic_comment_send, "field 'btDynamicCommentSend'", Button.class);
    btDynamicCommentSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDynamicCommentWrite = Utils.findRequiredViewAsType(source, R.id.et_dynamic_comment_write, "field 'etDynamicCommentWrite'", EditText.class);
  }

  /**
   * May be called only once, because a second call finds target already null and throws. The field
   * views and both listeners are released so the activity is no longer referenced from here.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtDynamicCommentCancle = null;
    target.txtDynamicCommentTitle = null;
    target.btDynamicCommentSend = null;
    target.etDynamicCommentWrite = null;

    txtDynamicCommentCancleView.setOnClickListener(null);
    txtDynamicCommentCancleView = null;
    btDynamicCommentSendView.setOnClickListener(null);
    btDynamicCommentSendView = null;

    this.target = null;
  }
}

/*
 * Binds the reply-name, reply-content and more-link views of a DyReplyDetailAdapter.MyViewHodler
 * row to its fields, and unbind sets them back to null. Each lookup throws if its id is missing
 * from the row layout or has another type. A second unbind throws because the target is already
 * cleared.
 */
package com.belvabex.xindi.adapter.discovery.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class DyReplyDetailAdapter$MyViewHodler_ViewBinding<T extends DyReplyDetailAdapter.MyViewHodler> implements Unbinder {
  /**
   * Holder being bound; set to null by unbind.
   */
  protected T target;

  @UiThread
  public DyReplyDetailAdapter$MyViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.txtItemCommentReplyName = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_reply_name, "field 'txtItemCommentReplyName'", TextView.class);
    target.txtItemCommentReplyContent = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_reply_content, "field 'txtItemCommentReplyContent'", TextView.class);
    target.txtItemCommentReplyMore = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_reply_more, "field 'txtItemCommentReplyMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtItemCommentReplyName = null;
    target.txtItemCommentReplyContent = null;
    target.txtItemCommentReplyMore = null;

    // Dropping the target marks this binding as used up.
    this.target = null;
  }
}

/*
 * Connects the reply row holder's name, content and more text views to views found by id in the
 * source view, and undoes this on unbind. A lookup throws if a view is missing or has another
 * type. Unbind clears the three fields and then the target, after which any further unbind throws.
 */
package com.belvabex.xindi.adapter.discovery.headlines;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class HeadLinesReplyAdapter$MyViewHodler_ViewBinding<T extends HeadLinesReplyAdapter.MyViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public HeadLinesReplyAdapter$MyViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.txtItemCommentReplyName = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_reply_name, "field 'txtItemCommentReplyName'", TextView.class);
    target.txtItemCommentReplyContent = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_reply_content, "field 'txtItemCommentReplyContent'", TextView.class);
    target.txtItemCommentReplyMore = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_reply_more, "field 'txtItemCommentReplyMore'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run and the fields were cleared then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtItemCommentReplyName = null;
    target.txtItemCommentReplyContent = null;
    target.txtItemCommentReplyMore = null;

    this.target = null;
  }
}

/*
 * Connects a reply row's holder to its three text views, and later releases them. The constructor
 * looks each one up by id in the row view and throws if one is missing or has a different type.
 * unbind nulls the fields and the holder reference, and throws if it is called a second time.
 */
package com.belvabex.xindi.adapter.discovery.headlines;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class AllReplyAdapter$MyViewHodler_ViewBinding<T extends AllReplyAdapter.MyViewHodler>
        implements Unbinder {
  protected T target;

  @UiThread
  public AllReplyAdapter$MyViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.txtItemCommentReplyName = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_reply_name, "field 'txtItemCommentReplyName'", TextView.class);
    target.txtItemCommentReplyContent = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_reply_content, "field 'txtItemCommentReplyContent'", TextView.class);
    target.txtItemCommentReplyMore = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_reply_more, "field 'txtItemCommentReplyMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtItemCommentReplyName = null;
    target.txtItemCommentReplyContent = null;
    target.txtItemCommentReplyMore = null;

    this.target = null;
  }
}

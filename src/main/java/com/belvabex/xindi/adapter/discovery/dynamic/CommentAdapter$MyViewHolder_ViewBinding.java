/*
 * Binds the views of one comment row to the fields of a CommentAdapter.MyViewHolder and later
 * releases them. The constructor, reached through ButterKnife.bind in the holder's constructor,
 * looks up each of nine views by id in the inflated row and stores it in the matching holder
 * field. unbind clears the same fields. The binding holds the target between the two calls, and a
 * null target marks it as already unbound.
 */
package com.belvabex.xindi.adapter.discovery.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter$MyViewHolder_ViewBinding<T extends CommentAdapter.MyViewHolder> implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public CommentAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type, so the row layout must contain all nine ids.
    target.txtItemCommentTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_title, "field 'txtItemCommentTitle'", TextView.class);
    target.circleItemCommentHead = Utils.findRequiredViewAsType(source, R.id.circle_item_comment_head, "field 'circleItemCommentHead'", CircleImageView.class);
    target.txtItemCommentName = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_name, "field 'txtItemCommentName'", TextView.class);
    target.txtItemCommentTime = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_time, "field 'txtItemCommentTime'", TextView.class);
    target.txtItemCommentPraise = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_praise, "field 'txtItemCommentPraise'", TextView.class);
    target.txtItemCommentMsg = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_msg, "field 'txtItemCommentMsg'", TextView.class);
    target.txtItemCommentContent = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_content, "field 'txtItemCommentContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rootItemCommentMore = Utils.findRequiredViewAsType(source, R.id.root_item_comment_more, "field 'rootItemCommentMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtItemCommentTitle = null;
    target.circleItemCommentHead = null;
    target.txtItemCommentName = null;
    target.txtItemCommentTime = null;
    target.txtItemCommentPraise = null;
    target.txtItemCommentMsg = null;
    target.txtItemCommentContent = null;
    target.recyclerView = null;
    target.rootItemCommentMore = null;

    this.target = null;
  }
}

/*
 * Generated Butter Knife binder for the comment row holder: the constructor looks up each view by
 * id inside the row and assigns it to the matching holder field, and unbind clears those fields
 * again. Each instance serves one holder, and once unbound it refuses a second unbind.
 */
package com.belvabex.xindi.adapter.discovery.headlines;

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

public class HotLatestCommentAdapter$MyViewHolder_ViewBinding<T extends HotLatestCommentAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if a view id is missing or the view has a different class,
   * naming the field in the message, so the row layout and these fields must stay in step.
   */
  @UiThread
  public HotLatestCommentAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtItemCommentTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_title, "field 'txtItemCommentTitle'", TextView.class);
    target.circleItemCommentHead = Utils.findRequiredViewAsType(source, R.id.circle_item_comment_head, "field 'circleItemCommentHead'", CircleImageView.class);
    target.txtItemCommentName = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_name, "field 'txtItemCommentName'", TextView.class);
    target.txtItemCommentTime = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_time, "field 'txtItemCommentTime'", TextView.class);
    target.txtItemCommentPraise = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_praise, "field 'txtItemCommentPraise'", TextView.class);
    target.txtItemCommentMsg = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_msg, "field 'txtItemCommentMsg'", TextView.class);
    target.txtItemCommentContent = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_content, "field 'txtItemCommentContent'", TextView.class);
    target.rootItemCommentMore = Utils.findRequiredViewAsType(source, R.id.root_item_comment_more, "field 'rootItemCommentMore'", LinearLayout.class);
    // The reply list is bound under the generic recyclerView id, not a comment-specific one.
    target.replyRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'replyRecyclerView'", RecyclerView.class);
  }

  /**
   * The target reference doubles as the bound flag: it becomes null only at the end of unbind, so
   * a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtItemCommentTitle = null;
    target.circleItemCommentHead = null;
    target.txtItemCommentName = null;
    target.txtItemCommentTime = null;
    target.txtItemCommentPraise = null;
    target.txtItemCommentMsg = null;
    target.txtItemCommentContent = null;
    target.rootItemCommentMore = null;
    target.replyRecyclerView = null;

    this.target = null;
  }
}

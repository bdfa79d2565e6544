/*
 * Connects CommentDetailActivity's annotated fields to views found under the given root and sends
 * clicks on the praise text to its onClick; unbind undoes both.
 */
package com.belvabex.xindi.ui.activity.discovery.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import q.rorbin.qrefreshlayout.QRefreshLayout;

/**
 * T allows a subclass of the activity to be bound with the same code.
 */
public class CommentDetailActivity_ViewBinding<T extends CommentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener. The other views get no listener and need no such
   * reference.
   */
  private View txtItemCommentPraiseView;

  @UiThread
  public CommentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from the layout or the view has
    // another type, so the layout must contain all ten bound views.
    target.txtItemCommentTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_title, "field 'txtItemCommentTitle'", TextView.class);
    target.circleItemCommentHead = Utils.findRequiredViewAsType(source, R.id.circle_item_comment_head, "field 'circleItemCommentHead'", CircleImageView.class);
    target.txtItemCommentName = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_name, "field 'txtItemCommentName'", TextView.class);
    // The praise view is looked up once and used both for the field and for the listener, so the
    // error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.txt_item_comment_praise, "field 'txtItemCommentPraise' and method 'onClick'");
    target.txtItemCommentPraise = Utils.castView(view, R.id.txt_item_comment_praise, "field 'txtItemCommentPraise'", TextView.class);
    txtItemCommentPraiseView = view;
    // Clicks that come right after one already passed on are dropped, so a quick double tap sends
    // a single support request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtItemCommentMsg = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_msg, "field 'txtItemCommentMsg'", TextView.class);
    target.txtItemCommentContent = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_content, "field 'txtItemCommentContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rootItemCommentMore = Utils.findRequiredViewAsType(source, R.id.root_item_comment_more, "field 'rootItemCommentMore'", LinearLayout.class);
    target.txtItemCommentTime = Utils.findRequiredViewAsType(source, R.id.txt_item_comment_time, "field 'txtItemCommentTime'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", QRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtItemCommentTitle = null;
    target.circleItemCommentHead = null;
    target.txtItemCommentName = null;
    target.txtItemCommentPraise = null;
    target.txtItemCommentMsg = null;
    target.txtItemCommentContent = null;
    target.recyclerView = null;
    target.rootItemCommentMore = null;
    target.txtItemCommentTime = null;
    target.refreshlayout = null;

    // Removing the listener drops its reference to the activity.
    txtItemCommentPraiseView.setOnClickListener(null);
    txtItemCommentPraiseView = null;

    this.target = null;
  }
}

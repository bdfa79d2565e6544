/*
 * Binds CommentActivity's list, its refresh layout and an action bar of LinearLayout rows:
 * forward, dynamic and praise, plus the operate container. The praise icon and praise label inside
 * it are bound as plain fields. Only the forward, dynamic and praise rows get click handlers, and
 * all three call target.onClick with the tapped row. The view for each of those three rows is also
 * stored privately so unbind can remove its listener after nulling the activity's eight fields.
 * Every lookup throws if its id is missing or its view has another type. Unbind is single-use.
 */
package com.belvabex.xindi.ui.activity.discovery.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import q.rorbin.qrefreshlayout.QRefreshLayout;

import com.belvabex.xindi.R;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  /**
   * One private reference per row that has a listener; unbind needs these once the activity fields
   * are cleared.
   */
  private View viewRootCommentForward;

  private View viewRootCommentDynamic;

  private View viewRootCommentPraise;

  @UiThread
  public CommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The RecyclerView and the refresh layout are stored only. Their adapters and refresh
    // callbacks are attached elsewhere.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", QRefreshLayout.class);
    // findRequiredView fetches the row once. castView then checks that it is a LinearLayout before
    // it is stored as both field and listener host.
    view = Utils.findRequiredView(source, R.id.root_comment_forward, "field 'rootCommentForward' and method 'onClick'");
    target.rootCommentForward = Utils.castView(view, R.id.root_comment_forward, "field 'rootCommentForward'", LinearLayout.class);
    viewRootCommentForward = view;
    // These listeners come from DebouncingOnClickListener, which shares an enabled flag across all
    // instances, so a quick second tap on another row is ignored until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_comment_dynamic, "field 'rootCommentDynamic' and method 'onClick'");
    target.rootCommentDynamic = Utils.castView(view, R.id.root_comment_dynamic, "field 'rootCommentDynamic'", LinearLayout.class);
    viewRootCommentDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The operate container gets no listener. Only its praise child row, bound below, is
    // clickable.
    target.rootCommentOperate = Utils.findRequiredViewAsType(source, R.id.root_comment_operate, "field 'rootCommentOperate'", LinearLayout.class);
    // The praise icon and label are bound before their clickable parent row. Both are plain fields
    // the activity can update, for example after a like.
    target.imgCommentPraise = Utils.findRequiredViewAsType(source, R.id.img_comment_praise, "field 'imgCommentPraise'", ImageView.class);
    target.txtCommentPraise = Utils.findRequiredViewAsType(source, R.id.txt_comment_praise, "field 'txtCommentPraise'", TextView.class);
    // The praise row is the third and last view routed to onClick. The activity distinguishes it
    // by its id root_comment_praise.
    view = Utils.findRequiredView(source, R.id.root_comment_praise, "field 'rootCommentPraise' and method 'onClick'");
    target.rootCommentPraise = Utils.castView(view, R.id.root_comment_praise, "field 'rootCommentPraise'", LinearLayout.class);
    viewRootCommentPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All eight activity fields become null here. Code running in the activity after unbind must
    // not touch them.
    target.recyclerView = null;
    target.refreshlayout = null;
    target.rootCommentForward = null;
    target.rootCommentDynamic = null;
    target.rootCommentOperate = null;
    target.imgCommentPraise = null;
    target.txtCommentPraise = null;
    target.rootCommentPraise = null;

    // Detaching the three listeners ends their references to target. Dropping the view fields then
    // leaves this binding holding nothing.
    viewRootCommentForward.setOnClickListener(null);
    viewRootCommentForward = null;
    viewRootCommentDynamic.setOnClickListener(null);
    viewRootCommentDynamic = null;
    viewRootCommentPraise.setOnClickListener(null);
    viewRootCommentPraise = null;

    this.target = null;
  }
}

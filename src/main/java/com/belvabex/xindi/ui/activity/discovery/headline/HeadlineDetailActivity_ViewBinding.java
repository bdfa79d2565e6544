/*
 * Binds the views of a headline detail layout to fields on the target activity, and sends clicks
 * on five of them (praise and bad buttons, comment text, share and collection images) to the
 * target's single onClick through debouncing listeners. The constructor looks up each view in
 * source and fails if a required id is missing or has the wrong type. unbind reverses this: it
 * nulls the target's fields, detaches the five click listeners and drops the target. unbind may
 * run only once after construction, because a second call throws.
 */
package com.belvabex.xindi.ui.activity.discovery.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class HeadlineDetailActivity_ViewBinding<T extends HeadlineDetailActivity> implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, and unbind checks this to reject a
   * second call.
   */
  protected T target;

  /**
   * Each of these five fields keeps a view that got a click listener, so unbind can still detach
   * that listener after the matching target field has been nulled.
   */
  private View praiseView;

  private View badView;

  private View commentView;

  private View shareView;

  private View collectionView;

  @UiThread
  public HeadlineDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a WebView;
    // the description string only feeds that error message.
    target.webviewHeadlinesDetail = Utils.findRequiredViewAsType(source, R.id.webview_headlines_detail, "field 'webviewHeadlinesDetail'", WebView.class);
    View view;
    // The view is looked up once, then cast for the typed field, stored for unbinding and given a
    // listener, so the same View object serves all three.
    view = Utils.findRequiredView(source, R.id.btn_headlines_detail_praise, "field 'btnHeadlinesDetailPraise' and method 'onClick'");
    target.btnHeadlinesDetailPraise = Utils.castView(view, R.id.btn_headlines_detail_praise, "field 'btnHeadlinesDetailPraise'", Button.class);
    praiseView = view;
    // The debouncing listener filters out clicks that follow closely after one it already passed
    // on, then hands the clicked view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same target.onClick, so the target must tell them apart by
        // clickedView's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_headlines_detail_bad, "field 'btnHeadlinesDetailBad' and method 'onClick'");
    target.btnHeadlinesDetailBad = Utils.castView(view, R.id.btn_headlines_detail_bad, "field 'btnHeadlinesDetailBad'", Button.class);
    badView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rootHeadlinesDetailPraise = Utils.findRequiredViewAsType(source, R.id.root_headlines_detail_praise, "field 'rootHeadlinesDetailPraise'", LinearLayout.class);
    target.recyclerViewHeadlinesDetailSg = Utils.findRequiredViewAsType(source, R.id.recyclerView_headlines_detail_sg, "field 'recyclerViewHeadlinesDetailSg'", RecyclerView.class);
    target.recyclerViewHeadlinesDetailComment = Utils.findRequiredViewAsType(source, R.id.recyclerView_headlines_detail_comment, "field 'recyclerViewHeadlinesDetailComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_headlines_detail_comment, "field 'txtHeadlinesDetailComment' and method 'onClick'");
    target.txtHeadlinesDetailComment = Utils.castView(view, R.id.txt_headlines_detail_comment, "field 'txtHeadlinesDetailComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_headlines_detail_share, "field 'imgHeadlinesDetailShare' and method 'onClick'");
    target.imgHeadlinesDetailShare = Utils.castView(view, R.id.img_headlines_detail_share, "field 'imgHeadlinesDetailShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rootHeadlinesDetailFooter = Utils.findRequiredViewAsType(source, R.id.root_headlines_detail_footer, "field 'rootHeadlinesDetailFooter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_headlines_detail_collection, "field 'imgHeadlinesDetailCollection' and method 'onClick'");
    target.imgHeadlinesDetailCollection = Utils.castView(view, R.id.img_headlines_detail_collection, "field 'imgHeadlinesDetailCollection'", ImageView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    // The field is named scr but bound to the scroll_view id, so search by id when tracing it in
    // layouts.
    target.scr = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scr'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of hitting the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webviewHeadlinesDetail = null;
    target.btnHeadlinesDetailPraise = null;
    target.btnHeadlinesDetailBad = null;
    target.rootHeadlinesDetailPraise = null;
    target.recyclerViewHeadlinesDetailSg = null;
    target.recyclerViewHeadlinesDetailComment = null;
    target.txtHeadlinesDetailComment = null;
    target.imgHeadlinesDetailShare = null;
    target.rootHeadlinesDetailFooter = null;
    target.imgHeadlinesDetailCollection = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.scr = null;

    // Listeners are removed so these views stop calling into the target once bindings are cleared.
    praiseView.setOnClickListener(null);
    praiseView = null;
    badView.setOnClickListener(null);
    badView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;

    // Clearing target last is what makes a later unbind call hit the exception above.
    this.target = null;
  }
}

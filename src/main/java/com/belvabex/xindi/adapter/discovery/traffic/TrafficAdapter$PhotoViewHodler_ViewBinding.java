/*
 * Connects the views of a photo post row in the traffic feed to the fields of a PhotoViewHodler,
 * and clears them again later. The constructor looks up every field by id in the row view, so the
 * holder is ready to use once the constructor returns. unbind nulls the same fields and then drops
 * the target; calling unbind a second time throws. The set of fields bound and cleared has to
 * match the fields declared in the holder.
 */
package com.belvabex.xindi.adapter.discovery.traffic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.hdodenhof.circleimageview.CircleImageView;

import com.belvabex.xindi.R;

public class TrafficAdapter$PhotoViewHodler_ViewBinding<T extends TrafficAdapter.PhotoViewHodler> implements Unbinder {
  /**
   * Holds the holder until unbind and is null afterwards, which is what the repeated-unbind check
   * tests.
   */
  protected T target;

  /**
   * findRequiredViewAsType fails here, naming the field in its message, if an id is missing from
   * the layout or its view has a different type. A layout change therefore breaks at construction
   * instead of causing a null later.
   */
  @UiThread
  public TrafficAdapter$PhotoViewHodler_ViewBinding(final T target, View source) {
    this.target = target;
    target.tvFulltext = Utils.findRequiredViewAsType(source, R.id.item_text_tv_fulltext, "field 'tvFulltext'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgAttention = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'imgAttention'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProm = Utils.findRequiredViewAsType(source, R.id.tv_prom, "field 'tvProm'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // Photo rows bind a nested RecyclerView at this point, where the video binding binds a
    // thumbnail image. Every other id is the same in all three bindings shown.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", View.class);
    target.btZhuanfa = Utils.findRequiredViewAsType(source, R.id.bt_zhuanfa, "field 'btZhuanfa'", Button.class);
    target.btDianzan = Utils.findRequiredViewAsType(source, R.id.bt_dianzan, "field 'btDianzan'", Button.class);
    target.btPinglun = Utils.findRequiredViewAsType(source, R.id.bt_pinglun, "field 'btPinglun'", Button.class);
    target.llDashang = Utils.findRequiredViewAsType(source, R.id.ll_dashang, "field 'llDashang'", LinearLayout.class);
    target.btDashang = Utils.findRequiredViewAsType(source, R.id.bt_dashang, "field 'btDashang'", Button.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is an error rather than a no-op, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFulltext = null;
    target.imgMore = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.imgAttention = null;
    target.tvTime = null;
    target.tvProm = null;
    target.tvComment = null;
    target.tvLocation = null;
    target.recyclerView = null;
    target.divider = null;
    target.btZhuanfa = null;
    target.btDianzan = null;
    target.btPinglun = null;
    target.llDashang = null;
    target.btDashang = null;
    target.ivAudio = null;

    // The target is cleared last, so the check above catches any later call.
    this.target = null;
  }
}

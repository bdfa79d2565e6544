/*
 * Attaches the views of a HisDynamicAdapter.WordViewHodler row to its fields and detaches them
 * again, implementing ButterKnife's Unbinder. Its fifteen lookups use the same ids and types as
 * the photo binding, the nested RecyclerView included, so the word and photo row layouts must both
 * provide them. Construction fills the fields from source; unbind empties them and may be called
 * only once.
 */
package com.belvabex.xindi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.hdodenhof.circleimageview.CircleImageView;

import com.belvabex.xindi.R;

/**
 * The bound T extends WordViewHodler, letting a holder subclass share this binding.
 */
public class HisDynamicAdapter$WordViewHodler_ViewBinding<T extends HisDynamicAdapter.WordViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public HisDynamicAdapter$WordViewHodler_ViewBinding(final T target, View source) {
    this.target = target;
    // Every lookup here is required: a missing id or a view of another type throws, with the
    // quoted field name in the message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvFulltext = Utils.findRequiredViewAsType(source, R.id.item_text_tv_fulltext, "field 'tvFulltext'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btDashang = Utils.findRequiredViewAsType(source, R.id.bt_dashang, "field 'btDashang'", Button.class);
    target.btZhuanfa = Utils.findRequiredViewAsType(source, R.id.bt_zhuanfa, "field 'btZhuanfa'", Button.class);
    target.btPinglun = Utils.findRequiredViewAsType(source, R.id.bt_pinglun, "field 'btPinglun'", Button.class);
    target.btDianzan = Utils.findRequiredViewAsType(source, R.id.bt_dianzan, "field 'btDianzan'", Button.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", View.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.tvProm = Utils.findRequiredViewAsType(source, R.id.tv_prom, "field 'tvProm'", TextView.class);
    target.cbDel = Utils.findRequiredViewAsType(source, R.id.cb_del, "field 'cbDel'", CheckBox.class);
  }

  /**
   * Overrides must call through so that these fields still get cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvTime = null;
    target.tvComment = null;
    target.tvFulltext = null;
    target.recyclerView = null;
    target.btDashang = null;
    target.btZhuanfa = null;
    target.btPinglun = null;
    target.btDianzan = null;
    target.divider = null;
    target.ivAudio = null;
    target.tvProm = null;
    target.cbDel = null;

    // Target itself is released only after the fields are cleared.
    this.target = null;
  }
}

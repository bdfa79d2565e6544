/*
 * Wires the row views of a MyCollectionAdapter.ViewHolder. The constructor finds each annotated
 * field's view inside the row by its id and assigns it, and unbind clears those references again.
 * ButterKnife.bind in the holder's constructor creates this object.
 */
package com.belvabex.xindi.ui.activity.personal.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCollectionAdapter$ViewHolder_ViewBinding<T extends MyCollectionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row or the view has a different type. The
    // quoted text names the field in that error.
    target.circleItemCollectionHead = Utils.findRequiredViewAsType(source, R.id.circle_item_collection_head, "field 'circleItemCollectionHead'", CircleImageView.class);
    target.txtItemCollectionName = Utils.findRequiredViewAsType(source, R.id.txt_item_collection_name, "field 'txtItemCollectionName'", TextView.class);
    target.txtItemCollectionTime = Utils.findRequiredViewAsType(source, R.id.txt_item_collection_time, "field 'txtItemCollectionTime'", TextView.class);
    target.imgItemCollectionIcon = Utils.findRequiredViewAsType(source, R.id.img_item_collection_icon, "field 'imgItemCollectionIcon'", ImageView.class);
    target.txtItemCollectionTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_collection_title, "field 'txtItemCollectionTitle'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, after target has been set to null below, ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleItemCollectionHead = null;
    target.txtItemCollectionName = null;
    target.txtItemCollectionTime = null;
    target.imgItemCollectionIcon = null;
    target.txtItemCollectionTitle = null;
    target.ll = null;

    this.target = null;
  }
}

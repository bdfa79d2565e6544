/*
 * Copies the title, image-row container and ad label views of an advertisement row into the
 * holder's fields, and clears them again later. The constructor looks each view up by id in the
 * given source view, and findRequiredViewAsType throws when an id is absent or the view has
 * another type. Unbind then nulls the fields and the stored target.
 */
package com.belvabex.xindi.adapter.discovery.headlines;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class HeadLinesAdapter$AdvertiseViewHolder_ViewBinding<T extends HeadLinesAdapter.AdvertiseViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HeadLinesAdapter$AdvertiseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtItemHeadlinesTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_headlines_title, "field 'txtItemHeadlinesTitle'", TextView.class);
    target.rootItemHeadlinesImg = Utils.findRequiredViewAsType(source, R.id.root_item_headlines_img, "field 'rootItemHeadlinesImg'", LinearLayout.class);
    target.txtItemHeadlinesAd = Utils.findRequiredViewAsType(source, R.id.txt_item_headlines_ad, "field 'txtItemHeadlinesAd'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each instance is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtItemHeadlinesTitle = null;
    target.rootItemHeadlinesImg = null;
    target.txtItemHeadlinesAd = null;

    this.target = null;
  }
}

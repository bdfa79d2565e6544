/*
 * Fills the photo row holder's title, icon, source and time fields from the given source view, and
 * releases them on unbind. Each lookup goes by resource id and throws if the view is absent or of
 * another type. Clearing the stored target last is what makes a repeated unbind throw instead of
 * passing silently.
 */
package com.belvabex.xindi.adapter.discovery.headlines;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class HeadLinesAdapter$PhotoViewHolder_ViewBinding<T extends HeadLinesAdapter.PhotoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HeadLinesAdapter$PhotoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtItemHeadlinesTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_headlines_title, "field 'txtItemHeadlinesTitle'", TextView.class);
    target.imgItemHeadlinesIcon1 = Utils.findRequiredViewAsType(source, R.id.img_item_headlines_icon_1, "field 'imgItemHeadlinesIcon1'", ImageView.class);
    target.txtItemHeadlinesNews = Utils.findRequiredViewAsType(source, R.id.txt_item_headlines_news, "field 'txtItemHeadlinesNews'", TextView.class);
    target.txtItemHeadlinesTime = Utils.findRequiredViewAsType(source, R.id.txt_item_headlines_time, "field 'txtItemHeadlinesTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are set to null so the holder stops holding the row's views; the order of these
    // four lines does not matter.
    target.txtItemHeadlinesTitle = null;
    target.imgItemHeadlinesIcon1 = null;
    target.txtItemHeadlinesNews = null;
    target.txtItemHeadlinesTime = null;

    this.target = null;
  }
}

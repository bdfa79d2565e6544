/*
 * Looks up the word row's title, source and time text views by id in the source view, stores them
 * in the holder, and nulls them again on unbind. A missing or wrongly typed view makes
 * construction throw. Unbind throws once target has been cleared, so each instance can bind and
 * unbind only once.
 */
package com.belvabex.xindi.adapter.discovery.headlines;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class HeadLinesAdapter$WordViewHolder_ViewBinding<T extends HeadLinesAdapter.WordViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HeadLinesAdapter$WordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtItemHeadlinesTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_headlines_title, "field 'txtItemHeadlinesTitle'", TextView.class);
    target.txtItemHeadlinesNews = Utils.findRequiredViewAsType(source, R.id.txt_item_headlines_news, "field 'txtItemHeadlinesNews'", TextView.class);
    target.txtItemHeadlinesTime = Utils.findRequiredViewAsType(source, R.id.txt_item_headlines_time, "field 'txtItemHeadlinesTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtItemHeadlinesTitle = null;
    target.txtItemHeadlinesNews = null;
    target.txtItemHeadlinesTime = null;

    // Only after this line does the null check above reject further calls.
    this.target = null;
  }
}

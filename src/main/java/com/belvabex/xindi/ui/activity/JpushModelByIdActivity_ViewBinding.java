/*
 * Fills tv1, tv2 and tv3 of a JpushModelByIdActivity with the TextViews that have the same ids in
 * source. Any missing or wrongly typed view throws during construction. unbind() reverses this by
 * nulling the three fields and the target, and throws if called a second time.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class JpushModelByIdActivity_ViewBinding<T extends JpushModelByIdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JpushModelByIdActivity_ViewBinding(final T target, View source) {
    this.target = target;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;

    this.target = null;
  }
}

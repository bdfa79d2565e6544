/*
 * Binds QCodeActivity's four view fields: the constructor looks each view up by ID in source,
 * type-checks it and stores it on target, and unbind sets all four back to null.
 * findRequiredViewAsType throws when a view is missing or of the wrong type, so the layout must
 * contain all four IDs. A second unbind call throws IllegalStateException because target is
 * already cleared.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class QCodeActivity_ViewBinding<T extends QCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mActQcodeIvHead = Utils.findRequiredViewAsType(source, R.id.act_qcode_iv_head, "field 'mActQcodeIvHead'", ImageView.class);
    target.mActQcodeTvNickname = Utils.findRequiredViewAsType(source, R.id.act_qcode_tv_nickname, "field 'mActQcodeTvNickname'", TextView.class);
    target.mActQcodeWebv = Utils.findRequiredViewAsType(source, R.id.act_qcode_webv, "field 'mActQcodeWebv'", WebView.class);
    target.miv = Utils.findRequiredViewAsType(source, R.id.webiv, "field 'miv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActQcodeIvHead = null;
    target.mActQcodeTvNickname = null;
    target.mActQcodeWebv = null;
    target.miv = null;

    this.target = null;
  }
}

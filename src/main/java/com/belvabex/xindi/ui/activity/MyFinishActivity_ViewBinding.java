/*
 * Attaches the five views of MyFinishActivity to its fields and detaches them on unbind. Each
 * lookup goes through findRequiredViewAsType, which fails if the ID is absent from source or the
 * view cannot be cast. unbind nulls the fields and drops the target reference.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

import q.rorbin.qrefreshlayout.QRefreshLayout;

public class MyFinishActivity_ViewBinding<T extends MyFinishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyFinishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rb_offer = Utils.findRequiredViewAsType(source, R.id.rb_offer, "field 'rb_offer'", RadioButton.class);
    target.rb_release = Utils.findRequiredViewAsType(source, R.id.rb_release, "field 'rb_release'", RadioButton.class);
    target.rp = Utils.findRequiredViewAsType(source, R.id.rp, "field 'rp'", RadioGroup.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refresh'", QRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so calling it twice reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.rb_offer = null;
    target.rb_release = null;
    target.rp = null;
    target.refresh = null;

    this.target = null;
  }
}

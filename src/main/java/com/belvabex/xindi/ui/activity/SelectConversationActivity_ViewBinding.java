/*
 * Binds the two views of SelectConversationActivity by resource ID when constructed and clears
 * them again on unbind; a second unbind throws.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

import q.rorbin.qrefreshlayout.QRefreshLayout;

public class SelectConversationActivity_ViewBinding<T extends SelectConversationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectConversationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails immediately if the view is missing or has another type, and the error
    // names the field.
    target.selectPeopleRl = Utils.findRequiredViewAsType(source, R.id.act_select_conversation_rl, "field 'selectPeopleRl'", RecyclerView.class);
    target.selectPeopleQrl = Utils.findRequiredViewAsType(source, R.id.act_select_conversation_qrl, "field 'selectPeopleQrl'", QRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that are already cleared, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectPeopleRl = null;
    target.selectPeopleQrl = null;

    // Dropping the reference is what makes any later unbind call throw.
    this.target = null;
  }
}

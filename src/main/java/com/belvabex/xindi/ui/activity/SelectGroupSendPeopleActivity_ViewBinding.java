/*
 * Binds SelectGroupSendPeopleActivity's list and refresh layout by resource ID on construction,
 * and nulls both on unbind, which may run only once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

import q.rorbin.qrefreshlayout.QRefreshLayout;

public class SelectGroupSendPeopleActivity_ViewBinding<T extends SelectGroupSendPeopleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectGroupSendPeopleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if either view is missing from the layout or has a different type.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.em_activity_group_pick_contacts_list, "field 'mLv'", ListView.class);
    target.mQRefreshLayout = Utils.findRequiredViewAsType(source, R.id.em_activity_group_pick_contacts_qrefresh, "field 'mQRefreshLayout'", QRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLv = null;
    target.mQRefreshLayout = null;

    // Clearing the target makes a later unbind throw instead of running twice.
    this.target = null;
  }
}

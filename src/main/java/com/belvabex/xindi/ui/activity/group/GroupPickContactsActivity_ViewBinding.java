/*
 * Binds GroupPickContactsActivity's refresh layout field to the view with that id in source,
 * failing if it is absent or of another type. unbind clears the field and the target.
 */
package com.belvabex.xindi.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

import q.rorbin.qrefreshlayout.QRefreshLayout;

public class GroupPickContactsActivity_ViewBinding<T extends GroupPickContactsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupPickContactsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mQRefreshLayout = Utils.findRequiredViewAsType(source, R.id.em_activity_group_pick_contacts_qrefresh, "field 'mQRefreshLayout'", QRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQRefreshLayout = null;

    this.target = null;
  }
}

/*
 * Stores the ListView found under the given root in SelectGroupSendGroupActivity's field
 * mListView, and clears the field on unbind, which may run only once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class SelectGroupSendGroupActivity_ViewBinding<T extends SelectGroupSendGroupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectGroupSendGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // The layout id and the field name differ. The quoted text only feeds the exception message
    // thrown when no view with that id exists under source.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.em_activity_group_pick_contacts_list, "field 'mListView'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}

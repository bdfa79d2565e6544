/*
 * Fills the activity's mListView from the root view by id and empties it again on unbind, which
 * may be called only once.
 */
package com.belvabex.xindi.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class InviteGroupMemberActivity_ViewBinding<T extends InviteGroupMemberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InviteGroupMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // Fails with IllegalStateException if the id is absent or the view there is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.act_invite_groupmember_lv, "field 'mListView'", ListView.class);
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

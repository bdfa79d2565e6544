/*
 * Connects GroupDetailsActivity's bound fields to views in the inflated layout, and sends clicks
 * on the join button and the member row to its onClick. The constructor does all lookups and
 * listener setup at once, and unbind clears the fields and listeners again and may be called only
 * once.
 */
package com.belvabex.xindi.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class GroupDetailsActivity_ViewBinding<T extends GroupDetailsActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View btJoinView;
  private View rlMemberView;

  @UiThread
  public GroupDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type, naming the field
    // in the message.
    target.mActGroupdetailsIvHead = Utils.findRequiredViewAsType(source, R.id.act_groupdetails_iv_head, "field 'mActGroupdetailsIvHead'", ImageView.class);
    target.mActGroupdetailsTvName = Utils.findRequiredViewAsType(source, R.id.act_groupdetails_tv_name, "field 'mActGroupdetailsTvName'", TextView.class);
    target.mActGroupdetailsTvGroupid = Utils.findRequiredViewAsType(source, R.id.act_groupdetails_tv_groupid, "field 'mActGroupdetailsTvGroupid'", TextView.class);
    target.mActGroupdetailsTvAddress = Utils.findRequiredViewAsType(source, R.id.act_groupdetails_tv_address, "field 'mActGroupdetailsTvAddress'", TextView.class);
    target.mActGroupdetailsTvGroupnumberCount = Utils.findRequiredViewAsType(source, R.id.act_groupdetails_tv_groupmember_count, "field 'mActGroupdetailsTvGroupnumberCount'", TextView.class);
    target.mActGroupdetailsRvGroupmember = Utils.findRequiredViewAsType(source, R.id.act_groupdetails_rv_groupmember, "field 'mActGroupdetailsRvGroupmember'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.act_groupdetails_bt_join, "field 'mActGroupdetailsBtJion' and method 'onClick'");
    target.mActGroupdetailsBtJion = Utils.castView(view, R.id.act_groupdetails_bt_join, "field 'mActGroupdetailsBtJion'", Button.class);
    btJoinView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not join twice or
    // start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.act_groupdetails_rl_groupmember, "field 'mActGroupdetailsRlMember' and method 'onClick'");
    target.mActGroupdetailsRlMember = Utils.castView(view, R.id.act_groupdetails_rl_groupmember, "field 'mActGroupdetailsRlMember'", RelativeLayout.class);
    rlMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActGroupdetailsIvHead = null;
    target.mActGroupdetailsTvName = null;
    target.mActGroupdetailsTvGroupid = null;
    target.mActGroupdetailsTvAddress = null;
    target.mActGroupdetailsTvGroupnumberCount = null;
    target.mActGroupdetailsRvGroupmember = null;
    target.mActGroupdetailsBtJion = null;
    target.mActGroupdetailsRlMember = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // click callbacks.
    btJoinView.setOnClickListener(null);
    btJoinView = null;
    rlMemberView.setOnClickListener(null);
    rlMemberView = null;

    this.target = null;
  }
}

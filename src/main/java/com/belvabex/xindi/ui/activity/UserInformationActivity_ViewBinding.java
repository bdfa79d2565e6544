/*
 * Connects UserInformationActivity's view fields and click handling to an inflated layout, and
 * later undoes that connection. The constructor looks up each id in source, checks the view
 * against the field's type and stores it in target. Seven of the views also get a click listener
 * that forwards to target.onClick, and those seven views are kept in this class's own fields.
 * unbind may run only once after construction: it clears every field it set, removes the seven
 * listeners and drops target.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class UserInformationActivity_ViewBinding<T extends UserInformationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it back to null and uses that null as its
   * already-cleared check.
   */
  protected T target;

  /**
   * The clickable views are kept here, apart from target's fields, so that unbind can still remove
   * their listeners after it has nulled target's fields.
   */
  private View viewIvAvatar;

  private View viewActUserinfoTvFriends;

  private View viewActUserinfoTvAttentions;

  private View viewActUserinfoTvFans;

  private View viewRl1;

  private View viewRl2;

  private View viewRl3;

  @UiThread
  public UserInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, and its message includes
    // the given text; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    // ButterKnife's debouncing listener drops further clicks, across all such listeners, until a
    // message it posts to the main thread has run, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, so the activity must tell the views apart by
        // the view it receives.
        target.onClick(p0);
      }
    });
    // Views without click handling are found and type-checked in one call, which throws if the id
    // is missing or the type does not match.
    target.ivOwnerSex = Utils.findRequiredViewAsType(source, R.id.iv_owner_sex, "field 'ivOwnerSex'", ImageView.class);
    target.tvOwnerCity = Utils.findRequiredViewAsType(source, R.id.tv_owner_city, "field 'tvOwnerCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_userinfo_tv_friends, "field 'tvFriends' and method 'onClick'");
    target.tvFriends = Utils.castView(view, R.id.act_userinfo_tv_friends, "field 'tvFriends'", TextView.class);
    viewActUserinfoTvFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_userinfo_tv_attentions, "field 'tvAttentions' and method 'onClick'");
    target.tvAttentions = Utils.castView(view, R.id.act_userinfo_tv_attentions, "field 'tvAttentions'", TextView.class);
    viewActUserinfoTvAttentions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_userinfo_tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = Utils.castView(view, R.id.act_userinfo_tv_fans, "field 'tvFans'", TextView.class);
    viewActUserinfoTvFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvMotto = Utils.findRequiredViewAsType(source, R.id.tv_motto, "field 'tvMotto'", TextView.class);
    target.ivMoreComment = Utils.findRequiredViewAsType(source, R.id.iv_more_comment, "field 'ivMoreComment'", ImageView.class);
    // rg1 and rg3 are checked as LinearLayout, so the layout may use a LinearLayout or any
    // subclass of it for these ids.
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg1'", LinearLayout.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rg3 = Utils.findRequiredViewAsType(source, R.id.rg_3, "field 'rg3'", LinearLayout.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", RadioButton.class);
    target.rb6 = Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'rb6'", RadioButton.class);
    target.rb7 = Utils.findRequiredViewAsType(source, R.id.rb_7, "field 'rb7'", RadioButton.class);
    target.rb8 = Utils.findRequiredViewAsType(source, R.id.rb_8, "field 'rb8'", RadioButton.class);
    target.rb9 = Utils.findRequiredViewAsType(source, R.id.rb_9, "field 'rb9'", RadioButton.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onClick'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    viewRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onClick'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onClick'");
    target.rl3 = Utils.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    viewRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Any subclass that overrides unbind must call this one.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity holding no references to the layout's views.
    target.ivAvatar = null;
    target.ivOwnerSex = null;
    target.tvOwnerCity = null;
    target.tvFriends = null;
    target.tvAttentions = null;
    target.tvFans = null;
    target.tvOwnerName = null;
    target.tvMotto = null;
    target.ivMoreComment = null;
    target.rg1 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rg3 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.rb7 = null;
    target.rb8 = null;
    target.rb9 = null;
    target.rlBanner = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;

    // Each anonymous listener captured target, so removing it cuts the link from the view back to
    // the activity.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewActUserinfoTvFriends.setOnClickListener(null);
    viewActUserinfoTvFriends = null;
    viewActUserinfoTvAttentions.setOnClickListener(null);
    viewActUserinfoTvAttentions = null;
    viewActUserinfoTvFans.setOnClickListener(null);
    viewActUserinfoTvFans = null;
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewRl3.setOnClickListener(null);
    viewRl3 = null;

    // From here on, any further unbind call fails the null check above.
    this.target = null;
  }
}

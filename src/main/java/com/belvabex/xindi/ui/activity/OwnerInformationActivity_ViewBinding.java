/*
 * Binds the owner profile screen: name, city, counts, motto, nine radio buttons, two check boxes,
 * a follow button, two clickable rows, an avatar and a comment icon. Six of these views send taps
 * to the activity's one onClick(View). Their references are kept in private fields so unbind() can
 * detach the listeners after it has nulled the activity's fields. Construction must finish before
 * unbind(), which may run only once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

/**
 * Extends to any subclass of OwnerInformationActivity, which receives the same fields.
 */
public class OwnerInformationActivity_ViewBinding<T extends OwnerInformationActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind() uses null here to detect a repeat call.
   */
  protected T target;

  /**
   * This and the five view fields below are kept only to remove click listeners in unbind().
   */
  private View viewBtTelephone;

  private View viewBtNews;

  private View viewBtAttentions;

  private View viewRl1;

  private View viewRl2;

  private View viewIvAvatar;

  /**
   * Must run on the main thread. Any missing id or wrong class throws IllegalStateException,
   * naming the field from the description string.
   */
  @UiThread
  public OwnerInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivOwnerSex = Utils.findRequiredViewAsType(source, R.id.iv_owner_sex, "field 'ivOwnerSex'", ImageView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvOwnerCity = Utils.findRequiredViewAsType(source, R.id.tv_owner_city, "field 'tvOwnerCity'", TextView.class);
    target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    target.tvAttentions = Utils.findRequiredViewAsType(source, R.id.tv_attentions, "field 'tvAttentions'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvMotto = Utils.findRequiredViewAsType(source, R.id.tv_motto, "field 'tvMotto'", TextView.class);
    // Radio buttons rb_1 to rb_9 are bound but get no handler here.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", RadioButton.class);
    target.rb6 = Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'rb6'", RadioButton.class);
    target.rb7 = Utils.findRequiredViewAsType(source, R.id.rb_7, "field 'rb7'", RadioButton.class);
    target.rb8 = Utils.findRequiredViewAsType(source, R.id.rb_8, "field 'rb8'", RadioButton.class);
    target.rb9 = Utils.findRequiredViewAsType(source, R.id.rb_9, "field 'rb9'", RadioButton.class);
    // btTelephone and btNews are cast to CheckBox. On a tap, a CheckBox flips its checked state
    // before the click listener runs, so onClick sees the new state.
    view = Utils.findRequiredView(source, R.id.bt_telephone, "field 'btTelephone' and method 'onClick'");
    target.btTelephone = Utils.castView(view, R.id.bt_telephone, "field 'btTelephone'", CheckBox.class);
    viewBtTelephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this file forwards to the same onClick, which must branch on the
        // clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_news, "field 'btNews' and method 'onClick'");
    target.btNews = Utils.castView(view, R.id.bt_news, "field 'btNews'", CheckBox.class);
    viewBtNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_attentions, "field 'btAttentions' and method 'onClick'");
    target.btAttentions = Utils.castView(view, R.id.bt_attentions, "field 'btAttentions'", Button.class);
    viewBtAttentions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two RelativeLayout rows are made clickable as a whole, not just their child views.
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
    // The avatar is typed as a plain ImageView here.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment icon is bound with no click handler.
    target.ivMoreComment = Utils.findRequiredViewAsType(source, R.id.iv_more_comment, "field 'ivMoreComment'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivOwnerSex = null;
    target.tvOwnerName = null;
    target.tvOwnerCity = null;
    target.tvFriends = null;
    target.tvAttentions = null;
    target.tvFans = null;
    target.tvMotto = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.rb7 = null;
    target.rb8 = null;
    target.rb9 = null;
    target.btTelephone = null;
    target.btNews = null;
    target.btAttentions = null;
    target.rl1 = null;
    target.rl2 = null;
    target.ivAvatar = null;
    target.ivMoreComment = null;

    // Listener removal uses the binding's own copies because the activity's fields were nulled
    // just above. Detaching drops the listeners' references to the activity.
    viewBtTelephone.setOnClickListener(null);
    viewBtTelephone = null;
    viewBtNews.setOnClickListener(null);
    viewBtNews = null;
    viewBtAttentions.setOnClickListener(null);
    viewBtAttentions = null;
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;

    // Cleared last; until this line runs, the binding still counts as bound.
    this.target = null;
  }
}

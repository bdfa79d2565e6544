/*
 * Binds UpdateNicknameActivity's EditText for the nickname, a delete icon and the title bar's
 * right-hand text. The icon and the text both send clicks to target.onClick. Their views are kept
 * privately so unbind can remove those listeners. The EditText is bound without any listener.
 * Unbind nulls all three activity fields and may run only once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class UpdateNicknameActivity_ViewBinding<T extends UpdateNicknameActivity> implements Unbinder {
  protected T target;

  /**
   * Only the two clickable views get a private reference. The EditText needs none because nothing
   * is attached to it.
   */
  private View viewIvDelete;

  private View viewTvTitleRight;

  @UiThread
  public UpdateNicknameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etUpdateNickname = Utils.findRequiredViewAsType(source, R.id.et_update_nickname, "field 'etUpdateNickname'", EditText.class);
    // castView throws if the view under iv_delete is not an ImageView, so a layout change of type
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id tv_title_right belongs to the shared title bar layout. The activity's onClick
    // receives this TextView when the right-hand title text is tapped.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any later access to these fields from the activity yields null.
    target.etUpdateNickname = null;
    target.ivDelete = null;
    target.tvTitleRight = null;

    // Listeners are removed after the fields are nulled. The reverse order would work too, because
    // the private references are independent of the activity's fields.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;

    this.target = null;
  }
}

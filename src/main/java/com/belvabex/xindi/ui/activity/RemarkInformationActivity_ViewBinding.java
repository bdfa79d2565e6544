/*
 * Binds the remark screen's edit box and delete icon from a root view, with no click handlers.
 * unbind() clears both fields and then marks the binding cleared.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class RemarkInformationActivity_ViewBinding<T extends RemarkInformationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RemarkInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The delete icon is bound without a listener, so any tap handling must be set up elsewhere.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etRemark = null;
    target.ivDelete = null;

    this.target = null;
  }
}

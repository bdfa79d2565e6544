/*
 * Binds GetCheckCodeActivity's views by id when it is constructed and releases them in unbind. The
 * confirm button's view is kept in a field so that unbind can remove the click listener installed
 * here.
 */
package com.belvabex.xindi.ui.activity.personal.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;
import com.belvabex.xindi.util.TimeButton;

public class GetCheckCodeActivity_ViewBinding<T extends GetCheckCodeActivity> implements Unbinder {
  protected T target;

  private View btnCodeSureView;

  @UiThread
  public GetCheckCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editCodePhone = Utils.findRequiredViewAsType(source, R.id.edit_code_phone, "field 'editCodePhone'", EditText.class);
    target.timebuttonGetCheckCode = Utils.findRequiredViewAsType(source, R.id.timebutton_get_check_code, "field 'timebuttonGetCheckCode'", TimeButton.class);
    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditText.class);
    View view;
    // The button is looked up once as a plain View, so the same reference fills btnCodeSure and
    // receives the listener. DebouncingOnClickListener ignores repeated clicks that arrive in
    // quick succession and passes the rest to onClick.
    view = Utils.findRequiredView(source, R.id.btn_code_sure, "field 'btnCodeSure' and method 'onClick'");
    target.btnCodeSure = Utils.castView(view, R.id.btn_code_sure, "field 'btnCodeSure'", Button.class);
    btnCodeSureView = view;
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
    // A second call to unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editCodePhone = null;
    target.timebuttonGetCheckCode = null;
    target.editCheckCode = null;
    target.btnCodeSure = null;

    btnCodeSureView.setOnClickListener(null);
    btnCodeSureView = null;

    this.target = null;
  }
}

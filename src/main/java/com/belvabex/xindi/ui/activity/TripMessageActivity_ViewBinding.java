/*
 * Binds TripMessageActivity's tvInform label and its cancel and confirm buttons. Both buttons
 * route clicks into target.onClick. The two button views are also kept privately, so unbind can
 * detach their listeners after nulling the activity's fields. A binding can be cleared only once.
 */
package com.belvabex.xindi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class TripMessageActivity_ViewBinding<T extends TripMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind. The activity's btCancel is already null by the time the listener is
   * removed.
   */
  private View viewBtCancel;

  private View viewBtCertain;

  @UiThread
  public TripMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvInform = Utils.findRequiredViewAsType(source, R.id.tv_inform, "field 'tvInform'", TextView.class);
    // The quoted text mentions both the field and the method because this one view serves both; it
    // is used only in lookup failure messages.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    viewBtCancel = view;
    // Cancel and confirm share the same handler, so onClick has to branch on the clicked view's id
    // to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_certain, "field 'btCertain' and method 'onClick'");
    target.btCertain = Utils.castView(view, R.id.bt_certain, "field 'btCertain'", Button.class);
    viewBtCertain = view;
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

    target.tvInform = null;
    target.btCancel = null;
    target.btCertain = null;

    // Without this step the buttons would keep invoking onClick on the activity even after its
    // fields are null.
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
    viewBtCertain.setOnClickListener(null);
    viewBtCertain = null;

    this.target = null;
  }
}

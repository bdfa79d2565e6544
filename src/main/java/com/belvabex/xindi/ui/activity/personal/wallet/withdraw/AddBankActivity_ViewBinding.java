/*
 * Connects AddBankActivity's layout to its view fields and sends clicks on the bank chooser and
 * the confirm button to target.onClick. The constructor does the lookups and attaches listeners,
 * and unbind undoes both exactly once.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View view2131690088;

  private View view2131690093;

  /**
   * Each id must exist in source; the description string names the field and method for the error
   * if a lookup fails.
   */
  @UiThread
  public AddBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_personal_bank_choose, "field 'txtPersonalBankChoose' and method 'onClick'");
    target.txtPersonalBankChoose = Utils.castView(view, R.id.txt_personal_bank_choose, "field 'txtPersonalBankChoose'", TextView.class);
    view2131690088 = view;
    // The debounced listener keeps a fast double tap from calling onClick twice, so confirm does
    // not send two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPersonalBankName = Utils.findRequiredViewAsType(source, R.id.edit_personal_bank_name, "field 'editPersonalBankName'", EditText.class);
    target.editPersonalBankNumber = Utils.findRequiredViewAsType(source, R.id.edit_personal_bank_number, "field 'editPersonalBankNumber'", EditText.class);
    target.editPersonalBankCheckNumber = Utils.findRequiredViewAsType(source, R.id.edit_personal_bank_check_number, "field 'editPersonalBankCheckNumber'", EditText.class);
    target.checkboxPersonalBankDefault = Utils.findRequiredViewAsType(source, R.id.checkbox_personal_bank_default, "field 'checkboxPersonalBankDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_add_bank_sure, "field 'btn_add_bank_sure' and method 'onClick'");
    target.btn_add_bank_sure = Utils.castView(view, R.id.btn_add_bank_sure, "field 'btn_add_bank_sure'", Button.class);
    view2131690093 = view;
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
    // A second unbind call throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPersonalBankChoose = null;
    target.editPersonalBankName = null;
    target.editPersonalBankNumber = null;
    target.editPersonalBankCheckNumber = null;
    target.checkboxPersonalBankDefault = null;
    target.btn_add_bank_sure = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    view2131690088.setOnClickListener(null);
    view2131690088 = null;
    view2131690093.setOnClickListener(null);
    view2131690093 = null;

    this.target = null;
  }
}

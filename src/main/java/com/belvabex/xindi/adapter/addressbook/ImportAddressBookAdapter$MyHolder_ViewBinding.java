/*
 * Wires the five views of an import-contacts row into the holder's fields, and clears them on
 * unbind. The constructor looks up each view by id in the row and casts it. unbind nulls the same
 * fields and drops the holder reference.
 */
package com.belvabex.xindi.adapter.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class ImportAddressBookAdapter$MyHolder_ViewBinding<T extends ImportAddressBookAdapter.MyHolder>
  implements Unbinder
{
  /**
   * The holder whose fields are filled; unbind sets it to null, which marks the bindings as
   * released.
   */
  protected T target;

  @UiThread
  public ImportAddressBookAdapter$MyHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent from the row or the view is of another
    // class, and the message names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_tv_import_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.item_tv_import_phone, "field 'tvPhoneNum'", TextView.class);
    target.btInvite = Utils.findRequiredViewAsType(source, R.id.item_import_addressbook_bt_invite, "field 'btInvite'", Button.class);
    target.cbInvite = Utils.findRequiredViewAsType(source, R.id.item_import_addressbook_cb_invite, "field 'cbInvite'", CheckBox.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.item_imp_addbook_rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target null and throws rather than doing nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.tvName = null;
    target.tvPhoneNum = null;
    target.btInvite = null;
    target.cbInvite = null;
    target.rlContent = null;
    this.target = null;
  }
}

/*
 * Binds the avatar, name, attention checkbox and content layout of a followed-friend row to the
 * holder's fields. On unbind it nulls them, so the holder keeps no view references.
 */
package com.belvabex.xindi.adapter.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyAttentionAdapter$MyHolder_ViewBinding<T extends MyAttentionAdapter.MyHolder>
  implements Unbinder
{
  /**
   * Non-null from construction until unbind; null means the bindings are released.
   */
  protected T target;

  @UiThread
  public MyAttentionAdapter$MyHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // A missing id, or a view of another class, throws at once with the field name in the message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.item_addressbook_root_iv_Avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_addressbook_root_tv_name, "field 'tvName'", TextView.class);
    target.cbAttention = Utils.findRequiredViewAsType(source, R.id.item_addressbook_root_cb_attention, "field 'cbAttention'", CheckBox.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_addressbook_root_content, "field 'content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.ivAvatar = null;
    target.tvName = null;
    target.cbAttention = null;
    target.content = null;
    this.target = null;
  }
}

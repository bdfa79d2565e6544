/*
 * Looks up the four views of one photo grid cell by id inside a given root view and stores them on
 * the holder's fields. unbind later clears those fields and the stored target, so it can run only
 * once after construction.
 */
package com.belvabex.xindi.ui.activity.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvabex.xindi.R;

public class UploadPhotoActivity$UploadPhotoAdapter$MyViewHodler_ViewBinding<T extends UploadPhotoActivity.UploadPhotoAdapter.MyViewHodler> implements Unbinder {
  /**
   * Holder whose view fields get filled in. Nulled by unbind, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public UploadPhotoActivity$UploadPhotoAdapter$MyViewHodler_ViewBinding(T target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted string names the field in that error.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.item_photo_iv_1, "field 'imgPhoto'", ImageView.class);
    target.imgUploadPhoto = Utils.findRequiredViewAsType(source, R.id.item_photo_iv_upload_photo, "field 'imgUploadPhoto'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.item_photo_iv_delete_photo, "field 'imgDelete'", ImageView.class);
    target.rootPhoto = Utils.findRequiredViewAsType(source, R.id.item_photo_rl, "field 'rootPhoto'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPhoto = null;
    target.imgUploadPhoto = null;
    target.imgDelete = null;
    target.rootPhoto = null;

    this.target = null;
  }
}

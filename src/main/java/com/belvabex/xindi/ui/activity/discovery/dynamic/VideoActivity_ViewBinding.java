/*
 * Looks up the video player view by id in the given root view and stores it in the activity's
 * field. unbind clears that field and then refuses any second call.
 */
package com.belvabex.xindi.ui.activity.discovery.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.jzvd.JZVideoPlayerStandard;

import com.belvabex.xindi.R;

public class VideoActivity_ViewBinding<T extends VideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // Throws IllegalStateException, naming the field, if the layout lacks this id or the view
    // there is not a JZVideoPlayerStandard.
    target.jzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.act_video_jzvideoview, "field 'jzVideoPlayerStandard'", JZVideoPlayerStandard.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jzVideoPlayerStandard = null;

    this.target = null;
  }
}

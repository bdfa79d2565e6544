/*
 * Shows a bottom sheet inflated from popup_upload. The photo and video rows each dismiss it and
 * open their upload screen, with the mode as the int extra "dynamic_road"; cancel only dismisses.
 */
package com.belvabex.xindi.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvabex.xindi.R;
import com.belvabex.xindi.ui.activity.discovery.UploadPhotoActivity;
import com.belvabex.xindi.ui.activity.discovery.UploadVideoActivity;

/**
 * Bottom menu of the publish buttons: photo or video post. The mode (1 dynamic, 2 road
 * condition) goes on to the upload screen as "dynamic_road".
 */
public class UploadPopWindow extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private int mode;

    public UploadPopWindow(Activity activity, int mode) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_upload, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        this.mode = mode;
        setOutsideTouchable(true);
        // A transparent background lets outside touches close the sheet while the layout's own
        // background shows.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.Animation);
        getContentView().findViewById(R.id.popup_upload_photo).setOnClickListener(this);
        getContentView().findViewById(R.id.popup_upload_video).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first on every tap, so cancel needs no case of its own, and the sheet is gone
        // before the next screen opens.
        dismiss();
        switch (v.getId()) {
            case R.id.popup_upload_photo:
                // Both screens receive the same mode, so the caller fixes it when the menu is
                // built.
                mActivity.startActivity(new Intent(mActivity, UploadPhotoActivity.class).putExtra("dynamic_road", mode));
                break;
            case R.id.popup_upload_video:
                mActivity.startActivity(new Intent(mActivity, UploadVideoActivity.class).putExtra("dynamic_road", mode));
                break;
        }
    }
}

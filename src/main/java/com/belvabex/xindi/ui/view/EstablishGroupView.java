/*
 * Lets a presenter report success or failure with a message and deliver an image as a Uri or a
 * path.
 */
package com.belvabex.xindi.ui.view;

import android.net.Uri;

import com.belvabex.xindi.base.IBaseView;

public interface EstablishGroupView extends IBaseView {
    void establishSuccess();
    void establishFail(String message);
    void setImageBitmap(Uri uri);
    void displayImage(String bitmapPath);
}

/*
 * Lets a presenter report failure messages, a chosen image as a Uri or a path string, and a
 * success message to a screen.
 */
package com.belvabex.xindi.ui.view;

import android.net.Uri;

import com.belvabex.xindi.base.IBaseView;

public interface EditGroupInfoView extends IBaseView{
    void establishFail(String errorMsg);
    void setImageBitmap(Uri uri);
    void displayImage(String bitmapPath);
    void submitEditSucc(String message);
    void editFail(String msg);
}

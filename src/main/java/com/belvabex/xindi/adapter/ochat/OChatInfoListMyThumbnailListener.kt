/*
 * Receives a finished video thumbnail from MarkVideoThmbnail and puts it into the given ImageView;
 * a null view is skipped.
 */
package com.belvabex.xindi.adapter.ochat

import android.graphics.Bitmap
import android.widget.ImageView

import com.belvabex.xindi.util.MarkVideoThmbnail

class OChatInfoListMyThumbnailListener : MarkVideoThmbnail.ThumbnailListener {
    override fun onThumbnailLoadCompleted(url: String?, iv: ImageView?, bitmap: Bitmap?) {
        iv?.setImageBitmap(bitmap)
    }
}

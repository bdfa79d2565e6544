/*
 * Receives a finished video thumbnail and shows it in the given image view, doing nothing when
 * that view is null.
 */
package com.belvabex.xindi.adapter.ochat

import android.graphics.Bitmap
import android.widget.ImageView

import com.belvabex.xindi.util.MarkVideoThmbnail

internal class OChatThumbnailListener : MarkVideoThmbnail.ThumbnailListener {

    override fun onThumbnailLoadCompleted(url: String?, iv: ImageView?, bitmap: Bitmap?) {
        if (iv != null) {
            iv.setImageBitmap(bitmap)
        }
    }

}

/*
 * Puts a finished video thumbnail into the passed ImageView, or does nothing when the view is
 * null; a null bitmap clears the image.
 */
package com.belvabex.xindi.adapter.ochat

import android.graphics.Bitmap
import android.widget.ImageView

import com.belvabex.xindi.util.MarkVideoThmbnail

class OChatInfoListOtherThumbnailListener : MarkVideoThmbnail.ThumbnailListener {
    override fun onThumbnailLoadCompleted(url: String?, iv: ImageView?, bitmap: Bitmap?) {
        iv?.setImageBitmap(bitmap)
    }
}

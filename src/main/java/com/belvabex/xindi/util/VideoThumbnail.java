package com.belvabex.xindi.util;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

public class VideoThumbnail {

    /**
     * A frame of the local video, of the given MediaStore thumbnail kind, centre-cropped to
     * width x height; null when no frame can be read.
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}

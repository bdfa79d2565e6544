package com.belvabex.xindi.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belvabex.xindi.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * Decodes an image file scaled down by a power of two until neither side exceeds 1280 pixels.
     */
    public static Bitmap getimage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap as a JPEG to a new file in the app directory and returns that file, or null
     * when it cannot be written.
     */
    public static File saveBitmap(Bitmap bitmap) {
        File dir = new File(Constant.AppDirectory);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            LogUtils.e("ImageUtil", "saveBitmap: " + e.getMessage());
            file.delete();
            return null;
        }
        return file;
    }
}

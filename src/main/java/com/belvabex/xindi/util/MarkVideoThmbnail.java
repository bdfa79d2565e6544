/*
 * Builds video thumbnails off the UI thread and hands them to a caller's listener. display starts
 * a ThumbnailLoadTask on AsyncTask's shared thread pool, so several thumbnails can decode in
 * parallel. Each task grabs a frame with MediaMetadataRetriever, scales it to the requested size
 * and reports back on the UI thread. The listener receives the original url and ImageView so it
 * can tell which view a result belongs to.
 */
package com.belvabex.xindi.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.cache.MemoryCache;

import java.util.HashMap;

public class MarkVideoThmbnail {

    private static MarkVideoThmbnail ins = new MarkVideoThmbnail();

    private MemoryCache mMCache;

    public static  MarkVideoThmbnail getIns() {
        return ins;
    }

    public void display(String url, ImageView iv, int width, int height, ThumbnailListener thumbnailListener) {
        ThumbnailLoadTask mThumbnailLoadTask = new ThumbnailLoadTask(url, iv, width, height, thumbnailListener);
            mThumbnailLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Inner (non-static) so doInBackground can call the outer getVideoThumbnail.
     */
    private class ThumbnailLoadTask extends AsyncTask<Void, Void, Bitmap> {

        private String url;
        private ImageView iv;
        private int width;
        private int height;
        private ThumbnailListener thumbnailListener;

        public ThumbnailLoadTask(String url, ImageView iv, int width, int height,ThumbnailListener thumbnailListener) {
            this.url = url;
            this.iv = iv;
            this.width = width;
            this.height = height;
            this.thumbnailListener = thumbnailListener;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // An empty or null url skips the retriever and yields a null bitmap, which the
            // listener receives as is.
            if (!TextUtils.isEmpty(url)) {
                return getVideoThumbnail(url,width, height, MediaStore.Video.Thumbnails.MICRO_KIND);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the UI thread and calls the listener unconditionally, so it must be
            // non-null.
            thumbnailListener.onThumbnailLoadCompleted(url, iv, bitmap);
        }
    }

    public interface ThumbnailListener {
        void onThumbnailLoadCompleted(String url, ImageView iv, Bitmap bitmap);
    }


    /**
     * 获取视频缩略图
     */
    private Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        // Any failure while setting the source or reading a frame is swallowed and leaves bitmap
        // null; release runs in either case.
        try {
            // The header-map overload lets the retriever open network URLs as well as local paths.
            if (Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                retriever.setDataSource(videoPath);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
        } catch (RuntimeException e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
            }
        }

        // Center-crops the frame to width by height and, through OPTIONS_RECYCLE_INPUT, recycles
        // the full-size frame.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

}

/*
 * run streams the response body into apkFile in 8 KB blocks and posts progress to the handler,
 * which tells progress (0 to 100) apart from the two negative codes. isRun is true while run
 * executes. interuptThread sets a volatile flag that the copy loop checks before each read. The
 * connection is disconnected on every path through run.
 */
package com.belvabex.xindi.util;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into the file at path. It sends the handler the percentage done as Message.what
 * whenever it grows, then -2 when the file is complete or -1 when the download fails.
 */
public class DownFileThread implements Runnable {

    private static final int DOWNLOAD_FAIL = -1;
    private static final int DOWNLOAD_COMPLETE = -2;

    public boolean isRun;
    /**
     * volatile so a write from another thread is seen by the copy loop.
     */
    private volatile boolean interrupted;
    private final Handler handler;
    private final String url;
    private final File apkFile;

    public DownFileThread(Handler handler, String url, String path) {
        this.handler = handler;
        this.url = url;
        this.apkFile = new File(path);
    }

    public File getApkFile() {
        return apkFile;
    }

    /**
     * Stops the download after the current block; no further message is sent.
     */
    public void interuptThread() {
        interrupted = true;
    }

    @Override
    public void run() {
        isRun = true;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // getContentLength returns -1 when the server sends no length; progress then stays at
            // 0 until completion.
            long total = connection.getContentLength();
            apkFile.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                // Starts at -1 so the first block always sends a message, even at 0%.
                int lastPercent = -1;
                int read;
                while (!interrupted && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // For example, 40960 of 102400 bytes gives 40. done is a long, so done * 100
                    // does not overflow for large files.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        handler.sendEmptyMessage(percent);
                    }
                }
            }
            // An interrupted download sends neither complete nor fail, and the partial file is
            // left in place.
            if (!interrupted) {
                handler.sendEmptyMessage(DOWNLOAD_COMPLETE);
            }
        } catch (IOException e) {
            LogUtils.e("DownFileThread", "download failed: " + e.getMessage());
            handler.sendEmptyMessage(DOWNLOAD_FAIL);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            isRun = false;
        }
    }
}

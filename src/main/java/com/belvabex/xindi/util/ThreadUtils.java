/*
 * Runs work on the main thread, or on one of two executors of daemon threads shared by the whole
 * app: a single-thread one that keeps tasks in order, and a pool of three.
 */
package com.belvabex.xindi.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ThreadUtils {

    private static final ThreadFactory DAEMON = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            // Daemon threads do not keep the JVM from exiting.
            thread.setDaemon(true);
            return thread;
        }
    };
    private static final ExecutorService SINGLE = Executors.newSingleThreadExecutor(DAEMON);
    /**
     * At most three tasks run at once; further tasks wait in the queue.
     */
    private static final ExecutorService FIXED = Executors.newFixedThreadPool(3, DAEMON);

    public static void runOnMainThread(Runnable runnable) {
        // Posts even when called from the main thread, so the task runs later, never inside the
        // caller.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Tasks run one after another on one background thread.
     */
    public static void runOnSubThreadSingle(Runnable runnable) {
        SINGLE.execute(runnable);
    }

    public static void runOnSubThreadFixed(Runnable runnable) {
        FIXED.execute(runnable);
    }
}

/*
 * Sums the bytes under the internal and external cache directories into a KB or MB label, and
 * empties both, walking each tree recursively; a null directory counts as zero and is skipped when
 * clearing.
 */
package com.belvabex.xindi.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches (the internal and the external cache directory).
 */
public class MarkCleanDataUtil {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // Below 1 MiB the size is shown in whole kilobytes, truncated: 1536 bytes gives "1KB",
        // while 3145728 bytes gives "3.00MB".
        if (size < 1024 * 1024) {
            return size / 1024 + "KB";
        }
        return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024.0));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, so the file's own length is counted.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because a directory is only deleted once it is empty; the
            // two cache directories themselves are kept.
            deleteContents(child);
            child.delete();
        }
    }
}

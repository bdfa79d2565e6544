package com.hyphenate.easeui.utils;

import android.os.Environment;

// Stand-in for EaseUI's common helpers.
public class EaseCommonUtils {
    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

package com.alipay.android.phone.mrpc.core;

import android.os.Looper;

// Stand-in for the Alipay SDK's thread helper: tells whether the caller runs on the main thread.
public class ThreadUtil {
    public static boolean checkMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

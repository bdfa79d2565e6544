package com.tencent.bugly.crashreport;

import android.content.Context;

// Stand-in for the Tencent Bugly crash report settings: nothing is reported.
public class CrashReport {
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
        }
    }
}

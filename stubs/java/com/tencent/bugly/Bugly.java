package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

// Stand-in for the Tencent Bugly SDK's initialisation: crash reporting is a service that isn't here. It keeps the
// application context for the upgrade check's answer.
public class Bugly {
    public static Context applicationContext;

    public static void init(Context context, String appId, boolean debug) {
        applicationContext = context.getApplicationContext();
    }

    public static void init(Context context, String appId, boolean debug, CrashReport.UserStrategy strategy) {
        init(context, appId, debug);
    }
}

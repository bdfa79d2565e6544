package com.tencent.bugly;

import android.content.Context;

// Stand-in for the Tencent Bugly SDK's initialisation: crash reporting is a service that isn't here.
public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
    }
}

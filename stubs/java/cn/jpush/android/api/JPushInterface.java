package cn.jpush.android.api;

import android.content.Context;

// Stand-in for the JPush SDK: a push service that isn't here, so its set-up only completes.
public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}

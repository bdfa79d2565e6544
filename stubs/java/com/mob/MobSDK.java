package com.mob;

import android.content.Context;

// Stand-in for the Mob SDK's initialisation: the sharing service isn't here, so it only completes.
public class MobSDK {
    public static void init(Context context) {
    }
}

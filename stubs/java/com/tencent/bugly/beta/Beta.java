package com.tencent.bugly.beta;

import android.widget.Toast;

import com.tencent.bugly.Bugly;

// Stand-in for the Tencent Bugly upgrade service: an update service that has nothing newer, so a manual check
// tells the user that this version is the latest.
public class Beta {
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (isManual && !isSilence && Bugly.applicationContext != null) {
            Toast.makeText(Bugly.applicationContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}

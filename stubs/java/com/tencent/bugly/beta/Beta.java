package com.tencent.bugly.beta;

// Stand-in for the Tencent Bugly upgrade service: there is no upgrade server, so a check finds nothing.
public class Beta {
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}

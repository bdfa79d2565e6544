package com.iflytek.cloud;

import android.content.Context;

// Stand-in for the iFlytek speech SDK's initialisation: there is no speech service here, so it only completes.
public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}

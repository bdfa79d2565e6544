package com.iflytek.cloud;

import android.content.Context;

// Stand-in for the iFlytek speech synthesizer: an engine that isn't here, so speaking begins and completes at once.
public class SpeechSynthesizer {
    public static SpeechSynthesizer createSynthesizer(Context context, Object initListener) {
        return new SpeechSynthesizer();
    }

    public void setParameter(String key, String value) {
    }

    public void startSpeaking(String text, SynthesizerListener listener) {
        listener.onSpeakBegin();
        listener.onCompleted(null);
    }
}

package com.iflytek.cloud;

// Stand-in for the iFlytek speech SDK's error type (the stand-in synthesizer never fails).
public class SpeechError {
}

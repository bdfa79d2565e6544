/*
 * startRecord creates the file and the MediaRecorder, starts recording and posts updateStatus to
 * the main-thread handler. updateStatus reschedules itself every 100 ms until stopRecord removes
 * it or recorder becomes null. stopRecord stops and releases the recorder and reports the path.
 * recorder, startTime and listener are the state shared between these calls. A failed start leaves
 * recorder null, so a following stopRecord returns at once.
 */
package com.belvabex.xindi.util;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.belvabex.xindi.constant.Constant;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone as AMR into a new file of the app directory. While recording, the
 * listener hears the level (dB) and the elapsed time every 100 ms on the main thread; on stop it
 * gets the file path.
 */
public class AudioRecoderUtils {

    private static final int UPDATE_INTERVAL = 100;

    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop(String filePath);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnAudioStatusUpdateListener listener;
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;

    private final Runnable updateStatus = new Runnable() {
        @Override
        public void run() {
            // The update loop ends by itself once the recorder is gone, even if a post is still
            // queued.
            if (recorder == null) {
                return;
            }
            // getMaxAmplitude gives the peak since its previous call, so each tick measures only
            // its own interval.
            int amplitude = recorder.getMaxAmplitude();
            // Decibels relative to amplitude 1: for example 1000 gives 20·log10(1000) = 60, while
            // 0 or 1 gives 0, which avoids log10(0).
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (listener != null) {
                listener.onUpdate(db, System.currentTimeMillis() - startTime);
            }
            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        File dir = new File(Constant.AppDirectory);
        dir.mkdirs();
        // The file is named by the current milliseconds, so each start gets a new file.
        filePath = new File(dir, System.currentTimeMillis() + ".amr").getPath();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // start. A call out of order throws a RuntimeException, which is caught below.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            // Taken after start, so the elapsed time counts only from when recording began.
            startTime = System.currentTimeMillis();
            handler.post(updateStatus);
        } catch (IOException | RuntimeException e) {
            LogUtils.e("AudioRecoderUtils", "startRecord: " + e.getMessage());
            // Releasing the recorder frees it, and nulling it keeps stopRecord and updateStatus
            // from touching it.
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        // Removed first so no update runs against a stopped or released recorder.
        handler.removeCallbacks(updateStatus);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop throws when nothing was recorded yet.
            LogUtils.e("AudioRecoderUtils", "stopRecord: " + e.getMessage());
        }
        recorder.release();
        recorder = null;
        if (listener != null) {
            listener.onStop(filePath);
        }
    }
}

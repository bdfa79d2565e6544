/*
 * Keeps one MediaPlayer for the service's life. Each start command resets it and loads the new
 * address, preparation runs in the background, and the listener callbacks start playback or stop
 * the service.
 */
package com.belvabex.xindi.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.belvabex.xindi.util.LogUtils;

import java.io.IOException;

/**
 * Plays the voice note whose address comes in the "url" extra. A new start replaces what is
 * playing; the service stops itself when the note ends or cannot be played.
 */
public class MusicPlayerService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without extras plays nothing.
        if (intent != null && intent.getExtras() != null) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);
            } else {
                // reset returns a used player to the idle state, which setDataSource requires.
                mediaPlayer.reset();
            }
            try {
                mediaPlayer.setDataSource(intent.getExtras().getString("url"));
                mediaPlayer.prepareAsync();
            } catch (IOException | IllegalArgumentException e) {
                LogUtils.e("MusicPlayerService", e);
                stopSelf();
            }
        }
        // The service is not recreated if the system kills it.
        return START_NOT_STICKY;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopSelf();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stopSelf();
        // Returning true marks the error handled, so onCompletion is not called as well.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Release happens only here, so the native player lives until the service is
            // destroyed.
            mediaPlayer.release();
        }
    }
}

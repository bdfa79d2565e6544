// Stand-in for the voicerecorder library's voice player (com.ilike.voicerecorder): plays a voice clip from its URL
// with MediaPlayer, one clip at a time, with its icon activated while it plays.
package com.ilike.voicerecorder.widget;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;

public class VoicePlayClickListener {
    private static MediaPlayer player;
    private static ImageView playingIcon;

    private final ImageView icon;
    private final Activity activity;

    public VoicePlayClickListener(ImageView icon, Activity activity) {
        this.icon = icon;
        this.activity = activity;
    }

    public void playUrlVoice(String url) {
        stopPlaying();
        player = new MediaPlayer();
        playingIcon = icon;
        try {
            player.setDataSource(url);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> stopPlaying());
            player.prepareAsync();
            icon.setActivated(true);
        } catch (IOException | RuntimeException e) {
            stopPlaying();
            Toast.makeText(activity, "播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static void stopPlaying() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playingIcon != null) {
            playingIcon.setActivated(false);
            playingIcon = null;
        }
    }
}

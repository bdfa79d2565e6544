/*
 * Plays one video taken from the "videoUrl" intent extra. initView sets up the player and starts
 * it at once, and onDestroy releases it. If the extra is missing or empty, the player is left
 * idle.
 */
package com.belvabex.xindi.ui.activity.discovery.dynamic;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerStandard;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

/**
 * 视频播放界面
 */

public class VideoActivity extends BaseActivity {
    @BindView(R.id.act_video_jzvideoview)
    JZVideoPlayerStandard jzVideoPlayerStandard;
    private String videoUrl = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dynamic_video;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        videoUrl = getIntent().getStringExtra("videoUrl");
        if (videoUrl != null && !videoUrl.isEmpty()) {
            // Set up with an empty title and started right away, so no tap is needed to begin
            // playback.
            jzVideoPlayerStandard.setUp(videoUrl
                    , 0, "");
            jzVideoPlayerStandard.startVideo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        jzVideoPlayerStandard.destroyDrawingCache();
        jzVideoPlayerStandard.release();
    }
}

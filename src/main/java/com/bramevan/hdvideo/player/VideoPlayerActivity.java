/*
 * Plays one file in a VideoView that fills the screen, taking the path from Common's static fields
 * rather than the starting Intent.
 */
package com.bramevan.hdvideo.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import tcking.github.com.giraffeplayer2.Common;

/**
 * Plays the video at Common.videoPosition in Common.videoList.
 */
public class VideoPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        // videoPosition must lie within videoList, or get throws.
        videoView.setVideoPath(Common.videoList.get(Common.videoPosition));
        videoView.start();
    }
}

/*
 * Plays the video at the URL in the "url" extra with a VideoView and a MediaController, and
 * startVideoPlayActivity is the entry point that puts that extra. Playback begins as soon as the
 * views are set up, pauses when the screen pauses, and is stopped before the screen is destroyed.
 */
package com.quanero.duiduigo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.quanero.duiduigo.R;

/**
 * Plays one video, given by its url, full screen with the system's play controls.
 */
public class VideoPlayActivity extends BaseActivity {
    private VideoView videoView;

    public static void startVideoPlayActivity(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the player before the base teardown runs.
        videoView.stopPlayback();
        super.onDestroy();
    }
}

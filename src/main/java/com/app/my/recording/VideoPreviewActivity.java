/*
 * Full-screen player for a local video file. initView builds a black FrameLayout with a centered
 * CustomVideoView in code, reads the file path from the "path" extra and starts playback. The
 * activity closes itself when playback completes, and onDestroy stops playback so the player is
 * released even when the user leaves early.
 */
package com.app.my.recording;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.app.view.CustomVideoView;

import common.app.mall.BaseActivity;

/**
 * 播放本地视频（extra "path"），用于发布动态前预览录好的视频
 */
public class VideoPreviewActivity extends BaseActivity {

    private CustomVideoView mVideoView;

    @Override
    protected void initView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mVideoView = new CustomVideoView(this);
        root.addView(mVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setContentView(root);
        String path = getIntent().getStringExtra("path");
        // A missing or empty path ends the activity at once. The layout is already set by then,
        // and no player work is started.
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoPath(path);
        // Reaching the end of the video closes the screen, so there is no replay without reopening
        // it.
        mVideoView.setOnCompletionListener(mp -> finish());
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        // mVideoView is null only if initView never ran.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}

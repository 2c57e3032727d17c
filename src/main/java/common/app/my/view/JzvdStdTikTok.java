/*
 * Hides the player's top and bottom bars and makes a tap on the video toggle play and pause. The
 * start button shows only while the video is paused.
 */
package common.app.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * 全屏短视频播放：不显示进度条等控件，点画面暂停/继续。
 */
public class JzvdStdTikTok extends JzvdStd {
    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClickUiToggle() {
        // Acts only when a media interface exists. In any state other than playing or paused, a
        // tap only hides the bars.
        if (state == STATE_PLAYING && mediaInterface != null) {
            mediaInterface.pause();
            onStatePause();
        } else if (state == STATE_PAUSE && mediaInterface != null) {
            mediaInterface.start();
            onStatePlaying();
        }
        // Hidden on every tap, so the bars never appear.
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
        // Hides the start button after super, which could otherwise show it, so playback shows
        // only the video.
        startButton.setVisibility(View.GONE);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        startButton.setVisibility(View.VISIBLE);
    }
}

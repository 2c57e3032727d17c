/*
 * Sets up a list video player with a URL, title, loop flag and optional cover image. It also
 * copies every size the video reports into the shared JCMediaManager.
 */
package common.app.my.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;
import common.app.utils.GlideUtil;

/**
 * 列表里的视频（朋友圈等）：封面图加播放按钮，点开始播放。
 */
public class JCVideoPlayer extends JzvdStd {
    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param url   视频地址
     * @param thumb 封面图地址
     * @param title 标题
     * @param loop  是否循环播放
     */
    public void setUp(String url, String thumb, String title, boolean loop) {
        // A null title becomes "" before it reaches the base setUp.
        setUp(url, title == null ? "" : title);
        // Set after the base setUp, which builds jzDataSource from the URL and title.
        jzDataSource.looping = loop;
        // An empty or null thumb leaves the poster view as it is.
        if (!TextUtils.isEmpty(thumb)) {
            GlideUtil.showImg(getContext(), thumb, posterImageView);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Calls super first, then records the size globally. When several players report sizes,
        // the last one wins.
        super.onVideoSizeChanged(width, height);
        JCMediaManager.intance().currentVideoWidth = width;
        JCMediaManager.intance().currentVideoHeight = height;
    }

}

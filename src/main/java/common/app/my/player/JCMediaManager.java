/*
 * Keeps one shared instance with the size last reported by a playing video. Both values stay 0
 * until a video reports a size.
 */
package common.app.my.player;

/**
 * 当前播放视频的尺寸（JCVideoPlayer 收到尺寸时写入，ResizeSurfaceView 按它保持比例）。
 */
public class JCMediaManager {
    private static final JCMediaManager INSTANCE = new JCMediaManager();

    public int currentVideoWidth = 0;
    public int currentVideoHeight = 0;

    public static JCMediaManager intance() {
        return INSTANCE;
    }
}

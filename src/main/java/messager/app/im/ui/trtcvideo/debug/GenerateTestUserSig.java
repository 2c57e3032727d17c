/*
 * Holds one static int constant, the application id, and contains no logic.
 */
package messager.app.im.ui.trtcvideo.debug;

/**
 * 音视频通话的应用 id。用户签名由服务端 user/im/getTencentSign 生成，这里只给出应用 id；
 * 没有配置时为 0（通话引擎用签名和房间号进房）。
 */
public class GenerateTestUserSig {

    public static final int SDKAPPID = 0;
}

// Stand-in for Tencent TRTC's TRTCCloudDef (the served TRTC SDK is a native call engine on Tencent's
// cloud that cannot run on the host JVM): the room parameters and the constants the call screen uses.
package com.tencent.trtc;

public class TRTCCloudDef {

    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_APP_SCENE_LIVE = 1;
    public static final int TRTC_APP_SCENE_AUDIOCALL = 2;

    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;

    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;

    public static final int TRTC_BEAUTY_STYLE_SMOOTH = 0;
    public static final int TRTC_BEAUTY_STYLE_NATURE = 1;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public int role = TRTCRoleAnchor;

        public TRTCParams() {
        }

        public TRTCParams(int sdkAppId, String userId, String userSig, int roomId) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
            this.roomId = roomId;
        }
    }
}

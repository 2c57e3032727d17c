// Stand-in for Tencent TRTC's TRTCCloudListener: the call events the call screen handles.
package com.tencent.trtc;

public abstract class TRTCCloudListener {

    /**
     * result > 0: milliseconds it took to enter the room; < 0: error code
     */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
    }
}

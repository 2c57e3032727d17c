// Stand-in for Tencent TRTC's TRTCCloud, the call engine. The served TRTC SDK is made of native Android
// libraries that connect to Tencent's cloud and cannot run on the host JVM. This plain engine keeps the
// room state the call screen drives (entered room, local preview, microphone, beauty settings) and reports
// entering and leaving the room through the listener on the main thread; no media flows and no remote
// user ever joins.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {

    private static TRTCCloud sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener mListener;
    private TRTCCloudDef.TRTCParams mParams;
    private boolean mInRoom;
    private boolean mLocalPreview;
    private boolean mLocalAudio;
    private boolean mAudioMuted;
    private boolean mFrontCamera = true;
    private int mBeautyStyle;
    private int mBeautyLevel;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.mHandler.removeCallbacksAndMessages(null);
            sInstance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        mParams = params;
        if (params == null || params.roomId <= 0 || params.userId == null || params.userId.isEmpty()) {
            mHandler.post(() -> {
                if (mListener != null) {
                    mListener.onEnterRoom(-3316);
                }
            });
            return;
        }
        mInRoom = true;
        mHandler.post(() -> {
            if (mListener != null && mInRoom) {
                mListener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            }
        });
    }

    public void exitRoom() {
        boolean was = mInRoom;
        mInRoom = false;
        mLocalPreview = false;
        mLocalAudio = false;
        if (was) {
            mHandler.post(() -> {
                if (mListener != null) {
                    mListener.onExitRoom(0);
                }
            });
        }
    }

    public boolean isInRoom() {
        return mInRoom;
    }

    public TRTCCloudDef.TRTCParams getParams() {
        return mParams;
    }

    /**
     * Only records the camera choice in this stub and ignores the view, whereas TRTC draws the
     * camera preview into it.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mFrontCamera = frontCamera;
        mLocalPreview = true;
    }

    public void stopLocalPreview() {
        mLocalPreview = false;
    }

    public boolean isLocalPreview() {
        return mLocalPreview;
    }

    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    public void startLocalAudio() {
        mLocalAudio = true;
    }

    public void stopLocalAudio() {
        mLocalAudio = false;
    }

    public boolean isLocalAudio() {
        return mLocalAudio;
    }

    public void muteLocalAudio(boolean mute) {
        mAudioMuted = mute;
    }

    public boolean isLocalAudioMuted() {
        return mAudioMuted;
    }

    /**
     * Empty in this stub, whereas TRTC renders that remote user's video into the view.
     */
    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    /**
     * Stores the style and level only in this stub; whitenessLevel and ruddinessLevel are ignored
     * and no filter is applied, unlike TRTC.
     */
    public void setBeautyStyle(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
        mBeautyStyle = style;
        mBeautyLevel = beautyLevel;
    }

    public int getBeautyLevel() {
        return mBeautyLevel;
    }
}

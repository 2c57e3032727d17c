package messager.app.im.ui.trtcvideo;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import common.app.AppApplication;
import common.app.im.base.NextSubscriber;
import common.app.im.model.entity.Friends;
import common.app.im.utils.ShowImageUtils;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;

import messager.app.R;
import messager.app.databinding.ActivityTrtcMainBinding;
import messager.app.im.model.ImDataRepository;
import messager.app.im.pojo.JoinMettingBean;
import messager.app.im.pojo.VoiceVideoCall;
import messager.app.im.ui.fragment.conversion.ConversionUtils;

/**
 * 音视频通话和群会议界面。extras：sdk_app_id、user_sig、room_id、user_id、group_id、app_scene、romtype。
 * romtype 1 发起视频通话、4 发起语音通话、3 收到视频通话、5 收到语音通话；带 group_id 时为群会议（user_id 为自己，
 * room_id 为发起人）。一对一通话时 user_id 为对方。发起方发出通话请求消息，对方拒绝时收到 VoiceVideoCall 事件；
 * 挂断时记下通话时长或“已取消”。ISVIDEO 在界面存在期间为 true，期间收到的通话请求会被自动回复“正在通话中”。
 */
public class TRTCMainActivity extends BaseActivity<ActivityTrtcMainBinding> {

    public static boolean ISVIDEO = false;

    public static final int TYPE_VIDEO_CALL = 1;
    public static final int TYPE_VIDEO_INCOMING = 3;
    public static final int TYPE_VOICE_CALL = 4;
    public static final int TYPE_VOICE_INCOMING = 5;

    private TRTCCloud mTRTCCloud;
    private TRTCCloudDef.TRTCParams mParams;
    private int mRoomType;
    private int mAppScene;
    private String mPeerId;
    private String mGroupId;
    private String mSelfId;
    private boolean mIsMeeting;
    private boolean mIsVideo;
    private boolean mIsCaller;
    private boolean mConnected;
    private boolean mMuted;
    private boolean mHandsFree = true;
    private long mConnectTime;
    private boolean mFinished;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initView() {
        ISVIDEO = true;
        int sdkAppId = getIntent().getIntExtra("sdk_app_id", 0);
        String userSig = getIntent().getStringExtra("user_sig");
        int roomId = getIntent().getIntExtra("room_id", 0);
        String userId = getIntent().getStringExtra("user_id");
        mGroupId = getIntent().getStringExtra("group_id");
        mAppScene = getIntent().getIntExtra("app_scene", TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        mRoomType = getIntent().getIntExtra("romtype", TYPE_VIDEO_CALL);

        Account account = AppApplication.getInstance().getAccount();
        mSelfId = account != null ? account.innerAccount : userId;
        mIsMeeting = !TextUtils.isEmpty(mGroupId);
        mPeerId = mIsMeeting ? null : userId;
        mIsVideo = mIsMeeting || mRoomType == TYPE_VIDEO_CALL || mRoomType == TYPE_VIDEO_INCOMING;
        mIsCaller = mIsMeeting || mRoomType == TYPE_VIDEO_CALL || mRoomType == TYPE_VOICE_CALL;

        mParams = new TRTCCloudDef.TRTCParams(sdkAppId, mSelfId, userSig, roomId);
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTRTCCloud.setListener(mListener);

        mBinding.trtcVideoViewLayout.setMySelfUserId(mSelfId);
        mBinding.trtcVideoViewLayout.setVisibility(mIsVideo ? View.VISIBLE : View.GONE);
        mBinding.trtcBeautyPanel.setVisibility(View.GONE);
        mBinding.trtcBeautyPanel.setBeautyParamsChangeListener((style, level) ->
                mTRTCCloud.setBeautyStyle(style, level, level, level));
        mBinding.trtcTvRoomId.setText(String.valueOf(roomId));

        mBinding.aliVedioHangupCall.setOnClickListener(v -> hangUp());
        mBinding.aliVedioRefuseCall.setOnClickListener(v -> refuse());
        mBinding.aliVedioAnswerCall.setOnClickListener(v -> answer());
        mBinding.aliVedioMute.setOnClickListener(v -> {
            mMuted = !mMuted;
            mTRTCCloud.muteLocalAudio(mMuted);
            mBinding.aliVedioMute.setSelected(mMuted);
        });
        mBinding.aliVedioHandsfree.setOnClickListener(v -> {
            mHandsFree = !mHandsFree;
            setHandsFree(mHandsFree);
            mBinding.aliVedioHandsfree.setSelected(mHandsFree);
        });
        mBinding.trtcIvCamera.setOnClickListener(v -> mTRTCCloud.switchCamera());
        mBinding.trtcIvBeauty.setOnClickListener(v -> mBinding.trtcBeautyPanel.setVisibility(
                mBinding.trtcBeautyPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        mBinding.trtcIbBack.setOnClickListener(v -> hangUp());

        showPeer();
        if (mIsCaller) {
            showOutgoing();
            if (!mIsMeeting) {
                ImDataRepository.getInstance().sendVoiceMsg(mPeerId,
                        getString(mIsVideo ? R.string.trtc_video_call : R.string.trtc_voice_call), mIsVideo,
                        mIsVideo ? "MESSAGE_VIDEO_REQUEST" : "MESSAGE_VOICE_REQUEST");
            }
            enterRoom();
        } else {
            showIncoming();
        }
    }

    private void showPeer() {
        if (mIsMeeting) {
            mBinding.aliVedioNick.setText(R.string.trtc_meeting);
            return;
        }
        mBinding.aliVedioNick.setText(mPeerId);
        if (TextUtils.isEmpty(mPeerId)) {
            return;
        }
        ImDataRepository.getInstance().getUserInfo(mPeerId, new NextSubscriber<Friends>() {
            @Override
            public void dealData(Friends friends) {
                if (friends == null || isFinishing()) {
                    return;
                }
                mBinding.aliVedioNick.setText(ConversionUtils.getFriendsShowName(friends));
                ShowImageUtils.loadAvatar(TRTCMainActivity.this, friends.avatar, mBinding.aliVedioSwingCard);
            }

            @Override
            protected void dealError(Throwable e) {
            }
        });
    }

    private void showOutgoing() {
        mBinding.aliLlComingCall.setVisibility(View.GONE);
        mBinding.aliLlOutComingCall.setVisibility(View.VISIBLE);
        mBinding.aliVedioAnswerCall.setVisibility(View.GONE);
        mBinding.aliVedioRefuseCall.setVisibility(View.GONE);
        mBinding.aliVedioCallState.setText(mIsMeeting ? R.string.trtc_meeting : R.string.trtc_calling);
    }

    private void showIncoming() {
        mBinding.aliLlComingCall.setVisibility(View.VISIBLE);
        mBinding.aliLlOutComingCall.setVisibility(View.GONE);
        mBinding.aliVedioAnswerCall.setVisibility(View.VISIBLE);
        mBinding.aliVedioRefuseCall.setVisibility(View.VISIBLE);
        mBinding.aliVedioHangupCall.setVisibility(View.GONE);
        mBinding.aliVedioCallState.setText(mIsVideo ? R.string.trtc_incoming_video : R.string.trtc_incoming_voice);
    }

    private void enterRoom() {
        if (mIsVideo) {
            TXCloudVideoView local = mBinding.trtcVideoViewLayout.allocCloudVideoView(mSelfId);
            mTRTCCloud.startLocalPreview(true, local);
        }
        mTRTCCloud.startLocalAudio();
        setHandsFree(mHandsFree);
        mTRTCCloud.enterRoom(mParams, mIsVideo ? mAppScene : TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
    }

    private void answer() {
        mBinding.aliLlComingCall.setVisibility(View.GONE);
        mBinding.aliLlOutComingCall.setVisibility(View.VISIBLE);
        mBinding.aliVedioAnswerCall.setVisibility(View.GONE);
        mBinding.aliVedioRefuseCall.setVisibility(View.GONE);
        mBinding.aliVedioHangupCall.setVisibility(View.VISIBLE);
        enterRoom();
        onConnected();
    }

    private void refuse() {
        if (!TextUtils.isEmpty(mPeerId)) {
            ImDataRepository.getInstance().sendVoiceMsg(mPeerId, getString(R.string.refused), mIsVideo, "MESSAGE_CALL_REQUEST_REJECT");
        }
        finishCall();
    }

    private void onConnected() {
        if (mConnected) {
            return;
        }
        mConnected = true;
        mConnectTime = SystemClock.elapsedRealtime();
        mBinding.aliVedioCallState.setText(R.string.trtc_in_call);
    }

    private void hangUp() {
        if (mIsMeeting) {
            boolean host = String.valueOf(mParams.roomId).equals(mSelfId);
            if (host) {
                ImDataRepository.getInstance().sendEndMettingMsg(mGroupId, getString(R.string.qun_metting_finish),
                        getString(R.string.trtc_meeting), String.valueOf(mParams.roomId));
            } else if (mConnected) {
                ImDataRepository.getInstance().sendOutMettingMsg(mGroupId, getString(R.string.trtc_meeting_out),
                        getString(R.string.trtc_meeting), String.valueOf(mParams.roomId));
            }
        } else if (!TextUtils.isEmpty(mPeerId)) {
            if (mConnected) {
                ImDataRepository.getInstance().sendVoiceMsg(mPeerId,
                        getString(R.string.trtc_call_duration, duration()), mIsVideo, false);
            } else if (mIsCaller) {
                ImDataRepository.getInstance().sendVoiceMsg(mPeerId, getString(R.string.trtc_call_canceled), mIsVideo, true);
            }
        }
        finishCall();
    }

    private String duration() {
        long seconds = (SystemClock.elapsedRealtime() - mConnectTime) / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    private void finishCall() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.exitRoom();
        mBinding.trtcVideoViewLayout.recyclerCloudViewView(mSelfId);
        setHandsFree(false);
        finish();
    }

    private void setHandsFree(boolean on) {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.setSpeakerphoneOn(on);
        }
    }

    @Override
    public void succeed(Object event) {
        if (event instanceof VoiceVideoCall) {
            VoiceVideoCall call = (VoiceVideoCall) event;
            // 对方拒绝或正在通话中
            if (!call.isAccept && TextUtils.equals(call.mUid, mPeerId) && mIsCaller && !mConnected) {
                mBinding.aliVedioCallState.setText(R.string.trtc_call_rejected);
                common.app.mall.util.ToastUtil.showToast(getString(R.string.trtc_call_rejected));
                mHandler.postDelayed(this::finishCall, 1000);
            }
        } else if (event instanceof JoinMettingBean) {
            JoinMettingBean bean = (JoinMettingBean) event;
            // 发起人结束了会议
            if (mIsMeeting && TextUtils.equals(bean.groupId, mGroupId) && !bean.start
                    && !TextUtils.isEmpty(bean.creator) && !TextUtils.equals(bean.creator, mSelfId)) {
                common.app.mall.util.ToastUtil.showToast(getString(R.string.qun_metting_finish));
                finishCall();
            }
        }
    }

    private final TRTCCloudListener mListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            if (result < 0) {
                common.app.mall.util.ToastUtil.showToast(getString(R.string.trtc_enter_failed));
                finishCall();
                return;
            }
            if (mIsMeeting) {
                onConnected();
                boolean host = String.valueOf(mParams.roomId).equals(mSelfId);
                if (host) {
                    ImDataRepository.getInstance().sendStartMettingMsg(mGroupId, getString(R.string.trtc_meeting_start),
                            getString(R.string.trtc_meeting), String.valueOf(mParams.roomId));
                } else {
                    ImDataRepository.getInstance().sendJoinMettingMsg(mGroupId, getString(R.string.trtc_meeting_join),
                            getString(R.string.trtc_meeting), String.valueOf(mParams.roomId));
                }
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            onConnected();
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            mBinding.trtcVideoViewLayout.recyclerCloudViewView(userId);
            if (!mIsMeeting) {
                hangUp();
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (available) {
                TXCloudVideoView view = mBinding.trtcVideoViewLayout.allocCloudVideoView(userId);
                mTRTCCloud.startRemoteView(userId, view);
            } else {
                mTRTCCloud.stopRemoteView(userId);
                mBinding.trtcVideoViewLayout.recyclerCloudViewView(userId);
            }
        }
    };

    @Override
    public void onBackPressed() {
        hangUp();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (!mFinished && mTRTCCloud != null) {
            mTRTCCloud.exitRoom();
        }
        if (mTRTCCloud != null) {
            mTRTCCloud.setListener(null);
        }
        ISVIDEO = false;
        super.onDestroy();
    }
}

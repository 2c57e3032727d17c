/*
 * Shows a voice message in the chat list and plays it on tap. onSetUpView sizes the bubble in
 * proportion to the recording length, writes the length label and hides the unplayed marker once a
 * received message has been heard. For received Yhjf messages it also shows or hides the countdown
 * from the adapter's remaining time. playVoice puts the animated icon on mContent, marks received
 * messages as listened and stores them, and plays the local file through MediaManager. On
 * completion it restores the static icon and plays a bundled chime. mAnimView stays null until the
 * first tap, so icon resets in onSetUpView only apply after playback has begun.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.Manifest.permission;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import common.app.mall.util.ToastUtil;

import java.io.IOException;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.fragment.emoji.recoder.view.MediaManager;
import messager.app.im.ui.view.bubble.BubbleLayout;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

public class ConRowVoice extends BaseConRow {
    private ImageView              mContent;
    private ImageView              mListener;
    private TextView               mLength;
    private MessageBody            mVoiceMessageBody;
    private ImageView              mAnimView;
    /**
     * Holds the animation currently running on mAnimView, so the completion and stop callbacks can
     * halt it.
     */
    private AnimationDrawable      mAnimViewDrawable;

    public ConRowVoice(Fragment fragment, XsyMessage message, int position,
                       ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        mInflater.inflate(
                ConversionUtils.isReceive(mEMMessage) ? R.layout.row_received_voice : R.layout.row_sent_voice, this);
    }

    @Override
    protected void onFindViewById() {
        mContent = (ImageView) findViewById(R.id.voice_content);
        mListener = (ImageView) findViewById(R.id.voice_unread_voice);
        mLength = (TextView) findViewById(R.id.voice_length);
        mBubble = (BubbleLayout) findViewById(R.id.voice_bubble);
    }

    @Override
    protected void onUpdateView() {
        mAdapter.refershMessage();
    }

    @Override
    protected void onSetUpView() {
        mVoiceMessageBody = mEMMessage.getBody();
        if (mEMMessage.status() != XsyMessage.Status.FAIL) {
            ViewGroup.LayoutParams lp = mBubble.getLayoutParams();
            // Width is the minimum plus one sixtieth of the maximum extra width per unit of
            // length, capped at min + max. With min 80 and max 180, a length of 15 gives 80 + 3·15
            // = 125, and a length of 90 gives 350, which is capped to 260. Failed messages keep
            // the layout's own width.
            int linearwidth = (int) (mAdapter.getMinRecordWidth() + (mAdapter.getMaxRecordWidth() / 60f) * mVoiceMessageBody
                    .getLength());
            int maxWidth = mAdapter.getMinRecordWidth() + mAdapter.getMaxRecordWidth();
            lp.width =linearwidth > maxWidth ?maxWidth: linearwidth;
        }
        // A length of 15 shows as "15's".
        mLength.setText(mVoiceMessageBody.getLength() + "\'s");

        // The marker is hidden only for received messages already listened to; other rows keep
        // whatever visibility the layout gives it.
        if (mEMMessage.isListened() && ConversionUtils.isReceive(mEMMessage)) {
            // 隐藏自己未播放这条语音消息的标志
            mListener.setVisibility(View.INVISIBLE);
        }


        if (ConversionUtils.isReceive(mEMMessage) && ConversionUtils.isYhjfMsg(mEMMessage)) {
            //读取首次阅读时间
            long readTime = ConversionUtils.getYhjfFirsReadTime(mEMMessage);
            // A first-read time of 0 means the message has never been opened, so no countdown is
            // shown. The long is widened to double for this comparison with 0.0.
            if (readTime == 0E0) { //未读过
                if (mYhjfTimeDown != null) {
                    mYhjfTimeDown.setVisibility(View.GONE);
                }
            } else {
                // Once the message has been read, the adapter is handed the countdown view, and
                // the remaining time is shown only while it is positive.
                mAdapter.lookYhjfMsg(mEMMessage, mYhjfTimeDown);
                if (mYhjfTimeDown != null) {
                    long remainTime = mAdapter.getYhjfRemainTime(mEMMessage);
                    if (remainTime > 0) {
                        mYhjfTimeDown.setVisibility(View.VISIBLE);
                        mYhjfTimeDown.setText(remainTime + "");
                    } else {
                        //已经读完了
                        mYhjfTimeDown.setVisibility(View.GONE);
                    }
                }
            }
        }


        // mAnimView is assigned only in playVoice, so before the first tap this returns here.
        // After a tap, the static last frame matching the direction is restored.
        if (mAnimView == null) {
            return;
        }
        if (ConversionUtils.isReceive(mEMMessage)) {
            mAnimView.setImageResource(R.drawable.recoder_right_voice3);
        } else {
            mAnimView.setImageResource(R.drawable.recoder_voice3);
        }
    }

    @Override
    protected void onBubbleClick() {
        playVoice(mEMMessage, mVoiceMessageBody);
    }

    /**
     * mAnimView must be set before initAnimDrawable and resetPalyIco, since both call
     * setImageResource on it.
     */
    private void playVoice(final XsyMessage message, MessageBody messageBody) {
        mAnimView = mContent;
        initAnimDrawable(message);
        // Returns when there is no local file path. By then initAnimDrawable has already marked a
        // received message as listened.
        if (TextUtils.isEmpty(messageBody.getLocalUrl())) return;

        // Runtime permissions apply only from API 23 (M), and requestPermissions needs an
        // Activity, hence the instanceof check. Request code 200 is sent with the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mContext instanceof Activity) {
            // 检查权限
            int state = ActivityCompat.checkSelfPermission(mContext, permission.RECORD_AUDIO);
            if (state != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{permission
                        .RECORD_AUDIO, permission
                        .WRITE_EXTERNAL_STORAGE}, 200);

            }
        }

        // Besides the completion listener, MediaManager gets two callbacks: one that stops the
        // animation and restores the static icon, and one that reapplies the animated drawable and
        // starts it.
        MediaManager.playSound(
                messageBody.getLocalUrl(),
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The player is released before the chime is played. openFd needs
                        // play_completed.mp3 to be stored uncompressed in the assets; otherwise it
                        // throws IOException, which is only printed here.
                        MediaManager.release();
                        resetPalyIco(message);
                        if (mAnimViewDrawable != null) mAnimViewDrawable.stop();
                        AssetFileDescriptor assetFileDescriptor = null;
                        try {
                            assetFileDescriptor = mContext.getAssets().openFd("play_completed.mp3");
                            MediaManager.playSound(assetFileDescriptor, new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            MediaManager.release();
                                            ToastUtil.showToast("播放完成了" + mPosition);
                                        }
                                    }
                                    );
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, () -> {
                    if (mAnimViewDrawable != null) {
                        resetPalyIco(message);
                        mAnimViewDrawable.stop();
                    }
                }, () -> {
                    initAnimDrawable(message);
                    if (mAnimView != null) {
                        // The cast relies on initAnimDrawable having just set an animation
                        // resource on mAnimView.
                        mAnimViewDrawable = (AnimationDrawable) mAnimView.getDrawable();
                        if (mAnimViewDrawable != null) {
                            mAnimViewDrawable.start();
                        }
                    }
                });
    }

    /**
     * For received messages the listened flag is stored: updateMessage is used for single chats
     * and saveMessage for every other chat type. The unplayed marker is hidden right away.
     */
    private void initAnimDrawable(XsyMessage message) {
        if (ConversionUtils.isReceive(message)) {
            mAnimView.setImageResource(R.drawable.recoder_voice_right_anim);
            message.setListened(true);
            if (message.getChatType() == XsyMessage.ChatType.Chat) {
                XsyIMClient.getInstance().chatManager().updateMessage(message);
            } else {
                XsyIMClient.getInstance().chatManager().saveMessage(message);
            }

            // 隐藏自己未播放这条语音消息的标志
            mListener.setVisibility(View.INVISIBLE);
        } else {
            mAnimView.setImageResource(R.drawable.recoder_voice_left_anim);
        }
    }

    /**
     * Restores the same static icons that onSetUpView uses, chosen by message direction.
     */
    private void resetPalyIco(XsyMessage message) {
        if (ConversionUtils.isReceive(message)) {
            mAnimView.setImageResource(R.drawable.recoder_right_voice3);
        } else {
            mAnimView.setImageResource(R.drawable.recoder_voice3);
        }
    }
}

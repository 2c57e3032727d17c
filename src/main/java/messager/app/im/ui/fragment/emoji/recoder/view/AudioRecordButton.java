/*
 * A press-and-hold button that records microphone audio into a new AMR-NB file. ACTION_DOWN calls
 * start, moves switch the cancel state, and ACTION_UP or ACTION_CANCEL call finish; a main-thread
 * timeout also calls finish(false) after 60 seconds. mRecording makes finish act only once per
 * recording. A canceled recording, or one shorter than a second, has its file deleted; otherwise
 * AudioFinishedListener receives the seconds and the path.
 */
package messager.app.im.ui.fragment.emoji.recoder.view;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;
import java.util.UUID;

import messager.app.R;
import messager.app.databinding.DialogRecorderBinding;

/**
 * 按住说话按钮：按下开始录音（AMR 文件，放在应用的 files/chat/audio 下），松开结束并通过
 * AudioFinishedListener 交出秒数和文件路径；手指上滑超过按钮后松开则取消，录音短于 1 秒不发送。
 */
public class AudioRecordButton extends AppCompatButton {

    public interface AudioFinishedListener {
        void onFinish(float seconds, String filePath);
    }

    private static final int MIN_MILLIS = 1000;
    private static final int MAX_MILLIS = 60 * 1000;
    /**
     * Pixels above the button's top edge; Y is in view coordinates, so negative values lie above
     * the button.
     */
    private static final int DISTANCE_Y_CANCEL = 50;

    private AudioFinishedListener mListener;
    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartTime;
    private boolean mRecording;
    private boolean mWantCancel;
    private Dialog mDialog;
    private DialogRecorderBinding mDialogBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A recording that reaches the limit is finished as sent, not canceled.
     */
    private final Runnable mMaxTimeout = () -> finish(false);

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.recorder_normal);
    }

    public void setAudioFinishedListener(AudioFinishedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRecording) {
                    // Cancel applies when the finger is more than 50 px above the top or outside
                    // the left or right edge; for example, Y = -60 cancels and Y = -30 does not.
                    boolean cancel = event.getY() < -DISTANCE_Y_CANCEL || event.getX() < 0 || event.getX() > getWidth();
                    // The label and dialog are updated only when the cancel state actually flips.
                    if (cancel != mWantCancel) {
                        mWantCancel = cancel;
                        updateState();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                finish(mWantCancel);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finish(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void start() {
        File dir = new File(getContext().getFilesDir(), "chat/audio");
        // If the directory cannot be created, nothing is recorded and the state is left unchanged.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        mFilePath = new File(dir, UUID.randomUUID().toString() + ".amr").getAbsolutePath();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            releaseRecorder();
            return;
        }
        MediaManager.pause();
        mRecording = true;
        mWantCancel = false;
        mStartTime = SystemClock.elapsedRealtime();
        showDialog();
        updateState();
        // Starts the 60-second limit once the recording is running.
        mHandler.postDelayed(mMaxTimeout, MAX_MILLIS);
    }

    private void finish(boolean cancel) {
        // The timeout is removed first, so it cannot fire after a release or cancel that ended the
        // recording.
        mHandler.removeCallbacks(mMaxTimeout);
        if (!mRecording) {
            return;
        }
        mRecording = false;
        // Example: 800 ms is under 1000, so the too-short toast shows and the file is deleted;
        // 2500 ms calls onFinish(2.5f, path).
        long millis = SystemClock.elapsedRealtime() - mStartTime;
        releaseRecorder();
        dismissDialog();
        setText(R.string.recorder_normal);
        if (cancel || millis < MIN_MILLIS) {
            if (!cancel) {
                common.app.mall.util.ToastUtil.showToast(getContext().getString(R.string.recorder_too_short));
            }
            new File(mFilePath).delete();
            return;
        }
        if (mListener != null) {
            mListener.onFinish(millis / 1000f, mFilePath);
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            try {
                // stop can throw when almost nothing was recorded; release still runs, and the
                // field is cleared either way.
                mRecorder.stop();
            } catch (Exception ignored) {
                // 录音太短时 stop 会抛出异常
            }
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void showDialog() {
        // The dialog is built once, with no title and not cancelable by the user, and reused for
        // later recordings.
        if (mDialog == null) {
            mDialogBinding = DialogRecorderBinding.inflate(LayoutInflater.from(getContext()));
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mDialogBinding.getRoot());
            mDialog.setCancelable(false);
        }
        mDialog.show();
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void updateState() {
        setText(mWantCancel ? R.string.recorder_want_cancel : R.string.recorder_recording);
        if (mDialogBinding != null) {
            mDialogBinding.ivDialogVoice.setVisibility(mWantCancel ? View.GONE : View.VISIBLE);
            mDialogBinding.tvDialogRecorderLabel.setText(mWantCancel ? R.string.recorder_want_cancel : R.string.recorder_slide_up);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window cancels any recording in progress, which releases the recorder and
        // deletes its file.
        finish(true);
        super.onDetachedFromWindow();
    }
}

/*
 * Plays short audio clips through one shared static MediaPlayer, from a file path or an asset
 * descriptor, and routes output to a wired headset, the loudspeaker or the earpiece. playSound
 * resets or creates the player, takes transient audio focus and starts playback synchronously;
 * pause, resume and release then act on that same player. The last path and completion listener
 * persist between calls, so repeating the current path stops it, and a new path first reports
 * completion to the previous listener. release() notifies the last ICancelPlay, frees the player
 * and clears the cached state, so the next playSound starts fresh.
 */
package messager.app.im.ui.fragment.emoji.recoder.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.os.Build;
import android.text.TextUtils;

import common.app.Injection;
import common.app.utils.LogUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;

import messager.app.im.XsyInitData;

public class MediaManager{
    private static final String TAG = "MediaManager";
    private static MediaPlayer mMediaPlayer;
    private static boolean mIsPause;
    protected static AudioManager mAudioManager = null;
    private static OnCompletionListener mOnCompletionListener;
    /**
     * Held weakly so this static field does not keep the caller alive; release() calls cancel()
     * only if the caller is still reachable.
     */
    private static WeakReference<ICancelPlay> mICancelPlay;
    /**
     * Last path started by the path overload; only release() sets it back to null.
     */
    private static String mOldPath;
    
    public static void playSound(String filePath,OnCompletionListener onCompletionListener,ICancelPlay iCancelPlay, IStartPlay iStartPlay) {
        // Fetched lazily and dropped again in release(); setSpeaker does nothing while it is null.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) Injection.provideContext().getSystemService(Context.AUDIO_SERVICE);
        }
        mICancelPlay = new WeakReference<>(iCancelPlay);
        // Playing B while A is current first calls onCompletion on A's listener with the existing
        // player, before the new listener replaces it.
        if (mOldPath != null && !TextUtils.equals(filePath, mOldPath) && mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mMediaPlayer);
        }
        mOnCompletionListener = onCompletionListener;
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // Returning false makes MediaPlayer also call the completion listener, so an error
            // reaches the caller as a finished clip; reset() makes the player reusable.
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mMediaPlayer.reset();
                return false;
            });
        }else{
            mMediaPlayer.reset();
        }
        LogUtil.i(TAG, TextUtils.equals(filePath, mOldPath) + "");
        LogUtil.i(TAG, filePath + "\t" + mOldPath);
        // the same path again stops playback instead of restarting it
        if (TextUtils.equals(filePath, mOldPath)) {
            onCompletionListener.onCompletion(mMediaPlayer);
            return;
        }
        if (iStartPlay!=null) {
            iStartPlay.start();
        }
        setSpeaker();
        try {
            // Recorded before setDataSource, so a path that then fails still counts as current,
            // and a repeat call with it takes the stop branch instead of retrying.
            mOldPath = filePath;
            muteAudioFocus(true);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            // prepare() blocks the calling thread until the data is ready.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            onCompletionListener.onCompletion(mMediaPlayer);
        }
    }

    /**
     * Asset variant: no path bookkeeping, no start callback and no speaker routing, and an
     * IOException passes null instead of the player to the listener.
     */
    public static void playSound(final AssetFileDescriptor fd, OnCompletionListener listener) {
        if (mMediaPlayer == null) {
        // 如果为空才需要新建，不为空则重用  
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // 发生错误，重置状态  
                    mMediaPlayer.reset();
                    return false;
                }
            });
        } else {
            // 重置，准备播放下一段  
            mMediaPlayer.reset();
        }

        try {
            muteAudioFocus(true);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(listener);
             mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(),
             fd.getLength());

            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            listener.onCompletion(null);
        }
    }

    /**
     * Requests transient STREAM_MUSIC focus when true and abandons focus when false, both with a
     * null listener, and returns whether the request was granted; playSound ignores the result.
     */
    public static boolean muteAudioFocus(boolean bMute) {
        Context context = Injection.provideContext();
        boolean bool = false;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (bMute){
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            bool = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result;
        } else {
            int result = am.abandonAudioFocus(null);
            bool = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result;
        }
        return bool;
    }

    /**
     * mIsPause lets resume() restart only a clip paused here, not one that finished or never
     * started.
     */
    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mIsPause = true;
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && mIsPause) {
            mMediaPlayer.start();
            mIsPause = false;
        }
    }

    /**
     * The last caller's cancel() runs before stop(); nulling both cached objects makes the next
     * playSound build a new player and fetch the AudioManager again.
     */
    public static void release() {
        muteAudioFocus(false);
        mOldPath=null;
        if (mMediaPlayer != null) {
            if (mICancelPlay!=null&&mICancelPlay.get()!=null) {
                mICancelPlay.get().cancel();
            }
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mAudioManager = null;
        }
    }

    public static void headsetInOrOut(boolean in){
        setSpeaker();
    }
    /**
     * A wired headset takes priority; otherwise the receiver setting chooses the earpiece when
     * true and the loudspeaker when false.
     */
    protected static void setSpeaker(){
        if (mAudioManager ==null){
            return;
        }
        if (mAudioManager.isWiredHeadsetOn()) {//headset
            changeToHeadset();
        } else {
            if (!XsyInitData.getInstance().getSettingsProvider().isReceiver2VoiceOpen()) {
                changeToSpeaker();
            } else {
                changeToReceiver();
            }
        }
    }

    protected static void changeToSpeaker(){
        if ( mAudioManager != null){
            if (!mAudioManager.isSpeakerphoneOn()){
                mAudioManager.setSpeakerphoneOn(true);
            }
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    protected static void changeToHeadset(){
        if ( mAudioManager != null){
            if (mAudioManager.isSpeakerphoneOn()){
                mAudioManager.setSpeakerphoneOn(false);
            }
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    /**
     * MODE_IN_COMMUNICATION is used from Honeycomb on, and MODE_IN_CALL below it.
     */
    protected static void changeToReceiver(){
        if ( mAudioManager != null){
            if (mAudioManager.isSpeakerphoneOn()){
                mAudioManager.setSpeakerphoneOn(false);
            }
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.HONEYCOMB) {
                mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }else{
                mAudioManager.setMode(AudioManager.MODE_IN_CALL);
            }
        }
    }

	/**
	 * Unlike changeToSpeaker, this and closeSpeakerOn set MODE_IN_COMMUNICATION and print any
	 * exception instead of throwing it.
	 */
	protected static void openSpeakerOn() {
		try {
			if (mAudioManager != null) { // Open speakerphone
				if (!mAudioManager.isSpeakerphoneOn()) {
					mAudioManager.setSpeakerphoneOn(true);
				}
				mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected static void closeSpeakerOn() {
		try {
			if (mAudioManager != null) { // Close speakerphone
				if (mAudioManager.isSpeakerphoneOn()) {
					mAudioManager.setSpeakerphoneOn(false);
				}
				mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}




	/**
	 * Supplied to playSound; release() calls cancel() on the most recent one.
	 */
	public interface ICancelPlay{
	    void cancel();
    }
	
	/**
	 * Called just before a new path starts playing.
	 */
	public interface IStartPlay{
	    void start();
    }
}

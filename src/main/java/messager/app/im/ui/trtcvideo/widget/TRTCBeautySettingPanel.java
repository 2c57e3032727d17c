/*
 * Inflates the panel layout into itself and wires its seek bar, so that each progress change
 * updates a level label and is passed to the registered listener as a smoothing level. Callers
 * register the listener with setBeautyParamsChangeListener. setBeautyLevel moves the bar and goes
 * through the same change callback as a drag.
 */
package messager.app.im.ui.trtcvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import messager.app.R;
import messager.app.databinding.ImBeautyPanelBinding;

/**
 * 美颜设置面板：拖动滑杆（0-9）调整磨皮级别，经 IOnBeautyParamsChangeListener 交给通话引擎。
 */
public class TRTCBeautySettingPanel extends FrameLayout {

    /**
     * This is the only style value the panel ever sends; every change reports it.
     */
    public static final int BEAUTY_STYLE_SMOOTH = 0;

    public interface IOnBeautyParamsChangeListener {
        void onBeautyParamsChange(int style, int level);
    }

    private final ImBeautyPanelBinding mBinding;
    private IOnBeautyParamsChangeListener mListener;

    public TRTCBeautySettingPanel(Context context) {
        this(context, null);
    }

    public TRTCBeautySettingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ImBeautyPanelBinding.inflate(LayoutInflater.from(context), this, true);
        // A max of 9 gives levels 0 to 9; SeekBar clamps setBeautyLevel values outside that range.
        mBinding.ThirdGradleSeekbar.setMax(9);
        mBinding.ThirdGradleSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so this runs for both user drags and programmatic
                // setProgress calls.
                mBinding.TextSeekBarValue.setText(getContext().getString(R.string.trtc_beauty_level, progress));
                // Changes made before a listener is set only update the label.
                if (mListener != null) {
                    mListener.onBeautyParamsChange(BEAUTY_STYLE_SMOOTH, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setBeautyParamsChangeListener(IOnBeautyParamsChangeListener listener) {
        mListener = listener;
    }

    /**
     * This triggers onProgressChanged, so the listener hears the new level, but only when it
     * differs from the current progress.
     */
    public void setBeautyLevel(int level) {
        mBinding.ThirdGradleSeekbar.setProgress(level);
    }
}

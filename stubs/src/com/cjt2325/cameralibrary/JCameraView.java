// Stand-in for the cjt2325 camera library's JCameraView (not served by Maven Central), written from
// its caller (RecordVideo). The camera is a device: this is a plain view that shows the tip and
// opens no camera. A tap on the view is the shutter (where the features allow a photo): it hands the
// listener's captureSuccess a plain frame of the view's size, as there is no lens; it records no
// video, and the error listener is kept but never called.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.lisenter.ErrorLisenter;
import com.cjt2325.cameralibrary.lisenter.JCameraLisenter;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;
    public static final int MEDIA_QUALITY_MIDDLE = 12 * 100000;

    private final TextView tip;
    private String saveVideoPath;
    private int features = BUTTON_STATE_BOTH;
    private int mediaQuality = MEDIA_QUALITY_MIDDLE;
    private ErrorLisenter errorLisenter;
    private JCameraLisenter jCameraLisenter;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        setOnClickListener(v -> capture());
    }

    /** The shutter: a frame of the view's size, black as the view shows it. */
    private void capture() {
        if (jCameraLisenter == null || features == BUTTON_STATE_ONLY_RECORDER) {
            return;
        }
        Bitmap frame = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        jCameraLisenter.captureSuccess(frame);
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setFeatures(int state) {
        features = state;
    }

    public void setTip(String text) {
        tip.setText(text);
    }

    public void setMediaQuality(int quality) {
        mediaQuality = quality;
    }

    public void setErrorLisenter(ErrorLisenter listener) {
        errorLisenter = listener;
    }

    public void setJCameraLisenter(JCameraLisenter listener) {
        jCameraLisenter = listener;
    }

    /**
     * Empty in this stub, as no camera is opened; in the library this call starts the camera
     * preview again.
     */
    public void onResume() {
    }

    /**
     * Also empty here; in the library it stops the camera preview.
     */
    public void onPause() {
    }
}

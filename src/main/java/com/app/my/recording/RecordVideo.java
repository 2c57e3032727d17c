/*
 * Full-screen portrait camera screen that hands a captured photo or recorded video back to its
 * caller as the activity result. The caller picks the mode with an int extra under KEY_OPTION.
 * initView reads that extra, and initData turns it into the camera view's button state and hint
 * text, then registers the listeners. A photo is saved to a file and its path returned; a video
 * returns the library's file path plus a saved first-frame thumbnail path, both with RESULT_OK. A
 * camera error ends the screen with result code 103 instead.
 */
package com.app.my.recording;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.app.R;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.lisenter.ErrorLisenter;
import com.cjt2325.cameralibrary.lisenter.JCameraLisenter;

import common.app.mall.BaseActivity;
import common.app.utils.FileUtils;

import java.io.File;

public class RecordVideo extends BaseActivity {



    /**
     * intent key
     */
    public final static String KEY_OPTION = "set_option";

    /**
     * 只允许拍照
     */
    public final static int OPTION_ONLY_IMG = 1;

    /**
     * 只允许视频
     */
    public final static int OPTION_ONLY_VIDEO = 2;

    /**
     * 允许不限制 照相或视频
     */
    public final static int OPTION_IMG_VIDEO = 3;

    private static final String TAG = "logRecordVideo";


    private int mOption = OPTION_ONLY_VIDEO;

    private JCameraView jCameraView;

    @Override
    public int setView() {
        // Hides the status bar and locks portrait orientation, then returns the layout id for the
        // base activity to use.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.activity_recordvideo;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra falls back to OPTION_ONLY_VIDEO, the same as the field's initial value.
        mOption = getIntent().getIntExtra(KEY_OPTION, OPTION_ONLY_VIDEO);
        jCameraView = ((JCameraView) findViewById(R.id.jcameraview));
    }


    @Override
    protected void initData() {
        super.initData();
        // Recorded videos are written under a JCamera folder in the app's external files
        // directory; the url later handed to recordSuccess comes from the library.
        jCameraView.setSaveVideoPath(getExternalFilesDir(null).getPath() + File.separator + "JCamera");

        // The mode chooses both which capture button the view offers and which hint string it
        // shows.
        if (mOption == OPTION_ONLY_IMG) {
            jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_CAPTURE);
            jCameraView.setTip(getString(R.string.record_only_capture));
        } else if (mOption == OPTION_ONLY_VIDEO) {
            jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_RECORDER);
            jCameraView.setTip(getString(R.string.record_only_record));
        } else if (mOption == OPTION_IMG_VIDEO) {
            jCameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
            jCameraView.setTip(getString(R.string.record_capture_record));
        } else {
            jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_RECORDER);
            jCameraView.setTip(getString(R.string.record_only_record));
        }


        jCameraView.setMediaQuality(JCameraView.MEDIA_QUALITY_MIDDLE);


        jCameraView.setErrorLisenter(new ErrorLisenter() {
            @Override
            public void onError() {
                Intent intent = new Intent();
                // Finishes with result code 103 and an empty intent, which callers can tell apart
                // from RESULT_OK.
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                // A missing audio permission only shows a toast; the screen stays open.
                toast(getString(R.string.app_string_427));
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraLisenter() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // The bitmap is written to a file by FileUtils, and only its path goes back under
                // "path", with mimeType "image".
                String path = FileUtils.saveBitmap(bitmap);
                Intent intent = new Intent();
                intent.putExtra("path", path);
                intent.putExtra("mimeType", "image");
                setResult(Activity.RESULT_OK, intent);
                Log.d(TAG, "captureSuccess()" + path);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // The video is already on disk at url; only the first frame is saved here, and its
                // path is returned under thumPath.
                String thumPath = FileUtils.saveBitmap(firstFrame);
                Intent intent = new Intent();
                intent.putExtra("path", url);
                intent.putExtra("thumPath", thumPath);
                intent.putExtra("mimeType", "video");
                setResult(Activity.RESULT_OK, intent);
                Log.d(TAG, "recordSuccess()" + url);
                finish();
            }

            @Override
            public void quit() {finish();}
        });
    }



    @Override
    protected void onStart() {
        super.onStart();
        // From KitKat on, sticky immersive flags hide both the status bar and the navigation bar;
        // older versions can only hide the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view's own resume and pause are forwarded so it follows the activity's
        // foreground state.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }
}

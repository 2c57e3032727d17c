/*
 * Builds one video tile on a black background: a full-size TXCloudVideoView with a white name
 * label over its bottom-start corner. The video view is exposed for rendering, and the label text
 * is set separately.
 */
package messager.app.im.ui.trtcvideo.widget.videolayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 一路视频画面：视频 View 加左下角的用户名
 */
public class TRTCVideoLayout extends FrameLayout {

    private final TXCloudVideoView mVideoView;
    private final TextView mUserName;

    public TRTCVideoLayout(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        mVideoView = new TXCloudVideoView(context);
        // Added first, so the label added later draws on top of it.
        addView(mVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mUserName = new TextView(context);
        mUserName.setTextColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // START rather than LEFT, so the label moves to the right corner in right-to-left layouts.
        lp.gravity = Gravity.BOTTOM | Gravity.START;
        addView(mUserName, lp);
    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }

    public void setUserName(String name) {
        mUserName.setText(name);
    }
}

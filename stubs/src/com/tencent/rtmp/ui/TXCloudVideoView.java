// Stand-in for Tencent TRTC's TXCloudVideoView. The TRTC SDK (LiteAVSDK_TRTC) is served, but it is
// a call engine of native Android libraries that talks to Tencent's cloud and cannot run on the
// host JVM; its video renderer here is a plain view the call screen's layout can hold.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws nothing in this stub, unlike TRTC's view, which shows the video rendered into it.
 */
public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Mutable holder that pairs a user id and stream type with a TRTCVideoLayout at an index, starting
 * at -1, empty and null.
 */
package messager.app.im.model.entity;

import messager.app.im.ui.trtcvideo.widget.videolayout.TRTCVideoLayout;

public class TRTCLayoutEntity {
    public int index = -1;
    public String userId = "";
    public int streamType = -1;
    public TRTCVideoLayout layout;
}

/*
 * Keeps an ordered list of tiles keyed by user id and mirrors that list as child views.
 * allocCloudVideoView creates a tile or reuses the existing one, and recyclerCloudViewView removes
 * one. Both then call relayout, which renumbers the entries, sizes tile 0 to fill the parent and
 * stacks later tiles down the end edge. Call setMySelfUserId before allocating so the user's own
 * tile goes to the front.
 */
package messager.app.im.ui.trtcvideo.widget.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import messager.app.im.model.entity.TRTCLayoutEntity;

/**
 * 通话画面的排布：第一路（自己）铺满，其余各路以小窗排在右上角，最多 MAX_USER 路。
 */
public class TRTCVideoLayoutManager extends RelativeLayout {

    public static final int MAX_USER = 7;

    private final List<TRTCLayoutEntity> mLayoutEntities = new ArrayList<>();
    /**
     * While this is null no tile matches it, so every tile gets a name label and is appended.
     */
    private String mSelfUserId;

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        mSelfUserId = userId;
    }

    public TXCloudVideoView findCloudViewView(String userId) {
        for (TRTCLayoutEntity entity : mLayoutEntities) {
            // Uses entity.userId.equals, so a null argument finds nothing and returns null.
            if (entity.userId.equals(userId)) {
                return entity.layout.getVideoView();
            }
        }
        return null;
    }

    /**
     * 给 userId 分一个画面；已有时返回原来的，满了返回 null
     */
    public TXCloudVideoView allocCloudVideoView(String userId) {
        if (userId == null) {
            return null;
        }
        TXCloudVideoView exist = findCloudViewView(userId);
        if (exist != null) {
            return exist;
        }
        // Existing ids were already returned above, so this cap only stops new users; the eighth
        // distinct id gets null.
        if (mLayoutEntities.size() >= MAX_USER) {
            return null;
        }
        TRTCLayoutEntity entity = new TRTCLayoutEntity();
        // Provisional value; relayout overwrites it with the final list position, which shifts
        // when the own tile is inserted at 0.
        entity.index = mLayoutEntities.size();
        entity.userId = userId;
        entity.streamType = 0;
        entity.layout = new TRTCVideoLayout(getContext());
        entity.layout.setUserName(userId.equals(mSelfUserId) ? "" : userId);
        if (userId.equals(mSelfUserId)) {
            // The own tile goes first so relayout makes it the full-size tile, and every other
            // tile moves down one slot.
            mLayoutEntities.add(0, entity);
        } else {
            mLayoutEntities.add(entity);
        }
        addView(entity.layout);
        relayout();
        return entity.layout.getVideoView();
    }

    public void recyclerCloudViewView(String userId) {
        for (int i = 0; i < mLayoutEntities.size(); i++) {
            TRTCLayoutEntity entity = mLayoutEntities.get(i);
            if (entity.userId.equals(userId)) {
                removeView(entity.layout);
                mLayoutEntities.remove(i);
                relayout();
                return;
            }
        }
    }

    public int getUserCount() {
        return mLayoutEntities.size();
    }

    private void relayout() {
        // Before the first layout the width is 0, so the screen width is used instead. Example: a
        // width of 1080 gives small = 360 and tiles of 360 by 480.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int small = width / 3;
        for (int i = 0; i < mLayoutEntities.size(); i++) {
            TRTCLayoutEntity entity = mLayoutEntities.get(i);
            entity.index = i;
            LayoutParams lp;
            if (i == 0) {
                lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                lp = new LayoutParams(small, small * 4 / 3);
                lp.addRule(ALIGN_PARENT_END);
                // With a width of 1080, tile 1 sits at top 0, tile 2 at 480 and tile 3 at 960.
                lp.topMargin = (i - 1) * (small * 4 / 3);
            }
            entity.layout.setLayoutParams(lp);
            if (i > 0) {
                // Raises the small tiles above the full-size tile, which may have been added later
                // when the own tile is inserted at 0 after others.
                entity.layout.bringToFront();
            }
        }
    }
}

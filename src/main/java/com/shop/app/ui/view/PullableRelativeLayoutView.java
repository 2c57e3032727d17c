/*
 * Gives a RelativeLayout the same edge checks as the scroll view, so it can serve as a Pullable
 * target. canPullDown and canPullUp each return true only when their switch, true by default, is
 * on and the layout either has no children or cannot scroll further in that direction.
 */
package com.shop.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import common.app.mall.Pullable;

public class PullableRelativeLayoutView extends RelativeLayout implements Pullable {

    private boolean pullEnabled = true;
    private boolean mCanPullDown = true;
    private boolean mCanPullUp = true;

    public PullableRelativeLayoutView(Context context) {
        super(context);
    }

    public PullableRelativeLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRelativeLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNo(boolean isopen){
        pullEnabled = isopen;
    }

    public void setCanPullDown(boolean canPullDown) {
        mCanPullDown = canPullDown;
    }

    public void setCanPullUp(boolean canPullUp) {
        mCanPullUp = canPullUp;
    }
    /**
     * A pull down may start when canScrollVertically(-1) is false, that is, nothing lies above.
     */
    @Override
    public boolean canPullDown() {
        if(mCanPullDown) {
            if (getChildCount() == 0) {
                // 如果第一个子控件不存在
                return true;
            } else {
                if (!this.canScrollVertically(-1)) {
                    // 如果第一个子控件已经显示在控件顶部
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * A pull up may start when canScrollVertically(1) is false, that is, nothing lies below.
     */
    @Override
    public boolean canPullUp() {
        if (mCanPullUp) {
            if (getChildCount() == 0) {
                // 如果第一个子控件不存在
                return true;
            } else {
                if (!this.canScrollVertically(1)) {
                    // 如果最后一个子控件已经显示在控件底部
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

}

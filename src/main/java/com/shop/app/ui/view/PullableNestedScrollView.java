/*
 * Wraps a NestedScrollView so it can report whether a pull gesture may start at either edge, and
 * passes each scroll change to one optional listener. canPullDown and canPullUp combine a
 * per-direction switch, true until changed through setCanPullDown or setCanPullUp, with whether
 * the content can still scroll that way.
 */
package com.shop.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import common.app.mall.Pullable;

public class PullableNestedScrollView extends NestedScrollView implements Pullable {

    /**
     * Holds a single listener: a new one replaces the old, and null stops forwarding.
     */
    private OnScrollChangedListener mOnScrollChangedListener;
    private boolean pullEnabled = true;
    private boolean mCanPullDown = true;
    private boolean mCanPullUp = true;

    public PullableNestedScrollView(Context context) {
        super(context);
    }

    public PullableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The superclass handles the change first, then the listener gets the new and old offsets
     * unchanged.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.mOnScrollChangedListener = onScrollChangedListener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(NestedScrollView scrollView, int l, int t, int oldl, int oldt);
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
     * True only when pulling down is on and either there is no child or canScrollVertically(-1) is
     * false, meaning the content sits at its top edge; once scrolled down it returns false.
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
     * Same check for the bottom edge: canScrollVertically(1) being false means nothing is left
     * below, so a pull up may start.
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

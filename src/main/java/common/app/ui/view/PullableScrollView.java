/*
 * ScrollView content for PullToRefreshLayout. It allows pulls from the scroll offset alone and
 * passes every scroll change on to an optional listener.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import common.app.mall.Pullable;

/**
 * PullToRefreshLayout 里的 ScrollView：到顶能下拉，到底能上拉；滚动位置回调给 ScrollViewListener。
 */
public class PullableScrollView extends ScrollView implements Pullable {

    public interface ScrollViewListener {
        void onScrollChanged(PullableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener mScrollViewListener;

    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The listener is called after ScrollView has handled the change itself, with the new and
        // old positions in pixels.
        super.onScrollChanged(x, y, oldx, oldy);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean canPullDown() {
        // The top is reached when the scroll offset is zero or less.
        return getScrollY() <= 0;
    }

    @Override
    public boolean canPullUp() {
        // The bottom is reached once scrollY covers the child's height minus the visible height.
        // For example, a 2000 px child in an 800 px view allows pulling up from scrollY 1200. A
        // child shorter than the view gives a negative limit, so pulling up is always allowed, and
        // no child counts as the bottom too.
        return getChildCount() == 0 || getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }
}

/*
 * Horizontal scroll view that forwards every scroll-position change, with the new and previous x
 * and y, to one optional ScrollViewListener. It passes itself, so one listener can serve several
 * views.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动，滚动位置回调给 ScrollViewListener。
 */
public class HorizontalScrollScrollView extends HorizontalScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(HorizontalScrollScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener mScrollViewListener;

    public HorizontalScrollScrollView(Context context) {
        super(context);
    }

    public HorizontalScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener runs after the superclass has handled the change; with none set, scrolling
        // behaves like a plain HorizontalScrollView.
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}

/*
 * A ScrollView that passes each change of scroll position to an optional listener. It supplies
 * zero overscroll distances, so content cannot be dragged past its top or bottom edge.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * @Description 自定义ScrollView，提供滑动监听并禁用越界滚动
 */
public class MyScrollView extends ScrollView {
    /**
     * While this is null, scrolling works but no callbacks are sent.
     */
    private ScrollViewListener scrollViewListener = null;
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt){
        // The superclass runs first, so its own scroll handling is done before the listener sees
        // the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null)
        {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY,
                                   int scrollX, int scrollY,
                                   int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent) {

        // Zero replaces the maximum overscroll in both directions, clamping scrolling to the
        // content range.
        return super.overScrollBy(deltaX, deltaY,
                scrollX, scrollY, scrollRangeX,
                scrollRangeY, 0, 0, isTouchEvent);
    }

    /**
     * l and t are the new horizontal and vertical offsets; oldl and oldt are the previous ones.
     */
    public interface ScrollViewListener
    {
        //滑动时回调
        void onScrollChanged(View scrollView, int l, int t, int oldl, int oldt);
    }

    /**
     * Holds a single listener: a new call replaces the old one, and null stops callbacks.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener)
    {
        this.scrollViewListener = scrollViewListener;
    }
}

/*
 * Guards both touch entry points. When paging is disabled they return false, so no swipe changes
 * the page. Otherwise they call the ViewPager version and turn an IllegalArgumentException into
 * false.
 */
package messager.app.im.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看图用的 ViewPager（setIsPagingEnabled 可关掉滑动翻页）：PhotoView 缩放时多指事件可能让 ViewPager 抛出 IllegalArgumentException，这里吞掉该异常。
 */
public class PicViewPager extends ViewPager {

    public PicViewPager(Context context) {
        super(context);
    }

    public PicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Defaults to true; field initializers run before the constructor bodies, so the value is
     * already set when the constructors run.
     */
    private boolean mPagingEnabled = true;

    public void setIsPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mPagingEnabled) {
            // Returning false from both methods leaves gestures to children such as a zoomed
            // image.
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false drops only this event instead of crashing; later events go through
            // as normal.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPagingEnabled) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

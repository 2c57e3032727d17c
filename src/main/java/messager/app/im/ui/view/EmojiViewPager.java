/*
 * Blocks all touch handling, so pages change only through code.
 */
package messager.app.im.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 表情面板的外层 ViewPager：页面只由代码切换（setCurrentItem），手指滑动交给内层的表情分页。
 */
public class EmojiViewPager extends ViewPager {

    public EmojiViewPager(Context context) {
        super(context);
    }

    public EmojiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every gesture to the child views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also declines events that reach the pager itself, so no drag or fling
        // can change the page.
        return false;
    }
}

/*
 * LazyViewPager that ignores all touch, so pages change only when code calls setCurrentItem.
 */
package common.app.my.abstracts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import common.app.my.view.LazyViewPager;

/**
 * 首页的懒加载 ViewPager，不能手指滑动，只随底部标签切换。
 */
public class NoScrollLazyViewPager extends LazyViewPager {
    public NoScrollLazyViewPager(Context context) {
        super(context);
    }

    public NoScrollLazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods lets touches reach the child views while the
        // pager itself never swipes.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument setCurrentItem always jumps to the page without a scroll animation.
        super.setCurrentItem(item, false);
    }
}

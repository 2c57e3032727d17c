/*
 * A ViewPager that sets its height to the tallest of its currently attached pages. It measures
 * each child with an unspecified height, then passes that maximum on as an exact height spec.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度取所有页面里最高的那页的 ViewPager（放在列表里时用）。
 */
public class WrapContentHeightAllViewPager extends ViewPager {
    public WrapContentHeightAllViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightAllViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified height lets each page report its natural content height; for example,
            // pages of 200 and 350 px give 350.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no children, or only zero-height pages, the incoming spec is kept, so the layout
        // params decide the height.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * A ViewPager whose height is either a fixed pixel value from setHeight or the measured height of
 * one page chosen by resetHeight. Both methods store the choice and call requestLayout, and
 * onMeasure turns it into an exact height spec.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随页面内容的 ViewPager：resetHeight(i) 取第 i 页的高度，setHeight 直接指定高度。
 */
public class WrapContentHeightViewPager extends ViewPager {
    /**
     * Pixel height forced in onMeasure; zero or less means page mCurrent is measured instead.
     */
    private int mHeight;
    private int mCurrent;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 按第 current 页重新计算高度 */
    public void resetHeight(int current) {
        mCurrent = current;
        // Clearing the fixed height makes onMeasure fall back to measuring page current.
        mHeight = 0;
        requestLayout();
    }

    /** 直接指定高度（像素） */
    public void setHeight(int height) {
        mHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mHeight;
        if (height <= 0 && getChildCount() > 0) {
            // The index is clamped to the child range, so -1 picks child 0, and 9 with 3 children
            // picks child 2.
            View child = getChildAt(Math.min(Math.max(0, mCurrent), getChildCount() - 1));
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
        }
        // A measured height of 0 keeps the incoming spec unchanged.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

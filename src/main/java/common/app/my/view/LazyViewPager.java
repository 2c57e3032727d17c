/*
 * A ViewPager that, when its adapter is a LazyPagerAdapter, adds a deferred page only once a drag
 * has revealed enough of it. The threshold is a fraction of a page width, read from the
 * init_lazy_item_offset attribute or set in code.
 */
package common.app.my.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import common.app.R;
import common.app.my.abstracts.LazyPagerAdapter;

public class LazyViewPager extends ViewPager {
    private static final float  DEFAULT_OFFSET         = 0.5f;
    private              float  mInitLazyItemOffset    = DEFAULT_OFFSET;
    private              LazyPagerAdapter   mLazyPagerAdapter;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LazyViewPager);
        setInitLazyItemOffset(a.getFloat(R.styleable.LazyViewPager_init_lazy_item_offset, DEFAULT_OFFSET));
        a.recycle();
    }

    /**
     * Values outside (0, 1] are ignored, and the previous threshold, 0.5 by default, stays.
     */
    public void setInitLazyItemOffset(float offset) {
        if (offset > 0 && offset <= 1) {
            this.mInitLazyItemOffset = offset;
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter clears the reference, which turns lazy adding off.
        mLazyPagerAdapter = adapter != null && adapter instanceof LazyPagerAdapter ? (LazyPagerAdapter) adapter : null;
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mLazyPagerAdapter != null) {
            // position is the page at the left edge. When it is the current page, the next page is
            // sliding in and positionOffset is the share of it that shows.
            if (getCurrentItem() == position) {
                int nextItemPosition = position + 1;
                if (positionOffset >= mInitLazyItemOffset && mLazyPagerAdapter.isLazyItem(nextItemPosition)) {
                    mLazyPagerAdapter.startUpdate(this);
                    mLazyPagerAdapter.addLazyItem(this, nextItemPosition);
                    mLazyPagerAdapter.finishUpdate(this);
                }
            } else if (getCurrentItem() > position) {
                // The page at position sits left of the current one, so 1 - positionOffset is its
                // visible share. Example: threshold 0.5, current 3, position 2 and offset 0.4 give
                // 0.6, so page 2 is added.
                if (1.0f - positionOffset >= mInitLazyItemOffset && mLazyPagerAdapter.isLazyItem(position)) {
                    mLazyPagerAdapter.startUpdate(this);
                    mLazyPagerAdapter.addLazyItem(this, position);
                    mLazyPagerAdapter.finishUpdate(this);
                }
            }
        }
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}

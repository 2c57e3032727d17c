/*
 * Banner that owns its own ViewPager and page counter. setImageResources installs an adapter,
 * refreshes the counter and starts the timer. A Runnable on a main-thread Handler advances one
 * page and reposts itself. Touches stop and restart it, while nomove and detaching remove it.
 * mAutoMove is the shared switch that every restart checks.
 */
package common.app.base.view.bannervew;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 图片、视频混排的轮播：页面由传入的 PagerAdapter（VideoImageBanner、VideoImageZoomBanner）提供，
 * 右下角显示"当前/总数"，每 4 秒自动翻页，手指按住时暂停；nomove() 后不再自动翻页。
 */
public class ImageVideoBannerView extends FrameLayout {
    private static final long INTERVAL = 4000;
    private final ViewPager mPager;
    private final TextView mIndicator;
    /**
     * The main looper makes every page change run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAutoMove = true;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mPager.getAdapter();
            // The chain stops by itself once auto paging is off or there is at most one page.
            // After that, only restart starts it again.
            if (mAutoMove && adapter != null && adapter.getCount() > 1) {
                // Paging wraps to the first page: with 3 pages, index 2 goes to 0.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % adapter.getCount());
                mHandler.postDelayed(this, INTERVAL);
            }
        }
    };

    public ImageVideoBannerView(Context context) {
        this(context, null);
    }

    public ImageVideoBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mIndicator.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        float d = getResources().getDisplayMetrics().density;
        mIndicator.setPadding((int) (8 * d), (int) (2 * d), (int) (8 * d), (int) (2 * d));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(0, 0, (int) (12 * d), (int) (12 * d));
        addView(mIndicator, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /**
     * @param data     页面数据（只用来确定是否有内容）
     * @param adapter  提供页面的适配器
     * @param listener 图片点击（页面自己处理点击时传 null）
     */
    public void setImageResources(List<?> data, PagerAdapter adapter, RoundImageCycleView.ImageCycleViewListener listener) {
        mPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        mPager.setOffscreenPageLimit(1);
        updateIndicator();
        restart();
    }

    /** 不再自动翻页 */
    public void nomove() {
        mAutoMove = false;
        mHandler.removeCallbacks(mNext);
    }

    public void setCurrentItem(int item) {
        // Negative items become 0. The jump has no animation, and the counter is refreshed here as
        // well as by onPageSelected.
        mPager.setCurrentItem(Math.max(0, item), false);
        updateIndicator();
    }

    public ViewPager getViewPager() {
        return mPager;
    }

    private void updateIndicator() {
        PagerAdapter adapter = mPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With 0 or 1 pages the counter is hidden; at index 0 of 5 it reads 1/5.
        mIndicator.setVisibility(count > 1 ? VISIBLE : GONE);
        mIndicator.setText((mPager.getCurrentItem() + 1) + "/" + count);
    }

    private void restart() {
        // Removing first leaves a single pending Runnable, so repeated calls do not speed up
        // paging.
        mHandler.removeCallbacks(mNext);
        if (mAutoMove) {
            mHandler.postDelayed(mNext, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Pressing pauses paging, and lifting or cancelling schedules a full interval again. After
        // nomove, nothing is rescheduled.
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restart();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain so the Handler keeps no pending work for a detached view. Reattaching
        // does not restart it until a touch or a new setImageResources call.
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}

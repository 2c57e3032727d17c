/*
 * Feeds synthetic drags to a PullToRefreshLayout holding a PullableListView and counts the refresh
 * and load-more callbacks. setUp measures and lays out the view by hand at 480x800, so the drags
 * have real sizes to compare against. drag() sends one down, twenty evenly spaced moves and an up,
 * all at the same x.
 */
package common.app.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * 下拉超过头部高度松手回调 onRefresh，上拉回调 onLoadMore；禁止拉动后不回调。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshLayoutTest {
    private PullToRefreshLayout mLayout;
    private int mRefresh;
    private int mLoadMore;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mLayout = new PullToRefreshLayout(activity);
        // An empty list lets the same layout take both a pull down and a pull up, as the tests
        // below do.
        mLayout.addView(new PullableListView(activity));
        activity.setContentView(mLayout);
        // Measured and laid out explicitly, so the layout and its content have their 480x800 size
        // before the first drag.
        mLayout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mLayout.layout(0, 0, 480, 800);
        mLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout layout) {
                mRefresh++;
            }

            @Override
            public void onLoadMore(PullToRefreshLayout layout) {
                mLoadMore++;
            }
        });
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        mLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            // For a drag from 100 to 700, each step moves y by 30 px and step 20 ends exactly at
            // 700.
            float y = fromY + (toY - fromY) * i / 20f;
            // Each move comes 10 ms after the last, and the up follows at 300 ms.
            mLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 240, y, 0));
        }
        mLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 240, toY, 0));
    }

    @Test
    public void pullDownRefreshesOnceUntilFinished() {
        drag(100, 700);
        assertEquals(1, mRefresh);
        // While a refresh is running, a second pull must not call onRefresh again.
        drag(100, 700);
        assertEquals("no second refresh while refreshing", 1, mRefresh);

        mLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        // Advances the main looper three seconds, so whatever refreshFinish posts has run before
        // the next drag is allowed to refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        drag(100, 700);
        assertEquals(2, mRefresh);
    }

    @Test
    public void pullUpLoadsMore() {
        drag(700, 100);
        assertEquals(1, mLoadMore);
        assertEquals(0, mRefresh);
    }

    @Test
    public void noCallbackWhenPullingIsOff() {
        // After releaseNotPull, neither direction may call back.
        mLayout.releaseNotPull();
        drag(100, 700);
        drag(700, 100);
        assertEquals(0, mRefresh);
        assertEquals(0, mLoadMore);
    }
}

/*
 * Keeps two offsets: mPullDownY, which is never negative, and mPullUpY, which is never positive.
 * dispatchTouchEvent updates them from finger movement with damping, and onLayout shifts the head,
 * content and footer by their sum. changeState swaps labels and icons as the offsets cross the
 * head and footer heights. Releasing past a threshold fires the listener. mHideStep, run on a
 * main-thread Handler every 10 ms, then springs the offsets back to zero, or to the head or footer
 * height while refreshing or loading. refreshFinish and loadmoreFinish show the result, then
 * collapse after FINISH_DELAY.
 */
package common.app.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.app.R;
import common.app.mall.Pullable;

/**
 * 下拉刷新、上拉加载。子 View 依次是头部（refresh_head）、内容（实现 Pullable）、底部（load_more）；
 * 只放了内容时自动加上文字头部和底部。下拉超过头部高度松手回调 onRefresh，上拉超过底部高度松手回调
 * onLoadMore；数据回来后调用 refreshFinish / loadmoreFinish 收起。
 */
public class PullToRefreshLayout extends RelativeLayout {
    /**
     * States shared by the head and footer. The RELEASE_ states mean a release now would trigger;
     * DONE is held only until the collapse animation reaches zero.
     */
    public static final int INIT = 0;
    public static final int RELEASE_TO_REFRESH = 1;
    public static final int REFRESHING = 2;
    public static final int RELEASE_TO_LOAD = 3;
    public static final int LOADING = 4;
    public static final int DONE = 5;

    /** refreshFinish、loadmoreFinish 的结果 */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /** 手指移动时回调本次向下移动的距离（像素，向上为负） */
    public interface OnDownListener {
        void onDowm(int distance);
    }

    /**
     * How long the success or failure text stays visible before the rows collapse.
     */
    private static final long FINISH_DELAY = 500;
    /**
     * Interval between spring-back animation frames.
     */
    private static final long STEP_DELAY = 10;

    private int mState = INIT;
    private OnRefreshListener mListener;
    private OnDownListener mDownListener;

    private float mPullDownY;
    private float mPullUpY;
    private float mLastY;
    /** 0：正常跟手；-1：多指时忽略本次移动 */
    private int mEvents;
    /**
     * While true, mHideStep leaves the offsets alone, so a finger that grabs the row during
     * refresh or loading is not fought by the animation.
     */
    private boolean mTouching;
    private boolean mCanPullDown = true;
    private boolean mCanPullUp = true;
    private boolean mPendingAutoRefresh;

    private View mHeadView;
    private View mContentView;
    private View mLoadMoreView;
    private TextView mRefreshStateText;
    private TextView mLoadStateText;
    private View mPullIcon;
    private View mRefreshingIcon;
    private View mRefreshStateIcon;
    private View mPullUpIcon;
    private View mLoadingIcon;
    private View mLoadStateIcon;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One frame of the spring-back. The step size grows with the open distance through tan: with a
     * measured height of 1000 and an offset of 500, speed = 8 + 5·tan(π/4) = 13 px per frame, and
     * it falls to 8 px near closed.
     */
    private final Runnable mHideStep = new Runnable() {
        @Override
        public void run() {
            float speed = 8 + 5 * (float) Math.tan(Math.PI / 2 / Math.max(1, getMeasuredHeight()) * (mPullDownY + Math.abs(mPullUpY)));
            if (!mTouching) {
                // A busy row stops at its threshold. If it sits below the threshold, it jumps
                // straight up to it so the spinner stays fully visible.
                if (mState == REFRESHING && mPullDownY <= refreshDist()) {
                    mPullDownY = refreshDist();
                } else if (mState == LOADING && -mPullUpY <= loadMoreDist()) {
                    mPullUpY = -loadMoreDist();
                } else {
                    if (mPullDownY > 0) {
                        mPullDownY = Math.max(0, mPullDownY - speed);
                    } else if (mPullUpY < 0) {
                        mPullUpY = Math.min(0, mPullUpY + speed);
                    }
                }
            }
            // The loop stops when fully closed or when a busy row rests exactly at its hold
            // height. Otherwise it reposts itself.
            boolean settled = (mPullDownY == 0 && mPullUpY == 0)
                    || (mState == REFRESHING && mPullDownY == refreshDist())
                    || (mState == LOADING && -mPullUpY == loadMoreDist());
            // Only a fully closed, idle layout returns to INIT; this is how DONE resets its labels
            // after the collapse.
            if (mPullDownY == 0 && mPullUpY == 0 && mState != REFRESHING && mState != LOADING) {
                changeState(INIT);
            }
            requestLayout();
            if (!settled && !mTouching) {
                mHandler.postDelayed(this, STEP_DELAY);
            }
        }
    };

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // Returns at once when the content is already known, so the many call sites cost nothing
        // after the first successful run.
        if (mContentView != null) {
            return;
        }
        int count = getChildCount();
        // With three or more children, roles are taken purely by position: head, content, footer.
        if (count >= 3) {
            mHeadView = getChildAt(0);
            mContentView = getChildAt(1);
            mLoadMoreView = getChildAt(2);
        } else {
            for (int i = 0; i < count; i++) {
                // With fewer children, the first Pullable child becomes the content, falling back
                // to the last child. Plain centered TextView rows 56 dp tall are then inserted as
                // head and footer.
                if (getChildAt(i) instanceof Pullable) {
                    mContentView = getChildAt(i);
                    break;
                }
            }
            if (mContentView == null && count > 0) {
                mContentView = getChildAt(count - 1);
            }
            mHeadView = textRow();
            mLoadMoreView = textRow();
            addView(mHeadView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
            addView(mLoadMoreView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
        }
        // These lookups return null for any id a custom head or footer lacks, and for the icons of
        // the generated text rows. Every later use is therefore null-checked.
        mRefreshStateText = find(mHeadView, R.id.state_tv, TextView.class);
        mPullIcon = find(mHeadView, R.id.pull_icon, View.class);
        mRefreshingIcon = find(mHeadView, R.id.refreshing_icon, View.class);
        mRefreshStateIcon = find(mHeadView, R.id.state_iv, View.class);
        mLoadStateText = find(mLoadMoreView, R.id.loadstate_tv, TextView.class);
        mPullUpIcon = find(mLoadMoreView, R.id.pullup_icon, View.class);
        mLoadingIcon = find(mLoadMoreView, R.id.loading_icon, View.class);
        mLoadStateIcon = find(mLoadMoreView, R.id.loadstate_iv, View.class);
        changeState(INIT);
    }

    private TextView textRow() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Returns root itself when it has the requested type and id. A TextView root with no id also
     * counts, which makes a generated text row serve as its own state text. Otherwise it searches
     * the descendants and returns null if the id is missing or the view has another type.
     */
    private static <T extends View> T find(View root, int id, Class<T> type) {
        if (root == null) return null;
        if (type.isInstance(root) && (root.getId() == id || (type == TextView.class && root.getId() == NO_ID))) {
            return type.cast(root);
        }
        View v = root.findViewById(id);
        return type.isInstance(v) ? type.cast(v) : null;
    }

    private int dp(float v) {
        // Rounds to the nearest pixel: at density 3, 56 dp becomes 168.5 and then 168 px.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The head's measured height is the pull threshold; before measuring, the distance falls back
     * to 56 dp.
     */
    private float refreshDist() {
        int h = mHeadView == null ? 0 : mHeadView.getMeasuredHeight();
        return h > 0 ? h : dp(56);
    }

    private float loadMoreDist() {
        int h = mLoadMoreView == null ? 0 : mLoadMoreView.getMeasuredHeight();
        return h > 0 ? h : dp(56);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setOnDownListener(OnDownListener listener) {
        mDownListener = listener;
    }

    /** 只允许下拉刷新 */
    public void onlyPullDown() {
        mCanPullDown = true;
        mCanPullUp = false;
    }

    /** 只允许上拉加载 */
    public void onlyPullUp() {
        mCanPullDown = false;
        mCanPullUp = true;
    }

    /** 不允许拉动 */
    public void releaseNotPull() {
        mCanPullDown = false;
        mCanPullUp = false;
    }

    /** 自动刷新：头部展开到刷新位置并回调 onRefresh */
    public void autoRefresh() {
        // Posted so it runs after pending layout. It quietly does nothing while a refresh or load
        // is already in progress.
        post(() -> {
            initViews();
            if (mState == REFRESHING || mState == LOADING) {
                return;
            }
            mPullUpY = 0;
            // The head opens instantly to its threshold height with no animation, and onRefresh
            // fires right away.
            mPullDownY = refreshDist();
            changeState(REFRESHING);
            requestLayout();
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        });
    }

    /** 刷新结束，refreshResult 为 SUCCEED 或 FAIL */
    public void refreshFinish(int refreshResult) {
        initViews();
        if (mRefreshingIcon != null) mRefreshingIcon.setVisibility(GONE);
        if (mRefreshStateIcon != null) mRefreshStateIcon.setVisibility(VISIBLE);
        // Any value other than SUCCEED shows the failure text.
        if (mRefreshStateText != null) mRefreshStateText.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        finish();
    }

    /** 加载结束，refreshResult 为 SUCCEED 或 FAIL */
    public void loadmoreFinish(int refreshResult) {
        initViews();
        if (mLoadingIcon != null) mLoadingIcon.setVisibility(GONE);
        if (mLoadStateIcon != null) mLoadStateIcon.setVisibility(VISIBLE);
        if (mLoadStateText != null) mLoadStateText.setText(refreshResult == SUCCEED ? "加载成功" : "加载失败");
        finish();
    }

    private void finish() {
        // When the row is open, the result stays visible for FINISH_DELAY before the collapse
        // starts. When nothing is pulled, the state passes through DONE straight to INIT so the
        // labels reset.
        if (mPullDownY > 0 || mPullUpY < 0) {
            mHandler.postDelayed(() -> {
                changeState(DONE);
                hide();
            }, FINISH_DELAY);
        } else {
            changeState(DONE);
            changeState(INIT);
        }
    }

    private void hide() {
        // Removing first keeps at most one animation loop queued.
        mHandler.removeCallbacks(mHideStep);
        mHandler.post(mHideStep);
    }

    private void changeState(int to) {
        mState = to;
        // Only INIT resets every label and icon. The other states touch just their own row, and
        // DONE changes nothing visible.
        switch (to) {
            case INIT:
                setText(mRefreshStateText, "下拉刷新");
                setText(mLoadStateText, "上拉加载更多");
                show(mPullIcon, true);
                show(mRefreshingIcon, false);
                show(mRefreshStateIcon, false);
                show(mPullUpIcon, true);
                show(mLoadingIcon, false);
                show(mLoadStateIcon, false);
                if (mPullIcon != null) mPullIcon.setRotation(0);
                if (mPullUpIcon != null) mPullUpIcon.setRotation(0);
                break;
            case RELEASE_TO_REFRESH:
                setText(mRefreshStateText, "释放立即刷新");
                if (mPullIcon != null) mPullIcon.setRotation(180);
                break;
            case REFRESHING:
                setText(mRefreshStateText, "正在刷新...");
                show(mPullIcon, false);
                show(mRefreshingIcon, true);
                break;
            case RELEASE_TO_LOAD:
                setText(mLoadStateText, "释放立即加载");
                if (mPullUpIcon != null) mPullUpIcon.setRotation(180);
                break;
            case LOADING:
                setText(mLoadStateText, "正在加载...");
                show(mPullUpIcon, false);
                show(mLoadingIcon, true);
                break;
            default:
                break;
        }
    }

    private static void setText(TextView tv, String text) {
        if (tv != null) tv.setText(text);
    }

    private static void show(View v, boolean visible) {
        if (v != null) v.setVisibility(visible ? VISIBLE : GONE);
    }

    private boolean contentCanPullDown() {
        if (mContentView instanceof Pullable) return ((Pullable) mContentView).canPullDown();
        // A non-Pullable content view counts as at the top when it cannot scroll further up; with
        // no content, pulling is refused.
        return mContentView != null && !mContentView.canScrollVertically(-1);
    }

    private boolean contentCanPullUp() {
        if (mContentView instanceof Pullable) return ((Pullable) mContentView).canPullUp();
        return mContentView != null && !mContentView.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        initViews();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                // Touching down stops the spring-back, so the rows freeze where the finger catches
                // them.
                mHandler.removeCallbacks(mHideStep);
                mEvents = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A second finger changes which pointer getY follows. Skipping one move prevents a
                // jump, and the move after that returns to normal tracking.
                mEvents = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                if (mDownListener != null) {
                    // The listener gets the raw finger delta of every move, pulled or not.
                    mDownListener.onDowm((int) dy);
                }
                if (mEvents == 0) {
                    // Damping: at zero offset a finger move of 2 px opens the row by 1 px. With a
                    // measured height of 1000 and an offset of 500, radio is 2 + 2·tan(π/4) = 4.
                    float radio = (float) (2 + 2 * Math.tan(Math.PI / 2 / Math.max(1, getMeasuredHeight())
                            * (mPullDownY + Math.abs(mPullUpY))));
                    // An open head keeps tracking in both directions. A new pull-down needs it to
                    // be allowed, no footer open, no load running, content at its top and a
                    // downward move.
                    if (mPullDownY > 0 || (mCanPullDown && mPullUpY == 0 && mState != LOADING && contentCanPullDown() && dy > 0)) {
                        // The offset is clamped between 0 and the layout height, so it cannot
                        // overshoot the view or turn negative.
                        mPullDownY = Math.max(0, Math.min(getMeasuredHeight(), mPullDownY + dy / radio));
                        if (mState == REFRESHING) mTouching = true;
                    } else if (mPullUpY < 0 || (mCanPullUp && mState != REFRESHING && contentCanPullUp() && dy < 0)) {
                        mPullUpY = Math.min(0, Math.max(-getMeasuredHeight(), mPullUpY + dy / radio));
                        if (mState == LOADING) mTouching = true;
                    }
                } else {
                    mEvents = 0;
                }
                mLastY = ev.getY();
                if (mPullDownY > 0 || mPullUpY < 0) {
                    requestLayout();
                    // Crossing the head height in either direction flips between INIT and
                    // RELEASE_TO_REFRESH; busy states are not changed here.
                    if (mPullDownY <= refreshDist() && mState == RELEASE_TO_REFRESH) {
                        changeState(INIT);
                    } else if (mPullDownY >= refreshDist() && mState == INIT) {
                        changeState(RELEASE_TO_REFRESH);
                    }
                    if (-mPullUpY <= loadMoreDist() && mState == RELEASE_TO_LOAD) {
                        changeState(INIT);
                    } else if (-mPullUpY >= loadMoreDist() && mState == INIT) {
                        changeState(RELEASE_TO_LOAD);
                    }
                    // Once the rows move more than 8 px, children get ACTION_CANCEL instead of the
                    // move, so a drag never ends as a click or long press.
                    if (mPullDownY + Math.abs(mPullUpY) > 8) {
                        // 拉动时内容不再响应点击、长按
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPullDownY > refreshDist() || -mPullUpY > loadMoreDist()) {
                    mTouching = false;
                }
                // Only a release in a RELEASE_ state starts refresh or loading. Any other release
                // just springs back.
                if (mState == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    if (mListener != null) mListener.onRefresh(this);
                } else if (mState == RELEASE_TO_LOAD) {
                    changeState(LOADING);
                    if (mListener != null) mListener.onLoadMore(this);
                }
                mTouching = false;
                hide();
                break;
            default:
                break;
        }
        // Children always see the event, possibly rewritten to CANCEL. Returning true keeps the
        // rest of the gesture coming here even when no child takes the down event.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        initViews();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mContentView != null) {
            // The content is forced to exactly the layout's size; the head and footer keep the
            // sizes RelativeLayout gave them.
            mContentView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        initViews();
        int w = r - l;
        // At most one offset is normally non-zero, so the sum is the signed shift of the whole
        // stack.
        int offset = (int) (mPullDownY + mPullUpY);
        if (mHeadView != null) {
            // The head sits directly above the content. With offset 120 and a head 168 px tall, it
            // spans -48 to 120, and at rest it is hidden above the top.
            mHeadView.layout(0, offset - mHeadView.getMeasuredHeight(), w, offset);
        }
        int contentBottom = offset;
        if (mContentView != null) {
            contentBottom = offset + mContentView.getMeasuredHeight();
            mContentView.layout(0, offset, w, contentBottom);
        }
        if (mLoadMoreView != null) {
            // The footer hangs just below the content and is pulled into view by a negative
            // offset.
            mLoadMoreView.layout(0, contentBottom, w, contentBottom + mLoadMoreView.getMeasuredHeight());
        }
    }
}

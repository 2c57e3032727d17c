/*
 * Expandable list that draws one extra header view over its top rows, showing the group of the
 * first visible row, and lets a tap on that header expand or collapse the group. onMeasure sizes
 * the header. onLayout and onScroll turn the first visible flat position into a group and child
 * and call configureHeaderView, which asks the adapter for a header state and then places and
 * fades the header. dispatchDraw paints the header after the rows. The adapter must implement
 * HeaderAdapter and keeps each group's status, 1 for expanded and 0 for collapsed; group clicks
 * and header taps both flip it.
 */
package com.shop.app.merchants.merchants.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {

    /**
     * Full opacity, passed to configureHeader whenever the header is not being pushed up.
     */
    private static final int MAX_ALPHA = 255;

    /**
     * HeaderView 是否可见
     */
    private boolean mHeaderViewVisible;

    /**
     * The header's measured width and height come from onMeasure. They set both the header's
     * layout bounds and the touch area that counts as a header tap.
     */
    private int mHeaderViewWidth;

    private int mHeaderViewHeight;

    private HeaderAdapter mAdapter;

    private View mHeaderView;

    /**
     * Down coordinates are kept so that ACTION_UP can check how far the finger moved.
     */
    private float mDownX;

    private float mDownY;

    /**
     * The last header state for which onLayout laid out the header. The adapter's states are 0 to
     * 2, so starting at -1 makes the first real state trigger a layout.
     */
    private int mOldState = -1;

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerListener();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerListener();
    }

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        registerListener();
    }

    /**
     * Turns off the fading edge and requests a layout, so the next onMeasure measures the new
     * header.
     */
    public void setHeaderView(View view) {
        mHeaderView = view;
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    /**
     * The view is its own scroll and group-click listener. If a caller sets another listener with
     * these setters, it replaces this one, and the header stops updating or group toggling stops.
     */
    private void registerListener(){
        setOnScrollListener(this);
        setOnGroupClickListener(this);
    }

    /**
     * A header tap flips the group of the first visible row, just as onGroupClick does.
     * setSelectedGroup then scrolls that group to the top.
     */
    private void headerViewClick(){
        int firstVisiblePosition = getFirstVisiblePosition();
        long expandableListPosition = getExpandableListPosition(firstVisiblePosition);
        int groupPosition = ExpandableListView.getPackedPositionGroup(expandableListPosition);
        if (mAdapter.getGroupClickStatus(groupPosition) == 1) {
            this.collapseGroup(groupPosition);
            mAdapter.setGroupClickStatus(groupPosition, 0);
        } else {
            this.expandGroup(groupPosition);
            mAdapter.setGroupClickStatus(groupPosition, 1);
        }
        setSelectedGroup(groupPosition);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches are only intercepted while the header is drawn; otherwise the list handles them
        // normally.
        if (mHeaderViewVisible) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    // Consuming a press inside the header keeps the row underneath from receiving
                    // the gesture.
                    if (mDownX <= mHeaderViewWidth && mDownY <= mHeaderViewHeight) return true;
                    break;
                case MotionEvent.ACTION_UP:
                    float x = ev.getX();
                    float y = ev.getY();
                    float offsetX = Math.abs(x - mDownX);
                    float offsetY = Math.abs(y - mDownY);
                    // A release counts as a header tap only if it lands inside the header and the
                    // finger moved no more than the header's size on each axis. Example: with a
                    // 1080x120 header, a press at (100,50) released at (110,200) fails y <= 120
                    // and falls through to super.
                    if (x <= mHeaderViewWidth && y <= mHeaderViewHeight && offsetX <= mHeaderViewWidth && offsetY <= mHeaderViewHeight) {
                        if (mHeaderView != null) {
                            headerViewClick();
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }


    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast throws ClassCastException unless the adapter also implements HeaderAdapter.
        this.mAdapter = (HeaderAdapter) adapter;
    }

    /**
     * @return true：分组被点击时事件将被消费，false:分组的 展开/收缩 事件将处理
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Always returns true, so the list's built-in toggle is skipped and the status stored in
        // the adapter decides the action. A status other than 0 or 1 does nothing.
        if (mAdapter.getGroupClickStatus(groupPosition) == 0) {
            mAdapter.setGroupClickStatus(groupPosition, 1);
            parent.expandGroup(groupPosition);
        } else if (mAdapter.getGroupClickStatus(groupPosition) == 1) {
            mAdapter.setGroupClickStatus(groupPosition, 0);
            parent.collapseGroup(groupPosition);
        }
        return true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // The packed position of the first visible row. Its child part is -1 when that row is a
        // group header.
        long flatPos = getExpandableListPosition(firstVisibleItem);
        int groupPosition = ExpandableListView.getPackedPositionGroup(flatPos);
        int childPosition = ExpandableListView.getPackedPositionChild(flatPos);
        configureHeaderView(groupPosition, childPosition);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is not a child of the list, so it is measured here with the list's own
            // specs.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        long flatPos = getExpandableListPosition(getFirstVisiblePosition());
        int groupPosition = ExpandableListView.getPackedPositionGroup(flatPos);
        int childPosition = ExpandableListView.getPackedPositionChild(flatPos);

        // Without an adapter the previous state is kept and the header is not laid out.
        int state = mAdapter != null ? mAdapter.getHeaderState(groupPosition, childPosition) : this.mOldState;

        // The header is only laid out again at the origin when the adapter's state for the first
        // visible row changes from the one last laid out.
        if (mHeaderView != null && mAdapter != null && state != this.mOldState) {
            this.mOldState = state;
            this.mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
        }
        configureHeaderView(groupPosition, childPosition);
    }

    /**
     * @param groupPosition
     * @param childPosition
     *      groupPosition为-1时，该值为-1
     */
    public void configureHeaderView(int groupPosition, int childPosition) {
        // Nothing can be placed without a header, an adapter and at least one group.
        if (mHeaderView == null || mAdapter == null || ((ExpandableListAdapter) mAdapter).getGroupCount() == 0) return;

        int state = mAdapter.getHeaderState(groupPosition, childPosition);
        switch (state) {
            case HeaderAdapter.PINNED_HEADER_GONE: {
                mHeaderViewVisible = false;
                break;
            }
            case HeaderAdapter.PINNED_HEADER_VISIBLE: {
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, MAX_ALPHA);
                // The header is moved back to the top only if a push-up left it offset.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            }
            case HeaderAdapter.PINNED_HEADER_PUSHED_UP: {
                // getChildAt(0) is the first visible row. Its bottom edge tells how much room is
                // left before the next group's row reaches the header.
                View firstView = getChildAt(0);
                int bottom = firstView.getBottom();
                int headerHeight = mHeaderView.getHeight();
                int y;
                int alpha;
                // When the row's bottom is above the header's height, the header slides up and
                // fades by the share still showing. Example: headerHeight 100 and bottom 40 give y
                // = -60 and alpha = 255*40/100 = 102, and the header is laid out from -60 to 40.
                if (bottom < headerHeight) {
                    // 头部被下一分组顶上去，按露出的比例淡出
                    y = (bottom - headerHeight);
                    alpha = MAX_ALPHA * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                mAdapter.configureHeader(mHeaderView, groupPosition, childPosition, alpha);
                // The header is laid out again only when its top must move, which avoids a layout
                // on every scroll frame with the same offset.
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderViewVisible = true;
                break;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The header is drawn after the rows so that it sits on top of them.
        if (mHeaderViewVisible) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    /**
     * @see android.widget.ExpandableListAdapter
     */
    public interface HeaderAdapter {

        /**
         * Returned by getHeaderState: the header is hidden and taps reach the list.
         */
        int PINNED_HEADER_GONE = 0;

        /**
         * The header is shown fully opaque at the top.
         */
        int PINNED_HEADER_VISIBLE = 1;

        /**
         * The header is shown, but it may be shifted up and faded depending on the first visible
         * row's bottom.
         */
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * Status values the view reads and writes: 1 means expanded, 0 means collapsed.
         */
        int getGroupClickStatus(int groupPosition);

        void setGroupClickStatus(int groupPosition, int status);

        /**
         * @param groupPosition
         * @param childPosition
         *
         * @see HeaderAdapter#PINNED_HEADER_GONE
         * @see HeaderAdapter#PINNED_HEADER_VISIBLE
         * @see HeaderAdapter#PINNED_HEADER_PUSHED_UP
         *
         * @return int
         */
        int getHeaderState(int groupPosition, int childPosition);

        /**
         *
         * @param header headerView
         * @param groupPosition
         * @param childPosition
         * @param alpha 0 到 255 之间的透明度
         *
         * child position为-1表示没有 child 或 不可见
         */
        void configureHeader(View header, int groupPosition, int childPosition, int alpha);
    }
}

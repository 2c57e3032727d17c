/*
 * Lays out RecyclerView items as pages of rows × columns cells and scrolls them along one axis by
 * a single pixel offset, mOffset. On every layout and scroll, fill() rebuilds the views for the
 * page at the offset and the page after it. notifyPages() then derives the page count and the
 * nearest page and reports changes to PageListener. PagerGridSnapHelper reads the page size,
 * offset and page distances from here to settle scrolls on page starts.
 */
package common.app.ui.page_recyclerview;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 分页网格：每页 rows 行 columns 列，页与页横向（HORIZONTAL）或纵向排列，配合 PagerGridSnapHelper 整页翻动；
 * 页数和当前页变化时回调 PageListener。
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    /**
     * Scroll distance along the paging axis in pixels, kept between 0 and maxOffset().
     */
    private int mOffset;
    /**
     * -1 means nothing has been reported yet, so the first notifyPages() fires both callbacks even
     * for zero pages.
     */
    private int mPageCount = -1;
    private int mPageIndex = -1;
    private int mPendingPosition = RecyclerView.NO_POSITION;
    private PageListener mPageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        mOrientation = orientation;
    }

    public void setPageListener(PageListener listener) {
        mPageListener = listener;
        // A listener set after layout immediately receives the last known page count and page,
        // instead of waiting for the next scroll.
        if (listener != null && mPageCount >= 0) {
            listener.onPageSizeChanged(mPageCount);
            listener.onPageSelect(Math.max(0, mPageIndex));
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int pageSize() {
        return mOrientation == HORIZONTAL ? pageWidth() : pageHeight();
    }

    int getOffset() {
        return mOffset;
    }

    int pageCount() {
        int perPage = mRows * mColumns;
        // Ceiling division: with 2 rows and 4 columns (8 per page), 17 items give (17 + 7) / 8 = 3
        // pages.
        return (getItemCount() + perPage - 1) / perPage;
    }

    private int maxOffset() {
        // Offset at which the last page starts; for example, 3 pages of width 1000 give 2000. It
        // is zero with one page or none.
        return Math.max(0, (pageCount() - 1) * pageSize());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            notifyPages();
            return;
        }
        if (mPendingPosition != RecyclerView.NO_POSITION && pageSize() > 0) {
            int page = mPendingPosition / (mRows * mColumns);
            mOffset = Math.max(0, Math.min(maxOffset(), page * pageSize()));
            mPendingPosition = RecyclerView.NO_POSITION;
        }
        // Clamps after the item count shrinks, so the offset never points past the last page.
        mOffset = Math.min(mOffset, maxOffset());
        fill(recycler);
        notifyPages();
    }

    /** 只放当前可见的两页内的项 */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int perPage = mRows * mColumns;
        int itemW = pageWidth() / mColumns;
        int itemH = pageHeight() / mRows;
        int size = Math.max(1, pageSize());
        int first = mOffset / size;
        // The offset can lie between two pages, so the page at the offset and the next one are
        // laid out. With page size 1000 and offset 1300, pages 1 and 2 are placed 300 px left and
        // 700 px right of the start.
        for (int page = first; page <= first + 1 && page < pageCount(); page++) {
            for (int k = 0; k < perPage; k++) {
                int pos = page * perPage + k;
                if (pos >= getItemCount()) break;
                // Cells fill each page row by row: with 4 columns, k = 5 lands in row 1, column 1.
                int r = k / mColumns;
                int c = k % mColumns;
                int left = getPaddingLeft() + c * itemW;
                int top = getPaddingTop() + r * itemH;
                if (mOrientation == HORIZONTAL) {
                    left += page * size - mOffset;
                } else {
                    top += page * size - mOffset;
                }
                View child = recycler.getViewForPosition(pos);
                addView(child);
                // Passing the rest of the width and height as already used leaves the child one
                // cell of room to measure in.
                measureChildWithMargins(child, getWidth() - itemW, getHeight() - itemH);
                layoutDecoratedWithMargins(child, left, top, left + itemW, top + itemH);
            }
        }
        // The list is copied because recycling a view removes it from the scrap list being
        // iterated; views not reused in this pass are recycled here.
        for (RecyclerView.ViewHolder vh : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(vh.itemView);
        }
    }

    private void notifyPages() {
        int count = pageCount();
        int size = Math.max(1, pageSize());
        // Rounds to the nearest page: with page size 1000, offset 1499 selects page 1 and 1500
        // selects page 2. The result is capped at the last page.
        int index = count == 0 ? 0 : Math.min(count - 1, (mOffset + size / 2) / size);
        if (mPageListener != null) {
            if (count != mPageCount) mPageListener.onPageSizeChanged(count);
            if (index != mPageIndex) mPageListener.onPageSelect(index);
        }
        mPageCount = count;
        mPageIndex = index;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    private int scrollBy(int d, RecyclerView.Recycler recycler) {
        // Clamps the move at both ends, so at an edge less than d, or 0, is reported as consumed
        // and RecyclerView stops scrolling that way.
        int target = Math.max(0, Math.min(maxOffset(), mOffset + d));
        int consumed = target - mOffset;
        mOffset = target;
        fill(recycler);
        notifyPages();
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        int page = position / (mRows * mColumns);
        mOffset = Math.max(0, Math.min(maxOffset(), page * pageSize()));
        // Before measurement pageSize() is 0 and the offset above becomes 0; the position is then
        // kept so onLayoutChildren can redo the calculation.
        mPendingPosition = pageSize() > 0 ? RecyclerView.NO_POSITION : position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /** 到 position 所在页的起点还要滚动的距离 */
    int distanceToPage(int position) {
        int page = position / (mRows * mColumns);
        // Positive when the target page lies ahead: with 8 items per page, page size 1000 and
        // offset 300, position 10 gives 700.
        return page * pageSize() - mOffset;
    }

    int firstPositionOfPage(int page) {
        // Clamps to an existing page; with no items the bounds collapse and page 0 is returned.
        int p = Math.max(0, Math.min(pageCount() - 1, page));
        return p * mRows * mColumns;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int d = distanceToPage(targetPosition);
        int sign = Integer.signum(d);
        // Only the sign matters: a unit vector on the paging axis pointing toward the target page.
        return mOrientation == HORIZONTAL ? new PointF(sign, 0) : new PointF(0, sign);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? mOffset : 0;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? pageCount() * pageSize() : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? pageSize() : 0;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mOrientation == VERTICAL ? mOffset : 0;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mOrientation == VERTICAL ? pageCount() * pageSize() : 0;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return mOrientation == VERTICAL ? pageSize() : 0;
    }
}

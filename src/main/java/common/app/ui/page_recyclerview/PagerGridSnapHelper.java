/*
 * Makes a RecyclerView using PagerGridLayoutManager come to rest on page starts. findSnapView
 * picks the nearest page after a drag, and findTargetSnapPosition picks a page for a fling.
 * calculateDistanceToFinalSnap turns a page's first item into the remaining scroll. Other layout
 * managers get no snapping.
 */
package common.app.ui.page_recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * PagerGridLayoutManager 的整页对齐：松手后停在最近的一页，快速滑动时翻到前/后一页。
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
            int d = lm.distanceToPage(lm.getPosition(targetView));
            // The distance goes on the paging axis only; the other component stays 0.
            if (lm.canScrollHorizontally()) out[0] = d;
            else out[1] = d;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || layoutManager.getChildCount() == 0) {
            return null;
        }
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        int size = Math.max(1, lm.pageSize());
        // Uses the same rounding as the layout manager's current page, so offset 1499 with
        // 1000-pixel pages snaps back to page 1.
        int page = (lm.getOffset() + size / 2) / size;
        return lm.findViewByPosition(lm.firstPositionOfPage(page));
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        int size = Math.max(1, lm.pageSize());
        int velocity = lm.canScrollHorizontally() ? velocityX : velocityY;
        int current = lm.getOffset() / size;
        // current is the page at or before the offset. For example, with offset 1300 and page size
        // 1000, a forward fling goes to page 2 and any other fling to page 1.
        int page = velocity > 0 ? current + 1 : current;
        return lm.firstPositionOfPage(page);
    }
}

/*
 * GridView content for PullToRefreshLayout. It reports being at the top or bottom by whether it
 * can still scroll that way, so the layout knows when to take over a pull.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import common.app.mall.Pullable;

/**
 * PullToRefreshLayout 里的 GridView：到顶能下拉，到底能上拉（没有内容时都可以）。
 */
public class PullableGridView extends GridView implements Pullable {

    public PullableGridView(Context context) {
        super(context);
    }

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        // An empty grid allows both pull directions, so an empty page can still be refreshed or
        // loaded.
        return getCount() == 0 || !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return getCount() == 0 || !canScrollVertically(1);
    }
}

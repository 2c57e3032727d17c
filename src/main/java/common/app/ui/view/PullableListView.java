/*
 * ListView content for PullToRefreshLayout. It reports being at either end of its scroll range so
 * the enclosing layout can start a pull.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import common.app.mall.Pullable;

/**
 * PullToRefreshLayout 里的 ListView：到顶能下拉，到底能上拉（没有内容时都可以）。
 */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        // With no items, both directions are open; otherwise a pull needs the list unable to
        // scroll any further that way.
        return getCount() == 0 || !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return getCount() == 0 || !canScrollVertically(1);
    }
}

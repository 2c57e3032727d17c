/*
 * Provides a RecyclerView that tells callers of the Pullable interface whether a pull may start at
 * the top or bottom. Each direction has its own flag, which defaults to true, and the scroll
 * position decides the rest.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import common.app.mall.Pullable;

public class PullableRecyclerHeardView extends RecyclerView implements Pullable {
    private boolean pullEnabled = true;
    private boolean mCanPullDown = true;
    private boolean mCanPullUp = true;

    public PullableRecyclerHeardView(Context context) {
        super(context);
    }

    public PullableRecyclerHeardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecyclerHeardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setNo(boolean no) {
        pullEnabled = no;
    }

    public void setCanPullDown(boolean canPullDown) {
        mCanPullDown = canPullDown;
    }

    public void setCanPullUp(boolean canPullUp) {
        mCanPullUp = canPullUp;
    }

    @Override
    public boolean canPullDown() {
        // A false flag blocks the pull whatever the scroll position is.
        if (this.mCanPullDown) {
            // An empty list cannot scroll, so the pull is allowed. Otherwise
            // canScrollVertically(-1) is false only when the list is already at its top edge.
            if (getChildCount() == 0)
                return true;
            else
                return !this.canScrollVertically(-1);
        } else {
            return false;
        }
    }

    @Override
    public boolean canPullUp() {
        // This mirrors canPullDown. Here +1 tests the bottom edge, so a pull up is allowed once
        // the list cannot scroll any further down.
        if (this.mCanPullUp) {
            if (getChildCount() == 0)
                return true;
            else
                return !this.canScrollVertically(+1);
        } else {
            return false;
        }
    }

}

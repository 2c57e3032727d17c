/*
 * Lets a RecyclerView act as a Pullable target by reporting whether a pull is allowed at either
 * edge. Callers can turn each direction off with its setter, and the list's scroll state decides
 * the rest.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import common.app.mall.Pullable;

public class PullableRecyclerView extends RecyclerView implements Pullable {
    private boolean pullEnabled = true;
    private boolean mCanPullDown = true;
    private boolean mCanPullUp = true;

    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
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
        // Clearing mCanPullDown through setCanPullDown turns off pulling down, even at the top.
        if (this.mCanPullDown) {
            // With zero children the list counts as being at its top. Otherwise the pull is
            // allowed only when it cannot scroll upward.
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
        if (this.mCanPullUp) {
            // The bottom check mirrors the top one. It is true for an empty list, or when
            // canScrollVertically(+1) reports nothing more below.
            if (getChildCount() == 0)
                return true;
            else
                return !this.canScrollVertically(+1);
        } else {
            return false;
        }
    }

}

/*
 * ItemDecoration that reserves 1 px after every item except the last and paints a line in that gap
 * in the divider color.
 */
package messager.app.im.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import messager.app.R;

/**
 * 邀请入口横向列表的分隔线：HORIZONTAL 时在相邻两项之间画竖线，VERTICAL 时画横线（最后一项之后不画）。
 */
public class InvitateRecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mOrientation;
    /**
     * The thickness is in pixels, not dp, so it stays 1 px at every density.
     */
    private final int mSize = 1;

    public InvitateRecyclerViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        mPaint.setColor(ContextCompat.getColor(context, R.color.default_dividing_line));
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter every item counts as last, so nothing is reserved or drawn. A child
        // whose position is NO_POSITION (-1) is not last while the adapter has items.
        return adapter == null || parent.getChildAdapterPosition(view) >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayout.HORIZONTAL) {
            // Right offset for HORIZONTAL; any other orientation value gets the bottom offset.
            outRect.set(0, 0, mSize, 0);
        } else {
            outRect.set(0, 0, 0, mSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (mOrientation == LinearLayout.HORIZONTAL) {
                // The vertical line is inset by a quarter of the item height at top and bottom, so
                // an 80 px item gets a centered 40 px line.
                int gap = child.getHeight() / 4;
                c.drawRect(child.getRight(), child.getTop() + gap, child.getRight() + mSize, child.getBottom() - gap, mPaint);
            } else {
                // The horizontal line spans the item's full width just below it.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            }
        }
    }
}

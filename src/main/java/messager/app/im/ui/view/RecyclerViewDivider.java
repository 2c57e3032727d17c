/*
 * Reserves a strip of mSize pixels after each decorated child in getItemOffsets and paints exactly
 * that strip in onDraw. Both methods go through need(), so a row the adapter excludes gets neither
 * space nor line, and a view without an adapter position is skipped. The side margins only shorten
 * lines in vertical lists; in horizontal lists the lines run the full padded height.
 */
package messager.app.im.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.app.base.base.RVNeedDec;

/**
 * RecyclerView 分隔线：orientation 为 VERTICAL 时在每行下方画一条 1px 的线，HORIZONTAL 时在每列右侧画竖线；
 * 可给出左右留白（dimen 资源）；适配器实现 RVNeedDec 时只给 needDecoration 为 true 的行画线。
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mOrientation;
    /**
     * Thickness in pixels of both the reserved gap and the painted line. The two must match, or
     * the line overlaps the next child or leaves a gap.
     */
    private final int mSize = 1;
    private int mMarginLeft;
    private int mMarginRight;

    public RecyclerViewDivider(int orientation, int color, Context context) {
        mOrientation = orientation;
        // 只给出 RGB 的颜色（如 0xe8e8e8）按不透明处理
        mPaint.setColor(Color.alpha(color) == 0 ? color | 0xff000000 : color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public RecyclerViewDivider(int orientation, int color, Context context, int marginLeftRes, int marginRightRes) {
        this(orientation, color, context);
        // getDimensionPixelSize rounds the dimension to whole pixels.
        mMarginLeft = context.getResources().getDimensionPixelSize(marginLeftRes);
        mMarginRight = context.getResources().getDimensionPixelSize(marginRightRes);
    }

    private boolean need(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Views being removed or not yet bound return false, so they get no gap and no line.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (adapter instanceof RVNeedDec) {
            return ((RVNeedDec) adapter).needDecoration(position);
        }
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!need(parent, parent.getChildAdapterPosition(view))) {
            // Zero insets leave excluded rows flush against their neighbours.
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!need(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line starts at the child's bottom edge plus its bottom margin, which is
                // where the gap reserved in getItemOffsets begins.
                int top = child.getBottom() + lp.bottomMargin;
                // The line spans the padded width minus the margin resources. For a 1080px list
                // with no padding and margins of 48px and 0, it runs from x=48 to x=1080.
                c.drawRect(parent.getPaddingLeft() + mMarginLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - mMarginRight, top + mSize, mPaint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                // Horizontal lines ignore mMarginLeft and mMarginRight and cover the padded
                // height.
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}

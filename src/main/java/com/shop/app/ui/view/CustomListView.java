/*
 * Lays out adapter views in wrapping rows. fillViews rebuilds the children whenever an adapter is
 * set or reports a change. onMeasure walks the visible children to find row breaks and the total
 * size, and onLayout repeats the same break rule to place them. The divider setters only request a
 * new layout.
 */
package com.shop.app.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.mall.OnItemClickListener;
import com.shop.app.mall.adapter.CustomAdapter;

/**
 * 流式排列的列表：适配器的各项从左到右排列，一行放不下时换行；项与项之间留 dividerWidth，行与行之间留 dividerHeight
 */
public class CustomListView extends ViewGroup {
    private CustomAdapter mAdapter;
    private OnItemClickListener mItemClickListener;
    private int mDividerWidth;
    private int mDividerHeight;

    /**
     * Both callbacks rebuild every child, so any adapter change recreates the whole set of views.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDividerWidth(int dividerWidth) {
        mDividerWidth = dividerWidth;
        requestLayout();
    }

    public void setDividerHeight(int dividerHeight) {
        mDividerHeight = dividerHeight;
        requestLayout();
    }

    public void setAdapter(CustomAdapter adapter) {
        // The old adapter is unregistered so its later changes stop rebuilding this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillViews();
    }

    public CustomAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * 按适配器重建子项；旧的子项作为 convertView 交回适配器复用
     */
    private void fillViews() {
        int oldCount = getChildCount();
        // Children are copied out before removeAllViews so the old view at position i can be
        // offered as convertView for new item i. Reuse is by position only, and old views beyond
        // the new count are dropped.
        View[] old = new View[oldCount];
        for (int i = 0; i < oldCount; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View child = mAdapter.getView(i, i < oldCount ? old[i] : null, this);
            // Each child's click listener is replaced. The callback gets null as the parent
            // argument and the position captured when the child was built.
            child.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(null, v, position, mAdapter.getItemId(position));
                }
            });
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Width available for content; with no width limit, rows never wrap.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, totalHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child may be at most the content width and picks its own height; its layout
            // params and margins are not consulted.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A child starts a new row only if the row already holds something and the divider
            // plus the child's width would overflow. A child wider than the row still sits alone
            // on one. Example: with maxWidth 300, divider 10 and widths 120, 120, 100, the row
            // grows to 120, then 250, then would reach 360 > 300, so the third child starts row
            // two.
            if (lineWidth > 0 && lineWidth + mDividerWidth + w > maxWidth) {
                totalHeight += lineHeight + mDividerHeight;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? mDividerWidth : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        totalHeight += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        // EXACTLY keeps the given width; AT_MOST caps the widest row plus padding at the limit;
        // UNSPECIFIED takes the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x already includes the divider after the previous child, so this test matches
            // onMeasure's overflow rule measured from the left padding. Children are top-aligned
            // within a row.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mDividerHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mDividerWidth;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}

/*
 * Adds vertical space above each RecyclerView row. The gap for a row is the topSpace of the
 * ViewDataItem at the same index in the list passed to the constructor. That list is stored rather
 * than copied, so later changes to it apply on the next layout pass.
 */
package com.shop.app.base.fragment.mall.adapter.manager;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.base.fragment.mall.adapter.base.ViewDataItem;

import java.util.List;

public class ViewItemDivider extends RecyclerView.ItemDecoration{
    private List<ViewDataItem> mDatas;

    private final String TAG = "ViewItemDivider";

    public ViewItemDivider(List<ViewDataItem> datas) {
        mDatas = datas;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        outRect.top = getItemTop(position);
        Log.d(TAG, "position=" + position);
    }

    /**
     * Returns 0 for a null list or a position at or past the list's end. For example, with 3
     * items, position 5 gets a gap of 0.
     */
    private int getItemTop(int position) {
        int top = 0;
        if (mDatas != null &&  mDatas.size() > position) {
            ViewDataItem item = mDatas.get(position);
            top = item.topSpace;
        }

        return top;
    }
}

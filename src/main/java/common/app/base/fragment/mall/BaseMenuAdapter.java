/*
 * Base adapter for menu grids. bind swaps in a new list and refreshes the grid; subclasses render
 * rows in getView.
 */
package common.app.base.fragment.mall;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单格子的适配器：bind 设置数据，子类实现 getView
 */
public abstract class BaseMenuAdapter extends BaseAdapter {

    protected List mData = new ArrayList();

    public void bind(List data) {
        // Null becomes an empty list so getCount never fails. A non-null list is kept as given, so
        // the caller's later changes show after the next refresh.
        mData = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

/*
 * Holds one list entry's view type with either a data item or a top spacing value. Whichever
 * constructor is not used leaves the other field at null or 0.
 */
package com.shop.app.base.fragment.mall.adapter.base;

public class ViewDataItem<T> {
    public int viewType;
    public int topSpace;
    public T data;

    public ViewDataItem(int viewType, T data) {
        this.viewType = viewType;
        this.data = data;
    }

    public ViewDataItem(int viewType, int topSpace) {
        this.viewType = viewType;
        this.topSpace = topSpace;
    }
}

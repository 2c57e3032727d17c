/*
 * Base RecyclerView holder for one item of type T. Subclasses implement bind to show the item, and
 * setData only stores it in the protected data field; this class never sets mContext.
 */
package com.shop.app.base.fragment.mall.adapter.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public Context mContext ;
    protected T data;
    public abstract void bind(Context context, T data);

    public BaseViewHolder(View view) {
        super(view);
    }

    public void setData(T data) {
        this.data = data;
    }
}

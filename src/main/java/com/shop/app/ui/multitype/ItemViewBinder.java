/*
 * Abstract per-type hooks: MultiTypeAdapter calls onCreateViewHolder with an inflater from the
 * parent's context, then onBindViewHolder with the holder it built and one item.
 */
package com.shop.app.ui.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * MultiTypeAdapter 中一种数据类型的行：建行与绑定
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, T item);
}

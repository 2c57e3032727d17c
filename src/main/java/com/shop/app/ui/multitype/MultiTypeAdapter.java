/*
 * Maps each item to a view type by looking up its class among the registered classes. That index
 * is used to create holders through the matching binder and, through the holder's own view type,
 * to bind them. setItems only swaps the list reference, so callers must notify the adapter
 * themselves.
 */
package com.shop.app.ui.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 按数据的类选择行的 RecyclerView 适配器：register 为每个类登记一个 ItemViewBinder，视图类型就是登记的次序
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Class<?>> mClasses = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> mBinders = new ArrayList<>();
    private List<?> mItems = new ArrayList<>();

    public <T> void register(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        // Registering a class again replaces its binder but keeps its index, so existing view
        // types stay valid.
        int index = mClasses.indexOf(clazz);
        if (index >= 0) {
            mBinders.set(index, binder);
        } else {
            mClasses.add(clazz);
            mBinders.add(binder);
        }
    }

    public void setItems(List<?> items) {
        mItems = items == null ? new ArrayList<>() : items;
    }

    public List<?> getItems() {
        return mItems;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mItems.get(position);
        // An exact class match wins; otherwise the first registered supertype in registration
        // order is used. Example: with Object registered first and String second, a String maps to
        // 1 and an Integer maps to 0.
        int index = mClasses.indexOf(item.getClass());
        if (index < 0) {
            for (int i = 0; i < mClasses.size(); i++) {
                if (mClasses.get(i).isAssignableFrom(item.getClass())) {
                    return i;
                }
            }
            throw new IllegalStateException("未登记的数据类型: " + item.getClass().getName());
        }
        return index;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mBinders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewBinder<Object, RecyclerView.ViewHolder> binder =
                (ItemViewBinder<Object, RecyclerView.ViewHolder>) mBinders.get(holder.getItemViewType());
        binder.onBindViewHolder(holder, mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}

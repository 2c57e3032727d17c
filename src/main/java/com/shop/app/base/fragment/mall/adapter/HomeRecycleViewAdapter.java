/*
 * Drives a mixed list in which each item carries its own view type and data. getItemViewType
 * reports the item's type, onCreateViewHolder asks ViewItemFactory for a holder of that type, and
 * onBindViewHolder hands the item's data to that holder's bind. Each row type therefore handles
 * its own layout and binding.
 */
package com.shop.app.base.fragment.mall.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.base.fragment.mall.adapter.base.ViewDataItem;
import com.shop.app.base.fragment.mall.adapter.manager.ViewItemFactory;

import java.util.List;

public class HomeRecycleViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

  private static final String TAG = "HomeRecycleViewAdapter";

  private Context mContext;
  private List<ViewDataItem> mDatas;

  public HomeRecycleViewAdapter(Context context, List<ViewDataItem> items) {
    this.mContext = context;
    this.mDatas = items;
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Log.d(TAG, "onCreateViewHolder()" +viewType);
      // The view type is passed twice, once as the factory's selector and once as the trailing
      // argument.
      return ViewItemFactory.createViewItem(viewType,mContext,parent,viewType);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    Log.d(TAG, "onBindViewHolder()" +position);

    holder.bind(mContext, mDatas.get(position).data);
  }

  @Override
  public int getItemCount() {
    return mDatas.size();
  }

  @Override
  public int getItemViewType(int position) {
    return mDatas.get(position).viewType;
  }
}

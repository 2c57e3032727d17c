/*
 * Shows liked products in a two-column grid, or a no-data view when there are none. Incoming items
 * are copied into the holder's own list, which is the list the adapter is given. The first
 * non-empty bind creates and attaches the adapter, and later binds only refill the list and notify
 * the adapter.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.MallYouLikeGoodsAdapter;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.ArrayList;
import java.util.List;

public class MallYouLikeProductsViewHold extends BaseViewHolder<List<ProductEntity>> {

    private static final String TAG = "MallYouLikeProducts";

    /**
     * This same list instance is handed to the adapter, so refilling it and notifying is enough to
     * refresh the grid.
     */
    private List<ProductEntity> mDatas = new ArrayList<>();
    private MallYouLikeGoodsAdapter mAdapter;
    private RecyclerView productsList;
    private View nodata;

    public MallYouLikeProductsViewHold(View itemView, Context context) {
        super(itemView);
        productsList = (RecyclerView) itemView.findViewById(R.id.youlike_product_list);
        nodata = itemView.findViewById(R.id.nodata);
        // The span count of 2 places products in two columns, filled row by row.
        productsList.setLayoutManager(new GridLayoutManager(context, 2));
    }

    public static MallYouLikeProductsViewHold createInstance(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.mall_youlike_product, parent, false);
        return new MallYouLikeProductsViewHold(itemView, context);
    }

    @Override
    public void bind(Context context, List<ProductEntity> data) {
        Log.d(TAG, "bind()" + data);
        // Null or empty data swaps in the no-data view and leaves the earlier items in the list
        // untouched.
        if (data == null || data.size() == 0) {
            nodata.setVisibility(View.VISIBLE);
            productsList.setVisibility(View.GONE);
            return;
        }
        nodata.setVisibility(View.GONE);
        productsList.setVisibility(View.VISIBLE);
        // Cleared before copying so that products from an earlier bind do not remain after the new
        // ones.
        mDatas.clear();
        mDatas.addAll(data);
        // Only the first non-empty bind creates the adapter; every later bind just notifies it
        // about the refilled list.
        if (mAdapter == null) {
            mAdapter = new MallYouLikeGoodsAdapter(context);
            mAdapter.bind(mDatas);
            productsList.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
}

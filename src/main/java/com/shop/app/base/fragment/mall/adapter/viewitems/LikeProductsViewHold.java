/*
 * Shows a list of liked products in a NoScrollListView backed by ShoppingGridViewAdapter. bind
 * copies the incoming list into mDatas, which is handed to the adapter on the first bind. Later
 * binds only notify the adapter that the data changed.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.mall.adapter.ShoppingGridViewAdapter;
import com.shop.app.mall.bean.MallDataListBean;

import common.app.ui.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class LikeProductsViewHold extends BaseViewHolder<List<MallDataListBean>> {
    private static final String TAG = "LikeProductsViewHold";
    private NoScrollListView productsList;
    private ShoppingGridViewAdapter mAdapter;
    private List<MallDataListBean> mDatas = new ArrayList<>();
    public static LikeProductsViewHold createInstance(Context context, ViewGroup parent, int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.likeproducts_view_item, parent, false);
        return new LikeProductsViewHold(view);
    }

    @Override
    public void bind(Context context, List<MallDataListBean> list) {
        Log.d(TAG,"bind()"+list);
        // A null or empty list returns early, so the list keeps the rows from the previous bind.
        if (list == null || list.size() == 0) {
            return;
        }
        Log.d(TAG,"to bind()"+list.size());
        // mDatas is refilled in place rather than replaced, because the adapter created below
        // receives this same list object.
        mDatas.clear();
        mDatas.addAll(list);
        if (mAdapter == null) {
            mAdapter = new ShoppingGridViewAdapter(context,mDatas);
            productsList.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    public LikeProductsViewHold(View itemView) {
        super(itemView);
        productsList = (NoScrollListView) itemView.findViewById(R.id.products_list);
    }
}

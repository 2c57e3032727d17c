/*
 * Shows a list of MallBean categories in a NoScrollListView. The beans are copied into a
 * holder-owned list that the one MallFragmentAdapter reads.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.base.fragment.mall.model.MallBean;
import com.shop.app.mall.adapter.MallFragmentAdapter;

import common.app.ui.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class CategorysViewHold extends BaseViewHolder<List<MallBean>> {


    private static final String TAG = "CategorysViewHold";

    private NoScrollListView mListView;

    private MallFragmentAdapter mAdapter;

    private List<MallBean> mDatas = new ArrayList<>();

    public CategorysViewHold(View view) {
        super(view);
        mListView = (NoScrollListView) view.findViewById(R.id.fenleiListview);
    }

    public static CategorysViewHold createInstance(Context context, ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.categorys_view_item, parent, false);

        return new CategorysViewHold(view);
    }

    @Override
    public void bind(Context mContext, List<MallBean> datas) {
        Log.d(TAG, "bind()" + datas);

        // Only null is rejected. An empty list still clears mDatas and refreshes the adapter, so
        // the category list becomes empty.
        if (datas == null)
            return;

        Log.d(TAG, "xxxbind()");

        mDatas.clear();
        mDatas.addAll(datas);
        // The first bind creates and attaches the adapter over mDatas. Later binds only refill
        // mDatas and notify, because the adapter keeps reading that same list object.
        if (mAdapter == null) {
            mAdapter = new MallFragmentAdapter(mContext, mDatas);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Backs a ListView of wholesale price rows, each row being a horizontal RecyclerView filled by
 * ProductDetailPiFaDetailAdapter. getView reuses the row view through its tag, then on every call
 * builds a fresh horizontal layout manager and detail adapter from that row's fields. The field
 * count is passed as the column count, so the cells of one row split the screen width evenly.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shop.app.databinding.ProductDetailPifaPriceListLayoutBinding;
import com.shop.app.mall.bean.WholesaleConfigBean;

import common.app.base.base.BaseViewHolderList;

import java.util.Collections;
import java.util.List;

public class ProductDetailPiFaPriceAdapter extends BaseAdapter {
    private List<WholesaleConfigBean.PriceBean> mData;
    private Context mActivity;

    public ProductDetailPiFaPriceAdapter(Context context) {
        this.mActivity = context;
        this.mData = Collections.emptyList();
    }

    public void bind(List<WholesaleConfigBean.PriceBean> mData) {
        // Replaces the list reference without calling notifyDataSetChanged; the caller must
        // notify, and a null list makes getCount throw.
        this.mData = mData;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;

        // 获取布局
        if (convertView == null) {
            mHolder = new ViewHolder(ProductDetailPifaPriceListLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            convertView = mHolder.mBinding.getRoot();
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // 获取实体
        final WholesaleConfigBean.PriceBean mEntity = mData.get(position);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolder.mBinding.itemBody.setLayoutManager(mLinearLayoutManager);
        // A row with no fields gives a column count of 0, but its adapter then reports no items,
        // so no holder is built and no division by zero happens.
        ProductDetailPiFaDetailAdapter detailAdapter = new ProductDetailPiFaDetailAdapter(mActivity,mEntity.getFields().size());
        detailAdapter.bind(mEntity.getFields());
        mHolder.mBinding.itemBody.setAdapter(detailAdapter);
        return convertView;
    }

    class ViewHolder extends BaseViewHolderList<ProductDetailPifaPriceListLayoutBinding> {
        public ViewHolder(ProductDetailPifaPriceListLayoutBinding viewDataBinding) {
            super(viewDataBinding);
        }
    }
}

/*
 * Renders the header row of the wholesale price table: a horizontal strip of equal-width cells,
 * one per ShowfieldBean, each showing the field's title on a light grey background. Cell sizing
 * matches ProductDetailPiFaDetailAdapter, so header and data cells line up when both get the same
 * column count.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.databinding.ProductDetailPifaLayoutBinding;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductSpecBean;

import common.app.base.base.BaseViewHolder;
import common.app.utils.AllUtils;

import java.util.Collections;
import java.util.List;

public class ProductDetailPiFaTitleAdapter extends RecyclerView.Adapter<ProductDetailPiFaTitleAdapter.ViewHolder> {
    private Context mActivity;
    private List<ProductDetailBean.ShowfieldBean> mData;
    private classChange mClassChange;
    private int colunm = 1;


    /**
     * colunm divides the screen width for each cell, so it must be at least 1.
     */
    public ProductDetailPiFaTitleAdapter(Context mContext, int colunm) {
        this.mActivity = mContext;
        this.colunm = colunm;
        // Starts empty so getItemCount returns 0 until bind supplies a list.
        this.mData = Collections.emptyList();
    }

    public void bind(List<ProductDetailBean.ShowfieldBean> mData) {
        // Swaps the list without notifying; call it before attaching the adapter or notify
        // afterwards.
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductDetailPiFaTitleAdapter.ViewHolder(ProductDetailPifaLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 获取实体
        final ProductDetailBean.ShowfieldBean mEntity = mData.get(position);
        holder.position = position;
        // The background is set on every bind, so a recycled holder always carries the header
        // colour.
        holder.mBinding.productClassName.setBackgroundColor(0xfff3f3f3);
        holder.mBinding.productClassName.setText(mEntity.getTitle());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends BaseViewHolder<ProductDetailPifaLayoutBinding> {
        ProductSpecBean mEntity;
        int position;


        public ViewHolder(ProductDetailPifaLayoutBinding viewDataBinding) {
            super(viewDataBinding);
            // mActivity resolves to the field inherited from BaseViewHolder, not the adapter's
            // Context, because inherited members take precedence over the enclosing class's.
            // Integer division drops any remainder: a 720px screen with 20dp as 40px over 4
            // columns gives 170px per cell.
            int width = (mActivity.getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(mActivity, 20)) / colunm;
            RelativeLayout.LayoutParams mlLayoutParams = new RelativeLayout.LayoutParams(width, AllUtils.dip2px(mActivity, 30));
            mBinding.itemBody.setLayoutParams(mlLayoutParams);
        }
    }
    public void setClassChange(classChange mClassChange) {
        this.mClassChange = mClassChange;
    }


    public interface classChange {
        void classchange();
    }
}

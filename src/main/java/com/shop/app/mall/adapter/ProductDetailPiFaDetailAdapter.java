/*
 * Renders one row of a wholesale price table as a horizontal strip of equal-width text cells, one
 * per PriceBean. The first cell shows the entry's name in dark text as the row label; every later
 * cell shows either a min-max range or a single value in a highlight colour. Each cell's width is
 * fixed when its holder is built, from the screen width and the column count given at
 * construction.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.databinding.ProductDetailPifaLayoutBinding;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.mall.bean.WholesaleConfigBean;

import common.app.base.base.BaseViewHolder;
import common.app.utils.AllUtils;

import java.util.Collections;
import java.util.List;

public class ProductDetailPiFaDetailAdapter extends RecyclerView.Adapter<ProductDetailPiFaDetailAdapter.ViewHolder> {
    private Context mActivity;
    private List<WholesaleConfigBean.PriceBean> mData;
    private classChange mClassChange;
    /**
     * Number of cells sharing the screen width; the holder constructor divides by it, so it must
     * be at least 1 whenever any item exists.
     */
    private int colunm = 1;

    public ProductDetailPiFaDetailAdapter(Context mContext,int colunm) {
        this.mActivity = mContext;
        this.colunm = colunm;
        this.mData = Collections.emptyList();
    }

    public void bind(List<WholesaleConfigBean.PriceBean> mData){
        // Only swaps the list reference and does not notify, so call it before the adapter is
        // attached or follow it with a notify call; a null list would make getItemCount throw.
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductDetailPiFaDetailAdapter.ViewHolder(ProductDetailPifaLayoutBinding.inflate(LayoutInflater.from(mActivity),parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 获取实体
        final WholesaleConfigBean.PriceBean mEntity = mData.get(position);
        holder.position = position;
        if (position==0){
            holder.mBinding.productClassName.setText(mEntity.getName());
           holder.mBinding.productClassName.setTextColor(0xff111111);
        }else{
            // A non-positive minimum, or a minimum above the maximum, falls back to the single
            // value: min 10 with max 20 shows "10-20", while min 0, or min 30 with max 20, shows
            // the value.
            if (mEntity.getMin_price()<=0 || mEntity.getMin_price()>mEntity.getMax_price()) {
                holder.mBinding.productClassName.setText(mEntity.getValue()+"");
            } else {
                holder.mBinding.productClassName.setText(mEntity.getMin_price() + "-" + mEntity.getMax_price());
            }
            holder.mBinding.productClassName.setTextColor(0xff28caf3);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends BaseViewHolder<ProductDetailPifaLayoutBinding> {
        ProductSpecBean mEntity;
        int position;


        public ViewHolder(ProductDetailPifaLayoutBinding viewDataBinding) {
            super(viewDataBinding);
            // Screen width minus a 20dp margin, split evenly; e.g. 1080px wide with 20dp as 60px
            // over 3 columns gives 340px per cell. mActivity here is BaseViewHolder's, the Activity
            // behind the row view, or null when there is none.
            int width = (mActivity.getWindowManager().getDefaultDisplay().getWidth()- AllUtils.dip2px(mActivity,20))/colunm;
            // Every cell is 30dp tall, converted to pixels with the same helper as the width
            // margin.
            RelativeLayout.LayoutParams mlLayoutParams = new RelativeLayout.LayoutParams(width, AllUtils.dip2px(mActivity,30));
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

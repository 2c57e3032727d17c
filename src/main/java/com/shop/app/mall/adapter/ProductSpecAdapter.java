/*
 * Lists a product's spec groups, each row showing the spec name and a choice view fed by
 * MainSexangleAdapter. Choice state lives in the beans through ischoose: a tap on an unchosen
 * value clears every value in that group, marks the tapped one, refreshes the choice view and
 * reports row and value positions through classChange. The host must register classChange before
 * the first tap.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.databinding.ProductClassLayoutBinding;
import com.shop.app.mall.OnItemClickListener;
import com.shop.app.mall.bean.ProductSpecBean;

import common.app.base.base.BaseViewHolder;
import common.app.utils.AllUtils;

import java.util.Collections;
import java.util.List;

public class ProductSpecAdapter extends RecyclerView.Adapter<ProductSpecAdapter.ViewHolder>{
    private Context mActivity;
    private List<ProductSpecBean> mData;
    private classChange mClassChange;

    public ProductSpecAdapter(Context mContext) {
        this.mActivity = mContext;
        this.mData = Collections.emptyList();
    }

    public void bind(List<ProductSpecBean> mData){
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductSpecAdapter.ViewHolder(ProductClassLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 获取实体
        final ProductSpecBean mEntity = mData.get(position);
        holder.position = position;
        holder.mEntity = mEntity;
        // 商品描述
        holder.mBinding.productClassName.setText(mEntity.getSpec_name());


        // Rows whose value list is null or empty get no choice adapter and no listener in this
        // bind.
        if (mEntity.getSpec_value() != null && mEntity.getSpec_value().size()>0) {
            MainSexangleAdapter adapter = new MainSexangleAdapter(mActivity, mEntity.getSpec_value());
            holder.mBinding.productChoice.setDividerHeight(AllUtils.dip2px(mActivity,10));
            holder.mBinding.productChoice.setDividerWidth(AllUtils.dip2px(mActivity,10));
            holder.mBinding.productChoice.setAdapter(adapter);
            holder.mBinding.productChoice.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                    // A tap on an already chosen value (ischoose not 0) does nothing, so once a
                    // group has a choice it cannot be cleared by tapping.
                    if (mEntity.getSpec_value().get(position2).getIschoose() == 0) {
                        for (int i=0;i<mEntity.getSpec_value().size();i++) {
                            mEntity.getSpec_value().get(i).setIschoose(0);
                        }
                        mEntity.getSpec_value().get(position2).setIschoose(1);
                        adapter.notifyDataSetChanged();
                        // Positions are those captured at bind time, so the third value in the
                        // second row reports (1, 2); a null mClassChange throws here.
                        mClassChange.classchange(position,position2);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * Static, so unlike the other holders it cannot reach the adapter's fields.
     */
    static class ViewHolder extends BaseViewHolder<ProductClassLayoutBinding> {
        ProductSpecBean mEntity;
        int position;


        public ViewHolder(ProductClassLayoutBinding viewDataBinding) {
            super(viewDataBinding);
        }
    }
    public void setClassChange(classChange mClassChange) {
        this.mClassChange = mClassChange;
    }

    public interface classChange {
        void classchange(int position, int position2);
    }
}

/*
 * Binds products into rows that show either a score or a yuan price, depending on the sell type,
 * and opens a product view on tap. The host passes the list to bind, which swaps the reference
 * without notifying. The RecyclerView then inflates rows in onCreateViewHolder and fills them in
 * onBindViewHolder.
 */
package com.shop.app.base.fragment.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.databinding.MallNewProductItemBinding;
import com.shop.app.mall.CommodityDetails;

import common.app.base.base.BaseViewHolder;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MallTodayNewGoodsAdapter extends RecyclerView.Adapter<MallTodayNewGoodsAdapter.ViewHolder> {
    private List<ProductEntity> mData=new ArrayList<>();

    private Context mActivity;
/**
 * Holds the most recently created holder; each call to onCreateViewHolder overwrites it.
 */
private ViewHolder view;
    public MallTodayNewGoodsAdapter(Context activity){
        this.mActivity = activity;
    }

    public void bind(List<ProductEntity> mData) {
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return view=new ViewHolder(MallNewProductItemBinding.inflate(LayoutInflater.from(mActivity), parent, false));

    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        final ProductEntity mEntity = mData.get(i);

        viewHolder.mEntity = mEntity;

        GlideUtil.showImg(mActivity,mEntity.getImage(),viewHolder.mBinding.productLogo);

        viewHolder.mBinding.productName.setText(mEntity.getProduct_name());
        // A sell type of 2 shows the score after a fixed label. Any other type shows ¥, a space
        // and the sell price.
        if(mEntity.getSell_type()==2){
            viewHolder.mBinding.productPrice.setText("积分价 "+mEntity.getScore());
        }else{
            viewHolder.mBinding.productPrice.setText("¥ "+mEntity.getSell_price());
        }
        viewHolder.mBinding.itemBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same routing as the other product adapters: an empty active value or
                // "second" goes to the native details screen with "productId", and anything else
                // goes to the web product page.
                if(TextUtils.isEmpty(mEntity.getActive())||"second".equals(mEntity.getActive())) {
                    Intent intent=new Intent(mActivity, CommodityDetails.class);
                    intent.putExtra("productId", mEntity.getProduct_id());
                    mActivity.startActivity(intent);
                }else{
                    Web.startWebActivity(mActivity,"https://shop.example/wap/#/product/detail/"+mEntity.getProduct_id(),mEntity.getProduct_name(),null);
                }
            }
        });

        // The left view is hidden first and shown again only at position 0, so a reused holder
        // never keeps it from an earlier first-row binding.
        viewHolder.mBinding.leftView.setVisibility(View.GONE);

        if (i==0){
            viewHolder.mBinding.leftView.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends BaseViewHolder<MallNewProductItemBinding> {

        ProductEntity mEntity;

        public ViewHolder(MallNewProductItemBinding binding) {
            super(binding);
        }
    }
}

/*
 * Binds a list of products into RecyclerView rows that show an image, a name and a price, and
 * opens a product view on tap. The host passes the list to bind, then the RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it from the entry at that
 * position. The list is held by reference, so changes made to it outside the adapter show after
 * the next refresh.
 */
package com.shop.app.base.fragment.mall;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.databinding.RecyclerviewDataitemBinding;
import com.shop.app.mall.CommodityDetails;

import common.app.base.base.BaseViewHolder;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class NewGoodsAdapter extends RecyclerView.Adapter<NewGoodsAdapter.ViewHolder> {

    private List<ProductEntity> mData=new ArrayList<>();

    private Context mActivity;

    public NewGoodsAdapter(Context activity){
        this.mActivity = activity;
    }

    /**
     * Only swaps the list reference and does not notify, so the caller must refresh the adapter
     * for the rows to change.
     */
    public void bind(List<ProductEntity> mData) {
        this.mData = mData;
    }

    @Override
    public NewGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new NewGoodsAdapter.ViewHolder(RecyclerviewDataitemBinding.inflate(LayoutInflater.from(mActivity), parent, false));
    }


    @Override
    public void onBindViewHolder(NewGoodsAdapter.ViewHolder viewHolder, int i) {

        final ProductEntity mEntity = mData.get(i);

        viewHolder.mEntity = mEntity;

        GlideUtil.showImg(mActivity,mEntity.getImage(),viewHolder.mBinding.productImg);

        viewHolder.mBinding.productName.setText(mEntity.getProduct_name());

        // The price text is the currency symbol, one space, then the sell price; for example,
        // symbol ¥ and price 9.9 give "¥ 9.9".
        viewHolder.mBinding.productPrice.setText(mEntity.getSymbol_price()+" "+mEntity.getSell_price());


        viewHolder.mBinding.itemBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty active value or "second" opens the native details screen with the
                // product id as the "productId" extra. Any other value opens a web product page
                // built from the id and titled with the product name.
                if(TextUtils.isEmpty(mEntity.getActive())||"second".equals(mEntity.getActive())) {
                    Intent intent=new Intent(mActivity, CommodityDetails.class);
                    intent.putExtra("productId", mEntity.getProduct_id());
                    mActivity.startActivity(intent);
                }else{
                    Web.startWebActivity(mActivity,"https://shop.example/wap/#/product/detail/"+mEntity.getProduct_id(),mEntity.getProduct_name(),null);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends BaseViewHolder<RecyclerviewDataitemBinding> {

        ProductEntity mEntity;

        public ViewHolder(RecyclerviewDataitemBinding binding) {
            super(binding);
        }
    }
}

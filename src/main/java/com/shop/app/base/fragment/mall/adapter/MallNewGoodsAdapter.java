/*
 * Binds products into rows with a logo, a name and a price, and opens a product view on tap. The
 * list arrives through bind and is read by position in onBindViewHolder. bind swaps the reference
 * without notifying, so the caller must refresh the adapter.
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
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器
 */
public class MallNewGoodsAdapter extends RecyclerView.Adapter<MallNewGoodsAdapter.ViewHolder> {

  private List<ProductEntity> mData = new ArrayList<>();

  private Context mActivity;

  public MallNewGoodsAdapter(Context activity) {
    this.mActivity = activity;
  }

  public void bind(List<ProductEntity> mData) {
    this.mData = mData;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(MallNewProductItemBinding.inflate(LayoutInflater.from(mActivity), parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    final ProductEntity mEntity = mData.get(position);

    holder.mEntity = mEntity;
    // A null entry returns before any view is touched, so a reused row keeps whatever its previous
    // binding showed, including that binding's click listener.
    if (mEntity== null){
      return;
    }
    // Only the first row shows the left view. The else branch resets it on reused holders.
    if (position==0){
      holder.mBinding.leftView.setVisibility(View.VISIBLE);
    }else{
      holder.mBinding.leftView.setVisibility(View.GONE);
    }

    LogUtil.d("logN",mEntity.getProduct_name());

    GlideUtil.showImg(mActivity, mEntity.getImage(), holder.mBinding.productLogo);

    holder.mBinding.productName.setText(mEntity.getProduct_name());
    // The price always uses a fixed ¥ prefix and a space, not the entity's own currency symbol.
    holder.mBinding.productPrice.setText("¥ "+mEntity.getSell_price());

    LogUtil.d("logN",mEntity.getProduct_name());

    holder.mBinding.itemBody.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // An empty active value or "second" opens the native details screen with the id as
        // "productId". Any other value opens the web product page titled with the product name.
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

  class ViewHolder extends BaseViewHolder<MallNewProductItemBinding> {

    ProductEntity mEntity;

    public ViewHolder(MallNewProductItemBinding binding) {
      super(binding);
    }
  }
}

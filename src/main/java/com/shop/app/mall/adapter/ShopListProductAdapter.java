/*
 * Fills the product cells shown inside a shop row: a square thumbnail with the price drawn over
 * it. Tapping the thumbnail opens the CommodityDetails screen for products whose active field is
 * empty or "second". Any other product opens a web product-detail page through
 * Web.startWebActivity. The ViewHolder sizes each thumbnail so that three fit across the screen
 * width.
 */
package com.shop.app.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.shop.app.databinding.ItemShoplistProductBinding;
import com.shop.app.mall.CommodityDetails;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.List;

public class ShopListProductAdapter extends BaseAdapter {

    private List<ProductEntity> mData;
    private Context mContext;
    private Intent intent;

    /**
     * The context must be an Activity, because the ViewHolder casts it to read the display width.
     * The list must not be null, because getCount calls size() on it.
     */
    public ShopListProductAdapter(Context context, List<ProductEntity> list) {
        mData = list;
        mContext = context;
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
        ViewHolder holder;
        View root;
        if (convertView == null) {
            holder = new ViewHolder(ItemShoplistProductBinding.inflate(LayoutInflater.from(mContext), parent, false));
            root = holder.mBinding.getRoot();
            root.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            root = convertView;
        }
        GlideUtil.showImg(mContext, mData.get(position).getImage_thumb(), holder.mBinding.productImg);
        final ProductEntity mEntity = mData.get(position);
        holder.mBinding.productImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats null and "" alike. Any active value other than "second"
                // goes to a web page whose address ends with the product id and whose title is the
                // product name.
                if ( TextUtils.isEmpty(mEntity.getActive()) || "second".equals(mEntity.getActive())) {
                    Intent intent = new Intent(mContext, CommodityDetails.class);
                    intent.putExtra("productId", mEntity.getProduct_id());
                    mContext.startActivity(intent);
                } else {
                    Web.startWebActivity(mContext,"https://shop.example/wap/#/product/detail/"+mEntity.getProduct_id(), mEntity.getProduct_name() ,null);
                }
            }
        });
        holder.mBinding.productPrice.setText(mEntity.getSymbol_price() + mEntity.getSell_price());
        return root;
    }

    class ViewHolder extends BaseViewHolderList<ItemShoplistProductBinding> {
        ViewHolder(ItemShoplistProductBinding inflate) {
            super(inflate);
            // mutate gives this cell's background its own drawable state, so setting alpha to 229
            // of 255 (about 90% opaque) does not change the same background in other cells.
            mBinding.productPrice.getBackground().mutate().setAlpha(229);
            // Three equal square cells fit across the screen after 26 dp of margins. For a 1080 px
            // wide display where dip2px returns 78, the width is (1080 - 78) / 3 = 334 px, used
            // for both sides.
            int width = (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(mContext, 26.0F)) / 3;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
            mBinding.productImg.setLayoutParams(layoutParams);
        }
    }
}

/*
 * Binds a list of ProductEntity items to grid cells that show a name, a price, a thumbnail and a
 * like count, with the image forced into a square sized from the screen width. Tapping a cell
 * opens a web product page when the item's active value is non-empty and not "second". Otherwise
 * it opens CommodityDetails with the product id. Cells are recycled through the view's tag, so
 * each binding is inflated only once per reused view.
 */
package com.shop.app.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shop.app.R;
import com.shop.app.databinding.StoredetailsitemBinding;
import com.shop.app.mall.CommodityDetails;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsAdapter extends BaseAdapter {

    private List<ProductEntity> list = new ArrayList<>();
    private Context context;

    public StoreDetailsAdapter(Context context, List<ProductEntity> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the host view shows nothing instead of failing in
        // size().
        if (list == null) {
            return 0;
        }

        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Position must lie in 0..getCount()-1; there is no bounds check here.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh view gets a new holder cached in its tag, and a recycled view reads it back, so
        // the tag must only ever hold this ViewHolder.
        if (convertView == null) {
            holder = new ViewHolder(StoredetailsitemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mBinding.productName.setText(list.get(position).getProduct_name());
        // The price text is the symbol value followed by the sell price value, built by string
        // concatenation.
        holder.mBinding.productPrice.setText(list.get(position).getSymbol_price() + list.get(position).getSell_price() + "");
        ProductEntity mEntity = list.get(position);
        // The listener is replaced on every bind, so a recycled cell always opens the entity
        // currently shown in it.
        holder.mBinding.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.isEmpty is true for null, so a missing active value or the value
                // "second" goes to the native details screen, and any other value goes to the web
                // page.
                if (!TextUtils.isEmpty(mEntity.getActive()) && !"second".equals(mEntity.getActive())) {


                    Web.startWebActivity(context, "https://shop.example/wap/#/product/detail/" + mEntity.getProduct_id(), mEntity.getProduct_name(), null);

                } else {
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId", mEntity.getProduct_id());
                    context.startActivity(intent);
                }
            }
        });
        GlideUtil.showImg(context, list.get(position).getImage_thumb(), holder.mBinding.productImg);//商品图片
        holder.mBinding.productCollection.setText(list.get(position).getLook_num() + context.getString(R.string.mall_95like));// 商品收藏数
        return convertView;
    }


    class ViewHolder extends BaseViewHolderList<StoredetailsitemBinding> {

        ViewHolder(StoredetailsitemBinding binding) {
            super(binding);
            // The context must be an Activity, or this cast throws when the first cell is built.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();// 为获取屏幕宽、高
            // For example, a 1080 px wide screen at density 3 turns 36 dp into 108 px, giving
            // (1080 - 108) / 2 = 486 px for each square image.
            int itemSize = (display.getWidth() - AllUtils.dip2px(context, 36)) / 2;
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(itemSize, itemSize); //创建布局参数
            mBinding.productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mBinding.productImg.setLayoutParams(linearParams);
        }
    }
}

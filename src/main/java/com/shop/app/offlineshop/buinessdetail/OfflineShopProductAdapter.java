/*
 * List adapter that shows a shop's products, each with price, thumbnail, name and like count. The
 * activity hands it the list through bindData and then calls notifyDataSetChanged. getView reuses
 * row views through a tagged ViewHolder and sizes each image to a square half the screen wide.
 * Tapping a product opens its detail web page.
 */
package com.shop.app.offlineshop.buinessdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shop.app.R;
import com.shop.app.databinding.ItemOfflineShopProductBinding;
import com.shop.app.offlineshop.bean.OfflineProductBean;

import common.app.base.base.BaseViewHolderList;
import common.app.base.model.http.config.HttpMethods;
import common.app.mall.PaymentOptions;
import common.app.my.Web;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OfflineShopProductAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty so getCount works before bindData; passing null to bindData would make getCount
     * fail.
     */
    private List<OfflineProductBean> list = new ArrayList<>();
    private Intent intent;
    public OfflineShopProductAdapter(Context context){
        this.context = context;
    }
    /**
     * Keeps the caller's list reference; the caller must call notifyDataSetChanged afterwards.
     */
    public void bindData(List<OfflineProductBean> listitem){
        this.list = listitem;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder comes
        // back from the view's tag.
        if (convertView == null){
            ItemOfflineShopProductBinding mBinding = ItemOfflineShopProductBinding.inflate(LayoutInflater.from(context), parent, false);
            holder = new ViewHolder(mBinding);
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OfflineProductBean mEntity = list.get(position);
        holder.mBinding.productPrice.setText("" + mEntity.getSell_price());
        GlideUtil.showImg(context,mEntity.getImage_thumb(),holder.mBinding.productImg);
        holder.mBinding.productName.setText(mEntity.getProduct_name());
        holder.mBinding.productCollection.setText(mEntity.getLook_num() + context.getString(R.string.mall_95like));
        // The listener is set on every bind, so a recycled row opens the product it currently
        // shows, not the one it showed before.
        holder.mBinding.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> maps = new TreeMap<>();
                // The "from" entry marks the opened page as coming from the offline flow.
                maps.put("from", PaymentOptions.FROM_PAGE_OFFLINE);
                Web.startWebActivity(context,HttpMethods.BASE_SITE +"/wap/#/offline/productdetail/"+mEntity.getProduct_id(),context.getString(R.string.mall_506),maps);
            }
        });
        return convertView;
    }

    class ViewHolder extends BaseViewHolderList<ItemOfflineShopProductBinding> {
        ViewHolder(ItemOfflineShopProductBinding mBinding) {
            super(mBinding);
            // The context must be an Activity or this cast fails. If the screen is 1080 px wide
            // and dip2px returns 15, each image becomes a (1080 - 15) / 2 = 532 px square.
            int width = (((Activity)context).getWindowManager().getDefaultDisplay().getWidth()- AllUtils.dip2px(context, 5)) / 2;
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(width, width);
            mBinding.productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mBinding.productImg.setLayoutParams(mParams);
        }
    }
}

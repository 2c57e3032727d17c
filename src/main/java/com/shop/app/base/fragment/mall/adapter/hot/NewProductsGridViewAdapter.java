/*
 * Fills a GridView with products from the list given to bindData. Each cell shows an image, a
 * price and the product name. Tapping the image opens either the native CommodityDetails screen or
 * a web detail page, chosen by the product's active value.
 */
package com.shop.app.base.fragment.mall.adapter.hot;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.base.fragment.mall.adapter.bean.HotActiveVideoBean;
import com.shop.app.databinding.NewProductsGridviewItemBinding;
import com.shop.app.mall.CommodityDetails;

import common.app.base.base.BaseViewHolderList;
import common.app.my.Web;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class NewProductsGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private Intent intent;
    /**
     * Starts empty so getCount is 0 before bindData. bindData replaces this reference with the
     * caller's list instead of copying it.
     */
    private List<HotActiveVideoBean.HotsBean.ListBean> mData = new ArrayList<>();

    public NewProductsGridViewAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * Does not notify observers, so it belongs before the adapter is set on a GridView, which is
     * the order the page adapters use.
     */
    public void bindData(List<HotActiveVideoBean.HotsBean.ListBean> data) {
        mData = data;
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
        // Recycled cells reuse the holder from the view tag; new cells are inflated unattached and
        // store their holder there.
        if (convertView == null) {
            holder = new ViewHolder(NewProductsGridviewItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
            root = holder.mBinding.getRoot();
            root.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            root = convertView;
        }
        HotActiveVideoBean.HotsBean.ListBean mEntity = mData.get(position);
        GlideUtil.showImg(mContext, mEntity.getImage(), holder.mBinding.img);
        // The price string is shown as is, without a currency sign.
        holder.mBinding.price.setText(mEntity.getSell_price());
        holder.mBinding.otherBuyCount.setText(mEntity.getProduct_name());
        holder.mBinding.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty active, or "second", goes to the native detail screen with
                // productId. Any other value, for example "group", opens a fixed web
                // product-detail address ending in the product id, titled with the product name.
                if (TextUtils.isEmpty(mEntity.getActive()) || "second".equals(mEntity.getActive())) {
                    Intent intent = new Intent(mContext, CommodityDetails.class);
                    intent.putExtra("productId", mEntity.getProduct_id());
                    mContext.startActivity(intent);
                } else {
                    Web.startWebActivity(mContext, "https://shop.example/wap/#/product/detail/" + mEntity.getProduct_id(), mEntity.getProduct_name(), null);

                }
            }
        });

        return root;
    }

    static class ViewHolder extends BaseViewHolderList<NewProductsGridviewItemBinding> {
        ViewHolder(NewProductsGridviewItemBinding binding) {
            super(binding);
        }
    }

}

/*
 * Fills a product grid with image, name and price, and opens a product page when a cell is tapped.
 * The list starts empty and is swapped wholesale through bindData. Products whose active field is
 * set to anything other than "second" open a web page, the rest open the native CommodityDetails
 * screen.
 */
package com.shop.app.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.databinding.GridviewDataitemBinding;
import com.shop.app.mall.CommodityDetails;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class GridView_DataAdapter extends BaseAdapter {

    private Intent intent;
    private List<ProductEntity> list = new ArrayList<>();
    private Context context;

    public GridView_DataAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the list reference; the caller has to call notifyDataSetChanged for the grid
     * to redraw.
     */
    public void bindData(List<ProductEntity> list) {
        this.list = list;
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

    @SuppressLint({"InflateParams", "ViewHolder"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(GridviewDataitemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductEntity mEntity = list.get(position);
        GlideUtil.showImg(context, mEntity.getImage(), holder.mBinding.productImg);
        holder.mBinding.productName.setText(mEntity.getProduct_name());
        // Price text is "¥ " followed by sell_price and then the mall_64 string.
        holder.mBinding.productPrice.setText("¥ " + mEntity.getSell_price() + context.getString(R.string.mall_64));
        holder.mBinding.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null active value, or "second", goes to the native screen; any other
                // value opens the web product page titled with the product name.
                if (!TextUtils.isEmpty(mEntity.getActive()) && !"second".equals(mEntity.getActive())) {
                    Web.startWebActivity(context,
                            "https://shop.example/wap/#/product/detail/" + mEntity.getProduct_id(),
                            mEntity.getProduct_name(), null);
                } else {
                    Intent intent = new Intent(context,
                            CommodityDetails.class);
                    intent.putExtra("productId", mEntity.getProduct_id());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    class ViewHolder extends BaseViewHolderList<GridviewDataitemBinding> {
        ViewHolder(GridviewDataitemBinding binding) {
            super(binding);
        }
    }
}

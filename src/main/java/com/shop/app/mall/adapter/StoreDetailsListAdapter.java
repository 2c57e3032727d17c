/*
 * Lists supply categories, each row showing the category name, a "more" link and a nested grid
 * filled by a new StoreDetailsAdapter over that category's products. The "more" link opens
 * CommodityList with fromActivity "business_class", the store uid given at construction, and the
 * category id as scateId. The uid is shared by every row.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.databinding.ItemSupplyproductBinding;
import com.shop.app.mall.CommodityList;

import common.app.base.base.BaseViewHolderList;
import common.app.mall.bean.SupplyProductBean;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsListAdapter extends BaseAdapter {

    private List<SupplyProductBean> list = new ArrayList<>();
    private Context context;

    private String uid;

    public StoreDetailsListAdapter(Context context, List<SupplyProductBean> list, String uid) {
        this.list = list;
        this.uid = uid;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than an exception.
        if (list == null) {
            return 0;
        }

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
        if (convertView == null) {
            holder = new ViewHolder(ItemSupplyproductBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = holder.mBinding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SupplyProductBean mBean = list.get(position);
        holder.mBinding.classTitle.setText(mBean.getName());
        // The click handler is rebound on each bind so a recycled row targets the bean now at this
        // position.
        holder.mBinding.newsGoodsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommodityList.class);
                intent.putExtra("fromActivity", "business_class");
                intent.putExtra("uid", uid);
                // The id is concatenated with an empty string, so the extra is stored as a String.
                intent.putExtra("scateId", mBean.getId() + "");
                context.startActivity(intent);
            }
        });

        // Each bind builds a new inner adapter, so the nested grid always reflects this row's
        // product list.
        StoreDetailsAdapter adapter = new StoreDetailsAdapter(context, mBean.getProduct_arr());
        holder.mBinding.gridview.setAdapter(adapter);
        return convertView;
    }


    class ViewHolder extends BaseViewHolderList<ItemSupplyproductBinding> {

        ViewHolder(ItemSupplyproductBinding binding) {
            super(binding);
        }
    }
}

/*
 * Lists shops in a ListView, where each row shows the logo, name and address. Tapping the row's
 * shop area opens StoreDetails for that shop. Data is handed in through bindData, and rows are
 * reused through the ViewHolder kept in each root view's tag.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.databinding.ShoplistItemBinding;
import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.bean.BusinessBean;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends BaseAdapter {

    /**
     * Starts as an empty list so getCount returns 0 before bindData is called. getCount calls
     * size() directly, so bindData must not be given null.
     */
    private List<BusinessBean.ListBean.DataBean> list = new ArrayList<>();
    private Context context;


    public ShopListAdapter(Context context) {
        this.context = context;
    }

    /**
     * 绑定数据和adapter
     *
     * @param list 数据源
     */
    public void bindData(List<BusinessBean.ListBean.DataBean> list) {
        // Only stores the reference and does not call notifyDataSetChanged.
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
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View root;
        if (convertView == null) {
            holder = new ViewHolder(ShoplistItemBinding.inflate(LayoutInflater.from(context), viewGroup, false));
            root = holder.mBinding.getRoot();
            root.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            root = convertView;
        }
        final BusinessBean.ListBean.DataBean mEntity = list.get(position);

        // logo
        GlideUtil.showImg(context, mEntity.getLogo(), holder.mBinding.businessLogo);
        // 店铺名称
        holder.mBinding.shopName.setText(mEntity.getName());
        // 店铺地址
        holder.mBinding.shopAddress.setText(mEntity.getCounty() + mEntity.getAddress());

        // The handler captures mEntity, the bean for this position, and passes its id as a string
        // ("" + id) under the key shopId. ShopListNewAdapter passes getUser_id under the same key
        // instead.
        holder.mBinding.dianpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StoreDetails.class);
                intent.putExtra("shopId", "" + mEntity.getId());
                context.startActivity(intent);
            }
        });


        return root;
    }

    class ViewHolder extends BaseViewHolderList<ShoplistItemBinding> {
        ViewHolder(ShoplistItemBinding inflate) {
            super(inflate);
        }
    }
}

/*
 * Lists shops with a fuller row: logo, name, a line of sales and product counts, a go-to-shop
 * button and an embedded list of the shop's products. getView reuses rows through the tagged
 * ViewHolder and fills the text from the DataBean. For shops that carry products it builds a
 * ShopListProductAdapter over them. The button opens StoreDetails keyed by the shop's user id.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.databinding.ShoplistItemNewBinding;
import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.bean.BusinessBean;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopListNewAdapter extends BaseAdapter {

    /**
     * Empty until bindData is called. getCount uses size() directly, so the list passed to
     * bindData must not be null.
     */
    private List<BusinessBean.ListBean.DataBean> list = new ArrayList<>();
    private Context context;


    public ShopListNewAdapter(Context context) {
        this.context = context;
    }

    /**
     * 绑定数据和adapter
     *
     * @param list 数据源
     */
    public void bindData(List<BusinessBean.ListBean.DataBean> list) {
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
            holder = new ViewHolder(ShoplistItemNewBinding.inflate(LayoutInflater.from(context), viewGroup, false));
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
        holder.mBinding.businessName.setText(mEntity.getName());
        // 店铺内容
        holder.mBinding.businessContent.setText(context.getString(R.string.mall_91) + mEntity.getSell_num() + " " + context.getString(R.string.mall_92) + mEntity.getProduct_num() + context.getString(R.string.mall_93));
        // mEntity is final so the handler can reach it. The shopId extra is the user id turned
        // into a string, not the getId value that ShopListAdapter sends.
        holder.mBinding.goShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StoreDetails.class);
                intent.putExtra("shopId", "" + mEntity.getUser_id());
                context.startActivity(intent);
            }
        });

        // A null or empty product list hides the product strip. Otherwise a new
        // ShopListProductAdapter is built for this row. Visibility is set in both branches, so a
        // recycled row never keeps the previous shop's state.
        if (mEntity.getProducts() != null && mEntity.getProducts().size() >= 1){
            final ShopListProductAdapter adapter = new ShopListProductAdapter(context, mEntity.getProducts());
            holder.mBinding.shopProductList.setAdapter(adapter);
            holder.mBinding.shopProductList.setVisibility(View.VISIBLE);

        } else {
            holder.mBinding.shopProductList.setVisibility(View.GONE);
        }

        return root;
    }

    class ViewHolder extends BaseViewHolderList<ShoplistItemNewBinding> {
        ViewHolder(ShoplistItemNewBinding inflate) {
            super(inflate);
        }
    }
}

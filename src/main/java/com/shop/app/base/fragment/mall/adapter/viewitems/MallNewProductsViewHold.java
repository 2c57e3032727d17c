/*
 * Shows today's new products in a horizontal RecyclerView under a header that gives their count,
 * and hides the whole body when there are none. The first bind with data creates
 * MallTodayNewGoodsAdapter over mDatas and sets up a horizontal layout manager. Later binds refill
 * mDatas in place and notify the adapter. Tapping the header opens the product list filtered to
 * today's products.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.adapter.MallTodayNewGoodsAdapter;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.base.fragment.mall.adapter.bean.BaseMallNewProductBean;
import com.shop.app.mall.CommodityList;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.ArrayList;
import java.util.List;

public class MallNewProductsViewHold extends BaseViewHolder<BaseMallNewProductBean> {
    private static final String TAG = "MallNewProductsViewHold";
    private RecyclerView productsList;
    private TextView mallNewProductNum;
    private MallTodayNewGoodsAdapter mAdapter;
    private List<ProductEntity> mDatas = new ArrayList<>();
    private View viewBody;
    public static MallNewProductsViewHold createInstance(Context context, ViewGroup parent, int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.mall_new_product, parent, false);
        return new MallNewProductsViewHold(view);
    }

    @Override
    public void bind(Context context, BaseMallNewProductBean bean) {
        // Stored before the empty check because the header text and the click listener below read
        // mContext rather than the context parameter.
        mContext = context;
        // Hides the body when the bean is null or its list is null or empty, so a reused holder
        // shows nothing from an earlier bind.
        if (bean == null || bean.getList() == null || bean.getList().size() < 1) {
            viewBody.setVisibility(View.GONE);
            return;
        }
        Log.d(TAG,"bind()"+bean.getList().size() + bean.getNum());
        viewBody.setVisibility(View.VISIBLE);
        // The header text is the two string resources with the count placed between them.
        mallNewProductNum.setText(mContext.getString(R.string.shop_string_30) + bean.getNum() + mContext.getString(R.string.shop_string_31));
        mDatas.clear();
        // mDatas keeps the same list object the adapter was bound to, so a notify is enough to
        // show the new items.
        mDatas.addAll(bean.getList());
        if (mAdapter == null) {
            mAdapter = new MallTodayNewGoodsAdapter(context);
            //设置数据
            mAdapter.bind(mDatas);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            productsList.setLayoutManager(linearLayoutManager);
            productsList.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // setOnClickListener replaces the previous listener, so each bind leaves exactly one. The
        // intent marks the source as productlists and passes a JSON params string asking for
        // products whose product_date is today.
        mallNewProductNum.setOnClickListener( view -> {
            Intent commodity = new Intent(mContext, CommodityList.class);
            commodity.putExtra("fromActivity", "productlists");
            commodity.putExtra("params", "{\"product_date\":\"today\"}");
            mContext.startActivity(commodity);
        });
    }
    public MallNewProductsViewHold(View itemView) {
        super(itemView);
        productsList = (RecyclerView) itemView.findViewById(R.id.newproduct_list);
        mallNewProductNum = (TextView) itemView.findViewById(R.id.mall_new_num);
        viewBody = itemView.findViewById(R.id.body);
    }
}

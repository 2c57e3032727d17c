/*
 * Shows new goods in a horizontally scrolling list and wires a "more" link that opens the
 * commodity list activity with fixed extras. The adapter and layout manager are set up once, and
 * later binds reuse them.
 */
package com.shop.app.base.fragment.mall.adapter.viewitems;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.NewGoodsAdapter;
import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;
import com.shop.app.mall.CommodityList;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

public class NewGoodsViewHold extends BaseViewHolder<List<ProductEntity>> {

    private static final String TAG = "NewGoodsViewHold";

    private RecyclerView mRecyclerView;
    private TextView mMore;
    private NewGoodsAdapter mAdapter;

    public static NewGoodsViewHold createInstance(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.newgoods_view_item, parent, false);
        return new NewGoodsViewHold(itemView);
    }


    @Override
    public void bind(Context context, List<ProductEntity> data) {
        // Only null is rejected, so an empty list still reaches the adapter and clears the row.
        if(data == null){
            return;
        }
        // The first bind sets up the layout manager and adapter; later binds only notify. Each
        // bind hands the data passed in to the adapter.
        if(mAdapter == null){
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(manager);
            mAdapter = new NewGoodsAdapter(context);
            mAdapter.bind(data);
            mRecyclerView.setAdapter(mAdapter);
        }else {
            mAdapter.bind(data);
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
        // The listener is replaced on every bind, so the intent is always started with the context
        // from the latest bind.
        mMore.setOnClickListener(v ->{

            Intent intent = new Intent(context, CommodityList.class);
            // Sends a source tag and a JSON filter string under the "fromActivity" and "params"
            // keys of the intent.
            intent.putExtra("fromActivity", "productlists");
            intent.putExtra("params", "{\"recommend\":\"4\"}");
            context.startActivity(intent);
        });
    }
    public NewGoodsViewHold(View itemView) {
        super(itemView);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.news_goodslist);
        mMore = (TextView) itemView.findViewById(R.id.news_goods_more);
    }
}

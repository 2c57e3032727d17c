/*
 * Builds a two-level category list in which each row shows a NewCategoryBean's name and hosts a
 * CategoryGridNewAdapter grid of that category's subdata. Tapping the row's chanpin view opens
 * CommodityList for the parent category. bindData supplies the top-level list, and getView
 * inflates a CategoryNewlistitemBinding row once and recycles it through the ViewHolder in its
 * tag.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.databinding.CategoryNewlistitemBinding;
import com.shop.app.mall.CommodityList;
import com.shop.app.mall.bean.NewCategoryBean;

import common.app.base.base.BaseViewHolderList;

import java.util.ArrayList;
import java.util.List;

public class CategoryListNewAdapter extends BaseAdapter {

    private Context context;
    private Intent intent;

    private List<NewCategoryBean> list = new ArrayList<>();

    public CategoryListNewAdapter(Context context) {
        this.context = context;
    }

    public void bindData(List<NewCategoryBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder(CategoryNewlistitemBinding.inflate(LayoutInflater.from(context), parent, false));
            convertView = mHolder.mBinding.getRoot();
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        NewCategoryBean mEntity = list.get(position);
        mHolder.mBinding.classTitle.setText(mEntity.getCategory_name());
        // A fresh grid adapter is made on each bind, so a recycled row drops the previous
        // category's cells; a parent with three subdata entries gets a three-cell grid. If
        // getSubdata returns null, the grid's getCount throws.
        CategoryGridNewAdapter categoryListAdapter = new CategoryGridNewAdapter(context);
        categoryListAdapter.bindData(mEntity.getSubdata());
        mHolder.mBinding.classList.setAdapter(categoryListAdapter);

        mHolder.mBinding.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context, CommodityList.class);
                intent.putExtra("fromActivity", "class");
                // cid is put exactly as getCategory_id returns it, with no String conversion, and
                // fromActivity is "class".
                intent.putExtra("cid", mEntity.getCategory_id());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends BaseViewHolderList<CategoryNewlistitemBinding> {
        ViewHolder(CategoryNewlistitemBinding mBinding) {
            super(mBinding);
        }
    }

}

/*
 * Shows a brand list in which each row shows a BrandBean's brand name and, when it has a usable
 * image string, its logo loaded through GlideUtil. bindData sets the backing list. getView
 * inflates a BrandListItemBinding only when no row is offered for reuse; otherwise it takes the
 * holder from the row's tag.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.databinding.BrandListItemBinding;
import com.shop.app.mall.bean.BrandBean;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends BaseAdapter {

    private Context context;
    private Intent intent;

    private List<BrandBean> list = new ArrayList<>();

    public BrandAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in the caller's list by reference without notifying anyone, so the view refreshes only
     * once the adapter is notified; a null list makes getCount throw.
     */
    public void bindData(List<BrandBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder(BrandListItemBinding
                    .inflate(LayoutInflater.from(context), parent, false));
            convertView = mHolder.mBinding.getRoot();
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        BrandBean mEntity = list.get(position);


        mHolder.mBinding.name.setText(mEntity.getBrand_name());

        // Only strings longer than four characters are loaded: "a.png" (5 characters) is shown,
        // while "" or null hides the logo. Setting GONE in the else branch keeps a recycled row
        // from showing the previous brand's logo.
        if (mEntity.getImage() != null && mEntity.getImage().length() > 4) {
            GlideUtil.showImg(context, mEntity.getImage(), mHolder.mBinding.brandLogo);
            mHolder.mBinding.brandLogo.setVisibility(View.VISIBLE);
        } else {
            mHolder.mBinding.brandLogo.setVisibility(View.GONE);
        }


        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends BaseViewHolderList<BrandListItemBinding> {
        ViewHolder(BrandListItemBinding mBinding) {
            super(mBinding);
        }
    }

}

/*
 * Binds industry-category entries, each an IndustryBean, into menu tiles that show a logo and
 * category name. Each row view is reused through a ViewHolder stored in its tag. Tapping a tile
 * opens OffLineShopList2 with the tile's industry and category ids passed as strings.
 */
package com.shop.app.offlineshop.business;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.offlineshop.bean.IndustryBean;
import com.shop.app.offlineshop.businesslist.OffLineShopList2;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.BaseMenuAdapter;
import common.app.databinding.MallMenuItemBinding;
import common.app.utils.GlideUtil;

public class BusinessMenu2Adapter extends BaseMenuAdapter {
    private Context mContext;
    private Intent intent;

    public BusinessMenu2Adapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;

        // A new binding is inflated only when there is no recycled view; otherwise the holder
        // saved in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder(MallMenuItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
            view = holder.mBinding.getRoot();
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Items come from the base class's mData and are cast to IndustryBean, so the data bound
        // here must hold that type.
        final IndustryBean mBean = (IndustryBean) mData.get(position);
        GlideUtil.showImg(mContext, mBean.getLogo(), holder.mBinding.menuLogo);
        holder.mBinding.menuName.setText(mBean.getCategory_name());
        // The listener is set again on every bind so that a recycled row opens the item now shown,
        // not the one it first held.
        holder.mBinding.menuBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mContext, OffLineShopList2.class);
                intent.putExtra("mIndustryId", "" + mBean.getIndustry_id());
                intent.putExtra("mCategoryId", "" + mBean.getCategory_id());

                mContext.startActivity(intent);
            }
        });
        return view;
    }

    static class ViewHolder extends BaseViewHolderList<MallMenuItemBinding> {
        ViewHolder(MallMenuItemBinding binding) {
            super(binding);
        }
    }
}

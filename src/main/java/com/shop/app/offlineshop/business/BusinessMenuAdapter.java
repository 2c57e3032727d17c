/*
 * Binds top-level industries, each an AllIndustryBean, into menu tiles with an image and a name,
 * reusing each row's binding through a ViewHolder kept in the view's tag. A tap opens
 * OffLineShopList with that industry's id and name as string extras. BusinessFragment creates one
 * of these, and its header menu shows the same kind of bean.
 */
package com.shop.app.offlineshop.business;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.app.offlineshop.bean.AllIndustryBean;
import com.shop.app.offlineshop.businesslist.OffLineShopList;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.BaseMenuAdapter;
import common.app.databinding.MallMenuItemBinding;
import common.app.utils.GlideUtil;

public class BusinessMenuAdapter extends BaseMenuAdapter {
    private Context mContext;
    private Intent intent;

    public BusinessMenuAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;

        // A binding is inflated only for a fresh row; recycled rows take their holder back from
        // the tag.
        if (convertView == null) {
            holder = new ViewHolder(MallMenuItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
            view = holder.mBinding.getRoot();
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Items from mData are cast to AllIndustryBean, so the list given to this adapter must
        // hold only that type.
        final AllIndustryBean mBean = (AllIndustryBean) mData.get(position);
        GlideUtil.showImg(mContext, mBean.getImage(), holder.mBinding.menuLogo);
        holder.mBinding.menuName.setText(mBean.getName());
        // The click listener is replaced on each bind so a reused row opens the industry it now
        // displays.
        holder.mBinding.menuBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mContext, OffLineShopList.class);
                // The id and name are turned into strings by concatenating them with "", so a null
                // name arrives as the text "null".
                intent.putExtra("mIndustryId", "" + mBean.getId());
                intent.putExtra("mIndustryName", "" + mBean.getName());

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

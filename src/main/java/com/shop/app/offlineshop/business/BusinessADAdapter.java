/*
 * Binds advert entries to the rows of the ad grid in the business page header. Each row shows an
 * image, a name and an optional subtitle, and tapping a row opens the advert's URL in the in-app
 * web page. The list passed to the constructor is kept by reference, so the owning screen changes
 * its contents and then calls notifyDataSetChanged.
 */
package com.shop.app.offlineshop.business;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.databinding.ItemBusinessAdmenuBinding;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.my.Web;
import common.app.utils.GlideUtil;

import java.util.List;

public class BusinessADAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Same list object the caller passed in; the adapter keeps the reference rather than making
	 * its own list.
	 */
	private List<AdvertEntity> mData;
	private Intent intent;
	public BusinessADAdapter(Context context, List<AdvertEntity> data) {
		mData = data;
		mContext = context;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int i) {
		return mData.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		View holder = null;
		ViewHolder viewHolder = null;
		// A new row is inflated only when no recycled view is offered. The holder is stored as the
		// view's tag, so recycled rows skip inflation.
		if (view == null) {
			viewHolder = new ViewHolder(ItemBusinessAdmenuBinding.inflate(LayoutInflater.from(mContext), viewGroup, false));
			holder = viewHolder.mBinding.getRoot();
			holder.setTag(viewHolder);

		} else {
			holder = view;
			viewHolder = (ViewHolder) holder.getTag();
		}

		GlideUtil.showImg(mContext,mData.get(i).getImage() ,viewHolder.mBinding.menuLogo);
		viewHolder.mBinding.menuName.setText(mData.get(i).getName());
		// Visibility is set in both branches because a recycled row may still carry the previous
		// item's state.
		if(TextUtils.isEmpty(mData.get(i).getSubtitle())){
			viewHolder.mBinding.menuContent.setVisibility(View.GONE);
		}else {
			viewHolder.mBinding.menuContent.setVisibility(View.VISIBLE);
		}
		viewHolder.mBinding.menuContent.setText(mData.get(i).getSubtitle());
		final AdvertEntity mEntity = mData.get(i);
		viewHolder.mBinding.menuBody.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Web.startWebActivity(mContext, GlideUtil.getHttpUrl(mEntity.getUrl()), mEntity.getName(), null);
			}
		});
		return holder;

	}
	class ViewHolder extends BaseViewHolderList<ItemBusinessAdmenuBinding> {
		ViewHolder(ItemBusinessAdmenuBinding binding) {
			super(binding);
		}
	}
}

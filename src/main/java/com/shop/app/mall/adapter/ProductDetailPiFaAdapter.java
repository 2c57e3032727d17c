/*
 * Shows wholesale price tiers in a RecyclerView, one row per PriceBean with a quantity range and
 * its price. The list starts empty and is swapped through bind. Each bind builds the range text
 * from min_number and max_number and shows the value of the first price field. A classChange
 * callback can be stored through setClassChange.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.R;
import com.shop.app.databinding.ProductDetailClassLayoutBinding;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.mall.bean.WholesaleConfigBean;

import common.app.base.base.BaseViewHolder;

import java.util.Collections;
import java.util.List;

public class ProductDetailPiFaAdapter extends RecyclerView.Adapter<ProductDetailPiFaAdapter.ViewHolder> {
	private List<WholesaleConfigBean.PriceBean> mData;
	private Context mActivity;

	private classChange mClassChange;

	public ProductDetailPiFaAdapter(Context mActivity) {
		this.mActivity = mActivity;
		mData = Collections.emptyList();
	}

	/**
	 * Replaces the reference only; nothing here calls notifyDataSetChanged.
	 */
	public void bind(List<WholesaleConfigBean.PriceBean> data) {
		this.mData = data;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(ProductDetailClassLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {

		final WholesaleConfigBean.PriceBean bean = mData.get(position);
		holder.position = position;

		String s = "";

		// A max_number of 0 marks an open-ended tier: min 100 with max 0 gives ">100", while min
		// 10 with max 99 gives "10-99"; the unit string resource follows either form.
		if(bean.getMax_number() == 0){
			s = ">" + bean.getMin_number();
		}else {
			s = bean.getMin_number() + "-" + bean.getMax_number();
		}
		holder.mBinding.productClassNum.setText(s+mActivity.getString(R.string.mall_84));
		// Only the first entry of fields is shown, so fields needs at least one entry or get(0)
		// throws.
		holder.mBinding.productClassPrice.setText("¥"+bean.getFields().get(0).getValue());
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}


	public void setClassChange(classChange c){
		this.mClassChange = c;
	}

	public interface classChange {
		void classchange();
	}


	static class ViewHolder extends BaseViewHolder<ProductDetailClassLayoutBinding> {
		ProductSpecBean mEntity;

		public ViewHolder(ProductDetailClassLayoutBinding binding) {
			super(binding);
		}

		int position;
	}
}

/*
 * Shows a single-choice list of QuanBean entries, each with a limit amount label and a check box
 * whose state is stored in the bean. Tapping a box marks that entry checked, unchecks every other
 * entry and redraws the list.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.databinding.ItemQuanBinding;
import com.shop.app.mall.bean.QuanBean;

import common.app.base.base.BaseViewHolderList;

import java.util.ArrayList;
import java.util.List;

public class QuanAdapter extends BaseAdapter {
	private Context context;
	private List<QuanBean> list = new ArrayList<>();
	private Intent intent;

	public QuanAdapter(Context context) {
		this.context = context;
	}

	public void bindData(List<QuanBean> list) {
		// Swaps the list without notifying; a null list makes getCount throw.
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup parent) {
		ViewHolder mHolder;

		// 获取布局
		if (view == null) {
			mHolder = new ViewHolder(ItemQuanBinding.inflate(LayoutInflater.from(context), parent, false));
			view = mHolder.mBinding.getRoot();
			view.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) view.getTag();
		}
		// 获取实体
		final QuanBean mEntity = list.get(i);
		mHolder.mBinding.tvName.setText(mEntity.getLimit_amount_str());
		mHolder.mBinding.cbCheck.setChecked(mEntity.isCheck());
		mHolder.mBinding.cbCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The tapped entry is set first and only the rest are cleared, so tapping an
				// already checked box leaves it checked instead of toggling it off.
				list.get(i).setCheck(true);
				for (int j=0;j<list.size();j++){
					if (j!=i){
						list.get(j).setCheck(false);
					}
				}
				// A full redraw is needed because other rows' boxes change state too.
				notifyDataSetChanged();
			}
		});

		return view;
	}

	class ViewHolder extends BaseViewHolderList<ItemQuanBinding> {
		ViewHolder(ItemQuanBinding viewDataBinding) {
			super(viewDataBinding);
		}
	}
}

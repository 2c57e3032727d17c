/*
 * Turns POPBean entries into rows of the right-hand list in the city popup, using the
 * ItemCityvaluePopBinding view binding. The binding is kept in a holder stored as the row's tag so
 * rows can be reused. As in the left list, the caller's list is kept by reference and each entry's
 * chose flag decides how its row is drawn.
 */
package com.shop.app.offlineshop.businesslist.screencitypop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.databinding.ItemCityvaluePopBinding;
import com.shop.app.mall.bean.POPBean;

import common.app.base.base.BaseViewHolderList;

import java.util.ArrayList;
import java.util.List;

public class ValuePOPAdapter extends BaseAdapter {
	private List<POPBean> list = new ArrayList<>();
	private Context context;
	
	
	public ValuePOPAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * The list must not be null; getCount calls size on it, and later changes to the same list
	 * show after notifyDataSetChanged.
	 */
	public void bindData(List<POPBean> list) {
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
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder(ItemCityvaluePopBinding.inflate(LayoutInflater.from(context), parent, false));
			convertView = viewHolder.mBinding.getRoot();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// chose 0 hides the check image with INVISIBLE, which keeps its space; any other value
		// shows the image and draws the name in the stress colour.
		if (list.get(position).getChose() == 0) {
			viewHolder.mBinding.chooseImg.setVisibility(View.INVISIBLE);
			viewHolder.mBinding.shoplistpopItemName.setTextColor(context.getResources().getColor(R.color.default_text_color));
		} else {
			viewHolder.mBinding.chooseImg.setVisibility(View.VISIBLE);
			viewHolder.mBinding.shoplistpopItemName.setTextColor(context.getResources().getColor(R.color.default_stress_color));
		}
		viewHolder.mBinding.shoplistpopItemName.setText(list.get(position).getName());
		
		return convertView;
	}

	/**
	 * Only passes the binding to BaseViewHolderList; getView reads it back through mBinding.
	 */
	class ViewHolder extends BaseViewHolderList<ItemCityvaluePopBinding> {

		ViewHolder(ItemCityvaluePopBinding binding) {
			super(binding);
		}
	}
}

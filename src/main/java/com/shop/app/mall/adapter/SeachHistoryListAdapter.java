/*
 * Shows past search terms, one string per row, in a ListView with tag-based view reuse.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.app.databinding.ItemSeachHistoryBinding;

import common.app.base.base.BaseViewHolderList;

import java.util.ArrayList;
import java.util.List;

/*
 * 搜索列表
 * */
public class SeachHistoryListAdapter extends BaseAdapter {
	private Context context;
	private List<String> list = new ArrayList<>();
	public SeachHistoryListAdapter(Context context){
		this.context = context;
	}

	public void bindData(List<String> list){
		// Replaces the list without notifying; call notifyDataSetChanged afterwards, and avoid
		// null since getCount reads its size.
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
		// Ids are just positions, so they change whenever the list order changes.
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup parent) {
		ViewHolder mHolder;

		// 获取布局
		if (view == null) {
			mHolder = new ViewHolder(ItemSeachHistoryBinding.inflate(LayoutInflater.from(context), parent, false));
			view = mHolder.mBinding.getRoot();
			view.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) view.getTag();
		}
		// 获取实体
		final String mEntity = list.get(i);

		// Each string is shown as given, with no trimming or empty check.
		mHolder.mBinding.seachText.setText(mEntity);
		return view;
	}

	class ViewHolder extends BaseViewHolderList<ItemSeachHistoryBinding> {
		ViewHolder(ItemSeachHistoryBinding viewDataBinding) {
			super(viewDataBinding);
		}
	}
}

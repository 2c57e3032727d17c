/*
 * Renders the list of nearby shops: logo, name, sales count, address, industry, rating stars and a
 * distance label. Tapping a row opens the shop's detail screen by its user id. The user's last
 * saved position is read once from preferences as JSON in the constructor and is the origin for
 * any distance the adapter has to compute itself.
 */
package com.shop.app.offlineshop.business;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.shop.app.databinding.ItemBusinessBinding;
import com.shop.app.offlineshop.bean.OfflineShopBean;
import com.shop.app.offlineshop.buinessdetail.OffLineShopDetails;

import common.app.base.base.BaseViewHolderList;
import common.app.utils.GlideUtil;
import common.app.utils.SettingPrefUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BusinessAdapter extends BaseAdapter {

	private Context context;
	private List<OfflineShopBean> list = new ArrayList<>();
	private Intent intent;
	LatLng latLng;
	Gson gson = new Gson();

	public BusinessAdapter(Context context) {
		this.context = context;
		// Captured once, so a position saved later by the screen is not picked up until a new
		// adapter is created.
		latLng = gson.fromJson(SettingPrefUtil.getLatLng(context), LatLng.class);
	}

	/**
	 * Keeps the caller's list by reference; the caller notifies the adapter after changing it.
	 */
	public void bindData(List<OfflineShopBean> mData) {
		list = mData;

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
	public View getView(int i, View view, ViewGroup viewGroup) {
		View holder = null;
		ViewHolder viewHolder = null;
		if (view == null) {
			viewHolder = new ViewHolder(ItemBusinessBinding.inflate(LayoutInflater.from(context), viewGroup, false));
			holder = viewHolder.mBinding.getRoot();
			holder.setTag(viewHolder);

		} else {
			holder = view;
			viewHolder = (ViewHolder) holder.getTag();
		}
		final OfflineShopBean mEntity = list.get(i);

		GlideUtil.showImg(context, mEntity.getLogo(), viewHolder.mBinding.businessImg);

		viewHolder.mBinding.businessName.setText(mEntity.getName());

		viewHolder.mBinding.salesVolume.setText(mEntity.getSell_num() + "人消费");

		viewHolder.mBinding.businessContent.setText(mEntity.getAddress());

		viewHolder.mBinding.businessDistance.setText("");

		viewHolder.mBinding.businessDistance.setText("距本地" + mEntity.getDistance() + "KM");
	
		// Distance is computed locally only when the server gave none (zero or negative) and the
		// shop has a coordinate above zero. The Baidu result in metres is divided by 1000 and
		// rounded half-up to two places; for example, 1234.567 m becomes 1.23 KM. The value is
		// then written back into the item, so later binds of the same row use the stored value.
		if (!(mEntity.getDistance() > 0) && (mEntity.getLatitude() > 0 || mEntity.getLongitude() > 0)) {
			LatLng endPt = new LatLng(mEntity.getLatitude(), mEntity.getLongitude());
			double Distance = DistanceUtil.getDistance(latLng, endPt);
			BigDecimal bigDecimal = new BigDecimal(1000);
			Distance = new BigDecimal(Distance).divide(bigDecimal).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			list.get(i).setDistance(Distance);
			viewHolder.mBinding.businessDistance.setText(list.get(i).getDistance() + "KM");
		}
		viewHolder.mBinding.buinessType.setText(mEntity.getIndustry_name());

		viewHolder.mBinding.stars1.setStarMark(mEntity.getEva());

		viewHolder.mBinding.guideLin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, OffLineShopDetails.class);
				intent.putExtra("shopId", "" + mEntity.getUser_id());
						context.startActivity(intent);
			}
		});

		return holder;
	}
	class ViewHolder extends BaseViewHolderList<ItemBusinessBinding> {
		ViewHolder(ItemBusinessBinding binding) {
			super(binding);
			// The stars are display only, so taps on them are turned off once per inflated row.
			mBinding.stars1.noOnclick(true);
		}
	}
}

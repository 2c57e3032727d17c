/*
 * Fills a list of mall floors, one row per MallBean, each showing the category name, a floor
 * label, a product count line and a nested product adapter, plus a "more" button that opens the
 * category list. getView builds a fresh LoucengAdapters for the row's sub_products on every bind,
 * so a recycled row never keeps the products of the row it showed before. Row views are inflated
 * through view binding once and then reused through the tag holder. A private helper fills one
 * product tile and sends a tap either to a web page or to the native details screen.
 */
package com.shop.app.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.base.fragment.mall.model.MallBean;
import com.shop.app.databinding.ItemLoucengBinding;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.CommodityList;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;
import common.app.utils.AdClickUtil;
import common.app.utils.GlideUtil;

import java.util.List;

public class MallFragmentAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Shared by every row's "more" listener and reassigned on each click just before the activity
	 * starts, so it only holds the intent built by the last click.
	 */
	private Intent intent;
	/**
	 * Kept by reference, not copied, so getCount and getView read whatever the caller puts in it.
	 */
	private List<MallBean> list;

	public MallFragmentAdapter(Context context, List<MallBean> list) {
		this.context = context;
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
		ViewHolder holder;
		// A null convertView means there is no view to recycle: inflate the binding and keep the
		// holder in the tag so later binds skip the inflate.
		if (convertView == null) {
			holder = new ViewHolder(ItemLoucengBinding.inflate(LayoutInflater.from(context), parent, false));
			convertView = holder.mBinding.getRoot();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so the click listener below can capture it, which makes each listener keep the
		// bean of the position it was bound for.
		final MallBean mEntity = list.get(position);
		holder.mBinding.mallitemTypeName.setText(mEntity.getCategory_name());
		LoucengAdapters loucengAdapters = new LoucengAdapters(context);
		List<ProductEntity> products = mEntity.getSub_products();
		loucengAdapters.bindData(products);
		holder.mBinding.productLouceng.setAdapter(loucengAdapters);
		// The floor label is 1-based: position 0 shows 1F and position 2 shows 3F.
		holder.mBinding.loucengNum.setText((position + 1) + "F");
		// The total sits between two string resources, one before the number and one after it.
		holder.mBinding.loucengSum.setText(context.getString(R.string.mall_75) + mEntity.getSub_products_total() + context.getString(R.string.mall_76));
		holder.mBinding.more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(context, CommodityList.class);
				intent.putExtra("fromActivity", "class");
				// Concatenating with an empty string sends the category id as a String, so a
				// numeric id 12 travels as "12".
				intent.putExtra("cid", "" + mEntity.getCategory_id());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	private void advClick(AdvertEntity advert) {
		AdClickUtil.adclick(context, advert);
	}

	class ViewHolder extends BaseViewHolderList<ItemLoucengBinding> {
		ViewHolder(ItemLoucengBinding binding) {
			super(binding);
		}

	}

	private void bindView(ImageView view, TextView texts, TextView price, LinearLayout dianpu, final ProductEntity mEntity) {
		GlideUtil.showImg(context, mEntity.getImage(), view);
		texts.setText(mEntity.getProduct_name());
		// Price text appears only for a non-null, non-empty sell price; otherwise the field is
		// cleared so a recycled view shows no stale price.
		if (mEntity.getSell_price() != null && mEntity.getSell_price().length() > 0) {
			price.setText("¥ " + mEntity.getSell_price() + context.getString(R.string.mall_78));
		} else {
			price.setText("");
		}
		dianpu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap does nothing when the product id is null or empty.
				if (mEntity.getProduct_id() != null && mEntity.getProduct_id().length() > 0) {
					// A non-empty active value other than "second" opens the product page in the
					// in-app web view; an empty value or "second" opens CommodityDetails with the
					// id instead.
					if (!TextUtils.isEmpty(mEntity.getActive()) && !"second".equals(mEntity.getActive())) {
						Web.startWebActivity(context, "https://shop.example/wap/#/product/detail/" + mEntity.getProduct_id(), mEntity.getProduct_name(), null);
					} else {
						Intent intent = new Intent(context, CommodityDetails.class);
						intent.putExtra("productId", mEntity.getProduct_id());
						context.startActivity(intent);
					}
				}


			}
		});
	}
}

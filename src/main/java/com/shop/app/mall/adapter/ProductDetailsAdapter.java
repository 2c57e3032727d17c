/*
 * Fills a product list sized for two items across the screen: each item shows a square thumbnail,
 * the product name, a price split into whole and decimal parts, the sales count and a
 * struck-through market price. Views are reused through the tag, and every bind attaches a new
 * click listener bound to that position's entity. The click sends some products to the native
 * detail screen and the rest to a web page keyed by product id.
 */
package com.shop.app.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shop.app.R;
import com.shop.app.databinding.ItemProductdetailsBinding;
import com.shop.app.mall.CommodityDetails;

import common.app.base.base.BaseViewHolderList;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/*
 * 展销汇列表item
 * */
public class ProductDetailsAdapter extends BaseAdapter {
	/**
	 * Must be an Activity, because the holder constructor casts it to read the screen width.
	 */
	private Context context;
	private List<ProductEntity> list = new ArrayList<>();
    public ProductDetailsAdapter(Context context){
		this.context = context;
	}

	public void bind(List<ProductEntity> list){
    	this.list=list;
	}

	@Override
	public int getCount() {
		// bind(null) is tolerated here and gives zero rows.
		return list == null ? 0 : list.size();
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
		ViewHolder mHolder;

		// 获取布局
		if (convertView == null) {
			mHolder = new ViewHolder(ItemProductdetailsBinding.inflate(LayoutInflater.from(context), parent, false));
			convertView = mHolder.mBinding.getRoot();
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		// 获取实体
		final ProductEntity mEntity = list.get(position);

		// 动态加载图片
		GlideUtil.showImg(context, mEntity.getImage_thumb(), mHolder.mBinding.productImg);
		// 商品描述
		mHolder.mBinding.productName.setText(mEntity.getProduct_name());
		if (mEntity.getSell_type()==100){
			ForegroundColorSpan color= new ForegroundColorSpan(0xff2484cf);
			SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.pifa)+mEntity.getProduct_name());
			// Only characters 0 to 3 of the prefixed name get the blue span; setSpan throws if the
			// combined text is shorter than four characters.
			builder.setSpan(color,0,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mHolder.mBinding.productName.setText(builder);
		}

		// 商品价格

		String price = mEntity.getSell_price() == null ? "0.00" : mEntity.getSell_price();
		// A non-numeric price string makes the BigDecimal constructor throw. Rounding to two
		// places guarantees a decimal point, so indexOf never returns -1: "12.345" becomes
		// "12.35", giving head "12" and foot ".35", and "5" becomes "5.00".
		BigDecimal mDecimal = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
		String pricestr = mDecimal.toString();
		int dian = pricestr.indexOf(".");
		String head = pricestr.substring(0, dian);
		String foot = pricestr.substring(dian, pricestr.length());
		// The currency symbol goes in front of the whole part; the decimal part, point included,
		// fills a separate view.
		mHolder.mBinding.productPrice.setText(mEntity.getSymbol_price() + head);
		mHolder.mBinding.xiaoshu.setText(foot);

		// 销量
		mHolder.mBinding.productCollection.setText(context.getString(R.string.mall_85) + mEntity.getSell_num() + context.getString(R.string.mall_86));

		//市场价格
		mHolder.mBinding.huaxian.setText("¥" + mEntity.getMarket_price());
		mHolder.mBinding.chanpin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty active value or "second" opens the native detail screen with the
				// product id as the productId extra; any other value opens the product's web page,
				// titled with its name.
				if (TextUtils.isEmpty(mEntity.getActive()) || "second".equals(mEntity.getActive())) {
					Intent intent = new Intent(context, CommodityDetails.class);
					intent.putExtra("productId", mEntity.getProduct_id());
					context.startActivity(intent);
				} else {
					Web.startWebActivity(context, "https://shop.example/wap/#/product/detail/" + mEntity.getProduct_id(), mEntity.getProduct_name(),null);
				}

			}
		});
		
		return convertView;
	}

	class ViewHolder extends BaseViewHolderList<ItemProductdetailsBinding> {
		ViewHolder(ItemProductdetailsBinding viewDataBinding) {
			super(viewDataBinding);
			// Square image, two across the screen after 35dp of margins: 1080px with 35dp as 105px
			// gives (1080-105)/2 = 487px, the half pixel truncated.
			int width = (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(context, 35)) / 2;
			LinearLayout.LayoutParams mlLayoutParams = new LinearLayout.LayoutParams(width, width);
			mBinding.productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
			mBinding.productImg.setLayoutParams(mlLayoutParams);

			mBinding.huaxian.getPaint().setAntiAlias(true);//抗锯齿
			mBinding.huaxian.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG );//画中间横线
		}
	}
}

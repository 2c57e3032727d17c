/*
 * Fills a ListView of product reviews, one row per ProductCommandBean handed over through bind.
 * Each row shows the star score, avatar, time, user name and text, plus an optional follow-up
 * review and an optional seller reply. getView reuses rows through a ViewHolder kept in the row's
 * tag, and gives both the review photo grid and the follow-up photo grid a fresh
 * EvaluateImgAdapter. Tapping a photo runs imgonclick, which records the screen bounds of each
 * grid cell in the shared locationlist. It then opens Photo with the image list, the tapped index
 * and those bounds.
 */
package com.shop.app.mall.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.shop.app.R;
import com.shop.app.databinding.ItemEvaluateBinding;
import com.shop.app.mall.bean.ProductCommandBean;

import common.app.base.base.BaseViewHolderList;
import common.app.my.Photo;
import common.app.my.beans.LocationBean;
import common.app.ui.view.NoScrollGridView;
import common.app.utils.GlideUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class EvaluateAdapter extends BaseAdapter {
	private Context mActivity;
	private List<ProductCommandBean> mData = new ArrayList<>();
	/**
	 * Screen bounds of the tapped grid's cells, shared by every imgonclick and refilled on each
	 * tap.
	 */
	private List<LocationBean> locationlist = new ArrayList<>();

	public EvaluateAdapter(Context context) {
		this.mActivity = context;
		// Starts from an empty immutable list, so getCount returns 0 until bind is called.
		mData = Collections.emptyList();
	}

	public void  bind(List<ProductCommandBean> datas) {
		// Keeps the caller's list reference rather than a copy, and does not notify, so the caller
		// must call notifyDataSetChanged after binding or changing it.
		this.mData = datas;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row inflates the binding and stores its holder in the tag, while a recycled row
		// gets its holder back from the tag. Every view below is therefore set again for the new
		// position.
		if (convertView == null) {
			holder = new ViewHolder(ItemEvaluateBinding.inflate(LayoutInflater.from(mActivity), parent, false));
			convertView = holder.mBinding.getRoot();
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ProductCommandBean commandBean = mData.get(position);
		holder.mEntity = commandBean;
		((ItemEvaluateBinding) holder.mBinding).stars1.setStarMark(mData.get(position).getMs_lev());
		GlideUtil.showImg(mActivity, commandBean.getLogo(), ((ItemEvaluateBinding) holder.mBinding).userLogo);
		((ItemEvaluateBinding) holder.mBinding).commandTime.setText(stampToDate(commandBean.getW_time() + "000"));
		// A null nickname or a null follow-up text is treated as an empty string.
		String is_reply = commandBean.getNickname() == null ? "" : commandBean.getNickname();
		String zhui_con = commandBean.getZhui_content() == null ? "" : commandBean.getZhui_content();
		if (!"".equals(zhui_con)) {//有追评
			((ItemEvaluateBinding) holder.mBinding).businessRespondRel.setVisibility(View.VISIBLE);
			((ItemEvaluateBinding) holder.mBinding).tvZhuitime.setText(stampToDate(commandBean.getZhui_time() + "000"));
			((ItemEvaluateBinding) holder.mBinding).zhuipin.setText(commandBean.getZhui_content());
		} else {
			((ItemEvaluateBinding) holder.mBinding).businessRespondRel.setVisibility(View.GONE);
		}

		if (commandBean.getReply() != null && commandBean.getReply().length() > 0) {
			((ItemEvaluateBinding) holder.mBinding).businessRespond.setVisibility(View.VISIBLE);

			// The reply line is three tabs, then the shang_hui label, then the reply text.
			String str = mActivity.getString(R.string.shang_hui);
			SpannableString cotent = new SpannableString("\t\t\t"+str + commandBean.getReply());
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff4c6786);
			// Colours the first eight characters, which are the three tabs and the first five
			// characters of the shang_hui text, so the label stands apart from the reply.
			cotent.setSpan(colorSpan, 0, 8, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			((ItemEvaluateBinding) holder.mBinding).businessRespond.setText(cotent);

		} else {
			((ItemEvaluateBinding) holder.mBinding).businessRespond.setVisibility(View.GONE);
		}
		// When is_private is 1, the mall_166 string is shown in place of the nickname.
		String userName = mData.get(position).getIs_private() == 1 ? mActivity.getString(R.string.mall_166) : is_reply;
		((ItemEvaluateBinding) holder.mBinding).commandUsername.setText(userName);
		((ItemEvaluateBinding) holder.mBinding).commandContent.setText(mData.get(position).getComments());
		// Both fields are comma-separated image paths. Splitting an empty string yields one empty
		// entry, which the length check below drops, leaving that grid empty.
		String[] pics = mData.get(position).getPic().split(",");
		String[] zuhiImg = mData.get(position).getZhui_img().split(",");
		if (pics.length > 0) {
			List<String> imgs = new ArrayList<>();
			for (int i = 0; i < pics.length; i++) {
				// Only entries longer than four characters are kept as images.
				if (pics[i].length() > 4) {
					imgs.add(pics[i]);
				}
			}
			((ItemEvaluateBinding)holder.mBinding).commandImgs.setAdapter(new EvaluateImgAdapter(mActivity, imgs));
			((ItemEvaluateBinding) holder.mBinding).commandImgs.setOnItemClickListener(new imgonclick(((ItemEvaluateBinding) holder.mBinding).commandImgs, imgs));

		}
		if (zuhiImg.length > 0) {
			List<String> imgs = new ArrayList<>();
			for (int i = 0; i < zuhiImg.length; i++) {
				if (zuhiImg[i].length() > 4) {
					imgs.add(zuhiImg[i]);
				}
			}
			((ItemEvaluateBinding)holder.mBinding).commandzhuiImgs.setAdapter(new EvaluateImgAdapter(mActivity, imgs));
			((ItemEvaluateBinding)holder.mBinding).commandzhuiImgs.setOnItemClickListener(new imgonclick(((ItemEvaluateBinding) holder.mBinding).commandzhuiImgs, imgs));

		}

		return convertView;
	}

	class ViewHolder extends BaseViewHolderList<ItemEvaluateBinding> {
		ProductCommandBean mEntity;
		int position;

		ViewHolder(ItemEvaluateBinding binding) {
			super(binding);
			// Runs once per inflated row, so recycled rows keep this star-view setting.
			this.mBinding.stars1.noOnclick(true);
		}
	}
	/**
	 * Parses s as milliseconds and formats it in the device's default time zone as year-month-day
	 * hour:minute:second. A non-numeric s throws NumberFormatException.
	 */
	public static String stampToDate(String s) {
		String res;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long lt = new Long(s);
		Date date = new Date(lt);
		res = simpleDateFormat.format(date);
		return res;
	}
	private class imgonclick implements AdapterView.OnItemClickListener{

		private NoScrollGridView gridviewimg;
		private List<String> imgs;

		private imgonclick(NoScrollGridView gridviewimg, List<String> imgs) {
			this.gridviewimg = gridviewimg;
			this.imgs = imgs;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Cleared first so the list holds only the bounds of the grid that was just tapped.
			locationlist.clear();
			int size = imgs.size();
			for (int i = 0; i < size; i++) {
				LocationBean locationBean = new LocationBean();
				int[] location = new int[2];
				// Cell i of the grid is paired with image i, so the bounds line up with the images
				// list passed to Photo.
				View child = gridviewimg.getChildAt(i);
				child.getLocationOnScreen(location);
				locationBean.setLocationX(location[0]);
				locationBean.setLocationY(location[1]);
				locationBean.setWidth(child.getWidth());
				locationBean.setHeight(child.getHeight());
				locationlist.add(locationBean);
			}
			Intent intent = new Intent(mActivity, Photo.class);
			// imgs was built as an ArrayList in getView, so this cast holds.
			intent.putExtra("images", (ArrayList<String>) imgs);
			intent.putExtra("position", position);
			Bundle bundle = new Bundle();
			bundle.putSerializable("locationlist", (Serializable) locationlist);
			intent.putExtras(bundle);
			mActivity.startActivity(intent);
		}
	}
}

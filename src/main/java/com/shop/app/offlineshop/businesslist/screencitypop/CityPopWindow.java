/*
 * Full-screen two-column popup for picking an area: the left list shows the entries given to bind,
 * and the right list shows the options under the chosen entry. A left tap on a type 1 entry copies
 * its own children to the right. A left tap on any other entry stores its id as the county and
 * fetches that area's children through loadData. A right tap records a distance or a town id,
 * marks the row and reports all fields to the listener set by setItemListener. distance,
 * mCountyId, mTownId and countyName are shared by both handlers and hold the current choice.
 */
package com.shop.app.offlineshop.businesslist.screencitypop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.mall.bean.POPBean;
import com.shop.app.offlineshop.businesslist.pop.MyPopupWindow;

import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.im.model.base.ResponseBody;
import common.app.utils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CityPopWindow extends MyPopupWindow {
	private View conentView;
	private Context context;
	private ListView nameList, valueList;
	private CityListPOPAdapter mPopAdapter;
	private ValuePOPAdapter mAdapter;
	private String distance = "";
	private String mCountyId = "";
	private String mTownId = "";
	private String countyName = ""; //当前选中的区县名
	private MallApi mApi = new MallApi();
	private Gson gson = new Gson();
	/**
	 * Called after each right-list tap; an id argument is empty when that level is not chosen, and
	 * mTownName is null for the first row.
	 */
	public interface IOnItemSelectListener {
		void choose(String distance, String mCountyId, String mTownId, String mCountyName, String mTownName);
	}


	/**
	 * mSortList is replaced by the list passed to bind, while mValueList stays the same object
	 * that the right adapter shows and is only cleared and refilled.
	 */
	List<POPBean> mSortList = new ArrayList<>();
	List<POPBean> mValueList = new ArrayList<>();

	public CityPopWindow(final Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService((Context.LAYOUT_INFLATER_SERVICE));
		conentView = inflater.inflate(R.layout.pop_screen_city, null);
		// 设置弹出窗体的View
		this.setContentView(conentView);

		// 设置弹出窗体的宽高
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.POPAnimationPreview);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(Color.parseColor("#66000000"));
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 点back键和其他地方使其消失
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setTouchable(true);


		nameList = (ListView) conentView.findViewById(R.id.name);
		valueList = (ListView) conentView.findViewById(R.id.value);

		mPopAdapter = new CityListPOPAdapter(context);
		mAdapter = new ValuePOPAdapter(context);

		nameList.setAdapter(mPopAdapter);
		valueList.setAdapter(mAdapter);

        nameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

				// Type 1 entries carry their options in get_child, so no request is made and both
				// ids are cleared, though countyName is still set below.
				if (mSortList.get(position).getType() == 1) {
					mCountyId = "";
					mTownId = "";

					mValueList.clear();
					mValueList.addAll(mSortList.get(position).get_child());

					//adapter刷新
					mAdapter.bindData(mValueList);
					mAdapter.notifyDataSetChanged();

				}else {
					distance = "";
					mCountyId = "" + mSortList.get(position).getId();
					mTownId = "";


					loadData(mCountyId);
				}

				countyName = mSortList.get(position).getName();

                // Clears every flag and sets only the tapped one, so exactly one left row is drawn
                // as selected.
                for (int i=0; i<mSortList.size();i++){
                    mSortList.get(i).setChose(0);
                    if (i==position){
                        mSortList.get(i).setChose(1);
                    }
                }
                mPopAdapter.notifyDataSetChanged();
            }
        });

        valueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

				// A type 1 option is a distance, so town is cleared; any other option is a town
				// and clears distance. mCountyId keeps the value the left list set.
				if (mValueList.get(position).getType() == 1){
					distance = "" + mValueList.get(position).getId();
					mTownId = "";

				}else {
					distance = "";
					mTownId = "" + mValueList.get(position).getId();
				}

                for (int i=0; i< mValueList.size();i++){
                    mValueList.get(i).setChose(0);
                    if (i== position){
                        mValueList.get(position).setChose(1);
                    }
                }
                mAdapter.notifyDataSetChanged();
                String mTownName = mValueList.get(position).getName();


                LogUtil.d("logN", context.getString(R.string.mall_516) + mValueList.get(position).getId() + "||" + mTownName);

				//点击不限时，将name清空
				if (position == 0){
					mTownName = null;
				}

                mItemSelectListener.choose(distance, mCountyId, mTownId, countyName, mTownName);
            }
        });

		conentView.setOnClickListener(v -> dismiss());
	}

	/**
	 * Ignores a null or empty list; otherwise shows the first entry's children on the right and
	 * takes its name as countyName, without marking any row chosen.
	 */
	public void bind(List<POPBean> list, String distance) {
		if (list != null && list.size() > 0) {
			LogUtil.d("logN", context.getString(R.string.mall_515));

			mSortList = list;
			this.distance = distance;


			//右边区信息绑定
			mValueList.addAll(list.get(0).get_child());

			countyName = mSortList.get(0).getName();

			//adapter刷新
			mAdapter.bindData(mValueList);
			mAdapter.notifyDataSetChanged();

			//左边区域信息绑定
			mPopAdapter.bindData(list);
			mPopAdapter.notifyDataSetChanged();

		}
	}


	// 设置成员变量值方便Activity调用
	private IOnItemSelectListener mItemSelectListener;

	public void setItemListener(IOnItemSelectListener itemSelect) {
		this.mItemSelectListener = itemSelect;
	}

	/**
	 * Toggles the popup: it dismisses when already showing. From API 24 on, it is placed at
	 * parent's bottom on screen, e.g. parent at y 200 with height 96 gives a top of 296.
	 */
	public void showPopupWindow(View parent) {

		if (!this.isShowing()) {
			//7.0及以上版本按控件在屏幕上的位置显示
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				this.showAsDropDown(parent);
			} else {
				// 获取控件的位置，弹窗显示在控件下方
				int[] a = new int[2];
				parent.getLocationOnScreen(a);

				this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, a[1] + parent.getHeight());
				this.update();
			}

		} else {
			this.dismiss();
		}
	}

	//拿区的数据
	public void loadData(String code){
		// Asks for the children of code at level 4. A successful reply refills the right list with
		// a leading entry that has an empty id, followed by the returned areas. A reply that is
		// not ok leaves the list as it was.
		Map<String, Object> map = new TreeMap<>();

		map.put("code", code);
		map.put("level", "4");

		mApi.getChildArea(map).observeOn(AndroidSchedulers.mainThread())//请求的情况要在主线程
				.subscribe(new BaseSubscriber<ResponseBody<List<POPBean>>>
						(context,null) {
					@Override
					public void onNexts(ResponseBody <List<POPBean>> listBaseEntity) {
						if (listBaseEntity.isOk()) {
							String json = gson.toJson(listBaseEntity.getData());


							mValueList.clear();

							//添加不限
							POPBean aPOPBean = new POPBean();
							aPOPBean.setChose(0);
							aPOPBean.setId("");
							aPOPBean.setName(context.getString(R.string.me_corder_all));

							mValueList.add(aPOPBean);

							List<POPBean> itemList = listBaseEntity.getData();
							mValueList.addAll(itemList);




							if (mValueList != null) {
								mAdapter.bindData(mValueList);
								mAdapter.notifyDataSetChanged();
							}
						}
					}

				});
	}
}

/*
 * Hosts the offline-store cart for a single shop: it loads that shop's saved entries for the
 * current account, shows them through OfflineItemListviewAdapter on the shared allitem list, and
 * keeps the price, score and quantity totals in step through setMonryAndTotal. A title-bar toggle
 * switches between checkout mode and an edit mode where chosen entries can be deleted. Checkout
 * sends the chosen product ids and quantities as JSON. On success it removes those entries locally
 * and opens the payment screen. The buying flag stops a second order request while one is pending.
 */
package com.shop.app.offlineshop.shopingcar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.shop.app.R;
import com.shop.app.my.Collection;
import com.shop.app.offlineshop.api.OfflineApi;
import com.shop.app.offlineshop.bean.OfflineOrderBean;
import com.shop.app.offlineshop.bean.productNum;
import com.shop.app.offlineshop.business.BusinessActivity;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.base.BaseFragment;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.them.Eyes;
import common.app.mall.PaymentOptions;
import common.app.mall.db.OfflineShopCarEntity;
import common.app.mall.db.OfflineShopCarImpl;
import common.app.mall.util.ToastUtil;
import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;
import common.app.utils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OfflineShoppingCartFragment extends BaseFragment implements View.OnClickListener {
	private View view;
	private TitleBarView titleBarView;
	private Intent myIntent;

	private ListView myListView;
	private OfflineItemListviewAdapter adapter;
	private TextView allMoney;// 总额
	private CheckBox allCheck;// 全选

	private TextView shopname;// 店家名称

	private RelativeLayout editTwo;// 编辑
	private LinearLayout editOne;
	private Button setTlement;// 结算
	private List<OfflineShopCarEntity> allitem = new ArrayList<OfflineShopCarEntity>();
	/**
	 * True while in checkout mode; the next right title-bar tap passes it to isEdit, which flips
	 * it.
	 */
	private boolean isEdit = true;

	private OfflineShopCarImpl shopCar = new OfflineShopCarImpl();
	private DecimalFormat fNum;
	/**
	 * Sum of quantities over chosen entries, rebuilt by setMonryAndTotal; checkout is refused
	 * while it is 0.
	 */
	private int total = 0;

	// 空视图优化
	private View topview;
	private View yesView;// 有数据view
	private NoDataView noView;// 空数据view

	/**
	 * Stays null when no non-empty String parameter arrives, in which case getList loads nothing.
	 */
	private String shopId;// 实体店ID

	@Override
	protected boolean isNeedLogin() {
		// Login is required unless the fragment sits inside the main activity.
		return !ActivityRouter.isInstanceof(getActivity(), "com.app.base.activity.MainActivity");
	}

	@Override
	protected void getBundleData(boolean isFromBack) {
		super.getBundleData(false);
		if (mParamData != null && mParamData instanceof String&&!TextUtils.isEmpty(mParamData.toString())){
			shopId = mParamData.toString();
		}
	}

	@Override
	public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return R.layout.activity_offline_shoppingcart;
	}

	@Override
	protected void initView(View view) {
		view.findViewById(R.id.colection).setVisibility(View.GONE);
		topview = view.findViewById(R.id.topview);
		titleBarView = view.findViewById(R.id.title_bar);
		myListView = view.findViewById(R.id.listview);// 列表视图

		allCheck = view.findViewById(R.id.all);// 全选按钮
		editOne = view.findViewById(R.id.one);
		editTwo = view.findViewById(R.id.two);
		allMoney = view.findViewById(R.id.allmoney);

		shopname = view.findViewById(R.id.shopname);
		setTlement = view.findViewById(R.id.settlement);

		// 空视图控件
		yesView = view.findViewById(R.id.yes);
		noView = view.findViewById(R.id.no);

		view.findViewById(R.id.delete).setOnClickListener(this);

		// Inside the main activity the back button is hidden and a white status-bar spacer is
		// added.
		if (ActivityRouter.isInstanceof(getActivity(), "com.app.base.activity.MainActivity")) {
			titleBarView.setLeftBtnVisable(false);
			Eyes.addStatusBar(getActivity(), (ViewGroup) view, Color.WHITE);
		}
		initEvents();
	}

	protected void initEvents() {
		titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
			@Override
			public void rightClick() {
				isEdit(isEdit);
			}

			@Override
			public void leftClick() {
				getActivity().finish();
			}
		});
		noView.setOnNodataViewClickListener(new NoDataView.NodataViewClickListener() {
			@Override
			public void leftClick() {// 逛逛
				myIntent = new Intent(getActivity(), BusinessActivity.class);
				startActivity(myIntent);
			}

			@Override
			public void rightClick() {// 收藏
				myIntent = new Intent(getActivity(), Collection.class);
				startActivity(myIntent);
			}
		});

		fNum = new DecimalFormat("##0.00");
		// The adapter receives allitem itself, so every later change to allitem must be followed
		// by notifyDataSetChanged.
		adapter = new OfflineItemListviewAdapter(getActivity(), allitem);
		myListView.setAdapter(adapter);
		adapter.setListeners(new OfflineItemListviewAdapter.OnListeners() {
			@Override
			public void setGuige(boolean bb) {
				if (bb) {
					AllUtils.backgroundAlpha(0.5f, getActivity().getWindow());
				} else {
					AllUtils.backgroundAlpha(1f, getActivity().getWindow());
				}
			}

			@Override
			public void setNotice(int number) {
				// The argument is ignored; totals are rebuilt from allitem, which covers both the
				// checkbox and the quantity callbacks.
				setMonryAndTotal();
			}
		});

		allCheck.setOnClickListener(this);
		setTlement.setOnClickListener(this);

		getList();
	}

	public static Intent getIntent(Context context) {
		return getEmptyIntent(context, OfflineShoppingCartFragment.class.getName());
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.all) {
			// The checkbox has already toggled itself when the click arrives, so its new state is
			// copied to every entry.
			if (allCheck.isChecked()) {
				setChecked(true);
			} else {
				setChecked(false);
			}
            adapter.notifyDataSetChanged();
		} else if (id == R.id.delete) {// 删除商品
			delete();
		} else if (id == R.id.settlement) {
			if (total > 0) {
				// A request is already in flight; buy's callbacks clear the flag on both success
				// and error.
				if (buying) return;
				buying = true;
				buy();
			} else {
				ToastUtil.showToast("请选择商品！");
			}
		}
	}

	// 删除商品
	private void delete() {

		// Walks backwards so removing index i does not shift entries not yet visited.
		for (int i = allitem.size() - 1; i >= 0; i--) {
			OfflineShopCarEntity entity = allitem.get(i);
			if (entity.getChoose()) {
				LogUtil.d("logN", getString(R.string.shop_string_57));
				shopCar.delOne(entity);
                allitem.remove(i);
            }
        }
        if (allitem.size() > 0) {
            titleBarView.setRightImgVisable(true);
            setMyVisibilitys(true);
			adapter.notifyDataSetChanged();
		} else {
			titleBarView.setRightImgVisable(false);
			setMyVisibilitys(false);
		}
		// Returns to checkout mode, which also clears all choices and resets the totals.
		isEdit(false);
	}

	/**
	 * Reused buffer, cleared on each getProductlist call.
	 */
	List<productNum> list = new ArrayList<>();

	/**
	 * Builds a JSON array with one productNum per chosen entry, holding its product id, its
	 * quantity as a string and an empty third value; no chosen entries gives an empty array.
	 */
	private String getProductlist() {
		list.clear();
		int lenght = allitem.size();
		for (int i = 0; i < lenght; i++) {
			OfflineShopCarEntity entity = allitem.get(i);
			LogUtil.d("logN", entity.toString() + "  " + entity.getChoose());
			if (entity.getChoose()) {
				productNum num = new productNum(entity.getProduct_id(), entity.getNum() + "", "");
				list.add(num);
				LogUtil.d("logN", num.toString());
			}
		}
		LogUtil.d("logN", new Gson().toJson(list));
		return new Gson().toJson(list);

	}

	private OfflineApi mApi = new OfflineApi();

	private boolean buying = false;

	private void buy() {
		// A TreeMap sends the parameters sorted by key.
		Map<String, Object> map = new TreeMap<>();
		map.put("supply_id", shopId);
		map.put("product_list", getProductlist());
		map.put("order_type", "1");
		mApi.getOffLineOrder(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseEntity>(mActivity, mDisposable) {
			@Override
			public void onNexts(BaseEntity data) {
				buying = false;
				// Status 1 means the order was created; any other status shows the server's
				// message and keeps the cart as it is.
				if (data.getStatus() == 1) {
					LogUtil.d("logN", getString(R.string.shop_string_60)+ new Gson().toJson(allitem));
					// Ordered entries are dropped from the store and the list, backwards for the
					// same index reason as delete.
					for (int i = allitem.size() - 1; i >= 0; i--) {
						OfflineShopCarEntity entity = allitem.get(i);
						if (entity.getChoose()) {
							LogUtil.d("logN", getString(R.string.shop_string_61));
							shopCar.delOne(entity);
							allitem.remove(i);
						}
					}
					// Round-trips the untyped data through Gson to map it onto OfflineOrderBean.
					OfflineOrderBean bean = new Gson().fromJson(new Gson().toJson(data.getData()), OfflineOrderBean.class);
					myIntent = new Intent(mActivity, PaymentOptions.class);
					myIntent.putExtra("id", bean.getIds());
					myIntent.putExtra(PaymentOptions.KEY_PARAMS_ORDER_TYPE, bean.getTname());
					myIntent.putExtra("money", "");
					myIntent.putExtra("fromPage", PaymentOptions.FROM_PAGE_SAOMAGOU);
					startActivity(myIntent);
					mActivity.finish();
				} else {
					ToastUtil.showToast(data.getInfo());
				}
			}

			@Override
			public void onError(Throwable th) {
				super.onError(th);
				// Called after the base handling so the user can try checkout again.
				buying = false;
			}
		});
	}

	@Override
	public void succeed(Object data) {

	}

	/**
	 * 编辑
	 *
	 * @param isEdit
	 */
	private void isEdit(boolean isEdit) {
		// Runs in both directions, so switching modes always starts with nothing chosen.
		setChecked(false);
		if (isEdit) {
			editOne.setVisibility(View.GONE);
			editTwo.setVisibility(View.VISIBLE);
			// The parameter shadows the field here; only this.isEdit stores the mode.
			this.isEdit = false;
			titleBarView.setRightText(getString(R.string.mall_209));
			titleBarView.setRightTextColor(getResources().getColor(R.color.default_stress_color));
			// Edit mode shows zero totals, since nothing is chosen for checkout.
			allMoney.setText("¥0.00");
			setTlement.setText(getString(R.string.mall_jiesuan)+"(0)");
		} else {
			editTwo.setVisibility(View.GONE);
			editOne.setVisibility(View.VISIBLE);
			this.isEdit = true;
			titleBarView.setRightText(getString(R.string.addr_edit));
			titleBarView.setRightTextColor(getResources().getColor(R.color.default_text_color));
		}
        adapter.notifyDataSetChanged();
	}

	/**
	 * Applies one choice to every entry, keeps the select-all box in step and then recomputes
	 * totals.
	 */
	private void setChecked(boolean bb) {
		int listSize = allitem.size();
		for (int i = 0; i < listSize; i++) {
			allitem.get(i).setChoose(bb);
		}
		allCheck.setChecked(bb);
		setMonryAndTotal();
	}

	/*
	 * 算价格 金额 总共多少选中
	 */
	public void setMonryAndTotal() {
		// Rebuilds all totals from the chosen entries instead of adjusting them step by step.
		float price = 0, allprice = 0;
        float score = 0, allScore = 0;
        total = 0;
        int checkedNumber = 0;

		int listSize = allitem.size();
		for (int i = 0; i < listSize; i++) {
            OfflineShopCarEntity myshopping = allitem.get(i);
            if (myshopping.getChoose()) {
                checkedNumber++;
                // Prices and scores are stored as strings, so a value that does not parse as a
                // number throws here. Example: sell price "12.5" with quantity 2, plus "3" with
                // quantity 1, gives allprice 28.0 and total 3.
                price = Float.parseFloat(myshopping.getProduct_sellprice())
                        * Float.parseFloat("" + myshopping.getNum());
                allprice = allprice + price;

                score = Float.parseFloat(myshopping.getProduct_score())
                        * Float.parseFloat("" + myshopping.getNum());
                allScore = allScore + score;

                total = total + myshopping.getNum();
            }
        }
        // With a positive score the score is shown, and the price is appended only when it is also
        // positive; otherwise only the price shows, for example "¥28.00".
        if (allScore > 0) {
            allMoney.setText(getString(R.string.mall_sorce)+allScore);

			if (allprice > 0) {
				allMoney.setText(getString(R.string.mall_sorce)+allScore + "¥" + fNum.format(allprice));
			}
		} else {
			allMoney.setText("¥" + fNum.format(allprice));
		}

		setTlement.setText("结算" + "(" + total + ")");

		// With an empty list both counts are 0, so select-all ends up checked.
		if (checkedNumber == allitem.size()) {// 如果选中的数量和总体数量相等
			allCheck.setChecked(true);
		} else {
			allCheck.setChecked(false);
        }
	}

	private void getList() {
		allitem.clear();
		// Entries are filtered by shop id and by the current account's innerAccount.
		if (shopId != null) {
			allitem.addAll(shopCar.queryBusiness(shopId, AppApplication.getInstance().getAccount().innerAccount));
		}
		if (allitem.size() > 0) {
			// Choices never carry over from storage; each load starts with nothing chosen.
			for (int i = 0; i < allitem.size(); i++) {// 默认设置为不选中
                allitem.get(i).setChoose(false);
            }

			// All loaded entries belong to the same shop, so the first one supplies the name.
			shopname.setText(allitem.get(0).getShop_name());

			titleBarView.setRightImgVisable(true);
			setMyVisibilitys(true);
			adapter.notifyDataSetChanged();
		} else {
			titleBarView.setRightImgVisable(false);
			setMyVisibilitys(false);
		}
	}

	/**
	 * 封装空视图 显示隐藏
	 *
	 * @param bb
	 */
	private void setMyVisibilitys(boolean bb) {
		// True shows the list area and the edit text; false shows the empty view with its browse
		// and favourites actions.
		if (bb) {
			yesView.setVisibility(View.VISIBLE);
			noView.setVisibility(View.GONE);
			titleBarView.setRightTextVisable(true);
		} else {
			yesView.setVisibility(View.GONE);
			noView.setVisibility(View.VISIBLE);
			titleBarView.setRightTextVisable(false);
		}
	}

	private CompositeDisposable mDisposable = new CompositeDisposable();

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the disposables shared with the order subscriber when the view is torn down.
		if(mDisposable!=null){
			mDisposable.clear();
		}
	}
}

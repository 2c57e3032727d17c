/*
 * Shows a filterable list of offline shops. Three header tabs (industry, area, sort) each open a
 * popup; picking an item stores one filter value and asks the presenter to reload with all six
 * current filters. The presenter answers through the ShopListContract.View methods, which fill the
 * popups, the title and the list. clickLin records which tab is open, and changePop repaints all
 * three tabs from it. Pull-to-refresh sets reflash so that showBusinessList and onError end the
 * right gesture. Location permissions are requested at start and from the change-address button;
 * denying them closes the screen.
 */
package com.shop.app.offlineshop.businesslist;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.shop.app.R;
import com.shop.app.databinding.ActivityOfflineShoplist2Binding;
import com.shop.app.mall.bean.POPBean;
import com.shop.app.offlineshop.bean.IndustryBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;
import com.shop.app.offlineshop.bean.ScreenBean;
import com.shop.app.offlineshop.business.BusinessAdapter;
import com.shop.app.offlineshop.businesslist.pop.IndustryPopWindow;
import com.shop.app.offlineshop.businesslist.pop.MyMenuPopWindow;
import com.shop.app.offlineshop.businesslist.pop.OfflineListPOPAdapter;
import com.shop.app.offlineshop.businesslist.screencitypop.CityPopWindow;

import common.app.base.base.PermissionListener;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.PullToRefreshLayout;
import common.app.utils.LocationUtil;
import common.app.utils.SettingPrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description 线下商家列表
 */

public class OffLineShopList2 extends BaseActivity<ActivityOfflineShoplist2Binding> implements View.OnClickListener, ShopListContract.View {

    /**
     * Created in initView, subscribed and first used for loading in initData, and unsubscribed in
     * onDestroy; every popup listener calls it.
     */
    public ShopListContract.Presenter mPresenter;
    private BusinessAdapter adapter;
    private Intent intent;
    private OfflineListPOPAdapter mPOPAdapter;
    /**
     * 行业选择
     */
    private static final int POP_FLAG1 = 0;
    /**
     * 商圈选择
     */
    private static final int POP_FLAG2 = 1;
    /**
     * 排序选择
     */
    private static final int POP_FLAG3 = 2;

    /**
     * 当前展开的筛选项，E_ 表示没有
     */
    private int clickLin = E_;
    /**
     * Taken from the "mIndustryId" extra; a missing value or one ending in "null" becomes "".
     */
    private String mIndustryId = "";
    /**
     * Replaced in initView by the "mCategoryId" extra, so "0" only stays when getIntent() returns
     * null; the industry popup overwrites it with the chosen category.
     */
    private String mCategoryId = "0";
    /**
     * The county id, town id and distance are set together by the area popup.
     */
    private String mCountyId = "";
    private String mTownId = "";
    /**
     * Also passed back to mCityPop.bind whenever new area data arrives.
     */
    private String distance = "";
    /**
     * Sort value from the chosen menu entry, sent as the sorter argument of loadBussiness.
     */
    private String desc = "";
    private String keyWord = "";
    /**
     * Set by the pull listener before each request and read by showBusinessList (finish code 0)
     * and onError (finish code 1) to end the matching gesture.
     */
    private int reflash = 0; //0 正常 1 刷新 2 加载更多
    /**
     * Read from the "type" extra (default 0) and handed only to the presenter's constructor.
     */
    private int type = 0;

    private IndustryPopWindow mIndustryPop;
    private CityPopWindow mCityPop;
    private MyMenuPopWindow mMenuPop;
    private List<IndustryBean> fenlei = new ArrayList<>();

    /**
     * Replaced by showClass together with the menu binding, so a menu position always indexes the
     * list the menu shows.
     */
    private List<ScreenBean.SorterBean> mSortList = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        // LocationUtil.mLocClient is a static shared with the location helper; clearing it drops
        // the reference held past this activity.
        if (LocationUtil.mLocClient != null) {
            LocationUtil.mLocClient = null;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Shown and hidden by the presenter through showLoading and hideLoading.
        myProgressDialog = new MyProgressDialog(this, "数据加载中...");
        if(getIntent()!=null){
            mIndustryId = getIntent().getStringExtra("mIndustryId");
            mCategoryId =  getIntent().getStringExtra("mCategoryId");
            keyWord = getIntent().getStringExtra("keyword");
            type = getIntent().getIntExtra("type",0);
            // Extras may be absent or a text ending in "null", for example "null"; both are turned
            // into "" so later string use is safe.
            if (keyWord == null || keyWord.endsWith("null")) {
                keyWord = "";
            }
            if(mIndustryId == null || mIndustryId.endsWith("null")){
                mIndustryId = "";
            }
        }

        // The popups must exist before the presenter so its callbacks (showcity, showClass,
        // initData) have something to bind into.
        mIndustryPop = new IndustryPopWindow(this);
        mCityPop = new CityPopWindow(this);
        mMenuPop = new MyMenuPopWindow(this);

        mBinding.topShaixunMain.setVisibility(View.VISIBLE);
        // The presenter gets keyword, industry id and type once here; the other filters are passed
        // on every loadBussiness call.
        mPresenter = new ShopListPresenter(this,this,keyWord,mIndustryId,type);
           mIndustryPop.setItemListener(new IndustryPopWindow.IOnItemSelectListener() {
            @Override
            public void choose(String categoryId, String categoryName) {
                // Closes the tab state by hand, stores the category, shows its name on the tab and
                // reloads with all current filters before closing the popup.
                clickLin = E_;
                mBinding.textpop.setTextColor(getResources().getColor(R.color.default_text_three_color));
                mBinding.textpopMark.setImageResource(R.mipmap.sort_down);
                mCategoryId = categoryId;
                mBinding.textpop.setText(categoryName);
                mPresenter.loadBussiness(mIndustryId,mCategoryId,mCountyId,mTownId,distance,desc);
                mIndustryPop.dismiss();
            }
        });

        // Runs for any dismissal, including ones not started by a selection, so the tab colours
        // and arrows always return to the closed look.
        mIndustryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clickLin = E_;
                changePop();
            }
        });

        mCityPop.setItemListener(new CityPopWindow.IOnItemSelectListener() {
            @Override
            public void choose(String dis,String countyId, String townId, String countyName, String townName) {
                clickLin = E_;
                mBinding.textpop1.setTextColor(getResources().getColor(R.color.default_text_three_color));
                mBinding.textpop1Mark.setImageResource(R.mipmap.sort_down);
                // countyId must not be null here, because length() is called on it.
                if(countyId.length() > 0){
                    mCountyId = countyId;
                }else{
                    mCountyId = "";
                }
                // Town id and distance are stored as given, with no check.
                mTownId = townId;
                distance = dis;
                // The label shows the town name, or the county name when there is none.
                if(townName == null){
                    mBinding.textpop1.setText(countyName);
                }else{
                    mBinding.textpop1.setText(townName);
                }
                mPresenter.loadBussiness(mIndustryId,mCategoryId,mCountyId,mTownId,distance,desc);
                mCityPop.dismiss();
            }
        });
        mCityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clickLin = E_;
                changePop();
            }
        });
        // position indexes mSortList, which must be the list the menu was bound with; the value
        // becomes desc and the list reloads.
        mMenuPop.setItemListener((position, text) -> {
            mBinding.textpop2.setText(mSortList.get(position).getName());
            mBinding.textpop2.setTextColor(getResources().getColor(R.color.default_text_three_color));
            desc = "" + mSortList.get(position).getValue();
            mPresenter.loadBussiness(mIndustryId, mCategoryId, mCountyId, mTownId, distance, desc);
            clickLin = E_;
            mMenuPop.dismiss();
            changePop();
        });
        mMenuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clickLin = E_;
                changePop();
            }
        });

    }


    @Override
    protected void initData() {
        super.initData();
        // A pull down reloads the first results with the current filters; a pull up asks for the
        // next page, and loadMoreBussiness takes no filters.
        mBinding.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                reflash = 1;
                mPresenter.loadBussiness(mIndustryId, mCategoryId, mCountyId, mTownId, distance, desc);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                reflash = 2;
                mPresenter.loadMoreBussiness();
            }
        });
        // Adapter and click listeners are set before subscribe and the first load, because the
        // results are written into this adapter.
        adapter = new BusinessAdapter(this);
        mBinding.listView.setAdapter(adapter);
        mBinding.textpopLin.setOnClickListener(this);
        mBinding.textpop1Lin.setOnClickListener(this);
        mBinding.textpop2Lin.setOnClickListener(this);
        // The change-address button runs the same permission and location request as the one at
        // start.
        findViewById(R.id.change_address).setOnClickListener(view->{
            getAddress();
        });
        mBinding.back.setOnClickListener(this);
        this.mPresenter.subscribe();
        mPresenter.loadBussiness(mIndustryId, mCategoryId, mCountyId, mTownId, distance, desc);

        //获取当前位置
        getAddress();

    }

    /**
     * On grant LocationUtil reports the current position; a null result only shows a toast,
     * otherwise the latitude and longitude are saved in preferences and the address text is shown.
     * A denial shows a message and finishes the activity.
     */
    private void getAddress() {
        requestRuntimePermisssions(new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
            @Override
            public void onGranted() {
                LocationUtil.setCurrentAddress(new LocationUtil.currentAddress() {
                    @Override
                    public void getAddress(BDLocation result) {
                        if (result == null) {
                            ToastUtil.showToast("定位失败，请打开GPS定位功能");
                            return;
                        }
                        SettingPrefUtil.setLatLng(OffLineShopList2.this, new LatLng(result.getLatitude(), result.getLongitude()));
                        mBinding.addressUser.setText(result.getAddrStr());
                    }
                },OffLineShopList2.this,true);
            }

            @Override
            public void onDenied(List<String> permission) {
                ToastUtil.showToast(getString(common.app.R.string.common_string_33));
                finish();
            }
        });

    }

    /**
     * Value outside 0 to 2 meaning no filter tab is open.
     */
    private final static int E_ = 10000;

    /**
     * Each tab opens its own popup and dismisses the other two; clicking the tab whose flag is
     * already set resets clickLin to E_ and greys that tab.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.textpop_lin) {
            mIndustryPop.showPopupWindow(mBinding.textpopLin);
            mCityPop.dismiss();
            mMenuPop.dismiss();

            if (clickLin == POP_FLAG1) {
                clickLin = E_;
                mBinding.textpop.setTextColor(getResources().getColor(R.color.default_text_three_color));
                mBinding.textpopMark.setImageResource(R.mipmap.sort_down);
            } else {
                clickLin = POP_FLAG1;
                changePop();
            }
        } else if (i == R.id.textpop1_lin) {
            mIndustryPop.dismiss();
            mCityPop.showPopupWindow(mBinding.textpop1Lin);
            mMenuPop.dismiss();

            if (clickLin == POP_FLAG2) {
                clickLin = E_;
                mBinding.textpop1.setTextColor(getResources().getColor(R.color.default_text_three_color));
                mBinding.textpop1Mark.setImageResource(R.mipmap.sort_down);
            } else {
                clickLin = POP_FLAG2;
                changePop();
            }
        } else if (i == R.id.textpop2_lin) {
            mIndustryPop.dismiss();
            mCityPop.dismiss();
            if (!mMenuPop.isShowing()) {
                // Below API 24 the menu drops down under its tab. From API 24 it is placed at the
                // screen y of textpop plus its height, for example top 300 and height 40 place it
                // at y 340.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    mMenuPop.showAsDropDown(mBinding.textpop2Lin);
                } else {
                    int[] location = new int[2];
                    mBinding.textpop.getLocationOnScreen(location);
                    mMenuPop.showAtLocation(mBinding.textpopLin, Gravity.NO_GRAVITY, 0, location[1] + mBinding.textpop.getHeight());
                    mMenuPop.update();
                }
            }
            // On a second click the sort tab also dismisses its own menu, which the other two
            // branches leave to their popups.
            if (clickLin == POP_FLAG3) {
                clickLin = E_;
                mBinding.textpop2.setTextColor(getResources().getColor(R.color.default_text_three_color));
                mBinding.textpop2Mark.setImageResource(R.mipmap.sort_down);
                mMenuPop.dismiss();
            } else {
                clickLin = POP_FLAG3;
                changePop();

            }
        }
    }

    @Override
    public void showcity( List<POPBean> data) {
        // A null list is ignored and the popup keeps its earlier content.
        if(data != null) {
            mCityPop.bind(data,distance);
        }
    }

    @Override
    public void showClass(List<ScreenBean.SorterBean> data) {
        // Kept only with the menu it is bound to: the menu's item listener reads it by position.
        if(data != null) {
            // Kept only with the menu it is bound to: the menu's item listener reads it by
            // position.
            mSortList = data;
            mMenuPop.bindMenu(data);
        }
    }

    @Override
    public void initData(List<IndustryBean> data1, List<IndustryBean> data2, String title) {
        // data1 is not used here; only data2 fills the industry popup, and the title goes both to
        // the title bar and the industry tab.
        mIndustryPop.bindData(data2);
        mBinding.titleBar.setText(title);
        mBinding.textpop.setText(title);

    }

    @Override
    public void showBusinessList(List<OfflineShopBean> data) {
        // A non-empty list is bound and shown; a null or empty one hides the list and shows the
        // empty view, leaving the adapter's old data in place. The adapter is notified in both
        // cases.
        if(data != null && data.size() > 0) {
            adapter.bindData(data);
            mBinding.refreshView.setVisibility(View.VISIBLE);
            mBinding.nodata.setVisibility(View.GONE);
        }else {
            mBinding.refreshView.setVisibility(View.GONE);
            mBinding.nodata.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        if (reflash == 1) {
            mBinding.refreshView.refreshFinish(0);
        } else if (reflash == 2) {
            mBinding.refreshView.loadmoreFinish(0);
        }
    }



    /**
     * The open tab gets the button colour and an up arrow and the other two are reset; E_ or any
     * other value resets all three.
     */
    private void changePop() {
        if (clickLin == POP_FLAG1) {
            mBinding.textpop.setTextColor(getResources().getColor(R.color.default_button_color));
            mBinding.textpopMark.setImageResource(R.mipmap.sort_up);
            mBinding.textpop1.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpop1Mark.setImageResource(R.mipmap.sort_down);
            mBinding.textpop2.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpop2Mark.setImageResource(R.mipmap.sort_down);
        } else if (clickLin == POP_FLAG2) {
            mBinding.textpop1.setTextColor(getResources().getColor(R.color.default_button_color));
            mBinding.textpop1Mark.setImageResource(R.mipmap.sort_up);
            mBinding.textpop.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpopMark.setImageResource(R.mipmap.sort_down);
            mBinding.textpop2.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpop2Mark.setImageResource(R.mipmap.sort_down);
        } else if (clickLin == POP_FLAG3) {
            mBinding.textpop2.setTextColor(getResources().getColor(R.color.default_button_color));
            mBinding.textpop2Mark.setImageResource(R.mipmap.sort_up);
            mBinding.textpop1.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpop1Mark.setImageResource(R.mipmap.sort_down);
            mBinding.textpop.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpopMark.setImageResource(R.mipmap.sort_down);
        } else {
            mBinding.textpop2.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpop2Mark.setImageResource(R.mipmap.sort_down);
            mBinding.textpop1.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpop1Mark.setImageResource(R.mipmap.sort_down);
            mBinding.textpop.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpopMark.setImageResource(R.mipmap.sort_down);
        }
    }

    @Override
    public void showLoading() {
        myProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        myProgressDialog.dismiss();
    }

    @Override
    public void onError() {
        // Only ends a pending pull gesture with failure code 1; the list shown stays as it was.
        if (reflash == 1) {
            mBinding.refreshView.refreshFinish(1);
        } else if (reflash == 2) {
            mBinding.refreshView.loadmoreFinish(1);
        }
    }


    /**
     * 设置presenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(ShopListContract.Presenter presenter) {

    }
    /**
     * Banner data is not shown on this screen.
     */
    @Override
    public void showBanner(List<AdvertEntity> entityList) {

    }
}

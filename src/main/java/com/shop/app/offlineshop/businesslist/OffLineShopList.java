/*
 * Shows a pull-to-refresh list of offline shops under a header holding a banner, a category menu,
 * the user's location and three filter tabs. A floating top bar copies the header's tabs and
 * becomes visible once the header scrolls away. initView reads the intent extras, builds the
 * presenter and the three pop windows, and wires their selection and dismiss listeners. initData,
 * which uses the mPresenter and hanedBinding that initView creates, wires refresh, scroll and
 * click handling and starts the first load; the presenter answers through the
 * ShopListContract.View callbacks. The filter fields are shared state: each pop changes its own
 * part, then every loadBussiness call here passes all six together, so the filters combine.
 */
package com.shop.app.offlineshop.businesslist;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.baidu.location.BDLocation;
import com.shop.app.R;
import com.shop.app.databinding.ActivityOfflineShoplistBinding;
import com.shop.app.databinding.BusinessListHaredBinding;
import com.shop.app.mall.Search;
import com.shop.app.mall.bean.POPBean;
import com.shop.app.offlineshop.bean.IndustryBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;
import com.shop.app.offlineshop.bean.ScreenBean;
import com.shop.app.offlineshop.business.BusinessAdapter;
import com.shop.app.offlineshop.businesslist.pop.IndustryPopWindow;
import com.shop.app.offlineshop.businesslist.pop.MyMenuPopWindow;
import com.shop.app.offlineshop.businesslist.pop.OfflineListPOPAdapter;
import com.shop.app.offlineshop.businesslist.screencitypop.CityPopWindow;
import com.shop.app.offlineshop.markmap.MarkMapActivity;

import common.app.base.base.PermissionListener;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.mall.BaseActivity;
import common.app.my.Web;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.PullToRefreshLayout;
import common.app.utils.GlideUtil;
import common.app.utils.LocationUtil;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OffLineShopList extends BaseActivity<ActivityOfflineShoplistBinding> implements View.OnClickListener, ShopListContract.View {
    public ShopListContract.Presenter mPresenter;
    private ImageCycleView studyImageCycleView;
    private OfflineListPOPAdapter mPOPAdapter;
    private Intent intent;
    private BusinessAdapter adapter;
    private View nodata;
    private IndustryPopWindow mIndustryPop;

    private CityPopWindow mCityPop;
    private MyMenuPopWindow mMenuPop;


    /**
     * Any value other than 0, 1 or 2, such as the 10000 used throughout, reaches the last branch
     * of changePop and leaves every tab unhighlighted.
     */
    private int clickLin = 10000;               //0代表分类筛选，1代表地址筛选2代表排序
    private String mIndustryId = "";    //行业筛选
    private String mIndustryName = "";
    /**
     * Starts at "0" and is replaced by the id picked in the industry pop, so the first load goes
     * out with category "0".
     */
    private String mCategoryId = "0";  //大分类id

    private String mCountyId = "";     //区域筛选
    private String mTownId = "";        //镇/街道筛选

    private String distance = "";        //距离筛选
    private String desc = "";            //排序
    private String keyWord = "";         //搜索关键词
    /**
     * Decides whether showBusinessList and onError stop the refresh spinner, the load-more spinner
     * or neither. It starts at 0, so the first load stops neither, and nothing sets it back to 0
     * after a pull, so later filter reloads still finish the last gesture's spinner.
     */
    private int reflash = 0;//0默认1刷新2加载更多
    private int type;
    private BusinessListHaredBinding hanedBinding;
    private List<IndustryBean> fenlei = new ArrayList<>();

    /**
     * The sort pop reports only a position, and that position is looked up here, so this list must
     * stay in the order that was bound to the menu.
     */
    private List<ScreenBean.SorterBean> mSortList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        mIndustryName = getString(R.string.me_corder_all);
        myProgressDialog = new MyProgressDialog(this, "数据加载中...");

        if (getIntent() != null) {
            mIndustryId = getIntent().getStringExtra("mIndustryId");
            mIndustryName = getIntent().getStringExtra("mIndustryName");
            keyWord = getIntent().getStringExtra("keyword");
            type = getIntent().getIntExtra("type", 0);
            // Any value ending in the text null, for example "null", becomes empty so it is not
            // sent as a filter; a missing extra arrives as null and is handled the same way.
            if (keyWord == null || keyWord.endsWith("null")) {
                keyWord = "";
            }
            if (mIndustryId == null || mIndustryId.endsWith("null")) {
                mIndustryId = "";
            }
        }
        //行业筛选
        mIndustryPop = new IndustryPopWindow(this);
        mCityPop = new CityPopWindow(this);
        mMenuPop = new MyMenuPopWindow(this);

        nodata = findViewById(R.id.nodata);
        // The presenter receives the keyword, the industry id and the type only here, so later
        // changes to those fields do not reach it by this route.
        mPresenter = new ShopListPresenter(this, this, keyWord, mIndustryId, type);
        // The header binding is inflated and added as list header 0 before any listener runs,
        // because the listeners write to its labels and getScrollY measures the list's first
        // child.
        hanedBinding = BusinessListHaredBinding.inflate(getLayoutInflater());
        studyImageCycleView = hanedBinding.viewPager;
        mBinding.listView.addHeaderView(hanedBinding.getRoot());
        // Picking a category closes the pop, resets the tab highlight, shows the name on both the
        // header tab and the top-bar tab, and reloads with the new category id.
        mIndustryPop.setItemListener(new IndustryPopWindow.IOnItemSelectListener() {
            @Override
            public void choose(String id, String name) {
                clickLin = 10000;
                changePop();
                mCategoryId = id;
                mBinding.textpop.setText(name);
                hanedBinding.listTextpop.setText(name);
                mPresenter.loadBussiness(mIndustryId, mCategoryId, mCountyId, mTownId, distance, desc);
                mIndustryPop.dismiss();
            }
        });
        // Dismissing the pop in any way, including a tap outside, clears the highlight so the
        // arrows match the closed pop.
        mIndustryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clickLin = 10000;
                changePop();
            }
        });

        // desc becomes the chosen sorter's value as a string, and both sort labels show the
        // sorter's name before the reload.
        mMenuPop.setItemListener((position, itemskam) -> {
            mBinding.textpop2.setText(mSortList.get(position).getName());
            hanedBinding.listTextpop2.setText(mSortList.get(position).getName());
            desc = mSortList.get(position).getValue() + "";
            mPresenter.loadBussiness(mIndustryId, mCategoryId, mCountyId, mTownId, distance, desc);
            clickLin = 10000;
            mMenuPop.dismiss();
            changePop();
        });


        mMenuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clickLin = 10000;
                changePop();
            }
        });
        // A selection carries a distance id, a county id and a town id, then the county and town
        // names. An empty county id clears the county filter.
        mCityPop.setItemListener(new CityPopWindow.IOnItemSelectListener() {
            @Override
            public void choose(String id, String countyId, String townId, String countyName, String townName) {
                clickLin = 10000;
                changePop();
                if (countyId.length() > 0) {
                    mCountyId = countyId;
                } else {
                    mCountyId = "";
                }
                // The town id and distance are copied as given, with no empty check, unlike the
                // county id above.
                mTownId = townId;
                distance = id;

                // The label shows the town name when one was chosen, otherwise the county name.
                if (townName == null) {
                    mBinding.textpop1.setText(countyName);
                    hanedBinding.listTextpop1.setText(countyName);
                } else {
                    mBinding.textpop1.setText(townName);
                    hanedBinding.listTextpop1.setText(townName);
                }
                mPresenter.loadBussiness(mIndustryId, mCategoryId, mCountyId, mTownId, distance, desc);
                mCityPop.dismiss();
            }
        });
        mCityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clickLin = 10000;
                changePop();
            }
        });
        mBinding.topShaixunMain.setOnClickListener(view -> {

        });
        // Location is requested here and again in initData, so both address labels may be written
        // twice.
        getAddress();
    }

    @Override
    public void setPresenter(ShopListContract.Presenter presenter) {

    }

    @Override
    protected void initData() {
        super.initData();
        // A pull resets the query with the current filters, while load more asks the presenter for
        // the next page without passing the filters.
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

        // Each scroll event measures the header's offset and shows or hides the top filter bar
        // from it.
        mBinding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                changeTitle(getScrollY());
            }
        });
        // The adapter is set after the header view was added in initView, so row 0 of the list is
        // the header.
        adapter = new BusinessAdapter(this);
        mBinding.listView.setAdapter(adapter);


        // The top-bar tabs and the header tabs share one onClick, which maps both copies of a tab
        // to the same action.
        mBinding.textpopLin.setOnClickListener(this);
        mBinding.textpop1Lin.setOnClickListener(this);
        mBinding.textpop2Lin.setOnClickListener(this);

        hanedBinding.listTextpopLin.setOnClickListener(this);
        hanedBinding.listTextpop1Lin.setOnClickListener(this);
        hanedBinding.listTextpop2Lin.setOnClickListener(this);

        mBinding.changeAddress.setOnClickListener(this);
        hanedBinding.listChangeAddress.setOnClickListener(this);

        mBinding.search.setOnClickListener(this::onClick);
        mBinding.businessMap.setOnClickListener(this);
        mBinding.back.setOnClickListener(this);

        getAddress();

        // subscribe is called before the first loadBussiness, so whatever it starts is in place
        // before list results arrive.
        mPresenter.subscribe();
        mPresenter.loadBussiness(mIndustryId, mCategoryId, mCountyId, mTownId, distance, desc);
    }

    @Override
    public void showBanner(List<AdvertEntity> list) {
        // A null or empty advert list hides the carousel and returns before any image binding.
        if (list == null || list.size() < 1) {
            studyImageCycleView.setVisibility(View.GONE);
            return;
        } else {
            studyImageCycleView.setVisibility(View.VISIBLE);
        }
        studyImageCycleView.setImageResources(list, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                GlideUtil.showImg(OffLineShopList.this, imageURL, imageView);
            }

            @Override
            public void onImageClick(AdvertEntity advertEntity, int postion, View imageView) {
                // The advert's url goes through GlideUtil.getHttpUrl before the web page is
                // opened, with the advert name as its title.
                Web.startWebActivity(OffLineShopList.this, GlideUtil.getHttpUrl(advertEntity.getUrl()), advertEntity.getName(), null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.search) {
            // The search screen gets the current industry id and a type of "offline"; the map
            // screen gets the industry id and name.
            intent = new Intent(this, Search.class);
            intent.putExtra("type", "offline");
            intent.putExtra("mIndustryId", mIndustryId);
            startActivity(intent);
        } else if (id == R.id.business_map) {
            intent = new Intent(this, MarkMapActivity.class);
            intent.putExtra("mIndustryId", mIndustryId);
            intent.putExtra("mIndustryName", mIndustryName);
            startActivity(intent);
        } else if (id == R.id.list_textpop_lin) {
            hangye(hanedBinding.listTextpopLin);

        } else if (id == R.id.textpop_lin) {
            hangye(mBinding.textpopLin);

        } else if (id == R.id.list_textpop1_lin) {
            dizhi(hanedBinding.listTextpop1Lin);

        } else if (id == R.id.textpop1_lin) {
            dizhi(mBinding.textpop1Lin);

        } else if (id == R.id.list_textpop2_lin) {
            paixu(hanedBinding.listTextpop2Lin);

        } else if (id == R.id.textpop2_lin) {
            paixu(mBinding.textpop2Lin);

        } else if (id == R.id.change_address || id == R.id.list_change_address) {
            getAddress();
        }


    }


    @Override
    public void showcity(List<POPBean> list) {
        // A null list is ignored; otherwise the pop gets the list along with the current distance
        // value.
        if (list != null) {
            mCityPop.bind(list, distance);
        }
    }

    @Override
    public void showClass(List<ScreenBean.SorterBean> list) {
        // A null list keeps the previous mSortList, but bindMenu still receives the list as given,
        // including null.
        if (list != null) {
            mSortList = list;
        }
        mMenuPop.bindMenu(list);
    }


    @Override
    public void initData(List<IndustryBean> list, List<IndustryBean> listPOP, String hanyeName) {
        mIndustryPop.bindData(listPOP);
        // The category menu is shown only when at least one item arrives, yet setImageResources is
        // called in both cases.
        if (list != null && list.size() >= 1) {
            hanedBinding.businessMenu.setVisibility(View.VISIBLE);
        } else {
            hanedBinding.businessMenu.setVisibility(View.GONE);
        }
        hanedBinding.businessMenu.setImageResources(list);
        // Only the top-bar category label gets the name here; the header's listTextpop is not
        // updated by this callback.
        mBinding.textpop.setText(hanyeName);
    }

    @Override
    public void showBusinessList(List<OfflineShopBean> businessListDatasItems) {
        // A null or empty result clears the adapter's data and shows the empty view.
        // notifyDataSetChanged and the finish call still run, so the refresh spinner stops.
        boolean any = businessListDatasItems != null && businessListDatasItems.size() > 0;
        // The spinner code below passes 0, while onError passes 1 for the same spinner.
        if (any) {
            adapter.bindData(businessListDatasItems);
        } else {
            adapter.bindData(new ArrayList<OfflineShopBean>());
        }
        nodata.setVisibility(any ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
        if (reflash == 1) {
            mBinding.refreshView.refreshFinish(0);
        } else if (reflash == 2) {
            mBinding.refreshView.loadmoreFinish(0);
        }
    }

    /**
     * Two label sets are kept in step, the top bar in mBinding and the header in hanedBinding. The
     * active tab gets the button colour and an up arrow, the others get the grey text colour and a
     * down arrow. For example, clickLin 1 turns textpop1 and listTextpop1 to the button colour
     * with sort_up, and the other four labels to grey with sort_down.
     */
    private void changePop() {
        if (clickLin == 0) {
            mBinding.textpop.setTextColor(getResources().getColor(R.color.default_button_color));
            mBinding.textpopMark.setImageResource(R.mipmap.sort_up);

            mBinding.textpop1.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpop1Mark.setImageResource(R.mipmap.sort_down);

            mBinding.textpop2.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpop2Mark.setImageResource(R.mipmap.sort_down);

            hanedBinding.listTextpop.setTextColor(getResources().getColor(R.color.default_button_color));
            hanedBinding.listTextpopMark.setImageResource(R.mipmap.sort_up);

            hanedBinding.listTextpop1.setTextColor(getResources().getColor(R.color.default_text_three_color));
            hanedBinding.listTextpop1Mark.setImageResource(R.mipmap.sort_down);

            hanedBinding.listTextpop2.setTextColor(getResources().getColor(R.color.default_text_three_color));
            hanedBinding.listTextpop2Mark.setImageResource(R.mipmap.sort_down);
        } else if (clickLin == 1) {
            mBinding.textpop1.setTextColor(getResources().getColor(R.color.default_button_color));
            mBinding.textpop1Mark.setImageResource(R.mipmap.sort_up);

            mBinding.textpop.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpopMark.setImageResource(R.mipmap.sort_down);

            mBinding.textpop2.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpop2Mark.setImageResource(R.mipmap.sort_down);

            hanedBinding.listTextpop1.setTextColor(getResources().getColor(R.color.default_button_color));
            hanedBinding.listTextpop1Mark.setImageResource(R.mipmap.sort_up);

            hanedBinding.listTextpop.setTextColor(getResources().getColor(R.color.default_text_three_color));
            hanedBinding.listTextpopMark.setImageResource(R.mipmap.sort_down);

            hanedBinding.listTextpop2.setTextColor(getResources().getColor(R.color.default_text_three_color));
            hanedBinding.listTextpop2Mark.setImageResource(R.mipmap.sort_down);
        } else if (clickLin == 2) {
            mBinding.textpop2.setTextColor(getResources().getColor(R.color.default_button_color));
            mBinding.textpop2Mark.setImageResource(R.mipmap.sort_up);

            mBinding.textpop1.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpop1Mark.setImageResource(R.mipmap.sort_down);

            mBinding.textpop.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpopMark.setImageResource(R.mipmap.sort_down);

            hanedBinding.listTextpop2.setTextColor(getResources().getColor(R.color.default_button_color));
            hanedBinding.listTextpop2Mark.setImageResource(R.mipmap.sort_up);

            hanedBinding.listTextpop1.setTextColor(getResources().getColor(R.color.default_text_three_color));
            hanedBinding.listTextpop1Mark.setImageResource(R.mipmap.sort_down);

            hanedBinding.listTextpop.setTextColor(getResources().getColor(R.color.default_text_three_color));
            hanedBinding.listTextpopMark.setImageResource(R.mipmap.sort_down);
        } else {
            mBinding.textpop2.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpop2Mark.setImageResource(R.mipmap.sort_down);

            mBinding.textpop1.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpop1Mark.setImageResource(R.mipmap.sort_down);

            mBinding.textpop.setTextColor(getResources().getColor(R.color.default_text_three_color));
            mBinding.textpopMark.setImageResource(R.mipmap.sort_down);

            hanedBinding.listTextpop2.setTextColor(getResources().getColor(R.color.default_text_three_color));
            hanedBinding.listTextpop2Mark.setImageResource(R.mipmap.sort_down);

            hanedBinding.listTextpop1.setTextColor(getResources().getColor(R.color.default_text_three_color));
            hanedBinding.listTextpop1Mark.setImageResource(R.mipmap.sort_down);

            hanedBinding.listTextpop.setTextColor(getResources().getColor(R.color.default_text_three_color));
            hanedBinding.listTextpopMark.setImageResource(R.mipmap.sort_down);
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
        // With reflash at 0, as on the first load, a failure stops no spinner.
        if (reflash == 1) {
            mBinding.refreshView.refreshFinish(1);
        } else if (reflash == 2) {
            mBinding.refreshView.loadmoreFinish(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initView has built the presenter.
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }


    /**
     * The other two pops are closed and this one is shown. Tapping the same tab twice toggles the
     * highlight: clickLin 1 becomes 10000 and the arrows reset; any other value becomes 1.
     */
    private void dizhi(View view) {
        mIndustryPop.dismiss();
        mCityPop.showPopupWindow(view);
        mMenuPop.dismiss();
        if (clickLin == 1) {
            clickLin = 10000;
        } else {
            clickLin = 1;
        }
        changePop();

    }

    /**
     * Same toggle as dizhi for the sort tab: clickLin 2 becomes 10000, anything else becomes 2.
     */
    private void paixu(View view) {
        mIndustryPop.dismiss();
        mCityPop.dismiss();
        mMenuPop.showPopupWindow(view);
        if (clickLin == 2) {
            clickLin = 10000;
        } else {
            clickLin = 2;
        }
        changePop();


    }

    /**
     * Same toggle for the category tab: clickLin 0 becomes 10000, anything else becomes 0; the
     * industry pop is shown before the others are closed.
     */
    private void hangye(View view) {
        mIndustryPop.showPopupWindow(view);
        mCityPop.dismiss();
        mMenuPop.dismiss();
        if (clickLin == 0) {
            clickLin = 10000;
        } else {
            clickLin = 0;
        }
        changePop();
    }


    private void getAddress() {
        // Both coarse and fine location are requested. When they are granted, LocationUtil reports
        // a BDLocation, and city, district and street are joined with no separators into both
        // address labels; when they are denied, both labels show the failure text.
        requestRuntimePermisssions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, new PermissionListener() {
            @Override
            public void onGranted() {
                LocationUtil.setCurrentAddress(new LocationUtil.currentAddress() {
                    @Override
                    public void getAddress(BDLocation bdLocation) {
                        mBinding.addressUser.setText("当前位置:" + bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet());
                        hanedBinding.listAddressUser.setText("当前位置:" + bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet());
                    }
                }, OffLineShopList.this, true);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                mBinding.addressUser.setText("定位失败！请开启定位权限");
                hanedBinding.listAddressUser.setText("定位失败！请开启定位权限");
            }
        });
    }


    /**
     * 滚动的距离
     *
     * @return 滚动距离
     */
    public int getScrollY() {
        View c = mBinding.listView.getChildAt(0);
        // With no child laid out yet, the offset is reported as 0, so the top bar is treated as
        // hidden unless the header height is 0 too.
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = mBinding.listView.getFirstVisiblePosition();
        // Once any row past the header is first visible, a fixed 10000 is returned instead of a
        // measured offset.
        if (firstVisiblePosition > 0) {
            return 10000;
        }
        int top = c.getTop();
        // Only reached with firstVisiblePosition 0, so the product is 0 and the result is -top; a
        // header whose top sits at -120 gives 120.
        return firstVisiblePosition * c.getHeight() + -top;
    }

    /**
     * 根据滚动距离显示或隐藏顶部筛选栏
     *
     * @param y 滚动距离
     */
    public void changeTitle(int y) {
        // This compares against the height of heardview inside the header, not the whole header.
        // For example, with a height of 300, y 120 hides the top bar and y 300 shows it; before
        // layout the height is 0, so any y of 0 or more shows it.
        int headViewHeight = hanedBinding.heardview.getHeight();


        LogUtil.d("zhao", y + "|||||" + headViewHeight);

        if (y < headViewHeight) {
            mBinding.topShaixunMain.setVisibility(View.GONE);
        } else {
            mBinding.topShaixunMain.setVisibility(View.VISIBLE);
        }

    }

}

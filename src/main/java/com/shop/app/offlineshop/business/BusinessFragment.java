/*
 * Shows the offline-shop home screen: a pull-to-refresh list whose header holds an industry menu,
 * a banner carousel and an ad grid, with recommended shops as the list rows. initView wires the
 * views and creates a BusinessPresenter for the city id looked up from the saved address, and
 * initData starts loading through subscribe. The presenter then calls back showMenu, showBanner,
 * showAdver and showYouLike, or showError, to fill each part. The reflash field records which
 * gesture started a load, so those callbacks can close the matching refresh or load-more
 * indicator. Picking a city comes back through onActivityResult, which saves the choice and asks
 * the presenter to reload the shop list.
 */
package com.shop.app.offlineshop.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.mall.ChooseCityActivity;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.GridView_Data;
import com.shop.app.mall.Search;
import com.shop.app.offlineshop.bean.AllIndustryBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;
import com.shop.app.offlineshop.buinessdetail.OffLineShopDetails;
import com.shop.app.offlineshop.view.OffLineMenuPageView;

import common.app.base.base.BaseFragment;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.im.ui.view.RoundNumber;
import common.app.mall.db.City;
import common.app.mall.db.CityImpl;
import common.app.my.Web;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.utils.GlideUtil;
import common.app.utils.SettingPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessFragment extends BaseFragment implements View.OnClickListener, BusinessContract.View {

    private View view;
    private PullableListView listView;
    private View haned_lstv;
    private OffLineMenuPageView fenleiListview;
    private ImageCycleView studyImageCycleView;
    private BusinessAdapter adapter;
    private NoScrollGridView adListview;
    /**
     * These three lists are final, and the adapters and menu view are fed from them, so callbacks
     * refill them in place with clear and addAll rather than replacing them.
     */
    private final List<AllIndustryBean> fenlei = new ArrayList<>();
    private final List<AdvertEntity> ad = new ArrayList<>();
    private final List<OfflineShopBean> businessList = new ArrayList<>();
    private BusinessADAdapter mADAdapter;
    private ImageView businessQr;
    private ImageView businessMessage;
    private TextView address;
    private LinearLayout seach;
    private LinearLayout youxuanLin;
    private ImageView gotop;
    Intent intent;


    private BusinessContract.Presenter mPresenter;
    /**
     * 0 means no gesture yet, 1 means a pull-down refresh and 2 means a load-more; showYouLike and
     * showError read it to finish only the indicator that is running.
     */
    private int reflash = 0;
    private PullToRefreshLayout ptrl;
    private BusinessMenuAdapter menuAdapter;
    private String cityId = "";
    private String LocationCity = "";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header is inflated here because initView looks up the menu, banner, ad grid and
        // youxuan views inside it, so this must run first.
        haned_lstv = inflater.inflate(R.layout.business_hared, null);
        return R.layout.fragment_business;
    }

    @Override
    public void setPresenter(BusinessContract.Presenter presenter) {

    }

    @Override
    public void showLoading() {
        super.showLoading();
        myProgressDialog.show();
    }

    @Override
    public void hindeLoading() {
        super.hindeLoading();
        myProgressDialog.dismiss();
    }

    RoundNumber roundNumber;
    public MyProgressDialog myProgressDialog;
    private int newsNum = 0;

    @Override
    protected void initView(View view) {
        this.view = view;
        myProgressDialog = new MyProgressDialog(getActivity(), "数据加载中...");
        businessQr = view.findViewById(R.id.business_qr);
        businessMessage =  view.findViewById(R.id.business_news);
        address =  view.findViewById(R.id.business_address);
        seach = view.findViewById(R.id.search_lin);
        roundNumber =  view.findViewById(R.id.tab_number);
        roundNumber.setMessage("");

        businessQr.setOnClickListener(this);
        businessMessage.setOnClickListener(this);
        address.setOnClickListener(this);
        seach.setOnClickListener(this);

        ptrl = view.findViewById(R.id.refresh_view);
        listView = view.findViewById(R.id.content_view);
        fenleiListview = haned_lstv.findViewById(R.id.business_menu);
        studyImageCycleView = haned_lstv.findViewById(R.id.view_pager);
        youxuanLin = haned_lstv.findViewById(R.id.youxuan);
        menuAdapter = new BusinessMenuAdapter(getActivity());
        adListview = haned_lstv.findViewById(R.id.business_ad);
        mADAdapter = new BusinessADAdapter(getActivity(), ad);
        adListview.setAdapter(mADAdapter);
        gotop = view.findViewById(R.id.gotop);
        // The saved address is shown as the city, turned into a city code through the local City
        // table, and the code is stored back and handed to the presenter; if no city matches, the
        // code is the empty string.
        LocationCity = SettingPrefUtil.getAddress(getActivity());
        address.setText(LocationCity);
        cityId = getcityID(LocationCity);
        SettingPrefUtil.setCityId(getActivity(),cityId);
        mPresenter = new BusinessPresenter(getActivity(), this,cityId);
        // The header is added before setAdapter, so it sits at list position 0 above the shop
        // rows.
        listView.addHeaderView(haned_lstv);
        adapter = new BusinessAdapter(getActivity());
        listView.setAdapter(adapter);
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                //下拉刷新操作
                reflash = 1;
                mPresenter.subscribe();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                //加载操作
                reflash = 2;
                mPresenter.loadYouLike();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // The decision is made only when scrolling stops. Example: last visible 8 and
                // first visible 2 shows the button; last visible 8 but first visible 0 hides it,
                // because the later check overrides.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (listView.getLastVisiblePosition() > 6) {
                        gotop.setVisibility(View.VISIBLE);
                    } else {
                        gotop.setVisibility(View.GONE);
                    }
                    if (listView.getFirstVisiblePosition() == 0) {
                        gotop.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        gotop.setOnClickListener(this);
        showNum(newsNum);
    }

    /**
     * The count is stored even before the badge exists, so the showNum(newsNum) call at the end of
     * initView can apply it once the view is ready. Zero or a negative number hides the badge.
     */
    public void showNum(int num) {
        newsNum = num;
        if (roundNumber == null) {
            return;
        }
        if (num <= 0) {
            roundNumber.setVisibility(View.GONE);
        } else {
            roundNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        mPresenter.subscribe();
    }

    @Override
    public void showError() {
        // Only the indicator for the current gesture is closed, with 1 on failure; in showYouLike
        // the same calls get 0 on success. With reflash still 0 (the first load), neither call is
        // made.
        if (reflash == 1) {
            ptrl.refreshFinish(1);
        } else if (reflash == 2) {
            ptrl.loadmoreFinish(1);
        }
    }

    @Override
    public void showYouLike(List<OfflineShopBean> offlineShopBeans) {
        // A null result or a destroyed view (view is cleared in onDestroy) leaves the list
        // unchanged, but the refresh indicator is still closed below.
        if (offlineShopBeans != null && view != null) {
            businessList.clear();
            businessList.addAll(offlineShopBeans);
            adapter.bindData(businessList);
            adapter.notifyDataSetChanged();
        }
        if (ptrl != null) {
            if (reflash == 1) {
                ptrl.refreshFinish(0);
            } else if (reflash == 2) {
                ptrl.loadmoreFinish(0);
            }
        }

    }

    @Override
    public void showBanner(final List<AdvertEntity> bannerList) {
        // An empty or null list hides the carousel instead of showing an empty pager.
        if (bannerList != null && bannerList.size() >= 1) {
            studyImageCycleView.setVisibility(View.VISIBLE);
            studyImageCycleView.setImageResources(bannerList, new ImageCycleView.ImageCycleViewListener() {
                @Override
                public void displayImage(String imageURL, ImageView imageView) {
                    //此处你可以使用自己的图片加载框架
                    GlideUtil.showImg(getActivity(), imageURL, imageView);
                }

                @Override
                public void onImageClick(AdvertEntity info, int postion, View imageView) {
                    // link_in picks the target screen: "product" opens product details with
                    // link_objid as productId, "store" opens shop details with it as shopId, and
                    // "productlists" opens a product grid with link_objid as type and the name as
                    // title.
                    if ("product".equals( info.getLink_in())) {

                        intent = new Intent(getActivity(), CommodityDetails.class);
                        intent.putExtra("productId", info.getLink_objid());
                    } else if ("store".equals(info.getLink_in())) {
                        intent = new Intent(getActivity(), OffLineShopDetails.class);
                        intent.putExtra("shopId", info.getLink_objid());

                    } else if ("productlists".equals(info.getLink_in())) {

                        String type = info.getLink_objid();
                        intent = new Intent(getActivity(), GridView_Data.class);
                        intent.putExtra("title", info.getName());
                        intent.putExtra("type", type);

                    } else {
                        // Any other link type opens a web page for the advert's url, and the early
                        // return keeps startActivity from launching an intent left over from an
                        // earlier click.
                        Web.startWebActivity(mActivity, GlideUtil.getHttpUrl(info.getUrl()), info.getName(),null);
                        return;
                    }
                    startActivity(intent);
                }
            });
        } else {
            studyImageCycleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAdver(List<AdvertEntity> ad) {
        // The list is emptied before the view check, so after onDestroy the grid's data stays
        // empty instead of being refilled.
        this.ad.clear();
        if (view == null) return;
        this.ad.addAll(ad);

        mADAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMenu(List<AllIndustryBean> menu) {
        // A null menu keeps the previous entries.
        if (menu == null) return;
        fenlei.clear();

        fenlei.addAll(menu);
        fenleiListview.setImageResources(fenlei);
    }

    /**
     * Returns the code of the first city whose name matches, as a string, or "" when nothing
     * matches.
     */
    private String getcityID(String name) {

        CityImpl interestedCityimpl = new CityImpl();
        List<City> mAllcityModels = interestedCityimpl.queryCityId(name);
        if (mAllcityModels != null && mAllcityModels.size() >= 1)
            return "" + mAllcityModels.get(0).getCode();
        return "";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // setSelection jumps to the top and smoothScrollToPosition then settles the scroll there;
        // the button is hidden at once, without waiting for the scroll listener.
        if (id == R.id.gotop) {
            listView.setSelection(0);
            listView.smoothScrollToPosition(0);
            gotop.setVisibility(View.GONE);
        } else if (id == R.id.business_address) {
            intent = new Intent(getActivity(), ChooseCityActivity.class);
            intent.putExtra("LocationCity", LocationCity);
            intent.putExtra("LocationCityId", cityId);
            // The current city name and id are passed so the picker can show them; request code
            // 1000 is matched in onActivityResult.
            startActivityForResult(intent, 1000);
        } else if (id == R.id.search_lin) {
            intent = new Intent(getActivity(), Search.class);
            intent.putExtra("type", "offline");
            intent.putExtra("mIndustryId", "");
            startActivity(intent);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for request 1000 is used. The chosen name and id are saved
        // to preferences, the label is updated, and only the shop list is reloaded, not the menu,
        // banner or ads.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 1000) {
            address.setText(data.getExtras().getString("cityName"));
            String cityId = data.getExtras().getString("cityId");
            SettingPrefUtil.setCityId(getActivity(),cityId);
            SettingPrefUtil.setAddresss(getActivity(),data.getExtras().getString("cityName"));
            mPresenter.loadData(cityId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       // Clearing view makes later presenter callbacks skip updating showYouLike and showAdver
       // data.
       view = null;
    }
}

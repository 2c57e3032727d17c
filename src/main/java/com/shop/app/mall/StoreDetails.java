/*
 * Shows one store's page: a header with name, logo, background, banner carousel, placed adverts,
 * favourite state and a voucher section, above a product list. The store id comes from the
 * launching intent, and without it the screen closes. initData creates a StoreDetailsPresenter,
 * which pushes results back through the contract callbacks: showData, changeCollection,
 * showEvleInfo, showEvleOrdes, and the loading show and hide. Clicks on header and toolbar views
 * all go to one onClick. It starts product, category, search, web and chat screens, asks the
 * presenter to toggle the favourite, or opens a rules popup that dims the window while it is
 * shown.
 */
package com.shop.app.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.shop.app.R;
import com.shop.app.mall.adapter.StoreDetailsListAdapter;
import com.shop.app.mall.allcategory.AllCategoriesActivity;
import com.shop.app.mall.bean.ShopElevInfo;
import com.shop.app.mall.bean.ShopElevOrder;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.mall.BaseActivity;
import common.app.mall.bean.StoreDetailsBean;
import common.app.mall.bean.SupplyAdvertBean;
import common.app.my.Web;
import common.app.ui.view.MyProgressDialog;
import common.app.utils.ContactSellerUtil;
import common.app.utils.GlideUtil;
import common.app.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the contract View and the click listener for every wired view; the presenter is
 * kept in mPresenter, and setPresenter is left empty.
 */
public class StoreDetails extends BaseActivity implements StoreDetailsContract.View, View.OnClickListener {
    View topView;
    ListView gridview;
    /**
     * Store id read from the shopId extra; it is sent as uid to the presenter and passed to every
     * screen opened from here.
     */
    private String shopId;
    View chatShop;

    ImageView businessAd, businessLogo, collectionImg, mustLookLeft, mustLookRight, mustLookRight2, mustLookBottem;
    ImageCycleView viewPager;
    TextView businessName, businessContent, mDzthRules, mDzthNum, mDzthGiveNum, mDzthBalance, mDzthYestordayNum, mDzthAllNum,mDzthMore;
    private Intent intent;
    private StoreDetailsListAdapter mAdapter;
    /**
     * Banner entries rebuilt from the comma separated banner string on each showData call; the
     * list is cleared first, so a second call does not append.
     */
    private List<AdvertEntity> list = new ArrayList<>();
    /**
     * Latest store data, set by showData; onClick ignores favourite and chat taps until it is set,
     * and changeCollection writes the new flag into it.
     */
    private StoreDetailsBean mEntity;
    private StoreDetailsContract.Presenter mPresenter;
    private PopupWindow mRulesPop;
    /**
     * Latest voucher info, possibly null; the rules popup reads its rules text.
     */
    private ShopElevInfo mShopElevInfo;
    LinearLayout shopAd, mDzthLayout,mDzthRecordsLayout;
    ViewFlipper mDzthVf;
    private MyProgressDialog myProgressDialog;
    @Override
    public int setView() {
        // Read here so that initView and initData can rely on shopId being set; the dialog is
        // created once and reused by showLoading and hideLoading.
        shopId = getIntent().getStringExtra("shopId");
        myProgressDialog = new MyProgressDialog(this, getString(R.string.hold_on));
        return R.layout.activity_store;
    }

    @Override
    protected void initView() {
        super.initView();
        // A null or empty id shows a toast and finishes, and the return stops the header from
        // being built for a closing screen.
        if (shopId == null || shopId.length() < 1) {
            Toast.makeText(this, getString(R.string.mall_213), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        topView = LayoutInflater.from(this).inflate(R.layout.store_head, null);
        gridview = (ListView) findViewById(R.id.shop_product_list);
        chatShop = findViewById(R.id.chat_shop);
        // The store header is added as a list header, so it scrolls together with the product rows
        // that the adapter supplies later.
        gridview.addHeaderView(topView, null, true);

        businessAd = (ImageView) topView.findViewById(R.id.business_ad);
        businessLogo = (ImageView) topView.findViewById(R.id.business_logo);
        collectionImg = (ImageView) topView.findViewById(R.id.collection_img);
        viewPager = (ImageCycleView) topView.findViewById(R.id.view_pager);
        mustLookLeft = (ImageView) topView.findViewById(R.id.must_look_left);
        mustLookRight = (ImageView) topView.findViewById(R.id.must_look_right);
        mustLookRight2 = (ImageView) topView.findViewById(R.id.must_look_right2);
        mustLookBottem = (ImageView) topView.findViewById(R.id.must_look_bottem);
        businessName = (TextView) topView.findViewById(R.id.business_name);
        businessContent = (TextView) topView.findViewById(R.id.business_content);
        mDzthRules = (TextView) topView.findViewById(R.id.dzth_rules);
        mDzthNum = (TextView) topView.findViewById(R.id.dzth_num);
        mDzthGiveNum = (TextView) topView.findViewById(R.id.dzth_give_num);
        mDzthBalance = (TextView) topView.findViewById(R.id.dzth_balance);
        mDzthYestordayNum = (TextView) topView.findViewById(R.id.dzth_yestorday_num);
        mDzthAllNum = (TextView) topView.findViewById(R.id.dzth_all_num);
        mDzthMore = (TextView) topView.findViewById(R.id.dzth_more);
        mDzthVf = topView.findViewById(R.id.dzth_vf);
        shopAd = topView.findViewById(R.id.shop_ad);
        mDzthLayout = topView.findViewById(R.id.dzth_layout);
        mDzthRecordsLayout = topView.findViewById(R.id.dzth_records_layout);
        topView.findViewById(R.id.collection_lin).setOnClickListener(this);
        topView.findViewById(R.id.store_all_class).setOnClickListener(this);
        topView.findViewById(R.id.store_all_product).setOnClickListener(this);
        topView.findViewById(R.id.store_class_new).setOnClickListener(this);
        topView.findViewById(R.id.class_jingpin).setOnClickListener(this);
        topView.findViewById(R.id.must_look_left).setOnClickListener(this);
        topView.findViewById(R.id.must_look_right).setOnClickListener(this);
        topView.findViewById(R.id.must_look_right2).setOnClickListener(this);
        topView.findViewById(R.id.must_look_bottem).setOnClickListener(this);
        topView.findViewById(R.id.dzth_rules).setOnClickListener(this);
        topView.findViewById(R.id.dzth_more).setOnClickListener(this);

        // When the layout has no chat_shop view, the method stops here, and the back, search and
        // category strip views get no listener.
        if (chatShop == null){
            return;
        }
        chatShop.setVisibility(View.VISIBLE);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        findViewById(R.id.store_all_class_lin).setOnClickListener(this);
        chatShop.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The activity is passed as both context and View; subscribe may call showData at once
        // from the cache, before any network reply arrives.
        mPresenter = new StoreDetailsPresenter(this, this, shopId);
        mPresenter.subscribe();

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showData(StoreDetailsBean mEntity) {
        // This can run twice per load, first with the cached copy and then with the network copy,
        // so the banner list is cleared and a new adapter is built each time.
        this.mEntity = mEntity;
        businessName.setText(mEntity.getSupplyInfo().getName());
        list.clear();
        // A banner string of four characters or fewer gives no banners; otherwise it is split on
        // commas, so "a.jpg,b.jpg" yields two entries with empty links.
        if(mEntity.getSupplyInfo().getBanner_wap().length() > 4){
            String[] banner = mEntity.getSupplyInfo().getBanner_wap().split(",");
            for (int j = 0; j < banner.length; j++) {
                AdvertEntity advert = new AdvertEntity();
                advert.setImage(banner[j]);
                advert.setLink_in("");
                advert.setLink_objid("");
                list.add(advert);
            }
        }
        // A non-null background is loaded first; if it is shorter than four characters and banners
        // exist, the first banner image replaces it below.
        if (mEntity.getSupplyInfo().getBackgroud() != null) {
            GlideUtil.showImg(this, mEntity.getSupplyInfo().getBackgroud(), businessAd);
        }
        if (list != null && list.size() >= 1) {
            viewPager.setVisibility(View.VISIBLE);
            if (mEntity.getSupplyInfo().getBackgroud() == null || mEntity.getSupplyInfo().getBackgroud().length() < 4) {
                GlideUtil.showImg(this, list.get(0).getImage(), businessAd);
            }
        } else {
            viewPager.setVisibility(View.GONE);
        }
        // The carousel receives the list even when it is empty and hidden, and taps on banners do
        // nothing.
        viewPager.setImageResources(list, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                GlideUtil.showImg(StoreDetails.this, imageURL, imageView);
            }

            @Override
            public void onImageClick(AdvertEntity info, int position, View imageView) {

            }
        });

        // Each advert is routed by its position string to one of four image slots; unknown
        // positions are skipped, and only the bottom slot is made visible here.
        if (mEntity.getSupplyAdvert() != null && mEntity.getSupplyAdvert().size() >= 1) {
            shopAd.setVisibility(View.VISIBLE);
            for (int k = 0; k < mEntity.getSupplyAdvert().size(); k++) {
                SupplyAdvertBean entity = mEntity.getSupplyAdvert().get(k);
                if ("supply_left".equals(entity.getPosition())) {
                    GlideUtil.showImg(this, entity.getImage(), mustLookLeft);
                } else if ("supply_right_top".equals(entity.getPosition())) {
                    GlideUtil.showImg(this, entity.getImage(), mustLookRight);
                } else if ("supply_right_bottom".equals(entity.getPosition())) {
                    GlideUtil.showImg(this, entity.getImage(), mustLookRight2);
                } else if ("supply_bottom".equals(entity.getPosition())) {
                    GlideUtil.showImg(this, entity.getImage(), mustLookBottem);
                    mustLookBottem.setVisibility(View.VISIBLE);
                }
            }
        } else {
            shopAd.setVisibility(View.GONE);
        }

        // A fresh adapter on each call replaces the previous product rows.
        mAdapter = new StoreDetailsListAdapter(this, mEntity.getSupplyProduct(), shopId);
        gridview.setAdapter(mAdapter);


        businessName.setText(mEntity.getSupplyInfo().getName());
        GlideUtil.showImg(this, mEntity.getSupplyInfo().getLogo(), businessLogo);
        businessContent.setText(getString(R.string.collectcount) + mEntity.getSupplyInfo().getFav_num() + "人");
        // Runs last because it writes the flag into mEntity, which was assigned at the top.
        changeCollection(mEntity.getIs_fav());
    }

    @Override
    public void changeCollection(int isFav) {
        // 0 means not favourited; any other value shows the favourited icon. The flag is stored
        // back in mEntity, so the next tap on collection_lin sends the new state, and mEntity must
        // already be set by showData.
        if (isFav == 0) {
            collectionImg.setImageResource(R.mipmap.shop_collection);
        } else {
            collectionImg.setImageResource(R.mipmap.shop_collectioned);
        }
        mEntity.setIs_fav(isFav);
    }

    @Override
    public void setPresenter(StoreDetailsContract.Presenter presenter) {
    }

    @Override
    public void showLoading() {
        myProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        myProgressDialog.dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showEvleInfo(ShopElevInfo info) {
        // Stored even when null; null hides the whole voucher section, and the presenter sends
        // null when the feature is off in config.
        mShopElevInfo = info;
        if (info == null) {
            mDzthLayout.setVisibility(View.GONE);
        } else {
            mDzthLayout.setVisibility(View.VISIBLE);
            mDzthNum.setText(info.bonus_day);
            mDzthGiveNum.setText(String.format(getString(R.string.dzth_give_tips), info.income));
            mDzthBalance.setText(String.format(getString(R.string.dzth_balance), info.voucher_remain_total, info.voucher_total));
            mDzthYestordayNum.setText(info.bonus_yesterday_total);
            mDzthAllNum.setText(info.bonus_total);
        }
    }

    @Override
    public void showEvleOrdes(List<ShopElevOrder> data) {
        // Null or empty hides the records block; the presenter sends null when vouchers are
        // disabled.
        if(data == null || data.size() == 0){
            mDzthRecordsLayout.setVisibility(View.GONE);
            return;
        }
        mDzthRecordsLayout.setVisibility(View.VISIBLE);
        // Each flipper page holds two orders, because i is advanced a second time inside the loop
        // body. With five orders the pages are (0,1), (2,3) and (4), and the last page hides its
        // second row and divider.
        for (int i = 0; i < data.size(); i++) {
            ShopElevOrder o1 = data.get(i);
            View view = View.inflate(this, R.layout.item_store_order, null);

            TextView coupon_name, buy_username, buy_price, buy_time, buy_num;
            LinearLayout order2;
            View order_view;
            TextView coupon_name2, buy_username2, buy_price2, buy_time2, buy_num2;
            coupon_name = view.findViewById(R.id.coupon_name);
            buy_username = view.findViewById(R.id.buy_username);
            buy_price = view.findViewById(R.id.buy_price);
            buy_time = view.findViewById(R.id.buy_time);
            buy_num = view.findViewById(R.id.buy_num);
            order2 = view.findViewById(R.id.order2);

            order_view = view.findViewById(R.id.order_view);
            coupon_name2 = view.findViewById(R.id.coupon_name2);
            buy_username2 = view.findViewById(R.id.buy_username2);
            buy_price2 = view.findViewById(R.id.buy_price2);
            buy_time2 = view.findViewById(R.id.buy_time2);
            buy_num2 = view.findViewById(R.id.buy_num2);
            coupon_name.setText(o1.name);
            buy_username.setText(o1.nickname);
            buy_price.setText(o1.sell_price_total);
            // pay_time is treated as seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic before formatting.
            buy_time.setText(TimeUtil.getYYYYMMddHHMM(o1.pay_time * 1000L));
            buy_num.setText(o1.product_num);
            i++;
            if (i < data.size()) {
                order2.setVisibility(View.VISIBLE);
                order_view.setVisibility(View.VISIBLE);
                ShopElevOrder o2 = data.get(i);
                coupon_name2.setText(o2.name);
                buy_username2.setText(o2.nickname);
                buy_price2.setText(o2.sell_price_total);
                buy_time2.setText(TimeUtil.getYYYYMMddHHMM(o2.pay_time * 1000L));
                buy_num2.setText(o2.product_num);
            } else {
                order2.setVisibility(View.GONE);
                order_view.setVisibility(View.GONE);
            }

            mDzthVf.addView(view);
        }
        // More than two orders means more than one page, so the flipper cycles; with one or two
        // orders there is a single page and flipping is stopped.
        if(data.size()>2) {
            mDzthVf.setAutoStart(true);
            mDzthVf.startFlipping();
        } else {
            mDzthVf.setAutoStart(false);
            mDzthVf.stopFlipping();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.collection_lin) {

            // Ignored until showData has set mEntity; the presenter adds or removes the favourite
            // based on the current flag and calls changeCollection on success.
            if (mEntity == null) return;
            mPresenter.collection(mEntity.getIs_fav(), shopId);

        } else if (v.getId() == R.id.store_all_class) {

            intent = new Intent(this, AllCategoriesActivity.class);
            intent.putExtra("businessId", shopId);
            startActivity(intent);

        } else if (v.getId() == R.id.store_all_product) {

            // These three product list entries differ only in the recommend extra passed to
            // CommodityList.
            intent = new Intent(this, CommodityList.class);
            intent.putExtra("fromActivity", "business_type");
            intent.putExtra("uid", shopId);
            intent.putExtra("recommend", "");
            startActivity(intent);

        } else if (v.getId() == R.id.store_class_new) {
            intent = new Intent(this, CommodityList.class);
            intent.putExtra("fromActivity", "business_type");
            intent.putExtra("uid", shopId);
            intent.putExtra("recommend", "4");
            startActivity(intent);

        } else if (v.getId() == R.id.class_jingpin) {

            intent = new Intent(this, CommodityList.class);
            intent.putExtra("fromActivity", "business_type");
            intent.putExtra("uid", shopId);
            intent.putExtra("recommend", "1");
            startActivity(intent);

        } else if (v.getId() == R.id.must_look_left || v.getId() == R.id.must_look_right || v.getId() == R.id.must_look_right2 || v.getId() == R.id.must_look_bottem) {
            // advert images have no click action
        } else if (v.getId() == R.id.dzth_rules) {
            // Any popup already showing is dismissed before a new one is built, so at most one is
            // on screen.
            if (mRulesPop != null && mRulesPop.isShowing()) {
                mRulesPop.dismiss();
            }
            mRulesPop = new PopupWindow(this);
            View popLayout = LayoutInflater.from(this).inflate(R.layout.elev_rules_dialog, null);
            // The close button and outside touches both dismiss the popup, and the dismiss
            // listener set below restores full window alpha.
            popLayout.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRulesPop != null) {
                        mRulesPop.dismiss();
                    }
                }
            });
            TextView rulesTxt = popLayout.findViewById(R.id.rules_txt);
                    rulesTxt.setText(mShopElevInfo.rules);
            mRulesPop.setContentView(popLayout);
            mRulesPop.setOutsideTouchable(true);
            mRulesPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mRulesPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mRulesPop.setAnimationStyle(android.R.style.Animation_Dialog);
            mRulesPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mRulesPop.showAtLocation(popLayout, Gravity.CENTER, 0, 0);
            //设置背景灰色
            backgroundAlpha(0.8f);
            mRulesPop.setTouchable(true);
            // Pairs with backgroundAlpha(0.8f) above, so every way of dismissing the popup resets
            // alpha to 1.
            mRulesPop.setOnDismissListener(() -> {
                backgroundAlpha(1f);
            });
        } else if (v.getId() == R.id.dzth_more) {
            // The record list opens as a web page whose path ends with the store id.
            Web.startWebActivity(this, HttpMethods.BASE_SITE + "wap/#/ticket/record/" + shopId, getString(R.string.dzth_record_title), null);
        } else if(v.getId() == R.id.back){
            finish();
        } else if(v.getId() == R.id.search){
            intent = new Intent(this, Search.class);
            intent.putExtra("businessId", shopId );
            startActivity(intent);
        } else if (v.getId() == R.id.store_all_class_lin) {
            intent = new Intent(this, AllCategoriesActivity.class);
            intent.putExtra("businessId", shopId);
            startActivity(intent);
        } else if(v.getId() == R.id.chat_shop) {
            //进入与卖家聊天的页面
            if (mEntity == null) return;
            // The seller's phone number from the store data is passed to
            // ContactSellerUtil.selectChatWay.
            String mobile = mEntity.getSupplyInfo().getTel();
            ContactSellerUtil.selectChatWay(this, mobile, null);
        }
    }
    /**
     * 背景明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Adds FLAG_DIM_BEHIND and sets the window alpha; the rules popup passes 0.8 when shown
        // and 1 when dismissed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}

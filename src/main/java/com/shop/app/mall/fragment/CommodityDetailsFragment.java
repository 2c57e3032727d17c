/*
 * Fills a product detail screen: a square banner with video, price and promotion panels, spec
 * pickers, shop scores, reviews, recommendations and an overflow menu. initView sizes the views
 * and routes taps and scrolls to this fragment. initData() subscribes to the view model's
 * recommendation and rules results. The host then pushes data in through
 * initData(ProductDetailBean), initData(ProductDetailSuppluBean), showDetailImg and showGuize.
 * Most handlers read mProductInfo and mSupplyInfo, which stay null until
 * initData(ProductDetailBean) runs. The banner callbacks and the scroll listener share isPlaying
 * and position to hand the video to a floating player.
 */
package com.shop.app.mall.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.shop.app.R;
import com.shop.app.api.ShopViewModel;
import com.shop.app.databinding.CommoditydetailsOneBinding;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.CommodityDetailsOneCallback;
import com.shop.app.mall.CommodityList;
import com.shop.app.mall.MenuPopWindow;
import com.shop.app.mall.ProductQRCodeActivity;
import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.adapter.ProductDetailPiFaPriceAdapter;
import com.shop.app.mall.adapter.ProductDetailPiFaTitleAdapter;
import com.shop.app.mall.adapter.ProductDetailsAdapter;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductDetailSuppluBean;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.mall.bean.PromotionBean;
import com.shop.app.mall.bean.WholesaleConfigBean;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;
import com.shop.app.my.view.GuizePop;
import com.shop.app.my.view.SpecificationsPiFaPop;
import com.shop.app.my.view.SpecificationsPop;
import com.shop.app.ui.view.RulesShopPop;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.them.Eyes;
import common.app.lg4e.ui.view.LinkTouchMovementMethod;
import common.app.my.RxNotice;
import common.app.mvvm.base.BaseFragment;
import common.app.ui.view.TranslucentScrollView;
import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;
import common.app.utils.SpanString;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Handles taps for every header and bottom-section view that initView registers. Review-related
 * taps are passed to the host callback as code 2.
 */
public class CommodityDetailsFragment extends BaseFragment<ShopViewModel, CommoditydetailsOneBinding> implements View.OnClickListener {

    /**
     * Whole detail response, kept so the overflow menu can read the product QR code URL.
     */
    private ProductDetailBean mEntity;
    private ProductDetailBean.ProductInfoBean mProductInfo;
    private ProductDetailBean.SupplyInfoBean mSupplyInfo;
    /**
     * Only one of mDialog and mDialog2 is built. mDialog is built for sell types other than 100,
     * and mDialog2 for type 100. Every show call branches on sell type so it reaches the one that
     * exists.
     */
    public SpecificationsPop mDialog;
    public SpecificationsPiFaPop mDialog2;
    private ProductDetailPiFaTitleAdapter piFaTitleAdapter;
    private ProductDetailsAdapter tuiAdapter;
    private EvaluateAdapter mAdapter;
    private MenuPopWindow menuPopWindow;
    /**
     * Starts as the value initCheckSpec returns. The wholesale pop's dismiss rebuilds it as a
     * comma-joined list of chosen spec value ids.
     */
    private String checkSpecId = "";
    private Intent intent;
    /**
     * The three rule strings are loaded in initData(ProductDetailBean) and joined into the
     * buy-rules line; ruleTile also titles the rules pop.
     */
    String ruleSart;
    String ruleEnd;
    String ruleTile;
    /**
     * Set by showGuize and shown by the guize button; stays empty until the host calls showGuize.
     */
    private String guizeStr = "";//规则

    /**
     * Written by the banner PlayStatus callbacks and read by the scroll listener and onPause.
     */
    private boolean isPlaying = false;//是否正在播放，true播放中
    /**
     * Last progress reported by the banner; used to seed the floating player's bottom progress
     * bar.
     */
    private int position;//视频播放进度
    /**
     * Screen height in pixels; the go-top button appears once the scroll offset passes it.
     */
    private int height;
    /**
     * Must be set through setOnClicks before the review, score or comment-count views are tapped,
     * because onClick calls it without a null check.
     */
    private CommodityDetailsOneCallback callback;

    public void setOnClicks(CommodityDetailsOneCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The default display's width and height are in pixels.
        WindowManager wm = getActivity().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        // A width-by-width layout makes the banner pager a square as wide as the screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        mBinding.viewPager.setLayoutParams(params);

        //为状态栏留出顶部间距
        mBinding.toolbar.setPadding(0, Eyes.getStatusBarHeight(getActivity()), 0, 0);

        menuPopWindow = new MenuPopWindow(getActivity());

        mBinding.productBottom.productTackwithBusiness.setVisibility(View.VISIBLE);
        tuiAdapter = new ProductDetailsAdapter(getActivity());
        mBinding.productBottom.zgtuijian.setAdapter(tuiAdapter);

        // Prepares the WebView that showDetailImg later loads.
        CommodityDetailsUtil.getInstance().initWeb(mBinding.productBottom.web);

        // The 340dp banner threshold in pixels, compared against the scroll offset below.
        final int viewpageheight = AllUtils.dip2px(getActivity(), 340);
        // Past 340dp of scroll, the banner video, if it is playing, moves to the floating player
        // at the saved position. Scrolling back above that point hides the floating player and
        // resets it. mProductInfo is null until initData(ProductDetailBean) has run, and then there
        // is no video to move.
        mBinding.scrollview.setOnScrollChangedListener(new TranslucentScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // Tests the previous offset, oldt, rather than the new one.
                if (oldt > viewpageheight) {
                    // Returning here keeps the floating player from restarting on every scroll
                    // event while it is shown. It also skips the go-top update below.
                    if (mBinding.xuanfukuang.getVisibility() == View.VISIBLE)
                        return;
                    if (mProductInfo != null && !TextUtils.isEmpty(mProductInfo.getVideo()) && isPlaying) {
                        CommodityDetailsUtil.getInstance().stopVideo();
                        mBinding.xuanfukuang.setVisibility(View.VISIBLE);
                        mBinding.videoPlay.startVideo();
                        mBinding.videoPlay.bottomProgressBar.setProgress(position);
                    }
                } else {
                    // Resets only on the change from visible to gone, so scrolling near the top
                    // does not reset the player repeatedly.
                    if (mBinding.xuanfukuang.getVisibility() != View.GONE) {
                        mBinding.xuanfukuang.setVisibility(View.GONE);
                        mBinding.videoPlay.reset();
                        isPlaying = false;
                    }
                }
                // The go-top button shows only after more than one screen height has been
                // scrolled.
                if (oldt > height) {
                    mBinding.gotop.setVisibility(View.VISIBLE);
                } else {
                    mBinding.gotop.setVisibility(View.GONE);
                }

            }
        });

        // All of these views are dispatched by id in onClick.
        mBinding.back.setOnClickListener(this);
        mBinding.column.setOnClickListener(this);
        mBinding.productShare.setOnClickListener(this);
        mBinding.gotop.setOnClickListener(this);
        mBinding.productBottom.xuanzeguige.setOnClickListener(this);
        mBinding.productBottom.businessScore.setOnClickListener(this);
        mBinding.productBottom.businessCommandNum.setOnClickListener(this);
        mBinding.productBottom.productTackwithBusiness.setOnClickListener(this);//咨询
        mBinding.productBottom.pingjia.setOnClickListener(this);
        mBinding.productBottom.jindian.setOnClickListener(this);
        mBinding.productBottom.businessName.setOnClickListener(this);
        mBinding.productBottom.busineeProductCountLin.setOnClickListener(this);//全部商品
        mBinding.productBottom.busineeProductNewLin.setOnClickListener(this);//新品
    }


    /**
     * Registers the observers once. Recommendation data goes to showRecommand. A non-empty rules
     * text opens a RulesShopPop titled ruleTile. That text is requested only from the buy-rules
     * span, so ruleTile is already set when it arrives.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.observe(viewModel.getSupplyRecommand, result -> {
            if (result != null) {
                showRecommand(result.getData());
            }
        });

        viewModel.observe(viewModel.getRules, result -> {
            if (!TextUtils.isEmpty(result)) {
                new RulesShopPop(getActivity(), ruleTile, result, null).show();
            }
        });
    }

    /*当本页面不可见时停止视频*/
    @Override
    public void onPause() {
        super.onPause();

        if (mBinding.videoPlay != null) {
            if (mProductInfo != null) {
                if (!TextUtils.isEmpty(mProductInfo.getVideo())) {
                    if (isPlaying) {
                        mBinding.videoPlay.reset();
                    }
                }
            }
        }

    }


    /**
     * Fills the shop's product, new-product and favourite counters. Prefixing with "" turns each
     * count into text.
     */
    public void initData(ProductDetailSuppluBean suppluBean) {
        mBinding.productBottom.busineeProductCount.setText("" + suppluBean.getProductNumAll());
        mBinding.productBottom.busineeProductNew.setText("" + suppluBean.getProductNumNew());
        mBinding.productBottom.busineeCollectionNum.setText("" + suppluBean.getFavNumSupply());
    }

    /**
     * Main fill step. It dereferences the product info, promotion, supply info, supply evaluation
     * levels and evaluation sum without null checks, so the bean must carry them all.
     */
    public void initData(ProductDetailBean mEntity) {
        this.mEntity = mEntity;
        mProductInfo = mEntity.getProductInfo();
        // Copies the promotion's purchase limit into the product info, which is the object the
        // spec pops receive.
        mProductInfo.setPurchase_limit_max(mEntity.getPromotion().getPurchase_limit_max());
        mSupplyInfo = mEntity.getSupplyInfo();

        ruleSart = getString(R.string.shop_eve_rules_start);
        ruleTile = getString(R.string.shop_eve_rules_name);
        ruleEnd = getString(R.string.shop_eve_rules_end);
        Map<String, Object> params = new TreeMap<>();
        // Asks for the shop's recommended products; the answer arrives through the
        // getSupplyRecommand observer set in initData().
        params.put("supply_id", mSupplyInfo.getId());
        params.put("sell_type", "1");
        viewModel.getSupplyRecommand(params);

        // initCheckSpec sets the spec label and returns the initial selected-spec string.
        checkSpecId = CommodityDetailsUtil.getInstance().initCheckSpec(mProductInfo, mBinding.productBottom.xuanzeguige);

        // The floating player is prepared only when the product has a video URL; the scroll
        // listener starts it later.
        if (!TextUtils.isEmpty(mProductInfo.getVideo())) {
            mBinding.videoPlay.setUp(mProductInfo.getVideo(), "", 0);
        }

        // Sell type 100 gets the wholesale price table and SpecificationsPiFaPop; every other type
        // gets SpecificationsPop.
        if (mProductInfo.getSell_type() == 100) {
            mBinding.productYcg.caigouLin2.setVisibility(View.VISIBLE);
            List<WholesaleConfigBean.PriceBean> priceList = CommodityDetailsUtil.getInstance().getPriceList(getActivity(), mEntity);
            // The computed tiers are written back into the wholesale config, if there is one, so
            // the pop built below sees the same prices as the table.
            if (mProductInfo.getWholesale_config() != null) {
                mProductInfo.getWholesale_config().setPrice(priceList);
            }
            LinearLayoutManager ms = new LinearLayoutManager(getActivity());
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBinding.productYcg.caigouTitlelin.setLayoutManager(ms);
            // The header row starts with a fixed mall_157 column, then one column per showfield,
            // and the adapter is told the total column count.
            List<ProductDetailBean.ShowfieldBean> showfieldBeanList = new ArrayList<>();
            showfieldBeanList.add(new ProductDetailBean.ShowfieldBean(getString(R.string.mall_157), getString(R.string.mall_157)));
            showfieldBeanList.addAll(mEntity.getShowfield());
            piFaTitleAdapter = new ProductDetailPiFaTitleAdapter(getActivity(), showfieldBeanList.size());
            piFaTitleAdapter.bind(showfieldBeanList);
            mBinding.productYcg.caigouTitlelin.setAdapter(piFaTitleAdapter);

            ProductDetailPiFaPriceAdapter priceAdapter = new ProductDetailPiFaPriceAdapter(getActivity());
            priceAdapter.bind(priceList);
            mBinding.productYcg.caigouPrices.setAdapter(priceAdapter);

            showGuiGeSelectPop2(mEntity.getShowfield());
        } else {
            showGuiGeSelectPop();//规格
        }

        mBinding.productName.setText(mProductInfo.getProduct_name());//商品名称
        // A null sell price is treated as "0.00". The price is rounded half-up to two places after
        // the currency symbol, so "12.345" shows as symbol + "12.35".
        String price = mProductInfo.getSell_price() == null ? "0.00" : mProductInfo.getSell_price();
        String price_str = mProductInfo.getSymbol_price() + new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

        // Struck-through market price, cleared for sell types 2 and 3.
        mBinding.productInfo.huaxian.setText(mProductInfo.getSymbol_price() + mProductInfo.getMarket_price());
        if (mProductInfo.getSell_type() == 2||mProductInfo.getSell_type() == 3) {
            mBinding.productInfo.huaxian.setText("");
        }

        // Adds one name/value row per showfield. Entries with an empty name, and the sell_price
        // and stock entries, are skipped.
        if (mEntity.getShowfield() != null && mEntity.getShowfield().size() > 0) {
            mBinding.productInfo.showfileds.removeAllViews();
            LayoutInflater li = LayoutInflater.from(getContext());
            for (ProductDetailBean.ShowfieldBean bean : mEntity.getShowfield()) {
                if (!TextUtils.isEmpty(bean.getName()))
                    if (!"sell_price".equals(bean.getName()) && !"stock".equals(bean.getName())) {
                        View view1 = li.inflate(R.layout.product_detail_show_items, null);
                        TextView name = view1.findViewById(R.id.name);
                        TextView value = view1.findViewById(R.id.value);
                        name.setText(bean.getTitle());
                        value.setText(":" + bean.getValue());
                        mBinding.productInfo.showfileds.addView(view1);
                    }
            }
        }

        // Category 0 hides the market price and shows a buy-rules line. Only the ruleTile part is
        // tappable, from ruleSart.length() to that plus ruleTile.length(). For example, a
        // 4-character start and 6-character title make characters 4 to 10 tappable.
        if (mProductInfo.getCategory_id() == 0) {
            mBinding.productInfo.buyRules.setVisibility(View.VISIBLE);
            mBinding.productInfo.huaxian.setVisibility(View.GONE);
            String ruleStr = ruleSart + ruleTile + ruleEnd;
            mBinding.productInfo.buyRules.setText(SpanString.getTouchableSpanString(ruleStr,
                    ruleSart.length(), ruleSart.length() + ruleTile.length(),
                    R.color.default_theme_color, R.color.default_theme_color, v -> {
                        Map<String, Object> map = new TreeMap<>();
                        map.put("type", "electvoucher");
                        // Requests the "electvoucher" rules; the text comes back to the getRules
                        // observer, which opens the pop.
                        viewModel.getRules(map);
                    }));
            // The span's click only fires with this movement method; the transparent highlight
            // stops a coloured box from showing on tap.
            mBinding.productInfo.buyRules.setMovementMethod(new LinkTouchMovementMethod());
            mBinding.productInfo.buyRules.setHighlightColor(ContextCompat.getColor(getContext(),
                    android.R.color.transparent));
        }

        PromotionBean promotion = mEntity.getPromotion();
        // Flash-sale ("second") and group ("group") promotions swap the normal price and stock
        // rows for the activity panel. That panel shows the promotion price, the struck market
        // price and the remaining count.
        if ("second".equals(promotion.getPromotion()) || "group".equals(promotion.getPromotion())) {
            mBinding.productInfo.productLin.setVisibility(View.GONE);
            mBinding.productStock.setVisibility(View.GONE);
            mBinding.productMiaosha.activityLin.setVisibility(View.VISIBLE);
            mBinding.guize.setVisibility(View.VISIBLE);
            mBinding.productMiaosha.activityProductPrice.setText(AllUtils.detalParcel(mProductInfo.getSymbol_price() + promotion.getSell_price()));
            mBinding.productMiaosha.activityHuaxian.getPaint().setAntiAlias(true);
            mBinding.productMiaosha.activityHuaxian.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG));
            mBinding.productMiaosha.activityHuaxian.setText(getString(R.string.mall_1342) + mProductInfo.getSymbol_price() + promotion.getMarket_price());
            mBinding.productMiaosha.activityProductLook.setText(promotion.getRemain() + "");

            if ("second".equals(promotion.getPromotion())) {
                // Flash sales hand the panels and stock view to initMiaosha for the countdown.
                // Group buys instead show the group price title and the number already bought.
                CommodityDetailsUtil.getInstance().initMiaosha(getActivity(), promotion, mBinding.productMiaosha.activityLin, mBinding.productInfo.productLin, mBinding.productMiaosha.miaoShaTimeDown, mBinding.productStock);
            } else {
                mBinding.productMiaosha.priceTitle.setText(getString(R.string.price_group));
                mBinding.productMiaosha.tuangou.setText(getString(R.string.tuangou_buyed, promotion.getNum_groupbuy()));
            }
        } else {
            mBinding.productInfo.productLin.setVisibility(View.VISIBLE);
            mBinding.productMiaosha.activityLin.setVisibility(View.GONE);
        }
        // Points products (sell type 2) show the score rounded to two places. When the cash price
        // is above zero the cash part is appended, so score 100 and price "5" give mall_sorce +
        // "100.00 + " + symbol + " 5.00".
        if (mProductInfo.getSell_type() == 2) {
        price_str = getString(R.string.mall_sorce) + new BigDecimal(mProductInfo.getScore()).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (Double.parseDouble(price)>0) {
                price_str = getString(R.string.mall_sorce) + new BigDecimal(mProductInfo.getScore()).setScale(2, BigDecimal.ROUND_HALF_UP) + " + " + mProductInfo.getSymbol_price() + " " + new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }

        // The coupon row is shown only for sell types other than 100 and 2 with a positive coupon.
        // Nothing here hides it again.
        if (mProductInfo.getSell_type() != 100 && mProductInfo.getSell_type() != 2) {
            if (mProductInfo.getCoupon() > 0) {
                mBinding.productInfo.gouwuquanlin.setVisibility(View.VISIBLE);
                mBinding.productInfo.gouwuquan.setText(" " + mProductInfo.getCoupon());
            }
        }

        mBinding.productInfo.productPrice.setText(AllUtils.detalParcel(price_str));//页面头部价格
        mBinding.businessAddress.setText(mEntity.getSendAddress());
        mBinding.productInfo.productLook.setText(mProductInfo.getLook_num() + getString(R.string.mall_95like));
        mBinding.productStock.setText(getString(R.string.mall_kucun) + ":" + mProductInfo.getStock_virtual() + getString(R.string.mall_162));

        // Star rating from the product's eva value, with taps on the stars turned off.
        mBinding.productBottom.stars1.setStarMark(mProductInfo.getEva());//评分
        mBinding.productBottom.stars1.noOnclick(true);//禁止点击
        mBinding.productBottom.businessCommandNum.setText(mEntity.getProductEvaSum().getSum() + getString(R.string.mall_renping));
        mBinding.productBottom.businessScore.setText("" + mEntity.getProductInfo().getEva());
        GlideUtil.showImg(getActivity(), mSupplyInfo.getLogo(), mBinding.productBottom.businessLogo);
        mBinding.productBottom.businessName.setText(mSupplyInfo.getName());
        mBinding.productBottom.businessScoreLogistics.setText(mEntity.getSupplyEvaluation().getWl_lev().getScore() + "");
        mBinding.productBottom.businessScoreProduct.setText(mEntity.getSupplyEvaluation().getMs_lev().getScore() + "");
        mBinding.productBottom.businessScoreSpeed.setText(mEntity.getSupplyEvaluation().getFh_lev().getScore() + "");
        mBinding.productBottom.businessScoreService.setText(mEntity.getSupplyEvaluation().getFw_lev().getScore() + "");

        mBinding.productInfo.huaxian.getPaint().setAntiAlias(true);
        mBinding.productInfo.huaxian.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG));

        // 评论
        if (mEntity.getProductEvaluation() != null && mEntity.getProductEvaluation().size() > 0) {
            mAdapter = new EvaluateAdapter(getActivity());
            mAdapter.bind(mEntity.getProductEvaluation());
            mBinding.productBottom.pingjiaList.setAdapter(mAdapter);
            mBinding.productBottom.pingjia.setTextColor(Color.parseColor("#ff9900"));
            mBinding.productBottom.pingjia.setBackgroundResource(R.drawable.bt_span_yello);
            mBinding.productBottom.pingjia.setText(getString(R.string.mall_164));
        } else {
            mBinding.productBottom.pingjia.setBackgroundColor(getResources().getColor(R.color.white));
            mBinding.productBottom.pingjia.setTextColor(Color.parseColor("#454545"));
            mBinding.productBottom.pingjia.setText(getString(R.string.mall_165));
        }

        // 轮播图和视频
        CommodityDetailsUtil.getInstance().initBanner(getActivity(), mBinding.viewPager, mProductInfo, new CommodityDetailsUtil.PlayStatus() {
            @Override
            public void playing() {
                isPlaying = true;
            }

            @Override
            public void stop() {
                isPlaying = false;
            }

            @Override
            public void setProgress(int progress) {
                CommodityDetailsFragment.this.position = progress;
            }

            @Override
            public void push() {

            }
        });

        // Menu positions: 0 home, 1 shopping cart, 2 product QR code page, 3 share.
        menuPopWindow.setItemListener(new MenuPopWindow.IOnItemSelectListener() {
            @Override
            public void choose(int which) {
                switch (which) {
                    case 0:
                        // Position 0 goes back to the main screen's home tab.
                        RxBus.getInstance().post(new RxNotice(17));
                        startActivity(ActivityRouter.getMainActivityIntent(getActivity()));
                        break;
                    case 1:
                        startActivity(ShoppingCartFragment.getIntent(getActivity()));
                        break;
                    case 2:
                        // Passes the product image, type, score, QR URL, name, price and shop name
                        // for the QR code page to render.
                        intent = new Intent(getActivity(), ProductQRCodeActivity.class);
                        intent.putExtra("logoUrl", mProductInfo.getImage());
                        intent.putExtra("sell_type", mProductInfo.getSell_type());
                        intent.putExtra("score", mProductInfo.getScore());//商品积分
                        intent.putExtra("qrcodeUrl", mEntity.getProductQrcode());
                        intent.putExtra("productName", mProductInfo.getProduct_name());
                        intent.putExtra("productPrice", mProductInfo.getSell_price() + "");
                        intent.putExtra("businessName", mSupplyInfo.getName() + "");
                        getActivity().startActivity(intent);
                        break;
                    case 3:
                        // Assumes the host activity is CommodityDetails.
                        CommodityDetails d = (CommodityDetails) getActivity();
                        d.showShare();
                        break;
                }
            }
        });

        // Shows whatever text showGuize last set, or an empty string before that.
        mBinding.guize.setOnClickListener(v -> {
            new GuizePop(getActivity(), guizeStr);
        });


        // Lets the host activity open the spec pop with preset text. Like the spec label tap, it
        // picks the pop by sell type and dims the window.
        if (getActivity() instanceof CommodityDetails) {
            CommodityDetails d = (CommodityDetails) getActivity();
            d.setGuiGePopShow(guize -> {
                if (mProductInfo.getSell_type() == 100)
                    mDialog2.show(guize);
                else
                    mDialog.show(guize);
                backgroundAlpha(0.5f);
            });
        }
    }

    /**
     * tuiAdapter is created in initView, so this must not run before the view exists.
     */
    public void showRecommand(List<ProductEntity> entities) {
        tuiAdapter.bind(entities);
        tuiAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the detail content into the WebView prepared in initView.
     */
    public void showDetailImg(String detaiImg) {
        CommodityDetailsUtil.getInstance().showWeb(mBinding.productBottom.web, detaiImg);
    }

    public void showGuize(String guize) {
        this.guizeStr = guize;
    }

    /**
     * 加入购物车成功后
     */
    public void addCarSuccess() {
        if (mDialog != null) {
            mDialog.showAnim();
        }
    }

    /**
     * Builds the regular spec pop from the product info, passing the menu button's window
     * location. On dismiss it drops the last character of a non-empty checkSpecId, puts the
     * returned text on the spec label and restores full window alpha.
     */
    private void showGuiGeSelectPop() {
        int[] locationOnScreen = new int[2];
        mBinding.column.getLocationInWindow(locationOnScreen);
        mDialog = new SpecificationsPop(getActivity(), null, mProductInfo, true, locationOnScreen);
        mDialog.setOnDismissListeners(new SpecificationsPop.OnDismissListeners() {
            @Override
            public void setOnDismissListeners(List<ProductSpecBean> list, String guize) {
                if (checkSpecId.length() > 0)
                    checkSpecId = checkSpecId.substring(0, checkSpecId.length() - 1);
                mBinding.productBottom.xuanzeguige.setText(guize);
                backgroundAlpha(1.0f);
            }
        });
    }


    /**
     * On dismiss, rebuilds checkSpecId from every spec value with ischoose == 1 and then strips
     * the trailing comma. Chosen ids 5 and 9 give "5,9," and then "5,9"; no selection gives "".
     * The spec label is not changed here.
     */
    private void showGuiGeSelectPop2(List<ProductDetailBean.ShowfieldBean> showfieldBeanList) {
        mDialog2 = new SpecificationsPiFaPop(getActivity(), mProductInfo, showfieldBeanList);
        mDialog2.setOnDismissListeners(new SpecificationsPiFaPop.OnDismissListeners() {
            @Override
            public void setOnDismissListeners(List<ProductSpecBean> list) {
                checkSpecId = "";
                for (int i = 0; i < list.size(); i++) {
                    for (int a = 0; a < list.get(i).getSpec_value().size(); a++) {
                        if (list.get(i).getSpec_value().get(a).getIschoose() == 1)
                            checkSpecId += list.get(i).getSpec_value().get(a).getSpec_value_id() + ",";
                    }
                }
                if (checkSpecId.length() > 0)
                    checkSpecId = checkSpecId.substring(0, checkSpecId.length() - 1);
                backgroundAlpha(1.0f);
            }
        });
    }


    /**
     * Dispatches by view id. Shop-opening branches pass the supply id as text. The product list
     * opens with recommend "" for all items and "4" for new items.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.business_name) {//店铺
            intent = new Intent(getActivity(), StoreDetails.class);
            intent.putExtra("shopId", mSupplyInfo.getId() + "");
            getActivity().startActivity(intent);
        } else if (v.getId() == R.id.businee_product_count_lin) {//全部商品
            intent = new Intent(getActivity(), CommodityList.class);
            intent.putExtra("fromActivity", "business_type");
            intent.putExtra("uid", mSupplyInfo.getId() + "");
            intent.putExtra("recommend", "");
            getActivity().startActivity(intent);
        } else if (v.getId() == R.id.businee_product_new_lin) {//新品
            intent = new Intent(getActivity(), CommodityList.class);
            intent.putExtra("fromActivity", "business_type");
            intent.putExtra("uid", mSupplyInfo.getId() + "");
            intent.putExtra("recommend", "4");
            getActivity().startActivity(intent);
        } else if (v.getId() == R.id.gotop) {
            // scrollTo jumps to the top and fullScroll(FOCUS_UP) also moves focus there; the
            // button is hidden directly because the scroll listener only updates it on later
            // scrolls.
            mBinding.scrollview.scrollTo(0, 0);
            mBinding.scrollview.fullScroll(ScrollView.FOCUS_UP);
            mBinding.gotop.setVisibility(View.GONE);
        } else if (v.getId() == R.id.product_tackwith_business) {//咨询
            CommodityDetailsUtil.getInstance().toChat(getActivity(), mSupplyInfo, mProductInfo);
        } else if (v.getId() == R.id.back) {
            getActivity().finish();
        } else if (v.getId() == R.id.pingjia) {
            callback.onClicks(2);
        } else if (v.getId() == R.id.product_share) {
            CommodityDetails d = (CommodityDetails) getActivity();
            d.showShare();
        } else if (v.getId() == R.id.xuanzeguige) {
            // Guards taps that arrive before initData(ProductDetailBean), when neither spec pop
            // exists.
            if (mProductInfo == null) {
                return;
            }
            if (mProductInfo.getSell_type() == 100)
                mDialog2.show("");
            else
                mDialog.show("");
            backgroundAlpha(0.5f);
        } else if (v.getId() == R.id.column) {//多功能
            menuPopWindow.showPopupWindow(mBinding.column);
        } else if (v.getId() == R.id.jindian) {//进店
            // Only this shop branch checks mSupplyInfo; the business_name branch above does not.
            if (mSupplyInfo != null) {
                intent = new Intent(getActivity(), StoreDetails.class);
                intent.putExtra("shopId", mSupplyInfo.getId() + "");
                getActivity().startActivity(intent);
            }
        } else if (v.getId() == R.id.business_score || v.getId() == R.id.business_command_num) {
            callback.onClicks(2);
        }
    }
    /**
     * Stops the flash-sale work of the shared CommodityDetailsUtil singleton when the view goes
     * away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CommodityDetailsUtil.getInstance().stopMiaosha();
    }

    /**
     * Sets the whole host window's alpha. Callers use 0.5 when a spec pop opens and 1.0 when it is
     * dismissed.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * One-method callback that receives the text to open the spec pop with.
     */
    public interface GuiGePopShow {
        void showGuiGePop(String guize);
    }
}

/*
 * Shows a single product's detail screen, from loading its data to adding it to the cart, buying
 * it or marking it as a favorite. initView wires the buttons and registers observers on the view
 * model, and initData adds the product fragment and requests the product detail. When the detail
 * arrives, showProductDetail stores it and sets the buttons, and follow-up requests for supplier,
 * images and rules are fired whose results go to the product fragment. Purchase paths end in
 * buyNow, buyNowPifa or addShopCar. The product, details and comment pages are swapped in one
 * container by setChioceItem.
 */
package com.shop.app.mall;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.app.R;
import com.shop.app.api.ShopViewModel;
import com.shop.app.databinding.ActivityCommoditydetailsBinding;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.shop.app.mall.fragment.CommodityDetailsCommentFragment;
import com.shop.app.mall.fragment.CommodityDetailsFragment;
import com.shop.app.mall.fragment.CommodityDetailsWeb;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.base.base.PermissionListener;
import common.app.base.share.AppShare;
import common.app.base.them.Eyes;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.RxNotice;
import common.app.my.view.MyAlertDialog;
import common.app.utils.ContactSellerUtil;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The view model and binding types come from the base class; viewModel and mBinding are used here
 * without being created.
 */
public class CommodityDetails extends BaseActivity<ShopViewModel, ActivityCommoditydetailsBinding> {

    /**
     * The three pages are created lazily, except one, which initData adds, and they are reused by
     * hiding and showing them.
     */
    private CommodityDetailsFragment one;
    private CommodityDetailsWeb two;
    private CommodityDetailsCommentFragment three;
    /**
     * Starts as an empty bean so favorite clicks made before the detail loads still read an
     * isFavorite value; it is replaced in showProductDetail.
     */
    private ProductDetailBean mEntity = new ProductDetailBean();
    private ProductDetailBean.ProductInfoBean mProductInfo;
    private ProductDetailBean.SupplyInfoBean mSupplyInfo;
    private String productId, mRoomVideoId;
    private CommodityDetailsFragment.GuiGePopShow mGuiGePopShow; // 规格弹窗接口
    private FragmentManager fManager;
    private int video_type;
    /**
     * Compared with the product's sell_type; a match marks a wholesale product, which goes through
     * the fragment's wholesale dialog instead of a direct buy or add.
     */
    private int mPiFa = 100; // 批发商品的 sell_type
    // 0 取消收藏 1 收藏
    private String collectionType = "0";
    /**
     * Index of the visible page (0 product, 1 details, 2 comments), read by onBackPressed.
     */
    private int showfragment = 0;
    /**
     * Public so other code can set the chosen quantity and spec id; product_num is reset to "1" on
     * each detail load.
     */
    public String product_num = "1", ext_id = "";
    // 0 普通 2 秒杀 3 拼团
    private int type = 0;
    /**
     * One-shot flag: set to 1 when a group product is bought singly, and cleared by buyNow after
     * it has changed that intent.
     */
    private int nogroup = 0;
    /**
     * Set by getProductExt; "shopcar" makes the product-ext observer add to the cart, and any
     * other value buys at once.
     */
    private String buyType;
    /**
     * Optional order id passed in by intent; when present it is sent as "toid" with the detail
     * request and hides the add-to-cart button.
     */
    private String diffPriceOrderId = "";
    public static final String KEY_DIFF_PRICE_ORDERID = "diffPriceOrderId";

    /**
     * Needed before the share sheet is shown.
     */
    private String[] MUST_PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void initView(View view) {
        super.initView(view);

        productId = getIntent().getStringExtra("productId");
        video_type = getIntent().getIntExtra("video_type", 0);
        mRoomVideoId = getIntent().getStringExtra("mRoomVideoId");
        // A null, empty or whitespace-only product id ends the activity with a toast before any
        // view or observer is set up.
        if (productId == null || productId.trim().length() < 1) {
            Toast.makeText(this, getString(R.string.mall_137), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        diffPriceOrderId = getIntent().getStringExtra(KEY_DIFF_PRICE_ORDERID);

        // Static field, so the details web page reads the product id from shared state rather than
        // its own arguments; it must be set before that page is created.
        CommodityDetailsWeb.id_2 = (productId);
        ext_id = "";
        Eyes.setTranslucent(this);

        // A caller that says a live stream is running gets a one-button dialog, which both
        // callbacks just dismiss.
        if (getIntent().getBooleanExtra("isLiveing", false)) {
            final MyAlertDialog mMyDialog = new MyAlertDialog(this, "当前正在直播中……");
            mMyDialog.setNoBtnGone();
            mMyDialog.setCancelable(true);

            mMyDialog.setonclick(new MyAlertDialog.Onclick() {
                @Override
                public void Yes() {
                    mMyDialog.dismiss();
                }

                @Override
                public void No() {
                    mMyDialog.dismiss();
                }
            });
            mMyDialog.show();
        }

        mBinding.productTackwithBusiness.setVisibility(View.VISIBLE);
        mBinding.productCollection.setOnClickListener(view1 -> {
            if (!isLogined()) {
                goLogin();
                return;
            }
            Map<String, Object> map = new TreeMap<>();
            map.put("favType", "0");
            map.put("favId", productId);
            // isFavorite 0 means not yet a favorite, so the same button toggles; the setFavorite
            // and delFavorite observers then refresh the icon.
            if (mEntity.getIsFavorite() == 0) {
                //未收藏
                viewModel.setFavorite(map);
            } else {
                viewModel.delFavorite(map);
            }
        });

        //联系商家
        mBinding.productTackwithBusiness.setOnClickListener(view1 -> {
            toChat();
        });

        // 立即购买
        mBinding.businessDetailBuy.setOnClickListener(view1 -> {
            nowbuy();
        });

        mBinding.businessDetailShare.setOnClickListener(view1 -> {
            // Relabelled "join group" for group products, so the stock check comes before either
            // role.
            if (mProductInfo == null || mProductInfo.getStock_virtual() <= 0) {
                Toast.makeText(CommodityDetails.this, getString(R.string.mall_nokucun), Toast.LENGTH_SHORT).show();
                return;
            }

            // For a group product this button buys a single item outside the group: nogroup makes
            // buyNow send type 0 together with the product id and spec.
            if (type == 3) {
                nogroup = 1;
                nowbuy();
                return;
            }
            //加入购物车
            if (checkGuiGeShouldSelect()) {
                if (mGuiGePopShow != null && mProductInfo != null) {
                    mGuiGePopShow.showGuiGePop("addcar");
                }
            } else {
                if (mProductInfo != null) {
                    // Ordinary products go straight to the cart with the current quantity and spec
                    // id; wholesale ones open the spec popup to pick quantities.
                    if (mProductInfo.getSell_type() != mPiFa) {
                        addShopCar(mProductInfo.getProduct_id(), product_num, mProductInfo.getProduct_ext_id());
                    } else {
                        mGuiGePopShow.showGuiGePop("addcar");
                    }
                }
            }
        });

        // The detail response triggers the supplier, image and rule requests, so those three
        // observers only fire after a detail has loaded. Their handlers call the product fragment
        // that initData created.
        viewModel.observe(viewModel.getProductDetail, productDetailBean -> {
            if (productDetailBean != null) {
                showProductDetail(productDetailBean);

                Map<String, Object> map = new TreeMap<>();
                map.put("supply_id", productDetailBean.getSupplyInfo().getId());
                viewModel.getProductDetailSupply(map);

                map = new TreeMap<>();
                map.put("product_id", productId);
                viewModel.getProductDetailImg(map);

                Map<String, Object> map1 = new TreeMap<>();
                // type is 0 here unless an earlier detail set it, because showProductDetail above
                // only sets 3 for group promotions.
                map1.put("type", type);
                map1.put("id", productId);
                viewModel.getProductGuize(map1);
            }
        });
        viewModel.observe(viewModel.getProductDetailImg, productDetailImageBeans -> {
            if (productDetailImageBeans != null) one.showDetailImg(productDetailImageBeans);
        });
        viewModel.observe(viewModel.getProductDetailSupply, productDetailSuppluBean -> {
            if (productDetailSuppluBean != null) one.initData(productDetailSuppluBean);
        });
        viewModel.observe(viewModel.getProductGuize, guizeBean -> {
            if (guizeBean != null) one.showGuize(guizeBean.getContent());
        });
        // The response body is ignored; any emission counts as success.
        viewModel.observe(viewModel.addShopingCar, o -> {
            one.addCarSuccess();
            ToastUtil.showToast(getString(R.string.mall_173));
        });
        viewModel.observe(viewModel.delFavorite, o -> {
            ToastUtil.showToast("取消收藏");
            changeCollection("0");
        });
        viewModel.observe(viewModel.setFavorite, o -> {
            ToastUtil.showToast("收藏成功");
            changeCollection("1");
        });
        viewModel.observe(viewModel.getProductExt, bean -> {
            if (bean != null) {
                // Converts the returned ext id to a string and sends it down the path chosen by
                // buyType in getProductExt.
                String ext_id_s = bean.getProduct_ext_id() + "";
                if ("shopcar".equals(buyType)) {
                    addShopCar(productId, product_num, ext_id_s);
                } else {
                    buyNow(product_num, ext_id_s);
                }
            }

        });
    }

    /**
     * Stores the quantity and spec id picked elsewhere, which the add-to-cart and buy paths read
     * later.
     */
    public void setNum(String product_num, String ext_id) {
        this.product_num = product_num;
        this.ext_id = ext_id;
    }

    public void showShare() {
        // Nothing happens if the storage permission is denied.
        requestRuntimePermisssions(MUST_PERMISSION, new PermissionListener() {
            @Override
            public void onGranted() {
                AppShare appShare = new AppShare(CommodityDetails.this);
                appShare.show("product", productId, null);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });
    }

    /**
     * Entry point for buying: stock first, then the wholesale dialog (dimming the window to half)
     * or the spec popup with mode "buy".
     */
    public void nowbuy() {

        if (mProductInfo == null || mProductInfo.getStock_virtual() <= 0) {
            Toast.makeText(CommodityDetails.this, getString(R.string.mall_nokucun), Toast.LENGTH_SHORT).show();
            return;
        }

        //立即购买
        if (checkGuiGeShouldSelect()) {
            // mDialog2 is the product fragment's wholesale dialog; it is opened only if the
            // fragment has already built it.
            if (mGuiGePopShow != null && mProductInfo != null && mProductInfo.getSell_type() == mPiFa) {
                if (one.mDialog2 != null) {
                    one.mDialog2.show("buy");
                    backgroundAlpha(0.5f);
                }
            } else {
                if (mGuiGePopShow != null) {
                    mGuiGePopShow.showGuiGePop("buy");
                }
            }
        } else {
            if (mProductInfo != null && mProductInfo.getSell_type() == mPiFa) {
                if (one.mDialog2 != null) {
                    one.mDialog2.show("buy");
                    backgroundAlpha(0.5f);
                }
            } else {
                // Direct buy with the current quantity and the product's own ext id.
                buyNow(product_num, mProductInfo.getProduct_ext_id());
            }
        }

    }

    /**
     * Window alpha runs from 0.0 (invisible) to 1.0 (opaque); 0.5 dims the screen behind a dialog.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Registered by the product fragment so the activity can open its spec popup in "buy" or
     * "addcar" mode.
     */
    public void setGuiGePopShow(CommodityDetailsFragment.GuiGePopShow l) {
        this.mGuiGePopShow = l;
    }


    /**
     * 判断是否有遇到选择规格
     */
    private boolean checkGuiGeShouldSelect() {
        // Returns true unconditionally.
        return true;

    }

    @Override
    public void initData() {
        super.initData();
        fManager = getSupportFragmentManager();
        FragmentTransaction transaction = fManager.beginTransaction();
        one = new CommodityDetailsFragment();
        // Fragment clicks are ignored until product info has loaded; position 1 opens the details
        // page and any other position opens comments.
        one.setOnClicks(position -> {
            if (mProductInfo == null) {
                return;
            }
            if (position == 1) {
                setChioceItem(1);
            } else {
                setChioceItem(2);
            }
        });
        transaction.add(R.id.content, one);
        transaction.commit();

        // Product id, plus "toid" only when a diff-price order id was passed in.
        Map<String, Object> map = new TreeMap<>();
        map.put("id", productId);
        if (!TextUtils.isEmpty(diffPriceOrderId)) {
            map.put("toid", diffPriceOrderId);
        }
        viewModel.getProductDetail(map);
    }

    /**
     * Hides every page that exists, then adds the chosen one on first use or shows it again;
     * hiding keeps each page's state. Animations must be set before hide and show so that they
     * apply to them.
     */
    public void setChioceItem(int index) {
        FragmentTransaction ft = fManager.beginTransaction();
        ft.setCustomAnimations(R.anim.fragment_open, R.anim.fragment_close);
        hideFragments(ft);
        switch (index) {
            case 0:// 商品页
                mBinding.businessDetailParent.setVisibility(View.VISIBLE);
                showfragment = 0;
                if (one == null) {
                    one = new CommodityDetailsFragment();
                    ft.add(R.id.content, one);
                } else {
                    ft.show(one);
                }
                break;
            case 1: // 详情
                mBinding.businessDetailParent.setVisibility(View.VISIBLE);
                showfragment = 1;
                if (two == null) {
                    two = new CommodityDetailsWeb();
                    // The details and comment pages both lead back to the product page.
                    two.setOnClicks(position -> {
                        setChioceItem(0);
                    });
                    ft.add(R.id.content, two);
                } else {
                    ft.show(two);
                }
                break;
            case 2:// 评论
                // The comment page hides the bottom buy bar; the other two restore it.
                mBinding.businessDetailParent.setVisibility(View.GONE);
                showfragment = 2;
                if (three == null) {
                    three = CommodityDetailsCommentFragment.newInstance(productId);
                    three.setOnClicks(position -> setChioceItem(0));
                    ft.add(R.id.content, three);
                } else {
                    ft.show(three);
                }
                break;
        }
        ft.commit();
    }


    public ProductDetailBean.productEvaSumBean getCommandNum() {
        return mEntity.getProductEvaSum();
    }


    /**
     * 添加到购物车
     */
    public void addShopCar(String productId, String nums, String ext_ids) {
        Map<String, Object> map = new TreeMap<>();
        map.put("pid", productId);
        map.put("num", nums);
        map.put("ext_id", ext_ids);
        if (!TextUtils.isEmpty("" + video_type) && !TextUtils.isEmpty(mRoomVideoId)) {
            map.put("video_type", "" + video_type);
            map.put("video_type_id", mRoomVideoId);
        }
        viewModel.addShopingCar(map);
    }

    /**
     * Asks the server for the ext record matching a spec string; the getProductExt observer then
     * finishes the cart or buy using the stored quantity and buyType.
     */
    public void getProductExt(String productId, String nums, String ext_ids, String buyType) {
        this.product_num = nums;
        this.buyType = buyType;
        Map<String, Object> map = new TreeMap<>();
        map.put("id", productId + "");
        map.put("spec", ext_ids + "");
        viewModel.getProductExt(map);
    }

    /**
     * 加载商品详情信息
     */
    public void showProductDetail(ProductDetailBean model) {
        // A null model leaves the previous state in place.
        if (model == null) {
            return;
        }
        mEntity = model;
        mProductInfo = model.getProductInfo();
        mSupplyInfo = model.getSupplyInfo();
        product_num = "1";
        // A spec value missing or under 5 characters is rebuilt from the first value of each spec.
        // Example: spec 3 with first value 7 and spec 5 with first value 9 gives "3:7;5:9;",
        // trimmed to "3:7;5:9".
        if (mProductInfo.getSpec_value() == null || mProductInfo.getSpec_value().length() < 5) {
            if (mProductInfo.getSpec() != null && mProductInfo.getSpec().size() > 0) {
                for (int i = 0; i < mProductInfo.getSpec().size(); i++) {
                    ProductSpecBean spec = mProductInfo.getSpec().get(i);
                    if (spec.getSpec_value() != null && spec.getSpec_value().size() > 0)
                        ext_id = ext_id + spec.getSpec_id() + ":" + spec.getSpec_value().get(0).getSpec_value_id() + ";";
                }
                if (ext_id.length() > 0) {
                    ext_id = ext_id.substring(0, ext_id.length() - 1);
                }
            }
            // Written into both references so the fragment sees the same spec id when it receives
            // the model.
            mProductInfo.setSpec_value(ext_id);
            model.getProductInfo().setSpec_value(ext_id);
        } else {
            ext_id = mProductInfo.getSpec_value();
        }

        // Wholesale products always show add-to-cart; others hide it for a diff-price order, and
        // can_add_cart 0 below overrides both.
        if (mProductInfo.getSell_type() == mPiFa) {
            mBinding.businessDetailShare.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(diffPriceOrderId)) {
            mBinding.businessDetailShare.setVisibility(View.GONE);
            mBinding.businessDetailBuy.setBackgroundResource(R.drawable.lin_31befe_bg);
        } else {
            mBinding.businessDetailShare.setVisibility(View.VISIBLE);
        }


        if (mProductInfo.getCan_add_cart() == 0) {
            mBinding.businessDetailShare.setVisibility(View.GONE);
            mBinding.businessDetailBuy.setBackgroundResource(R.drawable.lin_31befe_bg);
        }

        changeCollection(model.getIsFavorite() + "");

        // Only a "group" promotion relabels both buttons and sets type to 3; group is what the
        // add-to-cart click and buyNow branch on.
        String s = model.getPromotion().getPromotion();
        if (!"second".equals(s) && "group".equals(s)) {
            mBinding.businessDetailShare.setText(getString(R.string.shop_string_42));
            mBinding.businessDetailBuy.setText(getString(R.string.shop_string_43));
            type = 3;
        }
        // The fragment gets the model only after the spec value has been filled in.
        one.initData(model);
    }

    /**
     * 秒杀订单
     */
    public void isMiaosha() {
        // Marks the flow as a flash sale; type 2 is passed to the order screen by buyNow.
        mBinding.businessDetailBuy.setText(getString(R.string.shop_string_41));
        type = 2;
    }

    /**
     * 购买批发商品
     */
    public void buyNowPifa(String ext) {
        // type 1 with the product id and the chosen wholesale ext string opens the order screen
        // for a wholesale order.
        Intent intent = new Intent(this, ConfirmOrderNewActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", mProductInfo.getProduct_id());
        intent.putExtra("ext", ext);
        // Video fields are forwarded only for video_type 1 or 2.
        if (video_type == 1 || video_type == 2) {
            intent.putExtra("video_type", video_type);
            intent.putExtra("mRoomVideoId", mRoomVideoId);
        }
        startActivity(intent);
    }


    /**
     * 立即购买 带参数直接购买
     */
    public void buyNow(String nums, String ext_ids) {
        Intent intent = new Intent(this, ConfirmOrderNewActivity.class);
        intent.putExtra("nums", nums);
        intent.putExtra("ext_ids", ext_ids + "");
        // A singly bought group product goes as type 0 with its id and spec, and the flag is
        // cleared so the next purchase uses the normal type.
        if (nogroup == 1) {
            nogroup = 0;
            intent.putExtra("ext", ext_ids);
            intent.putExtra("id", productId);
            intent.putExtra("type", 0);
        } else {
            intent.putExtra("type", type);
        }
        if (video_type == 1 || video_type == 2) {
            intent.putExtra("video_type", video_type);
            intent.putExtra("mRoomVideoId", mRoomVideoId);
        }
        startActivity(intent);
    }


    /**
     * "0" shows the not-favorite icon and stores 0; any other value stores 1. Each call also posts
     * an RxNotice with code 10 on the bus.
     */
    public void changeCollection(String num) {
        RxBus.getInstance().post(new RxNotice(10));
        if (collectionType.equals(num)) {
            mEntity.setIsFavorite(0);
            mBinding.productCollectionImg.setImageResource(R.mipmap.product_detail_top_more_collection);
        } else {
            mEntity.setIsFavorite(1);
            mBinding.productCollectionImg.setImageResource(R.mipmap.product_detail_top_more_collectioned);
        }
    }


    //联系商家
    public void toChat() {
        if (isLogined()) {
            if (mSupplyInfo == null) {
                return;
            }
            ContactSellerUtil.selectChatWay(this, mSupplyInfo.getTel(), null);
        } else {
            ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
        }
    }

    /**
     * Hides only the pages that have been created.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (one != null) {
            ft.hide(one);
        }
        if (two != null) {
            ft.hide(two);
        }
        if (three != null) {
            ft.hide(three);
        }

    }

    /**
     * Back first returns a sub-page to the product page, then closes an open spec popup, and only
     * then finishes.
     */
    @Override
    public void onBackPressed() {
        if (showfragment != 0) {
            setChioceItem(0);
            return;
        }

        if (one.mDialog != null && one.mDialog.pop != null && one.mDialog.pop.isShowing()) {
            one.mDialog.pop.dismiss();
            return;
        }
        finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        this.overridePendingTransition(0, 0);
    }
}

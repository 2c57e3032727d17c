/*
 * Shows a bottom popup for choosing wholesale quantities of a product's spec combinations, then
 * adds them to the cart or buys them through the host CommodityDetails screen. The constructor
 * parses the product's spec_info JSON into a map of spec products, and initData merges stock, ext
 * id, price and product entries from that map into the product's one- or two-level spec tree. The
 * spec tree is shared state: adapter clicks write quantities into it, getAllNumPrice totals those
 * quantities and prices into the showfield list and the summary texts, and the dismiss, cart and
 * buy paths serialise the rows with a positive quantity. Callers construct the popup, optionally
 * register a dismiss listener, then call show.
 */
package com.shop.app.my.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.shop.app.R;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.adapter.SpeconeAdapter;
import com.shop.app.mall.adapter.SpectwoAdapter;
import com.shop.app.mall.bean.PifaAddCarBean;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.mall.bean.SpecInfo;
import com.shop.app.mall.bean.SpecProduct;
import com.shop.app.mall.bean.WholesaleConfigBean;
import com.shop.app.mall.bean.pushExt;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.my.Photo;
import common.app.my.beans.LocationBean;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 批发 规格弹框
 */
public class SpecificationsPiFaPop implements View.OnClickListener {
    /**
     * Used for inflation, resources and toasts; the cart and buy paths also cast it to
     * CommodityDetails.
     */
    private Context context;
    public PopupWindow pop;
    private View view;
    private View topDismiss;
    private TextView productStock;//库存
    private TextView product_sum_num;//总数量
    private TextView product_sum_price;//总价格
    private TextView productPrice;
    private ImageView productColse;
    private Button goumai, gouwuche;
    /**
     * JSON list of chosen ext ids and quantities, rebuilt by getchooseID on dismiss and before
     * buying; empty when nothing has a positive quantity.
     */
    String chooseID = "";
    private ListView product_attr_listone;
    private ListView product_attr_listtwo;
    private SpeconeAdapter mAdapterOne;
    private SpectwoAdapter mAdapterTwo;
    private TextView spec_1, spec_2;
    private OnDismissListeners listeners;
    private Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Product-level stock from getStock_virtual, set in initData; per-spec stock goes into each
     * spec value instead.
     */
    private int mStock = 0;
    /**
     * Total of every positive spec_num across the spec tree, recomputed from zero on each quantity
     * change and compared with sumMin before cart or buy.
     */
    private int sumNum = 0;
    /**
     * Comma-separated "title:amount, " summary built by getAllNumPrice and coloured by setColoer.
     */
    private String sumPriceStr = "";
    private ProductDetailBean.ProductInfoBean mProductInfo;
    private List<ProductDetailBean.ShowfieldBean> showfield;
    /**
     * Index of the first-level spec row last tapped; quantity clicks in a two-level product write
     * into that row's own copy of the second-level values.
     */
    private int onePosition = 0;
    /**
     * Parsed from spec_info; its product map is keyed by a spec value name for one level, or
     * "first,second" for two levels.
     */
    private SpecInfo specInfo;
    /**
     * Minimum order quantity from the wholesale config; stays 0 when there is no config, and the
     * buy path raises it to at least 1.
     */
    private int sumMin = 0;
    private ImageView topimg;

    /**
     * Receives the product's spec list, with the quantities the user entered, when the popup
     * closes, or null if there is no product.
     */
    public interface OnDismissListeners {
        void setOnDismissListeners(List<ProductSpecBean> pec);
    }

    public void setOnDismissListeners(OnDismissListeners listeners) {
        this.listeners = listeners;
    }

    /**
     * Set once by hideaddcar when the product cannot be added to the cart, so every later show
     * call keeps the gouwuche button hidden.
     */
    private boolean ishindcar = false;

    /**
     * Called from initData when getCan_add_cart is 0; the goumai button gets a different
     * background since it is left on its own.
     */
    private void hideaddcar() {
        ishindcar = true;
        gouwuche.setVisibility(View.GONE);
        goumai.setBackgroundResource(R.drawable.lin_31befe_bg);
    }

    /**
     * 显示
     */
    public void show(String type) {
        // Both buttons are reset to visible with default colours on each call, because an earlier
        // call may have hidden or restyled one of them.
        goumai.setVisibility(View.VISIBLE);
        gouwuche.setVisibility(View.VISIBLE);
        gouwuche.setTextColor(context.getResources().getColor(R.color.default_button_color));
        gouwuche.setBackgroundResource(R.color.default_top_background_color);
        goumai.setBackgroundResource(R.color.default_button_color);
        // An empty type shows both actions with their normal labels; "addcar" leaves only
        // gouwuche, relabelled ok; "buy" leaves only goumai, relabelled ok.
        if (TextUtils.isEmpty(type)) {
            gouwuche.setText(R.string.mall_866);
            goumai.setText(R.string.mall_611);
            if (ishindcar) {
                goumai.setBackgroundResource(R.color.default_button_color);
                gouwuche.setVisibility(View.GONE);
            }
        } else {
            if (type.equals("addcar")) {
                gouwuche.setText(R.string.ok);
                gouwuche.setTextColor(context.getResources().getColor(R.color.default_button_text_color));
                gouwuche.setBackgroundResource(R.color.default_button_color);
                goumai.setVisibility(View.GONE);
                if (ishindcar) gouwuche.setVisibility(View.GONE);
            } else if (type.equals("buy")) {
                goumai.setText(R.string.ok);
                goumai.setBackgroundResource(R.color.default_button_color);
                gouwuche.setVisibility(View.GONE);
            }

        }
        // The popup is anchored to its own content view at the bottom of the window.
        if (pop != null && view != null) {
            pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * The spec info is parsed before initView and initData because initData reads its product map,
     * and initView must run first so initData has views to fill.
     */
    public SpecificationsPiFaPop(Context context, ProductDetailBean.ProductInfoBean mProductInfo, List<ProductDetailBean.ShowfieldBean> showfield) {
        this.context = context;
        this.mProductInfo = mProductInfo;
        this.showfield = showfield;
        LogUtil.d("log", mProductInfo.getSpec_info());
        // Gson returns null for an empty or null spec_info; initData replaces a null result with
        // an empty SpecInfo.
        specInfo = gson.fromJson(mProductInfo.getSpec_info(), SpecInfo.class);
        initView();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Inflated without a parent because the view becomes the PopupWindow's content in
        // initData.
        view = LayoutInflater.from(context).inflate(R.layout.commditydetails_pifa_pop, null);
        topimg = view.findViewById(R.id.topimg);
        topimg.setOnClickListener(this);
        productColse = view.findViewById(R.id.product_colse);
        productStock = view.findViewById(R.id.product_stock);
        productPrice = view.findViewById(R.id.product_price);
        spec_1 = view.findViewById(R.id.spec_1);
        spec_2 = view.findViewById(R.id.spec_2);
        product_attr_listone = view.findViewById(R.id.product_attr_listone);
        product_attr_listtwo = view.findViewById(R.id.product_attr_listtwo);
        product_sum_num = view.findViewById(R.id.product_sum_num);
        product_sum_price = view.findViewById(R.id.product_sum_price);
        topDismiss = view.findViewById(R.id.top);
        goumai = view.findViewById(R.id.goumai);
        goumai.setOnClickListener(this);
        gouwuche = view.findViewById(R.id.addgouwuche);
        gouwuche.setOnClickListener(this);
        productColse.setOnClickListener(this);
    }

    /**
     * Builds the spec tree the rest of the class depends on, wires the list and quantity
     * callbacks, and creates the PopupWindow with its dismiss handling.
     */
    private void initData() {
        goumai.setVisibility(View.VISIBLE);
        if (mProductInfo.getCan_add_cart() == 0) hideaddcar();
        if (specInfo == null) specInfo = new SpecInfo();
        if (mProductInfo != null) {
            GlideUtil.showImg(context, mProductInfo.getImage(), topimg);
            String productInfo = "";
            for (int i = 0; i < showfield.size(); i++) {
                productInfo += showfield.get(i).getTitle() + ":" + showfield.get(i).getValue() + "\n";
            }
            productPrice.setText(mProductInfo.getSymbol_price() + mProductInfo.getSell_price());
            mStock = mProductInfo.getStock_virtual();
            int selStock = mStock - 1;
            mAdapterOne = new SpeconeAdapter(context);
            // The second adapter receives the wholesale price way, the same 1 or 2 switch that
            // getAllNumPrice uses to pick tier pricing or per-spec pricing.
            mAdapterTwo = new SpectwoAdapter(context, mProductInfo.getWholesale_price_way());
            product_attr_listone.setAdapter(mAdapterOne);
            product_attr_listtwo.setAdapter(mAdapterTwo);
            // One spec level: the first list and its title are hidden and each value is enriched
            // directly from the product map, looked up by its own name.
            if (mProductInfo.getSpec() != null && mProductInfo.getSpec().size() == 1) {
                //将数据重新组装合并
                product_attr_listone.setVisibility(View.GONE);
                spec_1.setVisibility(View.GONE);
                spec_2.setText(mProductInfo.getSpec().get(0).getSpec_name());
                for (int i = 0; i < mProductInfo.getSpec().get(0).getSpec_value().size(); i++) {
                    // A value with no entry in the map keeps its defaults and only a log line is
                    // written, so it gets no stock, ext id or price from the map.
                    SpecProduct mProduct = specInfo.getProduct_map().get(mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpec_value_name());

                    if (mProduct != null) {
                        mProductInfo.getSpec().get(0).getSpec_value().get(i).setSpec(mProduct.getStock_virtual());
                        mProductInfo.getSpec().get(0).getSpec_value().get(i).setExt_id(mProduct.getProduct_ext_id());
                        mProductInfo.getSpec().get(0).getSpec_value().get(i).setSpec_price(mProduct.getSell_price().doubleValue());
                        mProductInfo.getSpec().get(0).getSpec_value().get(i).setSpecProduct(mProduct);
                    } else {
                        LogUtil.d("log", context.getString(R.string.mall_437));
                    }
                }
                mAdapterTwo.bindData(mProductInfo.getSpec().get(0).getSpec_value());
                mAdapterTwo.notifyDataSetChanged();
            } else if (mProductInfo.getSpec() != null && mProductInfo.getSpec().size() > 1) {
                //根据规格1，对应规格2的库存
                spec_1.setText(mProductInfo.getSpec().get(0).getSpec_name());
                spec_2.setText(mProductInfo.getSpec().get(1).getSpec_name());
                mAdapterOne.bindData(mProductInfo.getSpec().get(0).getSpec_value());
                mAdapterOne.notifyDataSetChanged();
                //获取 以及规格上的所有二级规格
                for (int i = 0; i < mProductInfo.getSpec().get(0).getSpec_value().size(); i++) {
                    // Only the first first-level row starts chosen, matching onePosition's
                    // starting value of 0 and the second list bound below.
                    mProductInfo.getSpec().get(0).getSpec_value().get(i).setIschoose(0);
                    if (i == 0) mProductInfo.getSpec().get(0).getSpec_value().get(0).setIschoose(1);
                    // Each first-level value gets new SpecValueBean copies of the second-level
                    // values, so quantities entered under one first-level option do not show up
                    // under another.
                    List<ProductSpecBean.SpecValueBean> productSpecBean = new ArrayList<>();
                    for (int m = 0; m < mProductInfo.getSpec().get(1).getSpec_value().size(); m++) {
                        ProductSpecBean.SpecValueBean mSpecValueBean = new ProductSpecBean.SpecValueBean();
                        mSpecValueBean.setSpec_value_name(mProductInfo.getSpec().get(1).getSpec_value().get(m).getSpec_value_name());
                        mSpecValueBean.setSpec_value_id(mProductInfo.getSpec().get(1).getSpec_value().get(m).getSpec_value_id());
                        productSpecBean.add(mSpecValueBean);
                    }
                    mProductInfo.getSpec().get(0).getSpec_value().get(i).setSpecValue(productSpecBean);
                }
                //将数据重新组装合并
                for (int i = 0; i < mProductInfo.getSpec().get(0).getSpec_value().size(); i++) {
                    for (int m = 0; m < mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().size(); m++) {
                        // The map key joins both names with a comma; for example first "Red" and
                        // second "L" look up "Red,L".
                        String productName = mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpec_value_name() + "," + mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(m).getSpec_value_name();
                        SpecProduct mProduct = specInfo.getProduct_map().get(productName);
                        LogUtil.d("log", gson.toJson(specInfo.getProduct_map()));
                        if (mProduct != null) {
                            LogUtil.d("log", context.getString(R.string.mall_kucun) + mProduct.getStock_virtual() + context.getString(R.string.mall_439) + mProduct.getProduct_ext_id());
                            mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(m).setSpec(mProduct.getStock_virtual());
                            mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(m).setExt_id(mProduct.getProduct_ext_id());
                            mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(m).setSpec_price(mProduct.getSell_price().doubleValue());
                            mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(m).setSpecProduct(mProduct);
                        } else {
                            LogUtil.d("log", context.getString(R.string.mall_440));
                        }
                    }

                }

                mAdapterTwo.bindData(mProductInfo.getSpec().get(0).getSpec_value().get(0).getSpecValue());
                mAdapterTwo.notifyDataSetChanged();
            } else {

                product_attr_listone.setVisibility(View.GONE);
                spec_1.setVisibility(View.GONE);
                List<ProductSpecBean> productSpecBean = new ArrayList<>();
                ProductSpecBean mProductSpecBean = new ProductSpecBean();
                mProductSpecBean.setSpec_name("");
                mProductSpecBean.setSpec_id("");
                List<ProductSpecBean.SpecValueBean> mSpecValueList = new ArrayList<>();
                ProductSpecBean.SpecValueBean mSpecValueBean = new ProductSpecBean.SpecValueBean();
                mSpecValueBean.setSpec(mProductInfo.getStock_virtual());
                mSpecValueBean.setSpec_value_id("");
                mSpecValueBean.setExt_id("");
                // Throws NumberFormatException if the sell price string is not a number.
                mSpecValueBean.setSpec_price(Double.parseDouble(mProductInfo.getSell_price()));
                mSpecValueBean.setSpec_value_name("");
                mSpecValueList.add(mSpecValueBean);
                mProductSpecBean.setSpec_value(mSpecValueList);
                productSpecBean.add(mProductSpecBean);
                mProductInfo.setSpec(productSpecBean);
                mAdapterTwo.bindData(mProductInfo.getSpec().get(0).getSpec_value());
                mAdapterTwo.notifyDataSetChanged();
            }
            if (mProductInfo.getWholesale_config() != null) {
                sumMin = mProductInfo.getWholesale_config().getMoq();
            }
        }
        product_attr_listone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Records the tapped row so later quantity clicks go to the matching second-level
                // list, then marks only that row chosen and rebinds the second list to its values.
                onePosition = i;
                for (int m = 0; m < mProductInfo.getSpec().get(0).getSpec_value().size(); m++) {
                    mProductInfo.getSpec().get(0).getSpec_value().get(m).setIschoose(0);
                }
                mProductInfo.getSpec().get(0).getSpec_value().get(i).setIschoose(1);
                mAdapterTwo.bindData(mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue());
                mAdapterTwo.notifyDataSetChanged();
                mAdapterOne.notifyDataSetChanged();
            }
        });
        mAdapterTwo.setItremClick(new SpectwoAdapter.itremClick() {
            @Override
            public void click(int count, int type) {
                if (mProductInfo.getSpec().size() == 1) {
                    mProductInfo.getSpec().get(0).getSpec_value().get(count).setSpec_num(type);
                } else {
                    mProductInfo.getSpec().get(0).getSpec_value().get(onePosition).getSpecValue().get(count).setSpec_num(type);
                }
                getAllNumPrice();
            }
        });

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with a background drawable lets touches outside the popup and the
        // back key close it.
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.setAnimationStyle(R.style.dialogAnim);
        // Input method settings let a soft keyboard open while the popup has focus and make the
        // window resize for it.
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //点击弹框外部使弹框消失
        topDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Nothing is computed on dismiss unless a listener is registered; if so, the
                // chosen-id JSON and total count are first passed to CommodityDetails when that is
                // the host.
                if (listeners != null) {
                    if (mProductInfo != null) {
                        chooseID = getchooseID(mProductInfo.getSpec());
                        if (context instanceof CommodityDetails)
                            ((CommodityDetails) context).setNum(product_sum_num.getText().toString(), chooseID);
                        listeners.setOnDismissListeners(mProductInfo.getSpec());
                    } else {
                        listeners.setOnDismissListeners(null);
                    }
                }
            }
        });
    }

    /**
     * Recomputes totals from the spec tree: zeroes each showfield sum, adds every positive
     * spec_num into sumNum, then prices either per spec (way 2) or by quantity tier (way 1) and
     * refreshes the summary texts.
     */
    private void getAllNumPrice() {
        sumNum = 0;
        for (int i = 0; i < showfield.size(); i++) {
            showfield.get(i).setSumprice(new BigDecimal("0.0"));
        }
        if (mProductInfo.getSpec() != null && mProductInfo.getSpec().size() >= 1) {
            //统计总数量
            for (int i = 0; i < mProductInfo.getSpec().get(0).getSpec_value().size(); i++) {
                if (mProductInfo.getSpec().size() == 1) {
                    int m = mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpec_num();
                    // Zero or negative quantities are skipped, so they neither add to nor subtract
                    // from the total.
                    if (m > 0) sumNum += m;
                } else {
                    for (int q = 0; q < mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().size(); q++) {
                        int m = mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(q).getSpec_num();
                        if (m > 0) sumNum += m;
                    }
                }
            }
            //获取价格 1是 二级阶梯价  2是 规格对应
            if (mProductInfo.getWholesale_price_way() == 2) {
                //计算总价
                if (mProductInfo.getSpec().size() == 1 && mProductInfo.getSpec().get(0).getSpec_value().size() == 1) {
                    SpecProduct mSpecProduct = mProductInfo.getSpec().get(0).getSpec_value().get(0).getSpecProduct();
                    LogUtil.d("logN", gson.toJson(mProductInfo.getSpec().get(0).getSpec_value().get(0)));
                    double price = mProductInfo.getSpec().get(0).getSpec_value().get(0).getSpec_price();
                    getSumprice(mSpecProduct, sumNum, price + "");
                } else {
                    for (int i = 0; i < mProductInfo.getSpec().get(0).getSpec_value().size(); i++) {
                        if (mProductInfo.getSpec().size() == 1) {
                            int m = mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpec_num();
                            SpecProduct mSpecProduct = mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpecProduct();
                            LogUtil.d("logN", gson.toJson(mProductInfo.getSpec().get(0).getSpec_value().get(i)));
                            double price = mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpec_price();
                            getSumprice(mSpecProduct, m, price + "");
                        } else {
                            for (int q = 0; q < mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().size(); q++) {
                                int m = mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(q).getSpec_num();
                                getSumprice(mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(q).getSpecProduct(), m, mProductInfo.getSpec().get(0).getSpec_value().get(i).getSpecValue().get(q).getSpec_price() + "");
                            }
                        }
                    }
                }

                // Each showfield adds "title:sum, "; for example titles A and B with sums 20 and 5
                // give "A:20, B:5, ".
                sumPriceStr = "";
                LogUtil.d("logN", gson.toJson(showfield) + "数据展示");
                for (int m = 0; m < showfield.size(); m++) {
                    sumPriceStr += showfield.get(m).getTitle() + ":" + showfield.get(m).getSumprice() + ", ";
                }
            } else if (mProductInfo.getWholesale_price_way() == 1) {
                LogUtil.d("logN", context.getString(R.string.mall_441) + new Gson().toJson(mProductInfo.getWholesale_config().getPrice()));
                // Tiers are scanned in list order and the first whose range holds sumNum wins;
                // each tier before the match still writes zero amounts and its own unit price, and
                // the match overwrites both.
                for (int i = 0; i < mProductInfo.getWholesale_config().getPrice().size(); i++) {
                    int mmax = mProductInfo.getWholesale_config().getPrice().get(i).getMax_number();
                    int mmin = mProductInfo.getWholesale_config().getPrice().get(i).getMin_number();
                    List<WholesaleConfigBean.PriceBean> mPriceList = mProductInfo.getWholesale_config().getPrice().get(i).getFields();
                    // The unit price shown and written into every spec row is the tier's field at
                    // index 1; showfield n takes its amount from field n+1.
                    BigDecimal mPrice = mPriceList.get(1).getValue();
                    // A max of 0 stands for no upper limit, replaced by 10000000; for example
                    // tiers 1–9 at 10 and 10–0 at 8 with sumNum 12 skip the first and pick the
                    // second, giving 12 × 8 = 96 for the first showfield.
                    if (mmax == 0) mmax = 10000000;
                    if (sumNum >= mmin && sumNum <= mmax) {
                        sumPriceStr = "";
                        productPrice.setText(mProductInfo.getSymbol_price() + mPrice);
                        for (int n = 0; n < showfield.size(); n++) {
                            BigDecimal mTwoPrice = new BigDecimal(sumNum);
                            mTwoPrice = mTwoPrice.multiply(mPriceList.get(n + 1).getValue());
                            sumPriceStr += showfield.get(n).getTitle() + ":" + mTwoPrice + ", ";
                        }
                        for (int j = 0; j < mProductInfo.getSpec().get(0).getSpec_value().size(); j++) {
                            if (mProductInfo.getSpec().size() == 1) {
                                mProductInfo.getSpec().get(0).getSpec_value().get(j).setSpec_price(mPrice.doubleValue());
                            } else {
                                for (int m = 0; m < mProductInfo.getSpec().get(0).getSpec_value().get(j).getSpecValue().size(); m++) {
                                    mProductInfo.getSpec().get(0).getSpec_value().get(j).getSpecValue().get(m).setSpec_price(mPrice.doubleValue());
                                }
                            }
                        }
                        // Stops at the first matching tier so later tiers do not overwrite the
                        // result with zeros.
                        break;
                    } else {
                        sumPriceStr = "";
                        productPrice.setText(mProductInfo.getSymbol_price() + mPrice);
                        for (int n = 0; n < showfield.size(); n++) {
                            sumPriceStr += showfield.get(n).getTitle() + ":0.00, ";
                        }
                    }
                }

            }
            // A summary of two characters or fewer is left unstyled, for example when no price
            // branch built one.
            product_sum_num.setText(sumNum + "");
            if (sumPriceStr.length() > 2) setColoer();
        }

    }

    /**
     * Colours each amount in sumPriceStr by skipping past its title and colon and ending at the
     * next comma or the end of the string; for "A:20, " the span starts at 2 and ends at 4,
     * covering "20".
     */
    private void setColoer() {
        SpannableStringBuilder mBulder = new SpannableStringBuilder(sumPriceStr);
        int a = 0;
        for (int i = 0; i < showfield.size(); i++) {
            a = a + showfield.get(i).getTitle().length() + 1;
            int b = sumPriceStr.indexOf(",", a);
            // With no further comma the span runs to the end of the string instead of ending at
            // -1.
            if (b < 0) b = sumPriceStr.length();
            mBulder.setSpan(new ForegroundColorSpan(0xFF28CAF3), a, b, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            a = b + 1;
        }
        product_sum_price.setText(mBulder);
    }

    /**
     * Adds num × the spec product's price for each showfield name into that field's running sum;
     * with no spec product but a price string, the first showfield's sum is set to price × num.
     */
    private void getSumprice(SpecProduct mSpecProduct, int num, String sumprice1) {
        if (mSpecProduct == null && TextUtils.isEmpty(sumprice1)) return;
        if (mSpecProduct != null) {
            for (int i = 0; i < showfield.size(); i++) {
                BigDecimal sumPrice = showfield.get(i).getSumprice();
                BigDecimal comPrice = getPrice(mSpecProduct, showfield.get(i).getName());
                BigDecimal mComSum = new BigDecimal(num);
                // For example a running sum of 4.00, num 3 and a field price of 2.50 give 4.00 +
                // 7.50 = 11.50.
                sumPrice = sumPrice.add(mComSum.multiply(comPrice));
                showfield.get(i).setSumprice(sumPrice);
                // The unit price text is overwritten on each loop pass, so it ends up showing the
                // last showfield's price.
                productPrice.setText(mProductInfo.getSymbol_price() + comPrice);
            }
        } else {
            if (!TextUtils.isEmpty(sumprice1)) {
                productPrice.setText(mProductInfo.getSymbol_price() + sumprice1);
                BigDecimal comPriceone = new BigDecimal(sumprice1);
                BigDecimal mComSum = new BigDecimal(num);
                comPriceone = comPriceone.multiply(mComSum);
                showfield.get(0).setSumprice(comPriceone);
            }

        }

    }

    /**
     * Finds the SpecProduct field whose declared name equals the showfield name and parses its
     * toString value, rounded half-up to two decimals; for example 3.456 becomes 3.46.
     */
    private BigDecimal getPrice(SpecProduct mSpecProduct, String field) {
        // A missing spec product, or a name that matches no field, yields zero, so that showfield
        // adds nothing to the totals.
        if (mSpecProduct == null) return new BigDecimal("0");
        BigDecimal id = new BigDecimal("0.0");
        Field[] field1 = mSpecProduct.getClass().getDeclaredFields();
        for (int j = 0; j < field1.length; j++) {   //遍历所有属性
            if (field1[j].getName().equals(field)) {    //获取属性的名字
                try {
                    id = new BigDecimal(field1[j].get(mSpecProduct).toString());
                    id = id.setScale(2, BigDecimal.ROUND_HALF_UP);
                } catch (Exception ex) {
                    LogUtil.d("logN", ex.toString());
                }
                break;
            }
        }
        LogUtil.d("logN", id.toString());
        return id;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both purchase actions send a user with no account to the login screen and stop before
        // checking quantities.
        if (id == R.id.product_colse) {
            pop.dismiss();
        } else if (id == R.id.addgouwuche) {
            if (AppApplication.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }
            // The cart path checks against sumMin as it is, so with no wholesale config (sumMin 0)
            // an order of zero items gets past this check.
            if (sumMin > sumNum) {
                Toast.makeText(context, context.getString(R.string.mall_442) + sumMin + context.getString(R.string.mall_443), Toast.LENGTH_SHORT).show();
                return;
            }
            //加入购物车
            if (mProductInfo != null) {
                PifaAddCarBean mPifaAddCarBean = getAddBean(mProductInfo.getSpec());
                // An empty ext-id string, as when no row has a quantity, falls back to the
                // product's own ext id before the cart request.
                if (TextUtils.isEmpty(mPifaAddCarBean.getExtid())) {
                    mPifaAddCarBean.setExtid(mProductInfo.getProduct_ext_id());
                }
                ((CommodityDetails) context).addShopCar(mProductInfo.getProduct_id() + "", mPifaAddCarBean.getNum() + "", mPifaAddCarBean.getExtid());
                pop.dismiss();
            }
        } else if (id == R.id.goumai) {
            if (AppApplication.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }
            // Buying needs at least one item even when the minimum order is 0 or missing.
            if (sumMin <= 0) sumMin = 1;
            if (sumMin > sumNum) {
                Toast.makeText(context, context.getString(R.string.mall_442) + sumMin + context.getString(R.string.mall_443), Toast.LENGTH_SHORT).show();
                return;
            }
            //立即购买
            if (mProductInfo != null) {
                chooseID = getchooseID(mProductInfo.getSpec());
                ((CommodityDetails) context).buyNowPifa(chooseID);
                pop.dismiss();
            }
        } else if (id == R.id.topimg) {
            // Passes the product image and topimg's on-screen position and size to the Photo
            // screen.
            List<LocationBean> loclist = new ArrayList<>();
            final int[] location = new int[2];
            topimg.getLocationOnScreen(location);
            LocationBean loc = new LocationBean();
            loc.setLocationX(location[0]);
            loc.setLocationY(location[1]);
            // Width and height come from the clicked view, which here is topimg.
            loc.setWidth(view.getWidth());
            loc.setHeight(view.getHeight());
            loclist.add(loc);
            List<String> mlist = new ArrayList<>();
            mlist.add(mProductInfo.getImage());
            Intent intent = new Intent(context, Photo.class);
            intent.putExtra("images", (ArrayList<String>) mlist);
            intent.putExtra("position", 0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("locationlist", (Serializable) loclist);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 查询所有选中数据
     */
    private String getchooseID(List<ProductSpecBean> mProducts) {
        Log.d("log", new Gson().toJson(mProducts));
        List<pushExt> extslist = new ArrayList<>();

        // Only rows with a positive spec_num are sent; a row with no ext id falls back to the
        // product's ext id, and only the two-level branch also records the row price.
        if (mProducts.size() == 1) {
            for (int i = 0; i < mProducts.get(0).getSpec_value().size(); i++) {
                if (mProducts.get(0).getSpec_value().get(i).getSpec_num() > 0) {
                    pushExt ext = new pushExt();
                    String extId = mProducts.get(0).getSpec_value().get(i).getExt_id();
                    if (TextUtils.isEmpty(extId)) {
                        extId = mProductInfo.getProduct_ext_id();
                    }
                    ext.setIds(extId);
                    ext.setNum(mProducts.get(0).getSpec_value().get(i).getSpec_num());
                    extslist.add(ext);
                }
            }
        } else if (mProducts.size() > 1) {
            for (int i = 0; i < mProducts.get(0).getSpec_value().size(); i++) {
                for (int m = 0; m < mProducts.get(0).getSpec_value().get(i).getSpecValue().size(); m++) {
                    if (mProducts.get(0).getSpec_value().get(i).getSpecValue().get(m).getSpec_num() > 0) {
                        pushExt ext = new pushExt();
                        String extId = mProducts.get(0).getSpec_value().get(i).getSpecValue().get(m).getExt_id();
                        if (TextUtils.isEmpty(extId)) {
                            extId = mProductInfo.getProduct_ext_id();
                        }
                        ext.setIds(extId);
                        ext.setNum(mProducts.get(0).getSpec_value().get(i).getSpecValue().get(m).getSpec_num());
                        ext.setPrice(mProducts.get(0).getSpec_value().get(i).getSpecValue().get(m).getSpec_price());
                        extslist.add(ext);
                    }
                }
            }
        }
        // Returns an empty string rather than "[]" when nothing was chosen.
        return extslist.size() > 0 ? gson.toJson(extslist) : "";
    }

    /**
     * Builds parallel comma-joined lists of ext ids and quantities for rows with a positive
     * spec_num; for example rows e1 ×2 and e2 ×3 give ids "e1,e2" and nums "2,3".
     */
    private PifaAddCarBean getAddBean(List<ProductSpecBean> mProducts) {
        Log.d("log", new Gson().toJson(mProducts));
        String idsx = "";
        String numx = "";
        PifaAddCarBean mPifaAddCarBean = new PifaAddCarBean();
        if (mProducts.size() == 1) {
            for (int i = 0; i < mProducts.get(0).getSpec_value().size(); i++) {
                if (mProducts.get(0).getSpec_value().get(i).getSpec_num() > 0) {
                    String extId = mProducts.get(0).getSpec_value().get(i).getExt_id();
                    if (TextUtils.isEmpty(extId)) extId = mProductInfo.getProduct_ext_id();
                    idsx += extId + ",";
                    numx += mProducts.get(0).getSpec_value().get(i).getSpec_num() + ",";
                }
            }
        } else if (mProducts.size() > 1) {
            for (int i = 0; i < mProducts.get(0).getSpec_value().size(); i++) {
                for (int m = 0; m < mProducts.get(0).getSpec_value().get(i).getSpecValue().size(); m++) {
                    if (mProducts.get(0).getSpec_value().get(i).getSpecValue().get(m).getSpec_num() > 0) {
                        String extId = mProducts.get(0).getSpec_value().get(i).getSpecValue().get(m).getExt_id();
                        if (TextUtils.isEmpty(extId)) extId = mProductInfo.getProduct_ext_id();
                        idsx += extId + ",";
                        numx += mProducts.get(0).getSpec_value().get(i).getSpecValue().get(m).getSpec_num() + ",";
                    }
                }
            }
        }
        // Removes the trailing comma left by the loop; with no chosen rows both strings stay
        // empty.
        if (idsx.endsWith(",")) {
            idsx = idsx.substring(0, idsx.length() - 1);
        }
        if (numx.endsWith(",")) {
            numx = numx.substring(0, numx.length() - 1);
        }
        mPifaAddCarBean.setExtid(idsx);
        mPifaAddCarBean.setNum(numx);
        return mPifaAddCarBean;
    }


}

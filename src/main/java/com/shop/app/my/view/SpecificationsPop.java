/*
 * Bottom popup where the user picks one value per spec group and a quantity for a product, then
 * adds it to the cart or buys it now. It runs in product-detail mode when mProductInfo is given,
 * and in cart-edit mode when mList, a cart row, is given. If both are given, the cart block in
 * initData runs second and replaces the adapter and texts. Each spec change calls changeClass,
 * which fetches price and stock for the chosen spec string and resets mStock, the bound the
 * quantity field is clamped to. showAnim flies a copy of the thumbnail toward end_location, using
 * numbers, isClean and myHandler to clear the animation container afterwards.
 */
package com.shop.app.my.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.shop.app.R;
import com.shop.app.base.fragment.mall.api.MallApi;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.adapter.ProductSpecAdapter;
import com.shop.app.mall.bean.AttributeBean;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.my.beans.ShoppingCartBean_prdouct_list;
import com.shop.app.my.beans.ShoppingCartNotice;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.RxBus;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.my.Photo;
import common.app.my.beans.LocationBean;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Listens for the close, minus, plus, add-to-cart, buy-now and thumbnail taps wired up in
 * initView.
 */
public class SpecificationsPop implements View.OnClickListener {
    /**
     * Built at the end of initData, so it is non-null once the constructor returns, and callers
     * may dismiss it directly.
     */
    public PopupWindow pop;
    private TextView productPrice, productStock, addgouwuche, productSurplusNum, guige;
    private Button goumai;
    private ProductSpecAdapter mAdapter;
    private View view, productSpecListVew;
    private View topDismiss;
    private RecyclerView mSpecList;
    private MallApi mApi = new MallApi();
    private EditText number;
    /**
     * Count of fly animations started but not yet ended; when it drops back to 0, setAnim asks
     * myHandler to empty the animation container.
     */
    private int numbers = 0;
    /**
     * Marks that the animation container is due to be emptied. doAnim reads it to decide whether
     * to clear the container before starting a new animation.
     */
    private boolean isClean = false;
    /**
     * Last spec-id string built by getchooseID, as "specId:valueId" pairs joined by ';'. It is
     * refreshed on dismiss and on the add and buy taps.
     */
    String chooseID = "";
    private Gson gson = new Gson();
    /**
     * Upper bound for the quantity field: the virtual stock of the current spec, capped by
     * purchase_limit_max in detail mode. At 0, the quantity watcher stops clamping, and in detail
     * mode add and buy show the no-stock toast.
     */
    private int mStock = 0;
    private FrameLayout animation_viewGroup;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object; message 0
     * comes from setAnim when the last running animation ends.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // 所有动画执行完毕，清空动画执行的容器
                animation_viewGroup.removeAllViews();
                // Reset so the next doAnim goes straight to setAnim without clearing again.
                isClean = false;
            }
        }
    };
    private Context context;
    /**
     * Target point for the fly animation, given by the caller; setAnim uses [0] directly as the x
     * offset and [1] minus the start y as the y offset.
     */
    private int[] end_location;
    /**
     * Cart row being edited; non-null selects cart-edit mode in initData, onClick and the dismiss
     * listener.
     */
    private ShoppingCartBean_prdouct_list mList;
    /**
     * Product being viewed; non-null selects detail mode. changeClass may overwrite its image with
     * the chosen spec's colour image.
     */
    private ProductDetailBean.ProductInfoBean mProductInfo;
    /**
     * Set by hideaddcar when the product cannot go into the cart; show("") reads it to hide the
     * cart button again after resetting both buttons.
     */
    private boolean ishindcar = false;
    /**
     * Whether the buy-now button appears in default mode; stored by initData and read again by
     * show.
     */
    private boolean isbt = false;

    /**
     * initView has to run before initData, because initData fills the views that initView inflates
     * and builds the popup around them.
     */
    public SpecificationsPop(Context context, ShoppingCartBean_prdouct_list mList, ProductDetailBean.ProductInfoBean mProductInfo, boolean isbt, int[] end_location) {
        this.context = context;
        this.mList = mList;
        this.end_location = end_location;
        this.mProductInfo = mProductInfo;
        initView();
        initData(isbt);
    }

    /**
     * The listener is only called on dismiss if it is set by then; it receives the spec list and
     * the chosen value names.
     */
    public void setOnDismissListeners(OnDismissListeners listeners) {
        this.listeners = listeners;
    }

    private ImageView topimg;
    /** In cart-edit mode, the image topimg shows: the cart row's, or the chosen spec's colour image. */
    private String cartImage;
    private ImageView productColse;

    /**
     * Turns the buy button into the single-button style, because the cart button is removed from
     * the row.
     */
    private void hideaddcar() {
        ishindcar = true;
        addgouwuche.setVisibility(View.GONE);
        goumai.setBackgroundResource(R.drawable.lin_31befe_bg);
    }

    private void initView() {
        // Inflated with no parent; the PopupWindow created in initData becomes its container.
        view = LayoutInflater.from(context).inflate(R.layout.commditydetails_pop, null);
        topimg = view.findViewById(R.id.topimg);
        topimg.setOnClickListener(this);
        productColse = view.findViewById(R.id.product_colse);
        animation_viewGroup = view.findViewById(R.id.shitu);
        number = view.findViewById(R.id.number);
        mSpecList = view.findViewById(R.id.product_spec_list);
        productSpecListVew = view.findViewById(R.id.product_spec_list_view);
        productStock = view.findViewById(R.id.product_stock);
        productPrice = view.findViewById(R.id.product_price);
        addgouwuche = view.findViewById(R.id.addgouwuche);
        productSurplusNum = view.findViewById(R.id.product_surplus_num);
        guige = view.findViewById(R.id.guige);
        topDismiss = view.findViewById(R.id.top);
        LinearLayoutManager mManager = new LinearLayoutManager(context);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        view.findViewById(R.id.jian).setOnClickListener(this);
        view.findViewById(R.id.jia).setOnClickListener(this);
        view.findViewById(R.id.addgouwuche).setOnClickListener(this);
        goumai = view.findViewById(R.id.goumai);
        goumai.setOnClickListener(this);
        productColse.setOnClickListener(this);
        mSpecList.setLayoutManager(mManager);
        // productStock holds the stock number written by initData and changeClass, so this watcher
        // enables or disables both buttons each time the stock changes.
        productStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String min = productStock.getText().toString();
                // Parsed with BigDecimal so that "0" and "0.00" both count as zero; for example, a
                // stock text of "0.00" disables both buttons and gives them the greyed
                // backgrounds.
                if (!TextUtils.isEmpty(min) && new BigDecimal(min).doubleValue() == 0) {
                    goumai.setEnabled(false);
                    addgouwuche.setEnabled(false);
                    // When both buttons share the row they use the left/right split backgrounds;
                    // when one is hidden, the other uses the single full-width style.
                    if (goumai.getVisibility() == View.VISIBLE && addgouwuche.getVisibility() == View.VISIBLE) {
                        goumai.setBackgroundResource(R.drawable.now_buy_nomal);
                        addgouwuche.setBackgroundResource(R.drawable.add_car_nomal);
                    } else {
                        goumai.setBackgroundResource(R.drawable.add_car_buy_now_nomal);
                        addgouwuche.setBackgroundResource(R.drawable.add_car_buy_now_nomal);
                    }
                } else {
                    goumai.setEnabled(true);
                    addgouwuche.setEnabled(true);
                    if (goumai.getVisibility() == View.VISIBLE && addgouwuche.getVisibility() == View.VISIBLE) {
                        goumai.setBackgroundResource(R.drawable.shop_theme_light_gra_right_c20);
                        addgouwuche.setBackgroundResource(R.drawable.shop_theme_gra_left_c20);
                    } else {
                        goumai.setBackgroundResource(R.drawable.default_btn_bg);
                        addgouwuche.setBackgroundResource(R.drawable.default_btn_bg);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initData(boolean isbt) {
        this.isbt = isbt;
        if (isbt) {
            goumai.setVisibility(View.VISIBLE);
        } else {
            addgouwuche.setBackgroundResource(R.drawable.default_btn_bg);
            goumai.setVisibility(View.GONE);
        }
        if (mProductInfo != null) {
            // A can_add_cart value of 0 removes the add-to-cart button for this product.
            if (mProductInfo.getCan_add_cart() == 0) {
                hideaddcar();
            }
            guige.setText(chooseGuige(mProductInfo.getSpec()));
            //商品添加分类
            mAdapter = new ProductSpecAdapter(context);
            mAdapter.bind(mProductInfo.getSpec());
            mSpecList.setAdapter(mAdapter);
            if (mProductInfo.getSpec() != null && mProductInfo.getSpec().size() >= 1) {
                productSpecListVew.setVisibility(View.VISIBLE);
            } else {
                productSpecListVew.setVisibility(View.GONE);
            }
            // On every spec tap the quantity resets to 1, then the new spec-id string is sent to
            // changeClass for its price and stock, and the label is rebuilt.
            mAdapter.setClassChange(new ProductSpecAdapter.classChange() {
                @Override
                public void classchange(int parentPosition, int childPosition) {
                    number.setText("1");
                    String types = getchooseID(mProductInfo.getSpec());
                    changeClass(mProductInfo.getProduct_id() + "", types);
                    guige.setText(chooseGuige(mProductInfo.getSpec()));
                }
            });
            GlideUtil.showImg(context, mProductInfo.getImage(), topimg);
            // Setting this text fires the stock watcher above, which enables or disables both
            // buttons.
            productStock.setText(mProductInfo.getStock_virtual() + "");//库存
            mStock = mProductInfo.getStock_virtual();
            // For sell_type 2 the price reads as the score label plus the score, followed by the
            // cash part only when it is positive. For example, score 100 and sell_price "5.00"
            // give label+"100+¥5.00", while "0" gives label+"100".
            if (mProductInfo.getSell_type() == 2) {
                productPrice.setText(context.getString(R.string.mall_sorce) + mProductInfo.getScore());
                if (Double.parseDouble(mProductInfo.getSell_price()) > 0) {
                    productPrice.setText(context.getString(R.string.mall_sorce) + mProductInfo.getScore() + "+¥" + mProductInfo.getSell_price());
                }
            } else {
                productPrice.setText(mProductInfo.getSymbol_price() + mProductInfo.getSell_price());//商品价格
            }
            // This remaining count is taken from the stock before the purchase cap. For example,
            // stock 10 with limit 3 shows 9 here while mStock becomes 3; the changeClass reply
            // rewrites the label with the cap applied.
            int m = mStock - 1;
            if (m < 0) {
                m = 0;
            }
            // A purchase_limit_max of 0 or less means no cap.
            if (mProductInfo.getPurchase_limit_max() > 0 && mStock > mProductInfo.getPurchase_limit_max()) {
                mStock = mProductInfo.getPurchase_limit_max();
            }
            // Requests price and stock for the values that are already preselected, so the display
            // follows the server's figures for that spec.
            String types = getchooseID(mProductInfo.getSpec());
            changeClass(mProductInfo.getProduct_id() + "", types);
            guige.setText(chooseGuige(mProductInfo.getSpec()));
            productSurplusNum.setText(context.getString(R.string.mall_447) + m);//剩余库存
        }

        if (mList != null) {
            // spec_value is read as "specId:valueId;..." and matched by position: segment j marks,
            // in group j, the value whose id equals the part after ':'. The matching runs only
            // when the group count equals the segment count; otherwise the beans keep their
            // existing choices. For example, "3:12;5:20" marks value 12 in group 0 and value 20 in
            // group 1.
            String[] zhuanghuan = mList.getSpec_value().split(";");
            for (int j = 0, k = zhuanghuan.length; j < k; j++) {
                if (mList.getSpec().size() == zhuanghuan.length) {
                    String[] jinfocontetn = zhuanghuan[j].split(":");
                    List<ProductSpecBean.SpecValueBean> cont = mList.getSpec().get(j).getSpec_value();
                    int stype = cont.size();
                    for (int i = 0; i < stype; i++) {
                        // Every value is cleared before the match, so only the value whose id
                        // matches stays chosen in that group.
                        mList.getSpec().get(j).getSpec_value().get(i).setIschoose(0);
                        if (String.valueOf(cont.get(i).getSpec_value_id()).equals(jinfocontetn[1])) {
                            mList.getSpec().get(j).getSpec_value().get(i).setIschoose(1);
                        }
                    }
                }
            }
            guige.setText(chooseGuige(mList.getSpec()));
            //商品添加分类
            mAdapter = new ProductSpecAdapter(context);
            mAdapter.bind(mList.getSpec());
            mSpecList.setAdapter(mAdapter);
            if (mList.getSpec() != null && mList.getSpec().size() >= 1) {
                productSpecListVew.setVisibility(View.VISIBLE);
            } else {
                productSpecListVew.setVisibility(View.GONE);
            }
            mAdapter.setClassChange(new ProductSpecAdapter.classChange() {
                @Override
                public void classchange(int parentPosition, int childPosition) {
                    number.setText("1");
                    String types = getchooseID(mList.getSpec());
                    guige.setText(chooseGuige(mList.getSpec()));
                    changeClass(mList.getProduct_id() + "", types);
                }
            });
            // Kept in cartImage so that the thumbnail tap opens the same picture the thumbnail
            // shows.
            cartImage = mList.getImage();
            GlideUtil.showImg(context, cartImage, topimg);
            productStock.setText(mList.getStock_virtual() + "");//库存
            if (mList.getSell_type() == 2) {
                productPrice.setText(context.getString(R.string.mall_sorce) + mList.getScore());
                if (Double.parseDouble(mList.getSell_price()) > 0) {
                    productPrice.setText(context.getString(R.string.mall_sorce) + mList.getScore() + "+¥" + mList.getSell_price());
                }
            } else {
                productPrice.setText(mList.getSymbol_price() + mList.getSell_price());//商品价格
            }
            // The stock string is parsed as a double and truncated, so "12.0" becomes 12.
            mStock = (int) Double.parseDouble(mList.getStock_virtual());
            LogUtil.d("logN", "最大购买数里" + mStock);
            // total_num is the quantity already in the cart row; the remaining count is stock
            // minus that quantity, for example 12 − 3 = 9. The quantity watcher is attached
            // further down, so setting the number here does not clamp it.
            int num = Integer.parseInt(mList.getTotal_num());
            productSurplusNum.setText(context.getString(R.string.mall_450) + (mStock - num));//剩余库存
            number.setText(num + "");
        }


        // Full width and content height. Focusable so the quantity EditText can take the keyboard,
        // and ADJUST_RESIZE lets the keyboard push the content up.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        // A background drawable is set together with outside-touchable so that taps outside the
        // popup dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.setAnimationStyle(R.style.dialogAnim);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The area above the sheet dismisses the popup; showAnim disables it until the fly
        // animation ends.
        topDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // In detail mode, dismissing recomputes chooseID, passes the quantity and ids to the host
        // when it is a CommodityDetails, and reports the spec list and names; in cart mode the
        // listener gets null and "". The animation container is emptied either way.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listeners != null) {
                    if (mProductInfo != null) {
                        chooseID = getchooseID(mProductInfo.getSpec());
                        if (context instanceof CommodityDetails) {
                            ((CommodityDetails) context).setNum(number.getText().toString(), chooseID);
                        }
                        listeners.setOnDismissListeners(mProductInfo.getSpec(), chooseGuige(mProductInfo.getSpec()));
                    } else {
                        listeners.setOnDismissListeners(null, "");
                    }

                }
                // isClean is raised only for the duration of the clear and is false again
                // afterwards.
                isClean = true;
                try {
                    animation_viewGroup.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isClean = false;
            }
        });

        // Keeps the typed quantity between 1 and mStock and refreshes the remaining-count label.
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // With no stock known, any typed value is left as it is.
                    if (mStock == 0) {
                        return;
                    }
                    // Empty or non-numeric text throws here and is swallowed by the catch, leaving
                    // the text unchanged. A 0 becomes "1", and values over mStock are clamped:
                    // with mStock 5, typing 8 gives "5" and a remaining count of 0. These setText
                    // calls re-enter this watcher with the new value, which then passes the
                    // checks.
                    int num = Integer.parseInt(number.getText().toString());
                    if (num == 0) {
                        number.setText("1");
                        return;
                    }
                    if (num > mStock) {
                        num = mStock;
                        number.setText(num + "");
                    }
                    int surplus = mStock - num;
                    LogUtil.d("logN", "当前数里" + num + "            最多数里" + mStock);
                    productSurplusNum.setText(context.getString(R.string.mall_451) + surplus);
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.product_colse) {
            pop.dismiss();
        } else if (id == R.id.jia) {
            // Unparsable text counts as 0, so a tap gives "1" when mStock is above 0; the count
            // never goes past mStock.
            int num = 0;
            try {
                num = Integer.parseInt(number.getText().toString());
            } catch (Exception e) {

            }
            if (num < mStock)
                number.setText((num + 1) + "");
        } else if (id == R.id.jian) {
            // Lowers the count only while it is above 1, so the field never drops below 1 through
            // this button.
            int num = 0;
            try {
                num = Integer.parseInt(number.getText().toString());
            } catch (Exception e) {

            }
            if (num > 1) {
                num = num - 1;
                number.setText(num + "");
            }
        } else if (id == R.id.addgouwuche) {
            // With no signed-in account, opens the fragment named by the string and stops.
            if (AppApplication.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }
            // A cleared field counts as 0, so, as below 1, the tap does nothing.
            BigDecimal bignum = new BigDecimal(TextUtils.isEmpty(number.getText()) ? "0" : number.getText().toString());
            if (bignum.doubleValue() < 1) {
                return;
            }
            // In detail mode, with a spec chosen, the host resolves the spec through getProductExt
            // tagged "shopcar"; with no spec, it adds the product's own ext id directly. Both
            // paths cast the context to CommodityDetails.
            if (mProductInfo != null) {
                if (mStock == 0) {
                    Toast.makeText(context, context.getString(R.string.mall_nokucun), Toast.LENGTH_SHORT).show();
                    return;
                }
                chooseID = getchooseID(mProductInfo.getSpec());
                if (chooseID != null && chooseID.length() >= 1) {
                    ((CommodityDetails) context).getProductExt(mProductInfo.getProduct_id() + "", number.getText().toString(), chooseID, "shopcar");
                } else {
                    ((CommodityDetails) context).addShopCar(mProductInfo.getProduct_id() + "", number.getText().toString(), mProductInfo.getProduct_ext_id());
                }
            } else if (mList != null) {
                // In cart mode there is no stock check: the popup closes and a ShoppingCartNotice
                // carrying the row's ext id, the new spec ids, the quantity and the product id is
                // posted on RxBus.
                chooseID = getchooseID(mList.getSpec());
                pop.dismiss();
                RxBus.getInstance().post(new ShoppingCartNotice(mList.getProduct_ext_id() + "", chooseID, number.getText().toString(), mList.getProduct_id()));
            }
        } else if (id == R.id.goumai) {//立即购买
            // Same checks as add-to-cart, but the host path is tagged "nowbuy" or goes to buyNow;
            // in cart mode the tap does nothing.
            if (AppApplication.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }
            BigDecimal bignum = new BigDecimal(TextUtils.isEmpty(number.getText()) ? "0" : number.getText().toString());
            if (bignum.doubleValue() < 1) {
                return;
            }
            if (mProductInfo != null) {
                if (mStock == 0) {
                    Toast.makeText(context, context.getString(R.string.mall_nokucun), Toast.LENGTH_SHORT).show();
                    return;
                }
                chooseID = getchooseID(mProductInfo.getSpec());
                if (chooseID != null && chooseID.length() >= 1) {
                    ((CommodityDetails) context).getProductExt(mProductInfo.getProduct_id() + "", number.getText().toString(), chooseID, "nowbuy");
                } else {
                    ((CommodityDetails) context).buyNow(number.getText().toString(), mProductInfo.getProduct_ext_id());
                }
            }
        } else if (id == R.id.topimg) {
            //打开图片浏览器
            List<LocationBean> locationBeans = new ArrayList<>();
            // The thumbnail's screen position and size are passed to Photo in "locationlist",
            // together with the single image and position 0.
            int[] location = new int[2];
            //获取在整个屏幕内的绝对坐标，注意这个值是要从状态栏开始算的
            topimg.getLocationOnScreen(location);
            LocationBean locationBean = new LocationBean();
            //获得布局的开始位置
            locationBean.setLocationX(location[0]);
            locationBean.setLocationY(location[1]);
            //获得布局的宽和高
            locationBean.setWidth(v.getWidth());
            locationBean.setHeight(v.getHeight());
            locationBeans.add(locationBean);
            List<String> data = new ArrayList<>();
            // Uses the image the thumbnail shows: mProductInfo's in product-detail mode, else the
            // cart row's; changeClass swaps in spec colour images for either.
            data.add(mProductInfo != null ? mProductInfo.getImage() : cartImage);
            Intent intent = new Intent(context, Photo.class);
            intent.putExtra("images", (ArrayList<String>) data);
            intent.putExtra("position", 0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("locationlist", (Serializable) locationBeans);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    //选择规格联动
    private void changeClass(String goodid, String type) {
        // TreeMap sends the parameters in sorted key order; "spec" is the string from getchooseID
        // and may be "" when nothing is chosen.
        Map<String, Object> maps = new TreeMap<>();
        maps.put("id", goodid);
        maps.put("spec", type);
        mApi.getPriceByType(maps)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(context, null) {
                    @Override
                    public void onNexts(BaseEntity data) {
                        // Only status 1 updates the display; the data is serialised and parsed
                        // again with Gson to map it onto AttributeBean.
                        if (data.getStatus() == 1) {
                            AttributeBean mData = gson.fromJson(gson.toJson(data.getData()), AttributeBean.class);
                            productStock.setText(mData.getStock_virtual() + "");//库存
                            // A non-empty colour image replaces the stored image for the current
                            // mode, so the thumbnail tap and later views use it.
                            if (!TextUtils.isEmpty(mData.getSpec_colorimg())) {
                                if (mProductInfo != null) {
                                    mProductInfo.setImage(mData.getSpec_colorimg());
                                } else {
                                    cartImage = mData.getSpec_colorimg();
                                }
                                GlideUtil.showImg(context, mData.getSpec_colorimg(), topimg);
                            }
                            if (mData.getSell_type() == 2) {
                                productPrice.setText(context.getString(R.string.mall_sorce) + mData.getScore());
                                if (Double.parseDouble(mData.getSell_price()) > 0) {
                                    productPrice.setText(context.getString(R.string.mall_sorce) + mData.getScore() + "+¥" + mData.getSell_price());
                                }
                            } else {
                                productPrice.setText(mData.getSymbol_price() + mData.getSell_price());//商品价格
                            }
                            // mStock is reset from the reply, and the purchase cap applies only in
                            // detail mode. The label shows mStock − 1, floored at 0; for example,
                            // stock 8 with limit 5 shows 4.
                            mStock = mData.getStock_virtual();
                            if (mProductInfo != null && mProductInfo.getPurchase_limit_max() > 0 && mStock > mProductInfo.getPurchase_limit_max()) {
                                mStock = mProductInfo.getPurchase_limit_max();
                            }
                            int m = mStock - 1;
                            if (m < 0) {
                                m = 0;
                            }
                            productSurplusNum.setText(context.getString(R.string.mall_456) + m);//剩余库存
                        }
                    }
                });

    }

    /**
     * The dismiss area stays disabled until the animation ends. The start point is the thumbnail's
     * position in the window, and its current drawable is reused as the flying image.
     */
    public void showAnim() {
        topDismiss.setEnabled(false);
        int[] start_location = new int[2];
        topimg.getLocationInWindow(start_location);
        Drawable drawable = topimg.getDrawable();
        doAnim(drawable, start_location);
    }

    /**
     * Joins each chosen value as "specId:valueId" with ';' and removes the trailing separator; for
     * example, groups 3 and 5 with values 12 and 20 chosen give "3:12;5:20", and no choices give
     * "". The list must not be null.
     */
    private String getchooseID(List<ProductSpecBean> list) {
        String skuid = "";
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getSpec_value().size(); j++) {
                if (list.get(i).getSpec_value().get(j).getIschoose() == 1) {
                    skuid += list.get(i).getSpec_id() + ":" + list.get(i).getSpec_value().get(j).getSpec_value_id() + ";";
                }
            }
        }
        if (skuid.length() > 0) {
            skuid = skuid.substring(0, skuid.length() - 1);
        }
        return skuid;
    }

    /**
     * @param drawable       小球图像
     * @param start_location 开始位置
     */
    private void doAnim(Drawable drawable, int[] start_location) {
        // When the container is marked for clearing, it is emptied first; afterwards, the finally
        // block marks it for clearing again.
        if (!isClean) {
            setAnim(drawable, start_location, end_location);// 开始执行动画
        } else {
            try {
                animation_viewGroup.removeAllViews();
                isClean = false;
                setAnim(drawable, start_location, end_location);// 开始执行动画
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                isClean = true;
            }
        }
    }

    /**
     * type  空：默认按钮  addcar：仅加入购物车  buy：仅立即购买
     */
    public void show(String type) {
        // Both buttons are reset to visible with split backgrounds before the type is applied, so
        // an earlier show call leaves nothing behind. Any other type string keeps both buttons
        // with their current texts.
        goumai.setVisibility(View.VISIBLE);
        addgouwuche.setVisibility(View.VISIBLE);
        addgouwuche.setBackgroundResource(R.drawable.shop_theme_gra_left_c20);
        goumai.setBackgroundResource(R.drawable.shop_theme_light_gra_right_c20);
        if (TextUtils.isEmpty(type)) {
            addgouwuche.setText(R.string.mall_866);
            goumai.setText(R.string.mall_611);
            // Default mode repeats initData's rules: isbt decides whether buy-now shows, and
            // ishindcar removes the cart button.
            if (isbt) {
                goumai.setVisibility(View.VISIBLE);
            } else {
                addgouwuche.setBackgroundResource(R.drawable.default_btn_bg);
                goumai.setVisibility(View.GONE);
            }
            if (ishindcar) {
                goumai.setBackgroundResource(R.drawable.default_btn_bg);
                addgouwuche.setVisibility(View.GONE);
            }
        } else if (type.equals("addcar")) {
            addgouwuche.setText(R.string.ok);
            addgouwuche.setBackgroundResource(R.drawable.default_btn_bg);
            goumai.setVisibility(View.GONE);
        } else if (type.equals("buy")) {
            goumai.setText(R.string.ok);
            goumai.setBackgroundResource(R.drawable.default_btn_bg);
            addgouwuche.setVisibility(View.GONE);
        }
        // The popup is shown anchored to the bottom of the window that holds the inflated view.
        if (pop != null && view != null) {
            pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * @param drawable       小球图像
     * @param start_location 开始位置
     * @param end_location   结束位置
     */
    private void setAnim(Drawable drawable, int[] start_location, int[] end_location) {
        // Shrinks from 1.5× to nothing around a pivot at 10% of the view's width and height, over
        // 300 ms like the rotation and the move.
        Animation scaleTx = new ScaleAnimation(1.5f, 0.0f, 1.5f, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        scaleTx.setDuration(300);
        scaleTx.setFillAfter(true);
        final ImageView iview = new ImageView(context);
        iview.setImageDrawable(drawable);
        final View view = addViewToAnimLayout(animation_viewGroup, iview, start_location);
        view.setAlpha(1f);
        // 计算位移
        int endX = 0 + end_location[0];// 动画位移的X坐标
        // x moves by the target's x itself, y by the difference; for example, start (100,400) and
        // end (600,50) move the image by (600,−350).
        int endY = end_location[1] - start_location[1];// 动画位移的y坐标
        TranslateAnimation translateX = new TranslateAnimation(
                0, endX, 0, endY);
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        translateX.setDuration(300);
        // 动画集合
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(rotateAnimation);
        set.addAnimation(scaleTx);
        set.addAnimation(translateX);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                numbers++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                numbers--;
                // The clear is posted through myHandler once the last running animation ends, so
                // the views are removed after this callback returns rather than during it.
                if (numbers == 0) {
                    //掉落动画结束
                    isClean = true;
                    myHandler.sendEmptyMessage(0);
                }
                // Drops the drawable reference and re-enables the dismiss area for each animation
                // that ends.
                iview.setImageDrawable(null);
                view.clearAnimation();
                topDismiss.setEnabled(true);
            }
        });
        view.startAnimation(set);
    }


    /*
     * @Description 将执行动画的ImageView添加到动画容器中
     */
    private View addViewToAnimLayout(ViewGroup vg, View view, int[] location) {
        // Margins inside the FrameLayout place the image at the given coordinates, and the 5-pixel
        // padding is applied before the layout params are set.
        int x = location[0];
        int y = location[1];
        vg.addView(view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setPadding(5, 5, 5, 5);
        view.setLayoutParams(lp);

        return view;
    }

    /**
     * Joins the chosen value names with ',' and strips the last character when the text is longer
     * than one; for example, "Red,XL".
     */
    private String chooseGuige(List<ProductSpecBean> list) {
        String guige = "";

        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getSpec_value().size(); j++) {
                if (list.get(i).getSpec_value().get(j).getIschoose() == 1) {
                    guige += list.get(i).getSpec_value().get(j).getSpec_value_name() + ",";
                }
            }
        }
        if (guige.length() > 1) {
            guige = guige.substring(0, guige.length() - 1);
        }
        return guige;
    }

    /**
     * Set through setOnDismissListeners; null until then, in which case the dismiss listener skips
     * the callback.
     */
    private OnDismissListeners listeners;

    /**
     * Callback fired when the popup closes; in detail mode it receives the spec list and the
     * comma-joined names of the chosen values.
     */
    public interface OnDismissListeners {
        void setOnDismissListeners(List<ProductSpecBean> list, String str);
    }
}

/*
 * Shows one order's details, using an order id passed in the launching intent; the screen closes
 * at once if that id is empty. Each time the screen resumes, it fetches the order with the supply
 * flag "0" behind a progress dialog. A successful result goes to init, which fills the bound
 * views: recipient, shop, one inflated row per product, totals, timestamps and the buyer's remark.
 * init also caches the seller's id and phone for the contact button, which shows a message instead
 * while no detail has loaded.
 */
package com.shop.app.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.R;
import com.shop.app.databinding.ActivityOrderDetailBinding;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.StoreDetails;
import com.shop.app.model.MallDataRepository;
import com.shop.app.pojo.Order;

import common.app.AppApplication;
import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.my.Web;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.AllUtils;
import common.app.utils.ContactSellerUtil;
import common.app.utils.GlideUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding> implements View.OnClickListener {
    /**
     * Passed as the second argument of getOrderDetail on every fetch.
     */
    private final String IS_SUPPLY = "0";
    /**
     * Intent extra key callers must set to the order id; initView reads it.
     */
    public static String KEY_PARAMS_ID = "orderId";
    private String mOrderId;
    private Intent intent;
    private MyProgressDialog mProgressDialog;
    private Account mLoginAccount = AppApplication.getInstance().getAccount();

    private MallDataRepository mRepository = MallDataRepository.getInstance();
    /**
     * Seller fields are overwritten by each successful init; onClick uses the id as its guard and
     * the phone as the contact target.
     */
    private String mSellerUserId;
    private String mSellerPhone;
    private String mSellerUserName;
    private String mSellerName;
    /**
     * Built in initView and used by init for the order, pay, shipping, apply and return times, in
     * the device's default zone.
     */
    SimpleDateFormat mTimeFormatter;

    @Override
    protected void initView() {
        super.initView();
        mOrderId = getIntent().getStringExtra(KEY_PARAMS_ID);
        // Without an id there is nothing to request, so the screen closes before the dialog and
        // listeners are set up.
        if (TextUtils.isEmpty(mOrderId)) {
            finish();
            return;
        }
        mProgressDialog = new MyProgressDialog(this, this.getString(R.string.hold_on));

        mBinding.contactSeller.setOnClickListener(this);
        mBinding.contactSeller.setVisibility(View.VISIBLE);
        // 24-hour pattern with seconds.
        mTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void initData() {
        super.initData();
        intent = getIntent();
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    /**
     * Rebuilds every order-dependent view from one detail; a null detail leaves the screen as it
     * was, and a missing logistics block leaves the recipient fields untouched.
     */
    private void init(final Order.OrderDetail detail) {
        if (detail == null) return;
        if (detail.logistics != null) {
            mBinding.recName.setText(detail.logistics.rec_name);
            mBinding.recMobile.setText(detail.logistics.rec_tel);
            mBinding.recAddr.setText(detail.logistics.rec_addr);
        }
        // shop name
        mBinding.shopname.setText(detail.supply.name);
        // Opens the store screen for the order's supplyId under the "shopId" extra.
        mBinding.shopname.setOnClickListener(v -> {
            Intent intent = new Intent(OrderDetailActivity.this, StoreDetails.class);
            intent.putExtra("shopId", detail.order.supplyId);
            startActivity(intent);
        });
        mBinding.orderStatus.setText(detail.orderStatus);
        //set product list
        mBinding.llProductList.removeAllViews();
        for (Order.OrderProduct product : detail.order_list) {
            View view = LayoutInflater.from(this).inflate(R.layout.order_product_item, mBinding.llProductList,
                    false);
            TextView productName = (TextView) view.findViewById(R.id.product_name);
            TextView productAttr = (TextView) view.findViewById(R.id.product_attri);
            TextView productPrice = (TextView) view.findViewById(R.id.product_price);
            TextView productNum = (TextView) view.findViewById(R.id.product_num);
            TextView refundBtn = (TextView) view.findViewById(R.id.evluate_btn);
            ImageView productImg = (ImageView) view.findViewById(R.id.product_img);
            productName.setText(product.productName);
            //规格
            productAttr.setText(product.specName);
            productNum.setText(String.format(getString(R.string.order_product_num_info), product.productNum));
            //修改背景颜色
            view.setBackgroundColor(getResources().getColor(R.color.default_top_background_color));
            // Points-only items show the points label plus score; if a cash total is also
            // positive, the cash price replaces it. E.g. scoreTotal "20", sellPriceTotal "0" shows
            // points; "20" and "15" shows "¥ " plus sellPrice; a zero score uses the formatted
            // cash price string.
            if (Double.parseDouble(product.scoreTotal) > 0.00) {
                productPrice.setText(getString(R.string.mall_sorce) + product.score);
                if (Double.parseDouble(product.sellPriceTotal) > 0.00) {
                    productPrice.setText("¥ " + product.sellPrice);
                }
            } else {
                productPrice.setText(String.format(getString(R.string.order_product_price), product.sellPrice));
            }
            //商品图片
            GlideUtil.showImg(this, product.image, productImg);
            view.setOnClickListener(v -> {
                // An empty active value or "second" opens the native product screen by productId;
                // any other value opens the product's web page in the in-app browser.
                if ((!TextUtils.isEmpty(product.active)) && !"second".equals(product.active)) {
                    //跳转网页
                    Web.startWebActivity(OrderDetailActivity.this,
                            "https://shop.example/wap/#/product/detail/" + product.productId, product.productName, null);
                } else {
                    Intent intent = new Intent(this, CommodityDetails.class);
                    intent.putExtra("productId", product.productId);
                    startActivity(intent);
                }
            });

            // Hidden by default: can_refund 1 opens the refund application page with the order id
            // and productExtId, 0 opens the refund detail page by refund_id, and both are labeled
            // with refund_status_cn; any other value keeps the button hidden.
            refundBtn.setVisibility(View.GONE);
            if (product.can_refund == 1) {
                refundBtn.setVisibility(View.VISIBLE);
                refundBtn.setText(product.refund_status_cn);
                refundBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //申请售后
                        Web.startWebActivity(OrderDetailActivity.this,
                                HttpMethods.BASE_SITE + "/wap/#/order/refund?oid=" +
                                        product.orderId + "&sid=" +
                                        product.productExtId,
                                getString(R.string.order_refund_shouhoutuikuan), null);
                    }
                });
            } else if (product.can_refund == 0) {
                refundBtn.setVisibility(View.VISIBLE);
                refundBtn.setText(product.refund_status_cn);
                refundBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //售后明细
                        Web.startWebActivity(OrderDetailActivity.this, HttpMethods.BASE_SITE +
                                "/wap/#/order/refund/detail?id=" + product.refund_id,
                                getString(R.string.order_refund_shouhoutuikuan), null);
                    }
                });
            } else {
                refundBtn.setVisibility(View.GONE);
            }
            mBinding.llProductList.addView(view);
        }

        mBinding.productNumInfo.setText(String.format(getString(R.string.order_product_num), detail.order.numberTotal));
        // The order total follows the same rule as the rows, with the mall_410 prefix: points
        // only, or the cash total when both are positive.
        if (Double.parseDouble(detail.order.scoreTotal) > 0.00) {
            mBinding.productPriceInfo.setText(getString(R.string.mall_410) + detail.order.scoreTotal);
            if (Double.parseDouble(detail.order.sellPriceTotal) > 0.00) {
                mBinding.productPriceInfo.setText(getString(R.string.mall_410) + "¥ " + detail.order.sellPriceTotal);
            }
        } else {
            // Cash-only orders add shipping with BigDecimal so decimal strings sum exactly, e.g.
            // "99.90" plus "10.00" gives "109.90"; with no shipping value the goods total is shown
            // alone.
            String payPrice = detail.order.sellPriceTotal;
            if (!TextUtils.isEmpty(detail.order.yunfei)) {
                payPrice = new BigDecimal(detail.order.sellPriceTotal)
                        .add(new BigDecimal(detail.order.yunfei)).toString();
            }
            mBinding.productPriceInfo.setText(String.format(getString(R.string.order_pay_total), payPrice));
        }
        mBinding.productEmailInfo.setText(String.format(getString(R.string.order_email_pay), detail.order.yunfei));
        mBinding.orderNo.setText(detail.order.orderNo);


        // Timestamps arrive as seconds; the 1000L literal makes the product long arithmetic, so a
        // value such as 1,700,000,000 seconds cannot overflow int before conversion to
        // milliseconds.
        Date date = new Date(detail.order.wTime * 1000L);
        String orderTime = mTimeFormatter.format(date);
        mBinding.orderTime.setText(orderTime);

        // A zero or negative time means that stage has not happened; only positive times reveal
        // their row.
        if (detail.order.payTime > 0) {
            Date payDate = new Date(detail.order.payTime * 1000L);
            String payTime = mTimeFormatter.format(payDate);
            mBinding.payTimeLayout.setVisibility(View.VISIBLE);
            mBinding.payTime.setText(payTime);
        }
        if (detail.order.transTime > 0) {
            Date transDate = new Date(detail.order.transTime * 1000L);
            String transTime = mTimeFormatter.format(transDate);
            mBinding.transTimeLayout.setVisibility(View.VISIBLE);
            mBinding.transTime.setText(transTime);
        }
        if (detail.order.appTime > 0) {
            Date appDate = new Date(detail.order.appTime * 1000L);
            String appTime = mTimeFormatter.format(appDate);
            mBinding.appTimeLayout.setVisibility(View.VISIBLE);
            mBinding.appTime.setText(appTime);
        }
        if (detail.order.returnTime > 0) {
            Date payDate = new Date(detail.order.returnTime * 1000L);
            String payTime = mTimeFormatter.format(payDate);
            mBinding.returnTimeLayout.setVisibility(View.VISIBLE);
            mBinding.returnTime.setText(payTime);
        }

        //留言
        if (!TextUtils.isEmpty(detail.order.desc)) {
            mBinding.orderRemark.setText(detail.order.desc);
        } else {
            mBinding.orderRemark.setText(getString(R.string.order_remark_null));
        }
        // Cached for the contact button, since the detail object is not kept.
        mSellerUserName = detail.order.supplyUsername;
        mSellerUserId = detail.order.supplyId;

        mSellerPhone = detail.supply.tel;
        mSellerName = detail.supply.name;

        // The receipt-confirmation time is the only one formatted through AllUtils.times, and its
        // row is explicitly hidden when absent.
        if (detail.order.confirm_time > 0) {
            mBinding.appShouhuoLayout.setVisibility(View.VISIBLE);
            mBinding.appShouhuotime.setText(AllUtils.times("" + detail.order.confirm_time));
        } else {
            mBinding.appShouhuoLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Fetches the order and renders it; the dialog is dismissed before the result is checked, so
     * it closes on failure too. A null or failed result is reported through showErrorResult, while
     * success with null data changes nothing.
     */
    private void getData() {
        mProgressDialog.show();
        mRepository.getOrderDetail(mOrderId, IS_SUPPLY, result -> {
            mProgressDialog.dismiss();
            if (result != null && result.isSuccess()) {
                //获取返回的信息
                Order.OrderDetail data = result.getData();
                if (data != null) {
                    init(data);
                }
            } else {
                showErrorResult(result);
            }
        });
    }

    /**
     * Refetching on every resume means that returning from the refund or product pages redraws the
     * order with fresh status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.contact_seller) {
            // Until a detail has loaded, the seller id is empty, so the user gets a message
            // instead of a chat chooser.
            if (TextUtils.isEmpty(mSellerUserId)) {
                showResult(getString(R.string.seller_name_null));
                return;
            }
            ContactSellerUtil.selectChatWay(this, mSellerPhone, null);
        }
    }
}

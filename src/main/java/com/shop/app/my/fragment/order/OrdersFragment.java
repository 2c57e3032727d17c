/*
 * Shows one page-by-page, pull-to-refresh list of shop orders for a single status and order type,
 * and turns each row button into an action: pay, refund, confirm receipt, evaluate, track
 * shipping, invoice, remind the seller to ship or contact the seller. The status passed to
 * newInstance is mapped in onCreateView to the server's status keyword. getData then loads pages
 * through MallDataRepository into the shared data list that the adapter draws and that onClick
 * reads by row position. A tab other than all orders loads only after loadData has been called.
 * After a server action or a child screen that returns RESULT_OK, the fragment reloads page 1,
 * posts an RxNotice on RxBus and asks the host Orders activity to refresh the affected sibling
 * tabs. A bottom bar with checkboxes lets several orders be paid at once as one comma-separated id
 * string.
 */
package com.shop.app.my.fragment.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.shop.app.R;
import com.shop.app.invoice.EnterInvoiceActivity;
import com.shop.app.invoice.InvoiceDetilActivity;
import com.shop.app.mall.CommodityDetails;
import com.shop.app.model.MallDataRepository;
import com.shop.app.my.Evaluate;
import com.shop.app.my.Logistics;
import com.shop.app.my.OrderDetailActivity;
import com.shop.app.my.OrderRejectActivity;
import com.shop.app.my.Orders;
import com.shop.app.my.adapter.OrdersFragmentAdapter;
import com.shop.app.my.reevaluate.ReEvaluationActivity;
import com.shop.app.pojo.Order;

import common.app.RxBus;
import common.app.base.model.http.bean.Result;
import common.app.im.event.Chat;
import common.app.mall.PaymentOptions;
import common.app.my.RxNotice;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PwdInputDialog;
import common.app.utils.AllUtils;
import common.app.utils.ContactSellerUtil;
import common.app.utils.GlideUtil;
import common.app.utils.LogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * The host activity must be Orders, because notifyDataChanged casts getActivity() to it. The
 * fragment is the click listener handed to the adapter, and onClick expects every clicked view to
 * carry its row position as an Integer tag.
 */
public class OrdersFragment extends Fragment implements View.OnClickListener {
    /**
     * -1 全部订单 1 待付款 2 待发货 3 待收货 4 待评价 5 退款/售后 6 已完成
     */
    public static final int ORDER_STATUS_ALL = -1;
    public static final int ORDER_STATUS_WAIT_PAY = 1;
    public static final int ORDER_STATUS_WAIT_SEND = 2;
    public static final int ORDER_STATUS_WAIT_GET = 3;
    public static final int ORDER_STATUS_WAIT_RATE = 4;
    public static final int ORDER_STATUS_REFUND = 5;
    public static final int ORDER_STATUS_COMPLETED = 6;
    
    /**
     * Lint limits the status argument of newInstance and the orderStatus field to these seven
     * codes. SOURCE retention means the annotation is gone at runtime, so nothing enforces it in a
     * running app.
     */
    @IntDef({ORDER_STATUS_ALL, ORDER_STATUS_WAIT_PAY, ORDER_STATUS_WAIT_SEND, ORDER_STATUS_WAIT_GET, ORDER_STATUS_WAIT_RATE, ORDER_STATUS_REFUND,
            ORDER_STATUS_COMPLETED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusFragment {
    }

    /**
     * Bundle keys written by newInstance and read back in onCreateView. Because the values live in
     * the fragment arguments, a fragment the system recreates keeps its status and type.
     */
    private static final String ARG_STATUS = "orderStatus";
    private static final String ARG_TYPE = "orderType";
    
    /**
     * One modal spinner is shared by remindOrderSend, refund, closeOrder and receipt. Each shows
     * it before its repository call and dismisses it first thing in the callback, whether the call
     * succeeded or not.
     */
    private MyProgressDialog Progress;
    private OrdersFragmentAdapter adapter;
    private final String TAG = "OrdersallFragment";
    /**
     * onActivityResult switches on these request codes, so each one must stay distinct. The
     * invoice entry screen and the invoice detail screen share REQUST_CODE_RE_INVOICE and are
     * handled the same way.
     */
    private final int REQUST_CODE_PAY = 400;
    private final int REQUST_CODE_EXPRESS = 300;
    private final int REQUST_CODE_EVALUAT = 200;
    private final int REQUST_CODE_REJECT = 100;
    private final int REQUST_CODE_RE_EVALUAT = 500;
    private final int REQUST_CODE_RE_INVOICE = 600;
    /**
     * Server-side status keyword set in onCreateView from orderStatus. It is the empty string for
     * the all-orders tab and goes to getShopOrders through String.valueOf.
     */
    private String mNowStatus;
    /**
     * The same list object is given to the adapter in initData. getData clears and refills it in
     * place, and the check-all logic and onClick index into it. Assigning a new list here would
     * cut the adapter off from later loads.
     */
    private List<Order.OrderInfo> data = new ArrayList();
    private PullToRefreshLayout ptrl;
    private ListView listview;
    private MallDataRepository mRepository = MallDataRepository.getInstance();
    /**
     * Page number, starting at 1. Refresh sets it to 1 and load-more adds 1 before the request.
     * After a successful response it is replaced by the server's current_page, and a failed
     * load-more takes it back down by 1.
     */
    private int currentPag = 1;
    
    private TextView emptyTitle;
    /**
     * getData switches between these two views: emptyView is shown only when a refresh or silent
     * reload ends with no orders in the list.
     */
    private View emptyView = null;
    private View dataView = null;
    @StatusFragment
    private int orderStatus;
    private String orderType;
    
    /**
     * True when every product in the orders being paid has logisticsType "4", and false when any
     * product differs or is null, or when there are no products. payOrder reads it to add an
     * extra, and onActivityResult reads it after payment to pick which tab to refresh.
     */
    private boolean mNoSendProduct = false;
    
    
    /**
     * The bottom bar for paying several orders at once. The first row checkbox that gets ticked
     * makes it visible, and it hides again when no order is checked.
     */
    private LinearLayout mCheckLayout;
    private TextView mCheckAllTv;
    private CheckBox mCheckAll;
    private Button mAllPayBtn;
    /**
     * While true, the check-all listener swallows one change and returns without touching any row.
     * This lets onClick set the check-all box to match the rows without the listener then ticking
     * or clearing every order.
     */
    private boolean autoSetCheck = false;
    
    public OrdersFragment() {
    }

    /**
     * The status picks the server filter and how the tab loads. The type is passed unchanged to
     * getShopOrders as orderType.
     */
    public static OrdersFragment newInstance(@StatusFragment int status, String type) {
        OrdersFragment fragment = new OrdersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, status);
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            orderStatus = getArguments().getInt(ARG_STATUS);
            orderType = getArguments().getString(ARG_TYPE);

            // Maps the local status code to the server keyword. For example, ORDER_STATUS_WAIT_GET
            // (3) becomes "waitConfirm" and ORDER_STATUS_ALL (-1) becomes "".
            switch (orderStatus) {
                case ORDER_STATUS_ALL:
                    mNowStatus = "";
                    break;
                case ORDER_STATUS_WAIT_PAY:
                    mNowStatus = "waitPay";
                    break;
                case ORDER_STATUS_WAIT_SEND:
                    mNowStatus = "waitSend";
                    break;
                case ORDER_STATUS_WAIT_GET:
                    mNowStatus = "waitConfirm";
                    break;
                case ORDER_STATUS_WAIT_RATE:
                    mNowStatus = "waitRate";
                    break;
                case ORDER_STATUS_COMPLETED:
                    mNowStatus = "success";
                    break;
            }
        }
        // rootView has to be set before initData runs. initData may call loadData, which does
        // nothing while rootView is null, so the all-orders tab would never start its first load.
        rootView = inflater.inflate(R.layout.ordersallfragment, container, false);
        initView(rootView);
        initData();
        return rootView;
    }

    /**
     * Only looks up views and builds the progress dialog. It must run before initData, which
     * attaches listeners to these views and the adapter to listview.
     */
    private void initView(View rooView) {
        ptrl = (PullToRefreshLayout) rooView.findViewById(R.id.refresh_view);
        listview = (ListView) rooView.findViewById(R.id.list_view);
        emptyView = rooView.findViewById(R.id.nodata);
        emptyTitle = (TextView) rooView.findViewById(R.id.title);
        dataView = rooView.findViewById(R.id.data);
        Progress = new MyProgressDialog(getContext(), getResources().getString(R.string.hold_on));
        emptyTitle.setText(getString(R.string.no_order_this_type));
        mCheckLayout = (LinearLayout) rooView.findViewById(R.id.allPayLayout);
        mCheckAllTv = (TextView)rooView. findViewById(R.id.check_all_txt);
        mCheckAll = (CheckBox) rooView.findViewById(R.id.check_all);
        mAllPayBtn = (Button) rooView.findViewById(R.id.allpayBtn);
    }
    
    private void initData() {
        // Refresh goes back to page 1 and passes its layout as freshLayout, so getData clears the
        // list and ends the refresh animation. Load-more moves to the next page and passes
        // pullLayout, so the results are appended and the load-more animation ends.
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                currentPag = 1;
                getData(false, pullToRefreshLayout, null);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                currentPag = currentPag + 1;
                getData(false, null, pullToRefreshLayout);
            }
        });
        // The adapter gets the shared data list, the tab's status code and this fragment as its
        // click listener. Its re-evaluate callback is set right after.
        adapter = new OrdersFragmentAdapter(getActivity(), data, orderStatus, this);
        listview.setAdapter(adapter);
        adapter.setReEvaluateBtnLisener(mReEvaluateBtnLisener);
        // Adds a blank footer 51dp tall below the last row, converted from dp to pixels with
        // AllUtils.dp2px.
        LinearLayout mFootView = new LinearLayout(getContext());
        mFootView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, AllUtils.dp2px(getContext(), 51)));
        mFootView.requestLayout();
        listview.addFooterView(mFootView);
        
        // Sets isChecked on every loaded order to the new state of the check-all box and redraws
        // the list. The change is skipped once when autoSetCheck is set.
        mCheckAll.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (autoSetCheck) {
                autoSetCheck = false;
                return;
            }
            if (isCheck) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isChecked = true;
                }
                adapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isChecked = false;
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Builds the payment id string from the checked orders. For example, if orders "A" and "B"
        // are checked, the string grows to "A,B," and the trailing comma is cut to give "A,B". The
        // product lists are declared outside the loop, so they collect products from every checked
        // order. The last value of mNoSendProduct therefore covers all checked orders together. No
        // amount is passed.
        mAllPayBtn.setOnClickListener(view -> {
            String ipOrdernos = "";
            List<String> product_12s = new ArrayList<>();
            List<String> product_35s = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                Order.OrderInfo item = data.get(i);
                if (item.isChecked) {
                    ipOrdernos += item.id + ",";
                    
                    if (item.ext != null && item.ext.size() > 0) {
                        for (int j = 0; j < item.ext.size(); j++) {
                            Order.OrderProduct product = item.ext.get(j);
                            if (product != null && "4".equals(product.logisticsType)) {
                                product_12s.add(product.logisticsType);
                            } else {
                                product_35s.add(product.logisticsType);
                            }
                        }
                    }
                    
                    if (product_12s.size() > 0 && product_35s.size() == 0) {
                        mNoSendProduct = true;
                    } else {
                        mNoSendProduct = false;
                    }
                }
            }
            // If no order is checked the string stays empty and no payment screen opens.
            if (!TextUtils.isEmpty(ipOrdernos)) {
                payOrder(ipOrdernos.endsWith(",") ? ipOrdernos.substring(0, ipOrdernos.length() - 1) : ipOrdernos, "");
            }
        });
        
        // The all-orders tab starts loading at once. Other tabs load here only if loadData was
        // called earlier, when the view did not yet exist and mReadLoad was left set.
        if (orderStatus == ORDER_STATUS_ALL) {
            loadData();
        } else {
            if (mReadLoad)
                loadData();
        }
    }
    
    /**
     * mHasLoadData makes loadData start the auto refresh at most once. mIsLoading is true while a
     * getShopOrders request is outstanding. mReadLoad records a loadData call that arrived before
     * the view was ready.
     */
    private boolean mHasLoadData = false;
    private boolean mIsLoading = false;
    private boolean mReadLoad = false;
    private View rootView;
    
    /**
     * Public trigger for the first load. It always records the request in mReadLoad and starts the
     * load only when the view exists, no load has been triggered yet and no request is in flight.
     * The load is started through ptrl.autoRefresh rather than by calling getData directly.
     */
    public void loadData() {
        mReadLoad = true;
        LogUtil.d("log", "mHasLoadData=" + mHasLoadData + ",mIsLoading=" + mIsLoading + ",rootView=" + rootView);
        if (rootView != null && !mHasLoadData && !mIsLoading) {
            mReadLoad = false;
            if (ptrl != null) {
                mHasLoadData = true;
                ptrl.autoRefresh();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Skips empty messages. It also skips when getContext() is null, which can happen when a
     * repository callback returns after the fragment has been detached.
     */
    private void showResult(String msg) {
        if (!TextUtils.isEmpty(msg) && getContext() != null)
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Hands a tab status code and a flag to the host's Orders.refreshData. Any other host activity
     * causes a ClassCastException here.
     */
    public void notifyDataChanged(int status, boolean isChecked) {
        Orders mActivity = ((Orders) getActivity());
        mActivity.refreshData(status, isChecked);
    }

    /**
     * Public silent reload of page 1 with no pull animation. Because isFresher is true, getData
     * clears the list when the response succeeds.
     */
    public void refreshData(){
        getData(true, null, null);
    }

    /**
     * Runs click.yes() only when the user confirms, then dismisses the dialog. Choosing No just
     * dismisses it.
     */
    private void showMyAlert(String msg, YesClick click) {
        MyAlertDialog dialog = new MyAlertDialog(getContext(), msg);
        dialog.setonclick(new MyAlertDialog.Onclick() {

            @Override
            public void Yes() {
                click.yes();
                dialog.dismiss();
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Called by the adapter with the products that can be evaluated again. A null or empty list
     * opens nothing.
     */
    private OrdersFragmentAdapter.ReEvaluateBtnLisener mReEvaluateBtnLisener = new OrdersFragmentAdapter.ReEvaluateBtnLisener() {
        @Override
        public void reEvaluate(ArrayList<Order.OrderProduct> products) {
            if (products != null && products.size() > 0) {
                goReEvulateActivity(products);
            }
        }
    };

    /**
     * The tag holds the row position. The size check drops clicks whose position no longer exists,
     * for example after a reload has shortened the list.
     */
    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        if (position >= data.size()) {
            return;
        }
        Order.OrderInfo item = data.get(position);
        final String id = item.id;
        switch (v.getId()) {
            case R.id.contact_seller_btn:
                contactSeller(item.supplyName,item.supplyId,item.supplyTel);
                break;
            // Single-order payment applies the same logisticsType test as the multi-pay button. An
            // order whose products all have logisticsType "4" sets mNoSendProduct to true. One
            // product of another type, a null product or no products at all leaves it false.
            case R.id.pay_btn:
                List<String> product_12s = new ArrayList<>();
                List<String> product_35s = new ArrayList<>();
                if (item.ext != null && item.ext.size() > 0) {
                    for (int i = 0; i < item.ext.size(); i++) {
                        Order.OrderProduct product = item.ext.get(i);
                        if (product != null && "4".equals(product.logisticsType)) {
                            product_12s.add(product.logisticsType);
                        } else {
                            product_35s.add(product.logisticsType);
                        }
                    }
                }
                
                if (product_12s.size() > 0 && product_35s.size() == 0) {
                    mNoSendProduct = true;
                } else {
                    mNoSendProduct = false;
                }
                payOrder(id, item.sellPriceTotal);
                break;
            case R.id.refund_btn:
                showMyAlert(getString(R.string.order_refund_msg), () -> refund(id));
                break;
            case R.id.get_confirm_btn:
                // The entered password is passed straight to receipt together with the order id
                // and row position.
                showPwdAlert(id, psw -> receipt(position, id, psw));
                break;
            case R.id.rate_btn:
                ArrayList<String> product_ids = new ArrayList<>();
                for (Order.OrderProduct product : item.ext
                ) {
                    product_ids.add(product.id);
                }
                // openEvaluation refuses an empty id list, so an order with an empty product list
                // only shows a message.
                openEvaluation(id, product_ids);
                break;
            case R.id.cancel_order_btn:
                showMyAlert(getString(R.string.order_cancel_msg), () -> closeOrder(id, position));
                break;
            case R.id.look_email_btn:
                // Uses the first product's image, so the order needs at least one product in ext.
                lookExpress(id, item.numberTotal, item.ext.get(0).image);
                break;
            case R.id.return_goods_btn:
                reject(id);
                break;
            case R.id.ll_product_list:
                showDetail(id);
                break;
            case R.id.notice_send_btn:
                // is_remind equal to 1 makes the button do nothing. remindOrderSend sets it to 1
                // after a successful reminder, so each order can be reminded once per loaded copy
                // of the list.
                if (item.is_remind == 1) {
                    return;
                }
                remindOrderSend(id, position);
                break;
            case R.id.checkpay:
                if (mCheckLayout.getVisibility()!=View.VISIBLE){
                    mCheckLayout.setVisibility(View.VISIBLE);
                }
                if (((CheckBox) v).isChecked()) {
                    item.isChecked = true;
                } else {
                    item.isChecked = false;
                }
                // The first loop stops at the first checked order, so isCheckedAll here means "at
                // least one order is checked". That value decides whether the bar stays visible.
                boolean isCheckedAll = false;
                for (Order.OrderInfo info : data) {
                    isCheckedAll = info.isChecked;
                    if (isCheckedAll) {
                        break;
                    } 
                }
                if (!isCheckedAll){
                    mCheckAll.setChecked(false);
                }
                mCheckLayout.setVisibility(isCheckedAll ? View.VISIBLE : View.GONE);
                
                autoSetCheck = true;
                List<Boolean> CheckStatus = new ArrayList<>();
                for (Order.OrderInfo info : data) {
                    CheckStatus.add(info.isChecked);
                }
                // Now the check-all box is ticked only if no order is unchecked. For example, with
                // three orders and two checked the list contains false, so the box is cleared.
                // autoSetCheck keeps the listener from pushing this state back onto the rows, and
                // it is reset afterwards in case setChecked changed nothing and the listener never
                // ran.
                isCheckedAll = CheckStatus.contains(false);
                mCheckAll.setChecked(!isCheckedAll);
                autoSetCheck = false;
                break;
            case R.id.re_evluate_btn:
                if (item.getCanReEvulateProduct() != null && item.getCanReEvulateProduct().size() > 0) {
                    goReEvulateActivity(item.getCanReEvulateProduct());
                }
                break;
            case R.id.diff_price_btn:
                // Opens the product page for the price-difference product, tagged with this
                // order's id. A missing product id shows an error message instead.
                String productId = item.fill_price_difference_product_id;
                if (TextUtils.isEmpty(productId)) {
                    showResult(getString(R.string.producterror));
                    return;
                }
                Intent diffPriceIntent = new Intent(getActivity(), CommodityDetails.class);
                diffPriceIntent.putExtra("productId", productId);
                diffPriceIntent.putExtra("diffPriceOrderId", id);
                getActivity().startActivity(diffPriceIntent);
                break;
            case R.id.invoice_btn:
                int is_open_invoice = item.is_open_invoice;
                // The value -1 shows a message, 0 opens the invoice entry screen, and 1 or 2 open
                // the invoice detail screen. Any other value does nothing. All three screens
                // report back under REQUST_CODE_RE_INVOICE.
                switch (is_open_invoice) {
                    case -1:
                        showResult(getString(R.string.ddycgqtwqq));
                        break;
                    case 0:
                    //可填写开票
                        Intent invoiceIntent = new Intent(getContext(), EnterInvoiceActivity.class);
                        invoiceIntent.putExtra("orderno", item.orderNo);
                        startActivityForResult(invoiceIntent, REQUST_CODE_RE_INVOICE);
                        break;
                    case 1:
                    //可查看开票
                        Intent detilIntent = new Intent(getContext(), InvoiceDetilActivity.class);
                        detilIntent.putExtra("orderno", item.orderNo);
                        startActivityForResult(detilIntent, REQUST_CODE_RE_INVOICE);
                        break;
                    case 2:
                        Intent detilIntent2 = new Intent(getContext(), InvoiceDetilActivity.class);
                        detilIntent2.putExtra("orderno", item.orderNo);
                        startActivityForResult(detilIntent2, REQUST_CODE_RE_INVOICE);
                        break;
                }
                break;
            default:
                
                break;
        }
    }
    
    /**
     * The products travel as a parcelable list. A RESULT_OK from the screen reloads this tab in
     * onActivityResult.
     */
    private void goReEvulateActivity(ArrayList<Order.OrderProduct> products) {
        Intent intent = new Intent(getActivity(), ReEvaluationActivity.class);
        intent.putParcelableArrayListExtra(ReEvaluationActivity.KEY_ORDER_PRODUCTS, products);
        startActivityForResult(intent, REQUST_CODE_RE_EVALUAT);
    }
    
    /**
     * A null result shows nothing, and an empty info string is dropped by showResult.
     */
    private void showErrorResult(Result result) {
        if (result != null) {
            showResult(result.getInfo());
        }
    }

    private void showDetail(String id) {
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra(OrderDetailActivity.KEY_PARAMS_ID, id);
        startActivity(intent);
    }

    /**
     * On success the row is updated in place by setting is_remind to 1 and redrawing, with no
     * reload. The position was captured at click time, so the list must not have changed order
     * while the request ran.
     */
    private void remindOrderSend(String id, final int position) {
        Progress.show();
        mRepository.remindOrderSend(id, result -> {
            Progress.dismiss();
            if (result != null && result.isSuccess()) {
                showResult(getString(R.string.mall_402));
                data.get(position).is_remind = 1;
                adapter.notifyDataSetChanged();
            } else {
                showErrorResult(result);
            }
        });
    }

    /**
     * The id is either one order id or a comma-separated list from the multi-pay button, in which
     * case money is empty. The noSendProduct extra is added only when the flag is true.
     */
    private void payOrder(String id, String money) {
        Intent intent = new Intent(getContext(), PaymentOptions.class);
        intent.putExtra(PaymentOptions.KEY_PARAMS_ID, id);
        intent.putExtra(PaymentOptions.KEY_PARAMS_MONEY, money);
        intent.putExtra(PaymentOptions.KEY_PARAMS_FROM_PAGE, PaymentOptions.FROM_PAGE_ORDERS);
        if (mNoSendProduct) {
            intent.putExtra("noSendProduct",mNoSendProduct);
        }
        startActivityForResult(intent, REQUST_CODE_PAY);
    }

    /**
     * The product image path is turned into a full URL with GlideUtil.getHttpUrl before it is
     * passed to the logistics screen.
     */
    private void lookExpress(String orderid, String number, String img) {
        Intent intent = new Intent(getContext(), Logistics.class);
        intent.putExtra(Logistics.KEY_ORDERID_PARAM, orderid);
        intent.putExtra(Logistics.KEY_PRODUCT_NUMBER, number);
        intent.putExtra(Logistics.KEY_PRODUCT_IMG, GlideUtil.getHttpUrl(img));
        startActivityForResult(intent, REQUST_CODE_EXPRESS);
    }

    private void openEvaluation(String id, ArrayList<String> product_ids) {
        if (product_ids == null || product_ids.size() == 0) {
            showResult(getString(R.string.mall_403));
            return;
        }
        Intent intent = new Intent(getContext(), Evaluate.class);
        intent.putExtra(Evaluate.KEY_ORDERID_PARAM, id);
        intent.putStringArrayListExtra(Evaluate.KEY_PRODUCTES_ID_PARAM, product_ids);
        startActivityForResult(intent, REQUST_CODE_EVALUAT);
    }

    /**
     * The order's supplyName becomes the chat display name, supplyId the chat user id and
     * supplyTel the phone number. Chat and phone stop with a message when their value is empty. QQ
     * is given the phone value without a check.
     */
    private void contactSeller(String sellerName, String userName, String phone) {
        ContactWay contactWay = new ContactWay() {
            @Override
            public void byChat() {
                if (TextUtils.isEmpty(userName)) {
                    showResult(getString(R.string.seller_name_null));
                    return;
                }
                ContactSellerUtil.toChat(getActivity(), new Chat(0, userName, sellerName, true));
            }

            @Override
            public void byMobile() {
                if (TextUtils.isEmpty(phone)) {
                    showResult(getString(R.string.seller_phone_null));
                    return;
                }
                ContactSellerUtil.toPhone(getActivity(), phone);
            }

            @Override
            public void byQQ() {
                ContactSellerUtil.toQQ(getActivity(),phone);
            }
        };
        showContactPop(contactWay);
    }

    /**
     * One callback for each option in the contact sheet built by showContactPop.
     */
    public interface ContactWay {
        void byChat();

        void byMobile();

        void byQQ();
    }

    private void reject(String id) {

        Intent intent = new Intent(getContext(), OrderRejectActivity.class);
        intent.putExtra(OrderRejectActivity.KEY_ORDERID_PARAM, id);
        startActivityForResult(intent, REQUST_CODE_REJECT);
    }

    /**
     * Only RESULT_OK is handled. Each case reloads page 1 of this tab. The all-orders tab then
     * refreshes the tab the order came from, and any other tab refreshes the all-orders tab. Some
     * cases also refresh the tab the order moved to, passing true. The Intent parameter hides the
     * data field, so the order list must be reached here as this.data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUST_CODE_REJECT:
                    RxBus.getInstance().post(new RxNotice(9));
                    getData(true, null, null);
                    if (orderStatus == ORDER_STATUS_ALL) {
                        notifyDataChanged(ORDER_STATUS_WAIT_GET, false);
                    } else {
                        notifyDataChanged(ORDER_STATUS_ALL, false);
                    }
                    break;
                case REQUST_CODE_EVALUAT:
                    RxBus.getInstance().post(new RxNotice(9));
                    getData(true, null, null);
                    if (orderStatus == ORDER_STATUS_ALL) {
                        notifyDataChanged(ORDER_STATUS_WAIT_RATE, false);
                    } else {
                        notifyDataChanged(ORDER_STATUS_ALL, false);
                    }
                    notifyDataChanged(ORDER_STATUS_COMPLETED, true);
                    break;
                case REQUST_CODE_PAY:
                    RxBus.getInstance().post(new RxNotice(9));
                    getData(true, null, null);
                    if (orderStatus == ORDER_STATUS_ALL) {
                        notifyDataChanged(ORDER_STATUS_WAIT_PAY, false);
                    } else {
                        notifyDataChanged(ORDER_STATUS_ALL, false);
                    }
                    // Uses the flag from the last pay click. For example, paying from the
                    // all-orders tab with mNoSendProduct false refreshes WAIT_PAY with false, then
                    // WAIT_SEND with true.
                    if (mNoSendProduct) {
                        notifyDataChanged(ORDER_STATUS_WAIT_RATE, true);
                    } else {
                        notifyDataChanged(ORDER_STATUS_WAIT_SEND, true);
                    }
                    break;
                case REQUST_CODE_RE_EVALUAT:
                    getData(true, null, null);
                    if (orderStatus == ORDER_STATUS_ALL) {
                        notifyDataChanged(ORDER_STATUS_COMPLETED, false);
                    } else {
                        notifyDataChanged(ORDER_STATUS_ALL, false);
                    }
                    break;
                case REQUST_CODE_RE_INVOICE:
                    getData(true, null, null);
                    if (orderStatus == ORDER_STATUS_ALL) {
                        notifyDataChanged(ORDER_STATUS_COMPLETED, false);
                    } else {
                        notifyDataChanged(ORDER_STATUS_ALL, false);
                    }
                    break;
            }
        }
    }

    /**
     * The order is refunded only on the server. After a success the list is reloaded rather than
     * patched, and in the all-orders tab the WAIT_SEND tab is refreshed.
     */
    private void refund(String id) {
        Progress.show();
        mRepository.refund(id, result -> {
            Progress.dismiss();
            if (result != null && result.isSuccess()) {
                showResult(getString(R.string.order_refund_success));
                RxBus.getInstance().post(new RxNotice(9));
                getData(true, null, null);
                if (orderStatus == ORDER_STATUS_ALL) {
                    notifyDataChanged(ORDER_STATUS_WAIT_SEND, false);
                } else {
                    notifyDataChanged(ORDER_STATUS_ALL, false);
                }
            } else {
                showErrorResult(result);
            }
        });
    }

    /**
     * After a successful close the list is reloaded from page 1. In the all-orders tab the
     * WAIT_PAY tab is refreshed.
     */
    private void closeOrder(String id, final int position) {
        Progress.show();
        mRepository.closeOrder(id, result -> {
            Progress.dismiss();
            if (result != null && result.isSuccess()) {
                showResult(getString(R.string.order_cancel_success));
                RxBus.getInstance().post(new RxNotice(9));
                getData(true, null, null);
                if (orderStatus == ORDER_STATUS_ALL) {
                    notifyDataChanged(ORDER_STATUS_WAIT_PAY, false);
                } else {
                    notifyDataChanged(ORDER_STATUS_ALL, false);
                }
            } else {
                showErrorResult(result);
            }
        });
    }

    /**
     * Sends the order id with the password from the dialog. After a success the source tab is
     * refreshed, and WAIT_RATE is refreshed with true.
     */
    private void receipt(final int position, String id, String psw) {

        Progress.show();
        mRepository.receipt(id, psw, result -> {
            Progress.dismiss();
            if (result != null && result.isSuccess()) {
                showResult(getString(R.string.order_receipt_success));
                RxBus.getInstance().post(new RxNotice(9));
                getData(true, null, null);
                if (orderStatus == ORDER_STATUS_ALL) {
                    notifyDataChanged(ORDER_STATUS_WAIT_GET, false);
                } else {
                    notifyDataChanged(ORDER_STATUS_ALL, false);
                }
                notifyDataChanged(ORDER_STATUS_WAIT_RATE, true);
            } else {
                showErrorResult(result);
            }
        });

    }

    /**
     * Adds an order whose status is 0 to 3 in any tab. Statuses 6 to 10 are added only in the
     * refund tab, and any other status is dropped.
     */
    private void judeOrder(Order.OrderInfo info) {
        switch (info.status) {
            case 0:
                data.add(info);
                break;
            case 1:
                data.add(info);
                break;
            case 2:
                data.add(info);
                break;
            case 3:
                data.add(info);
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                if (orderStatus == ORDER_STATUS_REFUND) {
                    data.add(info);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Clears mIsLoading when the response arrives. A null result changes no list or view. A
     * success replaces the list on a refresh or silent reload, or appends to it on load-more, then
     * takes the page number from the server. A failure only shows the server message.
     */
    private void getData(boolean isFresher, PullToRefreshLayout freshLayout, PullToRefreshLayout pullLayout) {
        mIsLoading = true;
        if (isFresher) {
            currentPag = 1;
        }
        
        mRepository.getShopOrders(String.valueOf(currentPag), String.valueOf(mNowStatus), orderType, result -> {
            mIsLoading = false;
            // A failed load-more moves the page back, so the next one asks for it again.
            if (pullLayout != null && (result == null || !result.isSuccess())) {
                currentPag = currentPag - 1;
            }
            if (result != null) {
                List<Order.OrderInfo> list = null;
                if (result.isSuccess()) {
                    if (freshLayout != null || isFresher) {
                        data.clear();
                    }

                    Order orders = result.getData();
                    if (orders != null && orders.list != null){
                        list = orders.list.getData();
                        currentPag = orders.list.getCurrent_page();
                        if (list != null){
                            data.addAll(list);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    
                } else {
                    showResult(result.getInfo());
                }
                
                if (freshLayout != null) {
                    freshLayout.refreshFinish(0);
                }
                // The empty view is considered only after a refresh or silent reload. After
                // load-more, noData is false, so an empty extra page shows a message but never
                // hides rows that are already loaded.
                boolean noData = true;
                if (pullLayout != null) {
                    if (list == null || list.size() == 0) {
                        showResult(getString(R.string.wallet_change_result));
                    }
                    pullLayout.loadmoreFinish(0);
                    noData = false;
                }
                
                if (noData && data.size() == 0) {
                    dataView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    dataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public interface YesClick {
        void yes();
    }


    /**
     * The password typed into PwdInputDialog is delivered to the callback.
     */
    private void showPwdAlert(String id, PwdInputDialog.PwdWatcher callback) {
        PwdInputDialog
                .newInstance(getActivity())
                .show(callback);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host activity window, not just this fragment. The window
        // stays that way until this is called again, for example with 1.0.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
    
    /**
     * Builds a full-width, title-less bottom sheet with a transparent background and the
     * dialogAnim animation. btn1 runs chat, btn2 runs mobile, btn3 runs QQ, and each closes the
     * sheet after its callback. btn_cancel only closes it.
     */
    private void showContactPop(ContactWay contactWay) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_contact_seller, null);
        Dialog dialog = new Dialog(getContext());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.dialogAnim;
        window.setAttributes(lp);
        dialog.show();

        contentView.findViewById(R.id.btn3).setOnClickListener(view -> {
            if (contactWay != null) contactWay.byQQ();
            dialog.dismiss();
        });
        contentView.findViewById(R.id.btn1).setOnClickListener(view -> {
            if (contactWay != null) contactWay.byChat();
            dialog.dismiss();
        });
        contentView.findViewById(R.id.btn2).setOnClickListener(view -> {
            if (contactWay != null) contactWay.byMobile();
            dialog.dismiss();
        });

        contentView.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }
    

}

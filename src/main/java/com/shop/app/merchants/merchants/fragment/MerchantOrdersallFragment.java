/*
 * Shows one tab of the merchant's orders. newInstance stores a tab constant, onCreateView turns it
 * into a status filter, and getData posts that filter with a page number. Replies come back to
 * OnMessageResponse as flag 1 and either replace the list on page 1 or append later pages. Row
 * callbacks open the order detail, the delivery screen or the logistics screen. A successful
 * return from delivery refreshes this list and moves the host pager to index 3.
 */
package com.shop.app.merchants.merchants.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.interfaces.OnNoticeListener;
import com.shop.app.merchants.merchants.adapter.MerchantOrdersAdapter;
import com.shop.app.merchants.merchants.beans.MerchantOrdersallBean;
import com.shop.app.merchants.merchants.beans.MerchantOrdersallListDataBean;
import com.shop.app.merchants.merchants.ui.DeliverGoods;
import com.shop.app.merchants.merchants.ui.MerchantOrder;
import com.shop.app.merchants.merchants.ui.MerchantOrderDetail;

import common.app.ActivityRouter;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.abstracts.LazyFragmentPagerAdapter;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class MerchantOrdersallFragment extends Fragment implements BusinessResponse, LazyFragmentPagerAdapter.Laziable {
    /**
     * Reused by each row action for the screen it opens.
     */
    private Intent intent;
    private static final String ARG_STATUS = "orderStatus";


    public static MerchantOrdersallFragment newInstance(int orderStatus) {
        MerchantOrdersallFragment fragment = new MerchantOrdersallFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tab constants for newInstance. onCreateView maps 0 to "0,1,2,3,4", and maps 1 to 5 to a
     * single status one lower; for example, ORDER_STATUS_WAIT_SEND (2) becomes "1".
     */
    public static final int ORDER_STATUS_ALL = 0;
    public static final int ORDER_STATUS_WAIT_PAY = 1;
    public static final int ORDER_STATUS_WAIT_SEND = 2;
    public static final int ORDER_STATUS_WAIT_GET = 3;
    public static final int ORDER_STATUS_WAIT_RATE = 4;
    public static final int ORDER_STATUS_REFUND = 5;

    public static final int TYPE_SHUAXIN = 1;
    private List<MerchantOrdersallListDataBean> datalist = new ArrayList<>();
    private PullableListView listview;
    private OkHttps httpclient;
    private MerchantOrdersAdapter adapter;
    private PullToRefreshLayout ptrl;
    /**
     * Last page requested; getData increments it first, so 0 means nothing is loaded yet.
     */
    private int page = 0;
    private View yes;
    private NoDataView no;
    private final int REQUST_CODE_PAY = 400;
    private final int REQUST_CODE_EXPRESS = 300;
    private final int REQUST_CODE_EVALUAT = 200;
    private final int REQUST_CODE_REJECT = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            int status = getArguments().getInt(ARG_STATUS);
            switch (status) {
                case ORDER_STATUS_ALL:
                    // The all tab requests every status at once as a single comma-separated value.
                    this.orderStatus = "0"+","+"1"+","+"2"+","+"3"+","+"4";
                    break;
                case ORDER_STATUS_WAIT_PAY:
                    this.orderStatus = "0";
                    break;
                case ORDER_STATUS_WAIT_SEND:
                    this.orderStatus = "1";
                    break;
                case ORDER_STATUS_WAIT_GET:
                    this.orderStatus = "2";
                    break;
                case ORDER_STATUS_WAIT_RATE:
                    this.orderStatus = "3";
                    break;
                case ORDER_STATUS_REFUND:
                    this.orderStatus = "4";
                    break;
            }
        }
        View view = inflater.inflate(R.layout.merchantordersfragment1, container, false);
        initView(view);
        initData();
        return view;
    }

    /**
     * Set only in onCreateView, which runs before any request; it stays null for a tab value
     * outside 0 to 5.
     */
    private String orderStatus;

    private void initView(View view) {
        ptrl = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
        listview = (PullableListView) view.findViewById(R.id.list_view);
        yes = view.findViewById(R.id.yes);
        no = (NoDataView) view.findViewById(R.id.no);
    }

    private void initData() {
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down restarts at page 1; pull-up asks for the page after the last one.
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getData();
            }
        });
        adapter = new MerchantOrdersAdapter(getActivity(), datalist);
        adapter.setNoticeListener(new OnNoticeListener() {
            @Override
            public void setNoticeListener(int type, int position, String id) {
                // Type 1 opens the detail, type 2 opens delivery for a result with request code 1,
                // and type 3 opens logistics. Each looks the row up by position rather than
                // reading the id argument.
                switch (type) {
                    case 1:
                        intent = new Intent(getActivity(), MerchantOrderDetail.class);
                        intent.putExtra("id",datalist.get(position).getId());
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), DeliverGoods.class);
                        intent.putExtra("id",datalist.get(position).getId());
                        startActivityForResult(intent,1);
                        break;
                    case 3:
                        intent = ActivityRouter.getIntent(getActivity(),"com.shop.app.my.Logistics");
                        intent.putExtra("orderId",datalist.get(position).getId());
                        intent.putExtra("productNum",datalist.get(position).getNumber_total());
                        // Uses the image of the order's first product, so type 3 needs a row with
                        // at least one product.
                        intent.putExtra("productImg",datalist.get(position).getProduct_list().get(0).getImage());
                        startActivity(intent);
                        break;
                }
            }
        });
        listview.setAdapter(adapter);
        httpclient = new OkHttps(getActivity());
        httpclient.addResponseListener(MerchantOrdersallFragment.this);
        // Starts with the list shown; only a reply with no rows switches to the empty view.
        setmyVisibilitys(true);
        loadData();
    }

    public void loadData() {
        page = 0;
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1){
            // Only the delivery screen uses request code 1. autoRefresh reloads this tab, and the
            // cast requires the host activity to be MerchantOrder so its pager can jump to the tab
            // at index 3.
            ptrl.autoRefresh();
            ((MerchantOrder) getActivity()).fragment_view_pager.setCurrentItem(3);
        }
    }

    private void setmyVisibilitys(boolean totyes) {
        if (totyes) {
            yes.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
        } else {
            yes.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        page++;
        // Logs the filter and page; for example, the wait-send tab's second page logs "1--2".
        Log.i("merchant_orders", orderStatus + "--" + page);
        String[] keys = {"_search_aal_status", "page"};
        String[] values = {orderStatus + "", "" + page};
        httpclient.httppost(Common.SHANGJIADINGDAN, httpclient.getCanshuPaixu(keys,values), true, 1);
    }

    @Override
    public void OnMessageResponse(int api, String res) {
        // Both spinners are ended on every response. A failed response lowers page, so the next
        // load-more asks for the page that failed again.
        if (null != res) {
            switch (api) {
                case 1:
                    MerchantOrdersallBean bean = (MerchantOrdersallBean) httpclient.getGson().fromJson(res,
                            new TypeToken<MerchantOrdersallBean>() {
                            }.getType());
                    ptrl.refreshFinish(0);
                    ptrl.loadmoreFinish(0);
                    // Page 1 clears the list first. A null data list in the bean adds nothing, so
                    // an empty first page shows the empty view.
                    if (page == 1) {
                        datalist.clear();
                    }
                    if (bean.getList().getData() != null) {
                        datalist.addAll(bean.getList().getData());
                    }
                    if (datalist.size() == 0) {
                        setmyVisibilitys(false);
                    } else {
                        setmyVisibilitys(true);
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        } else {
            // Guarded so page never drops below 0, which would make the next getData ask for page
            // 0.
            if (page > 0) {
                page--;
            }
            ptrl.refreshFinish(1);
            ptrl.loadmoreFinish(1);
        }
    }
}

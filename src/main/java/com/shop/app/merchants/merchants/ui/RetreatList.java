/*
 * Pages through the seller's refunds for one status, with optional search filters. The status and
 * title arrive as Intent extras. The pull-to-refresh layout drives loading: refresh resets page to
 * 0, load-more keeps it, and getData increments page before each request. OnMessageResponse
 * replaces the list on page 1 and appends on later pages. Screen supplies the filters and Auditing
 * handles a single row; both return through onActivityResult, which starts a fresh refresh on
 * RESULT_OK.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.RetreatListAdapter;
import com.shop.app.merchants.merchants.beans.RetreatListBean;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货列表
 */
public class RetreatList extends BaseActivity implements BusinessResponse {
    private PullToRefreshLayout ptrl;
    private PullableListView listview;
    private OkHttps httpclient;
    private RetreatListAdapter adapter;
    /**
     * Shared with the adapter, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<RetreatListBean.Data> datalist = new ArrayList<>();
    /**
     * Request code for Auditing opened from goEdit.
     */
    private final int TAKE_TIAOZHUAN=3;
    /**
     * Search filters from Screen. They are null until Screen first returns, and are sent as null
     * values in that case.
     */
    private String refund, order, username;
    private String startdate, enddate;
    private Intent intent;
    private String search_status;
    /**
     * Last page requested; 0 means nothing has been requested yet. Because getData increments
     * before sending, the first request asks for page 1.
     */
    private int page = 0;
    private final int TAKE = 1;
    private NoDataView no;
    private TitleBarView titleBarView;

    @Override
    public int setView() {
        return R.layout.activity_retreatlist;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void rightClick() {
                Intent intent = new Intent(RetreatList.this, Screen.class);
                startActivityForResult(intent, TAKE);
            }

            @Override
            public void leftClick() {
                finish();
            }
        });

        ptrl = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        listview = (PullableListView) findViewById(R.id.list_view);

        no = (NoDataView) findViewById(R.id.no);
    }

    @Override
    protected void initData() {
        super.initData();

        intent = getIntent();
        search_status = intent.getStringExtra("status");
        // Only a missing status closes the screen; an empty one is valid and means all statuses.
        if (search_status == null) {
            finish();
            return;
        }
        titleBarView.setText(intent.getStringExtra("title"));
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to 0 makes getData request page 1, which OnMessageResponse treats as a
                // refresh that clears the list.
                page = 0;
                getData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getData();
            }
        });
        adapter = new RetreatListAdapter(this, datalist);
        listview.setAdapter(adapter);
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
        setmyVisibilitys(true);
        ptrl.autoRefresh();
    }

    /**
     * Opens Auditing for the row at position and waits for a result, so a RESULT_OK return reloads
     * the list.
     */
    public void goEdit(int position) {
        Intent intent=new Intent(this,Auditing.class);
        intent.putExtra("refundid",datalist.get(position).getRefund_no());
        intent.putExtra("type",datalist.get(position).getRefund_no());
        startActivityForResult(intent,TAKE_TIAOZHUAN);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE:
                if (resultCode == RESULT_OK) {
                    // Every filter is overwritten, so a Screen result cleared to empty strings
                    // removes the earlier filters before the reload.
                    Bundle bundle = data.getExtras();
                    refund = bundle.getString("refund");
                    order = bundle.getString("order");
                    username = bundle.getString("username");
                    startdate = bundle.getString("startdate");
                    enddate = bundle.getString("enddate");
                    ptrl.autoRefresh();
                }
                break;
            case TAKE_TIAOZHUAN:
                if (resultCode == RESULT_OK) {
                    ptrl.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void OnMessageResponse(int what, String s) {
        if (what == 1) {
            if (!TextUtils.isEmpty(s)) {
                RetreatListBean retreatListBean = httpclient.getGson().fromJson(s, new TypeToken<RetreatListBean>() {
                }.getType());

                // Page 1 means a refresh. Old rows are cleared only now, after the new page has
                // arrived, so a failed refresh keeps what was shown.
                if (1 == page) {
                    datalist.clear();
                    ptrl.refreshFinish(0);
                } else {
                    ptrl.loadmoreFinish(0);
                    if (retreatListBean.getList().getData().size() == 0) {
                        toast("暂无更多数据！");
                    }
                }

                // Rows are appended after the clear above, so on page 1 the list holds only the
                // new page.
                if (retreatListBean.getList().getData().size() > 0) {
                    datalist.addAll(retreatListBean.getList().getData());
                    adapter.notifyDataSetChanged();
                }

                if (datalist.size() == 0) {
                    setmyVisibilitys(false);
                } else {
                    setmyVisibilitys(true);
                }
            } else {
                // An empty body undoes the increment from getData, so the next load-more asks for
                // the same page again; for example, a failed request for page 3 leaves page at 2.
                // Both finish calls run because the request may have come from either a refresh or
                // a load-more.
                page--;
                ptrl.refreshFinish(1);
                ptrl.loadmoreFinish(1);
            }
        }
    }

    private void getData() {
        // Incremented before the parameters are built, so the value sent matches the value checked
        // in OnMessageResponse.
        page++;
        String[] cc = new String[]{"role", "_search_status", "page", "_search_refund_no",
                "_search_order_no", "_search_buyer_username",
                "_search_w_time__start_date", "_search_w_time__end_date"};
        // Values line up by index with the keys above; role is always seller.
        String[] ssS = new String[]{"seller", search_status, page + "", refund, order, username
                , startdate, enddate
        };
        String canshuStr = httpclient.getCanshuPaixu(cc, ssS);
        httpclient.httppost(Common.REFUNDLISTS, canshuStr, false, 1);
    }

    private void setmyVisibilitys(boolean isTrue) {
        if (isTrue) {
            ptrl.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
        } else {
            ptrl.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
        }
    }
}

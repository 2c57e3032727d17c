/*
 * Shows the history log of one refund in a list. initData reads the refund id from the Intent
 * extra "id" and closes the screen when it is missing. It then wires the adapter and client and
 * posts a single request with code 1. OnMessageResponse appends the parsed entries and swaps in
 * the no-data view when the list is still empty.
 */
package com.shop.app.merchants.merchants.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.RetreatHistoryAdapter;
import com.shop.app.merchants.merchants.beans.RetreatHistoryBean;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货历史
 */
public class RetreatHistory extends BaseActivity implements BusinessResponse {
    private ListView listview;
    private OkHttps httpclient;
    private RetreatHistoryAdapter adapter;
    /**
     * Backing list shared with the adapter. Entries are only ever appended, and getData runs once
     * per activity, so the list is never cleared.
     */
    private List<RetreatHistoryBean> datalist = new ArrayList<>();
    private String id_2;
    private NoDataView no;

    @Override
    public int setView() {
        return R.layout.activity_retreathistory;
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBarView title_bar = (TitleBarView) findViewById(R.id.title_bar);
        title_bar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void rightClick() {
            }

            @Override
            public void leftClick() {
                finish();
            }
        });

        listview = (ListView) findViewById(R.id.list_view);

        no = (NoDataView) findViewById(R.id.no);
    }

    @Override
    protected void initData() {
        super.initData();

        id_2 = getIntent().getStringExtra("id");
        // Without the refund id there is nothing to query, so the screen closes before the client
        // is created.
        if (id_2 == null) {
            finish();
            return;
        }
        adapter = new RetreatHistoryAdapter(this, datalist);
        listview.setAdapter(adapter);
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
        // The list starts visible and is only replaced by the no-data view after a response leaves
        // datalist empty.
        setmyVisibilitys(true);
        getData();
    }

    @Override
    public void OnMessageResponse(int what, String s) {
        if (what == 1) {
            if (!TextUtils.isEmpty(s)) {
                // The body is parsed as a bare JSON array of entries; an empty body skips parsing
                // and keeps the list view showing.
                List<RetreatHistoryBean> lists = httpclient.getGson().fromJson(s, new TypeToken<List<RetreatHistoryBean>>() {
                }.getType());
                if (lists.size() > 0) {
                    datalist.addAll(lists);
                    adapter.notifyDataSetChanged();
                }

                if (datalist.size() == 0) {
                    setmyVisibilitys(false);
                }
            }
        }
    }

    private void getData() {
        // Keys and values are passed as two arrays matched by position, so both must keep the same
        // length and order.
        String[] cc = new String[]{"refund_id"};
        String[] ssS = new String[]{id_2};
        String canshuStr = httpclient.getCanshuPaixu(cc, ssS);
        httpclient.httppost(Common.REFUNDLOGS, canshuStr, true, 1);
    }

    /**
     * Shows exactly one of the list and the no-data view: true shows the list, false shows the
     * placeholder.
     */
    private void setmyVisibilitys(boolean isTrue) {
        if (isTrue) {
            listview.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
        } else {
            listview.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
        }
    }
}

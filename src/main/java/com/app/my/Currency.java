/*
 * Shows a voucher list filled with placeholder strings instead of data from a server. The adapter
 * wraps the same data list that getdata appends to, so each call adds rows that appear after the
 * next notifyDataSetChanged. Pull gestures are simulated with a two-second Handler delay.
 */
package com.app.my;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.app.R;
import com.app.my.adapter.ShoppingVouchersFragment1Adapter;

import common.app.mall.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额代金券
 */

public class Currency extends BaseActivity implements View.OnClickListener
{
    private TitleBarView titleBarView;
    private PullToRefreshLayout ptrl;
    private ListView listview;
    private Intent intent;
    private List<String> data = new ArrayList<>();
    private ShoppingVouchersFragment1Adapter adapter;

    protected void initView()
    {
        super.initView();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        ptrl = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        listview = (ListView) findViewById(R.id.list_view);
    }

    @Override
    protected void initData()
    {
        super.initData();
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener()
        {
            @Override
            public void leftClick()
            {
                finish();
            }

            @Override
            public void rightClick()
            {
                // The right title button opens AddCurrency.
                intent = new Intent(Currency.this, AddCurrency.class);
                startActivity(intent);
            }
        });

        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout)
            {
                // Refresh leaves the list unchanged and only ends the pull animation two seconds
                // later.
                new Handler()
                {
                    @Override
                    public void handleMessage(Message msg)
                    {
                        pullToRefreshLayout.refreshFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 2000);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout)
            {
                // After two seconds a load-more appends two more placeholder rows, updates the
                // adapter and then ends the load-more animation.
                new Handler()
                {
                    @Override
                    public void handleMessage(Message msg)
                    {
                        getdata();
                        adapter.notifyDataSetChanged();
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 2000);
            }
        });

        getdata();

        adapter = new ShoppingVouchersFragment1Adapter(this, data);
        listview.setAdapter(adapter);
    }

    /**
     * Each call appends "0" and "1" without clearing, so the list grows by two rows each time, for
     * example from 2 to 4 after the first load-more.
     */
    private void getdata()
    {
        for (int i = 0; i < 2; i++)
        {
            data.add("" + i);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        }
    }

    @Override
    public int setView()
    {
        return R.layout.activity_currency;
    }
}

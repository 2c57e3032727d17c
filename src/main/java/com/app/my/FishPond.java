/*
 * Shows a fish pond level list with a header view from fishpond_top, filled with placeholder
 * strings instead of data from a server. The adapter wraps the same data list that getdata appends
 * to. Refresh and load-more are simulated with a two-second Handler delay, and only load-more adds
 * rows.
 */
package com.app.my;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.app.R;
import com.app.my.adapter.FishPondAdapter;

import common.app.mall.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 鱼塘等级
 */

public class FishPond extends BaseActivity implements View.OnClickListener
{
    private TitleBarView titleBarView;
    private PullToRefreshLayout ptrl;
    private ListView listview;
    private Intent intent;
    private View view;
    private List<String> data = new ArrayList<>();
    private FishPondAdapter adapter;

    protected void initView()
    {
        super.initView();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        ptrl = findViewById(R.id.refresh_view);
        listview = findViewById(R.id.list_view);
        view = LayoutInflater.from(this).inflate(R.layout.fishpond_top, null);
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

            }
        });

        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout)
            {
                // Refresh changes nothing and ends the pull animation after two seconds.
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
                // After two seconds a load-more appends six more placeholder rows, updates the
                // adapter and ends the load-more animation.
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

        adapter = new FishPondAdapter(this, data);
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        listview.addHeaderView(view);
        listview.setAdapter(adapter);
    }

    /**
     * Appends "0" through "5" without clearing, so the list grows by six rows on each call, for
     * example from 6 to 12 after one load-more.
     */
    private void getdata()
    {
        for (int i = 0; i < 6; i++)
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
        return R.layout.activity_fishpond;
    }
}

/*
 * Shows a title bar over a pull-to-refresh list that is filled with placeholder string rows. The
 * list starts with two rows. Pulling down only ends the refresh animation after two seconds.
 * Pulling up waits two seconds, appends two more rows and tells the adapter. The title bar's left
 * button closes the screen and its right button opens AddBeans.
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

public class Beans extends BaseActivity implements View.OnClickListener{
    private TitleBarView titleBarView;
    private PullToRefreshLayout ptrl;
    private ListView listview;
    /**
     * These are the backing rows handed to the adapter. getdata only ever appends to the list, so
     * it grows by two on every load-more and is never cleared.
     */
    private List<String> data=new ArrayList<>();
    private ShoppingVouchersFragment1Adapter adapter;
    private Intent intent;
    @Override
    protected void initView() {
        super.initView();
        titleBarView=(TitleBarView)findViewById(R.id.title_bar);
        ptrl=(PullToRefreshLayout)findViewById(R.id.refresh_view);
        listview=(ListView)findViewById(R.id.list_view);
    }
    @Override
    protected void initData() {
        super.initData();
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                intent=new Intent(Beans.this,AddBeans.class);
                startActivity(intent);
            }
        });
        // Neither callback makes a request; each defers its work with a message delayed by 2000 ms
        // on a Handler created inside the callback.
        ptrl.setOnRefreshListener(new PullToRefreshLayout. OnRefreshListener () {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // 千万别忘了告诉控件刷新完毕了哦！
                        pullToRefreshLayout.refreshFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 2000);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // New rows are appended before notifyDataSetChanged, and loadmoreFinish(0)
                        // runs last, so the footer animation ends after the list already shows
                        // them.
                        getdata();
                        adapter.notifyDataSetChanged();
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 2000);

            }
        });
        // getdata runs before the adapter is built, so the first render already has rows "0" and
        // "1".
        getdata();
        adapter=new ShoppingVouchersFragment1Adapter(this,data);
        listview.setAdapter(adapter);
    }
    private void getdata(){
        // Each call appends the strings "0" and "1", so repeated calls add the same values again
        // rather than new ones.
        for(int i=0;i<2;i++){
            data.add(i+"");
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public int setView() {
        return R.layout.activity_beans;
    }
}

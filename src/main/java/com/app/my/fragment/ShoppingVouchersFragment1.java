/*
 * Shows a pull-to-refresh list of placeholder strings. The view is inflated and its widgets are
 * looked up, then two items are added to data before an adapter is built over it. Pull-down waits
 * two seconds and ends the refresh without changing data, while pull-up waits two seconds, appends
 * two items and notifies the adapter.
 */
package com.app.my.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.app.R;
import com.app.my.adapter.ShoppingVouchersFragment1Adapter;

import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物券
 */
public class ShoppingVouchersFragment1 extends Fragment
{
    private PullToRefreshLayout ptrl;
    private ListView listview;
    /**
     * Backing list for the adapter. getdata only appends to it and never clears it.
     */
    private List<String> data = new ArrayList<String>();
    private ShoppingVouchersFragment1Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.collectionfragment2,container,false);
        // initView must run first because initData uses ptrl and listview.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view){

        ptrl = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));

        listview = (ListView) view.findViewById(R.id.list_view);
    }

    private void initData(){

        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout)
            {
                // 下拉刷新操作
                new Handler()
                {
                    // Runs 2000 ms later on the Looper of the thread that created this Handler,
                    // and leaves the list as is.
                    @Override
                    public void handleMessage(Message msg)
                    {
                        // 千万别忘了告诉控件刷新完毕了哦！

                        pullToRefreshLayout.refreshFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 2000);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout)
            {
                // 加载操作
                new Handler()
                {
                    @Override
                    public void handleMessage(Message msg)
                    {
                        // 千万别忘了告诉控件加载完毕了哦！
                        getdata();

                        // One load turns ["0","1"] into ["0","1","0","1"]. The call uses adapter,
                        // so it relies on onLoadMore not running before the adapter is created
                        // below.
                        adapter.notifyDataSetChanged();
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 2000);
            }
        });

        getdata();

        // Items are added before this, so the first display shows "0" and "1".
        adapter = new ShoppingVouchersFragment1Adapter(getActivity(),data);

        listview.setAdapter(adapter);
    }

    private void getdata(){
        for(int i=0;i<2;i++){
            data.add(i+"");
        }
    }

}

/*
 * Sets up an orders list with pull-to-refresh and an empty-data view. onCreateView inflates the
 * layout, and then initView finds the views that initData needs for the refresh listener and the
 * adapter.
 */
package com.shop.app.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.shop.app.R;
import com.shop.app.model.MallDataRepository;
import com.shop.app.my.adapter.OrdersallFragmentAdapter;
import com.shop.app.pojo.Order;

import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrdersallFragment extends Fragment{

    private final String TAG = "OrdersallFragment";
    private View emptyView = null, dataView = null;
    private ListView listview;
    private OrdersallFragmentAdapter adapter;
    private List<Order.OrderInfo> data = new ArrayList<Order.OrderInfo>();
    private MallDataRepository mRepository = MallDataRepository.getInstance();
    private int mNowStatus;
    private PullToRefreshLayout ptrl;
    /**
     * Page counter: refresh resets it to 1 and each load-more adds one; nothing else in this class
     * reads it.
     */
    private int currentPag = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ordersallfragment,container,false);
        // initView has to come first, because initData uses the ptrl and listview fields it fills
        // in.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        ptrl = (PullToRefreshLayout)view.findViewById(R.id.refresh_view);
        listview = (ListView)view.findViewById(R.id.list_view);
        emptyView = view.findViewById(R.id.nodata);
        dataView = view.findViewById(R.id.data);
    }
    private void initData(){
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                currentPag = 1;

            }

            //上拉刷新
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                currentPag++;

            }
        });

        // The adapter receives the shared data list, still empty here, mNowStatus (0 unless set
        // elsewhere) and null as its last argument.
        adapter = new OrdersallFragmentAdapter(getActivity(),data,mNowStatus,null);
        listview.setAdapter(adapter);
    }

    /**
     * Shows msg in a short Toast built from the fragment's context.
     */
    private void showResult(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

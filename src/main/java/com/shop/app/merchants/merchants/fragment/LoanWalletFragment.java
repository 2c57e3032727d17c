/*
 * Shows one filtered, paged list of wallet records along with the server's total amount for them.
 * newInstance stores an int filter, and onCreateView turns it into the numtype value "ru", "" or
 * "out" before the first request. The host must pass in the total TextView through setTotalMoney
 * before a reply arrives. Pages are fetched through an OkHttps client under flag 1, and
 * OnMessageResponse either replaces the list on page 1 or appends later pages.
 */
package com.shop.app.merchants.merchants.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.LoanWalletAdapter;
import com.shop.app.merchants.merchants.beans.LoanWalletBean;
import com.shop.app.merchants.merchants.beans.LoanWalletListDataBean;

import common.app.ActivityRouter;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.abstracts.LazyFragmentPagerAdapter;
import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LoanWalletFragment extends Fragment implements LazyFragmentPagerAdapter.Laziable, BusinessResponse {
    private static final String ARG_STATUS = "loanwallet";

    public static LoanWalletFragment newInstance(int moneystatus) {
        LoanWalletFragment fragment = new LoanWalletFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, moneystatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filter values for newInstance; onCreateView maps them to numtype, and any other value leaves
     * myStatus null.
     */
    public static final int ALL = 0;
    public static final int RU = 1;
    public static final int OUT = 2;

    private String myStatus;

    private List<LoanWalletListDataBean> allitem = new ArrayList<>();
    private LoanWalletAdapter adapter;
    private OkHttps httpclient;
    private View yes;
    private NoDataView no;
    private TextView totalmoneyTextView;
    private ListView listview;
    private PullToRefreshLayout ptrl;
    private int page = 0;

    /**
     * Set in onCreate so that setUserVisibleHint can ignore visibility changes arriving before the
     * fragment is created.
     */
    protected boolean isCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            int mystatus = getArguments().getInt(ARG_STATUS);
            switch (mystatus) {
                case RU:
                    myStatus = "ru";
                    break;
                case ALL:
                    myStatus = "";
                    break;
                case OUT:
                    myStatus = "out";
                    break;
            }
        }
        View view = inflater.inflate(R.layout.loanwalletfragment, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) {
            return;
        }
        // Becoming visible requests the page after the current one. Page is not reset here, so the
        // reply takes the append path unless page was 0.
        if (isVisibleToUser) {
            getData();
        }
    }

    private void initView(View view) {
        ptrl = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
        listview = (ListView) view.findViewById(R.id.list_view);
        yes = view.findViewById(R.id.yes);
        no = (NoDataView) view.findViewById(R.id.no);
    }

    private void initData() {
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to 0 makes getData ask for page 1, which the reply handler treats as a
                // full reload.
                page = 0;
                getData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getData();
            }
        });
        no.setOnNodataViewClickListener(new NoDataView.NodataViewClickListener() {
            @Override
            public void leftClick() {
                Intent intent = ActivityRouter.getIntent(getActivity(),"com.shop.app.mall.Category");
                startActivity(intent);
            }

            @Override
            public void rightClick() {

            }
        });
        adapter = new LoanWalletAdapter(getActivity(), allitem);
        listview.setAdapter(adapter);
        httpclient = new OkHttps(getActivity());
        httpclient.addResponseListener(LoanWalletFragment.this);
        getData();
    }

    public void setTotalMoney(TextView totalmoney) {
        totalmoneyTextView = totalmoney;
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

    public void getData() {
        // Incremented before posting, so page matches the page last requested; for example, after
        // pages 1 and 2 load, load-more asks for 3.
        page++;
        String[] keys = { "page", "wallet_type", "numtype" };
        String[] values = { "" + page, "s_money", myStatus };
        httpclient.httppost(Common.HUOKUANJILU, httpclient.getCanshuPaixu(keys,values), false, 1);
    }

    @Override
    public void OnMessageResponse(int type, String res) {
        switch (type) {
            case 1: {
                // On failure, page is rolled back so the same page is requested again, and both
                // spinners end with result 1.
                if (null == res) {
                    --page;
                    ptrl.refreshFinish(1);
                    ptrl.loadmoreFinish(1);
                    return;
                }
                LoanWalletBean bean = (LoanWalletBean) httpclient.getGson().fromJson(res, new TypeToken<LoanWalletBean>() {
                }.getType());
                // Page 1 clears the list before parsing is checked, so a null bean on page 1
                // leaves the list empty.
                if (page == 1) {
                    allitem.clear();
                    ptrl.refreshFinish(0);
                } else {
                    ptrl.loadmoreFinish(0);
                }
                // Rows and the total are only taken from a parsed bean. The empty view then
                // follows the merged list, so an empty page 2 leaves page-1 rows on screen.
                if (bean != null) {
                    totalmoneyTextView.setText(bean.getTotalMoney() + "");
                    allitem.addAll(bean.getList().getData());
                }
                if (allitem.size() > 0) {
                    setmyVisibilitys(true);
                } else {
                    setmyVisibilitys(false);
                }
                adapter.notifyDataSetChanged();
            }
            break;
        }
    }
}

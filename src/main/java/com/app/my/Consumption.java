/*
 * Shows a paged list of one wallet's transaction history, with pull-to-refresh, load-more and a
 * trade-type filter. The wallet type comes from the launching intent; without it the screen closes
 * before any request is made. getdata builds the request parameters from walletType, tradeType and
 * currentPag, then merges the response into the shared data list that the adapter displays. Each
 * successful response also rebuilds mTradeTypes from the server's type map. showTradeTypeList
 * reads that list, and choosing an entry sets tradeType and reloads from page 1.
 */
package com.app.my;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.R;
import com.app.model.DataRepository;
import com.app.my.adapter.TradeTypeAdapter;
import com.app.my.adapter.WalletHistoryAdapter;
import com.app.pojo.WalletHistory;

import common.app.base.them.Eyes;
import common.app.mall.BaseActivity;
import common.app.my.view.AllDialog;
import common.app.pojo.ResultList;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 交易明细
 */

public class Consumption extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the intent extra name and also as the request parameter name in getdata.
     */
    public static final String KEY_WALLET_TYPE = "wallet_type";

    public static final String KEY_WALLET_NUM = "wallet_num";

    public static final String KEY_WALLET_TITLE = "wallet_title";

    /**
     * Shown only for loads not started by a pull gesture, meaning the first load and filter
     * changes. Every response dismisses it.
     */
    private MyProgressDialog progressDialog;

    private TitleBarView titleBarView;
    private PullToRefreshLayout ptrl;
    private ListView listview;
    private Intent intent;
    /**
     * The list the adapter shows. Initial loads and refreshes clear it first, while load-more
     * appends to it.
     */
    private List<WalletHistory.History> data = new ArrayList<>();
    private WalletHistoryAdapter adapter;
    private String walletType = null;
    /**
     * Stays null until a filter is picked. getParaMap turns both null and the "all" entry's empty
     * key into "".
     */
    private String tradeType = null;
    private String walletTitle = null;

    private LinearLayout top;
    private View emptyView = null, dataView = null;
    private DataRepository mRepository;

    /**
     * Filter choices for the dialog. It stays empty until a successful response brings a non-empty
     * type map, and while empty the filter button does nothing.
     */
    private List<WalletHistory.TradeType> mTradeTypes = new ArrayList<>();

    /**
     * Refresh resets it to 1 and load-more increments it before the request. The response then
     * overwrites it with the server's current page.
     */
    private int currentPag = 1;

    public Consumption() {
        mRepository = DataRepository.getInstance();
    }

    protected void initView() {
        super.initView();
        titleBarView = findViewById(R.id.title_bar);
        ptrl = findViewById(R.id.refresh_view);
        listview = findViewById(R.id.list_view);
        top = findViewById(R.id.top);

        // On every API level except 22 the status bar is made translucent, and the top bar is
        // padded by the status bar height so its content sits below the bar.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {//5.1.1
            Eyes.setTranslucent(this);
            top.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        }

        emptyView = findViewById(R.id.nodata);
        dataView = findViewById(R.id.data);
        progressDialog = new MyProgressDialog(this, getResources().getString(R.string.hold_on));
    }

    @Override
    protected void initData() {
        super.initData();
        walletType = getIntent().getStringExtra(KEY_WALLET_TYPE);

        // Returning right after finish() skips the listeners and the request, which would
        // otherwise be sent with no wallet type.
        if (TextUtils.isEmpty(walletType)) {
            finish();
            return;
        }

        walletTitle = getIntent().getStringExtra(KEY_WALLET_TITLE);
        if (walletTitle != null)
            titleBarView.setText(walletTitle + getString(R.string.shoukuanjilu));

        titleBarView.setRightText(getString(R.string.wallet_history_filter));
        titleBarView.setRightTextColor(getResources().getColor(R.color.default_stress_color));


        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                showTradeTypeList();
            }
        });

        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh always asks for page 1, and getdata clears the list because
                // pullToRefresh is non-null.
                currentPag = 1;
                getdata(false, pullToRefreshLayout, null);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                currentPag++;
                getdata(false, null, pullToRefreshLayout);
            }
        });


        // Passing init=true with no pull layouts shows the progress dialog and clears the list
        // when the response arrives.
        getdata(true, null, null);

        adapter = new WalletHistoryAdapter(this, data);
        listview.setAdapter(adapter);

    }

    /**
     * Pairs keys with values by index. Arrays that are null or of different lengths give an empty
     * map, and empty or null values become "". For example, keys {wallet_type, leixing, numtype,
     * page} with {w, null, "", "1"} give {wallet_type=w, leixing="", numtype="", page="1"}.
     */
    public Map getParaMap(String[] key, String[] paraObj) {
        Map paraMap = new HashMap();

        if (key == null || paraObj == null) {
            return paraMap;

        }

        if (key.length != paraObj.length) {
            return paraMap;
        }

        if (key == null || key.length <= 0) {
            return paraMap;
        }

        int len = key.length;

        for (int i = 0; i < len; i++) {
            if (!TextUtils.isEmpty(paraObj[i])) {
                paraMap.put(key[i], paraObj[i]);
            } else {
                paraMap.put(key[i], "");
            }
        }

        return paraMap;
    }

    /**
     * Replaces mTradeTypes with the server list and puts an "all" entry with an empty key first,
     * but only when the list is non-empty. A failed result is shown to the user instead.
     */
    private void getTradType() {
        mRepository.getTradeType(null, result -> {
            if (result != null && result.isSuccess()) {
                mTradeTypes = result.getData();

                if (mTradeTypes != null && mTradeTypes.size() > 0) {
                    WalletHistory.TradeType all = new WalletHistory.TradeType();
                    all.key = "";
                    all.name = getString(R.string.wallet_history_all);
                    mTradeTypes.add(0, all);
                }
            } else {
                showErrorResult(result);
            }
        });
    }

    /**
     * The two layout arguments tell the call apart: refresh passes the first, load-more the
     * second, and the initial load or a filter change passes neither with init=true. That choice
     * decides whether the dialog shows, whether the list is cleared and which gesture is finished.
     */
    private void getdata(final boolean init, final PullToRefreshLayout pullToRefresh, final PullToRefreshLayout pullToloadmore) {
        if (pullToRefresh == null && pullToloadmore == null) {
            progressDialog.show();
        }

        // The keys line up by index with the values on the next line, and the type filter goes out
        // under "leixing".
        String[] key = {KEY_WALLET_TYPE, "leixing", "numtype", "page"};
        String[] para = {walletType, tradeType, "", currentPag + ""};
        Map paraMap = getParaMap(key, para);
        mRepository.getHistory(paraMap, result -> {
            progressDialog.dismiss();
            List<WalletHistory.History> datas = null;
            if (result != null) {
                if (result.isSuccess()) {
                    // The list is cleared only after a successful response, so a failed refresh
                    // keeps the rows already shown.
                    if (null != pullToRefresh || init) {
                        data.clear();
                    }
                    WalletHistory walletHistory = result.getData();

                    if (walletHistory != null) {
                        Map type = walletHistory.trade_type;

                        ResultList<WalletHistory.History> history = walletHistory.list;
                        // The page number is taken from the server, so a later load-more counts on
                        // from the page actually returned.
                        currentPag = history.getCurrent_page();
                        datas = history.getData();

                        // Each row's type code is looked up in the response's map. Rows with no
                        // match keep whatever typname they already had.
                        if (datas != null && type != null) {
                            for (WalletHistory.History oneData : datas) {
                                Object typeName = type.get(oneData.type);
                                if (typeName != null)
                                    oneData.typname = typeName.toString();
                            }
                        }
                        // Rebuilds the filter choices straight from the server map. Like getTradType,
                        // an "all" entry with an empty key is put first.
                        if (type != null && !type.isEmpty()) {
                            mTradeTypes.clear();
                            Set set = type.entrySet();
                            Iterator it = set.iterator();

                            while (it.hasNext()) {
                                Map.Entry entry = (Map.Entry) it.next();//获取set中的每一个映射
                                WalletHistory.TradeType trad = new WalletHistory.TradeType();
                                trad.name = (String) entry.getValue();
                                trad.key = (String) entry.getKey();
                                mTradeTypes.add(trad);
                            }
                            WalletHistory.TradeType allType = new WalletHistory.TradeType();
                            allType.key = "";
                            allType.name = getString(R.string.wallet_history_all);
                            mTradeTypes.add(0, allType);
                        }

                        if (datas != null && datas.size() > 0)
                            data.addAll(datas);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showResult(result.getInfo());

                }
                // Stays true unless this was a load-more, so the empty view can only appear after
                // an initial load, a refresh or a filter change that leaves the list empty.
                boolean emptyData = true;
                if (null != pullToRefresh) {
                    pullToRefresh.refreshFinish(0);
                }

                if (null != pullToloadmore) {
                    // A load-more that returns no rows tells the user there is nothing further, and
                    // moves the page back so the next load-more asks for the same page again.
                    if (datas == null || datas.size() == 0) {
                        showResult(getString(R.string.wallet_change_result));
                        currentPag--;
                    }
                    pullToloadmore.loadmoreFinish(0);
                    emptyData &= false;
                }
                if (emptyData && data.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    dataView.setVisibility(View.GONE);
                } else {
                    dataView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public int setView() {
        return R.layout.activity_consumption;
    }


    /**
     * Nothing opens until a response has filled the filter list.
     */
    private void showTradeTypeList() {
        if (mTradeTypes == null || mTradeTypes.size() == 0)
            return;


        View view = LayoutInflater.from(this).inflate(R.layout.money_hisoty_filter_list, null);
        final AllDialog dialog = new AllDialog(this, view, "");
        dialog.show();
        ListView listView = view.findViewById(R.id.listview);
        View all = view.findViewById(R.id.title);
        all.setOnClickListener(v -> dialog.dismiss());
        listView.setAdapter(new TradeTypeAdapter(this, mTradeTypes));
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            // Position 0 is the "all" entry, whose empty key clears the filter. The reload starts
            // at page 1 with init=true so the old rows are replaced.
            tradeType = mTradeTypes.get(position).key;
            currentPag = 1;
            getdata(true, null, null);

            dialog.dismiss();
        });
    }
}

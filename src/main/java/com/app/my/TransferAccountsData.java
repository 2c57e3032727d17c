/*
 * Shows the paged transfer record list with pull-to-refresh and load-more. Every load goes through
 * getData, which asks DataRepository for page currentPag and appends the returned records to
 * datas, the list the adapter reads. The two PullToRefreshLayout arguments tell which gesture
 * started the load: the first marks a refresh, which replaces the rows, and the second a
 * load-more, whose page increment is undone when nothing comes back.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.app.R;
import com.app.model.DataRepository;
import com.app.my.adapter.TransferDataLilstAdapter;
import com.app.pojo.TransferFeeBean;

import common.app.mall.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class TransferAccountsData extends BaseActivity implements View.OnClickListener{
    private TitleBarView titleBarView;
    private PullToRefreshLayout ptrl;
    private ListView listview;
    private Intent intent;
    private TransferDataLilstAdapter adapter;
    private List<TransferFeeBean.Recode> datas = new ArrayList<>();

    DataRepository mRepository = DataRepository.getInstance();

    /**
     * Extras key for an optional wallet item list, read in initData.
     */
    public static final String KEY_WALLET_INFO = "walletItems";
    private ArrayList<Wallet.WalletItem> mWalletItems;

    /**
     * Page number sent with the next request. It starts at 1, is reset to 1 on refresh, and is
     * replaced by the server's current_page after a non-empty reply.
     */
    private int currentPag = 1;

    private View emptyView = null;
    private View dataView = null;

    @Override
    public int setView() {
        return R.layout.activity_transferaccountsdata;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarView=(TitleBarView) findViewById(R.id.title_bar);
        ptrl=(PullToRefreshLayout) findViewById(R.id.refresh_view);
        listview=(ListView) findViewById(R.id.list_view);
        emptyView = findViewById(R.id.nodata);
        dataView = findViewById(R.id.data);
    }

    @Override
    protected void initData() {
        super.initData();
        if (null != getIntent().getExtras()) {
            mWalletItems = getIntent().getExtras().getParcelableArrayList(KEY_WALLET_INFO);
        }

        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }
            @Override
            public void rightClick() {
            }
        });
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                currentPag = 1;
                getData(pullToRefreshLayout, null);
            }
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is raised before the request and is rolled back in getData when the
                // reply is empty or fails.
                currentPag++;
                getData(null, pullToRefreshLayout);
            }
        });

        // The first load passes neither layout, so it only appends rows and then picks between the
        // empty view and the data view.
        getData(null, null);

        adapter = new TransferDataLilstAdapter(this , datas);
        listview.setAdapter(adapter);
    }

    /**
     * For example, at page 2 a load-more raises the page to 3, and an empty list, a failure or a
     * null result brings it back to 2.
     */
    private void getData(PullToRefreshLayout ptrl1, PullToRefreshLayout ptrl2) {
        mRepository.getTransferRecode(String.valueOf(currentPag), result -> {
            boolean gotPage = false;
            if (null != result) {
                if (result.isSuccess()) {
                    TransferFeeBean.TransferRecord data = result.getData();
                    if (null != data) {
                        List<TransferFeeBean.Recode> recodes = data.list.getData();
                        if (null != recodes && recodes.size() > 0) {
                            gotPage = true;
                            currentPag = data.list.getCurrent_page();

                            if (null != ptrl1) {
                                // A refresh clears the old rows only once a non-empty page has
                                // arrived, so a failed refresh keeps them.
                                datas.clear();
                            }

                            datas.addAll(recodes);

                            adapter.notifyDataSetChanged();
                        }
                    }
                } else showResult(result.getInfo());

                boolean isN = true;
                if (null != ptrl1) {
                    ptrl1.refreshFinish(0);
                    isN = false;
                }

                if (null != ptrl2) {
                    // The message appears only when the whole list is empty, not when just the
                    // extra page is.
                    if (datas.size() == 0) {
                        showResult(getString(R.string.wallet_change_result));
                    }

                    ptrl2.loadmoreFinish(0);
                    isN = false;
                }

                // The empty view is chosen only for the initial load with no rows; any load
                // started by a gesture shows the data view.
                if (isN && datas.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    dataView.setVisibility(View.VISIBLE);
                }
            }
            // This sits outside the null check, so a null result also rolls the page back.
            if (null != ptrl2 && !gotPage) {
                currentPag--;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go:

                break;
        }
    }
}

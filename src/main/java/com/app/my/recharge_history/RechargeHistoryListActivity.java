/*
 * Shows a paged recharge history list from DataRepository, with pull-to-refresh and load-more.
 * getData is the single fetch path. Its first argument is set only for a refresh, its second only
 * for a load-more, and both are null for the first load. That decides whether rows are replaced or
 * appended, which indicator is finished, and whether the empty view can appear. The intent's type
 * extra only changes the title, and its wallet item list is read into mWalletItems.
 */
package com.app.my.recharge_history;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.app.R;
import com.app.model.DataRepository;
import com.app.my.Wallet;

import common.app.mall.BaseActivity;
import common.app.pojo.MoneyRechargeHistoryBean;
import common.app.pojo.RechargeWay;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class RechargeHistoryListActivity extends BaseActivity {

    public static final String KEY_WALLET_INFO = "walletItems";
    private TitleBarView titleBarView;
    private PullToRefreshLayout ptrl;//转圈
    private ListView listview;
    private Intent intent;
    private RechargeHistoryLilstAdapter adapter;
    private int type;
    private List<MoneyRechargeHistoryBean> datas=new ArrayList<>();
    DataRepository mRepository = DataRepository.getInstance();
    /**
     * This is the page asked for next; after a reply with rows it is overwritten with the server's
     * current_page.
     */
    private int currentPag = 1;
    private View emptyView = null;
    private View dataView = null;
    private ArrayList<Wallet.WalletItem> mWalletItems;

    @Override
    protected void initView() {
        super.initView();

        titleBarView = findViewById(R.id.title_bar);
        ptrl = findViewById(R.id.refresh_view);
        listview = findViewById(R.id.list_view);
        emptyView = findViewById(R.id.nodata);
        dataView = findViewById(R.id.data);
        // A type of 1 changes the title; any other value, including the default 0, keeps the
        // layout's title.
        type = getIntent().getIntExtra("type",0);
        if(type ==1 )titleBarView.setText(getString(R.string.goumaijilu));
    }

    @Override
    protected void initData() {
        super.initData();
        if(getIntent().getExtras() != null){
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
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                currentPag = 1;
                getData(pullToRefreshLayout,null);

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                ++currentPag;
                getData(null,pullToRefreshLayout);

            }
        });

        // adapter and datas must be in place before the callback adds rows, because the callback
        // calls adapter.notifyDataSetChanged.
        getData(null,null);
        adapter = new RechargeHistoryLilstAdapter(this,datas);
        listview.setAdapter(adapter);
    }

    private void getData(PullToRefreshLayout pullToRefreshLayout, PullToRefreshLayout pullToRefreshLayout2) {
        mRepository.getRechargeHistory(String.valueOf(currentPag),(result)->{
            if(result != null){
                if(result.isSuccess()){
                    RechargeWay.RechargeHistory resultData = result.getData();
                    if (resultData != null){
                        List<MoneyRechargeHistoryBean> data = resultData.list.getData();
                        // Rows are merged only when the page has rows. An empty load-more leaves
                        // currentPag at its incremented value: asking for page 4 and getting no
                        // rows keeps 4, so the next load-more asks for 5.
                        if(data != null && data.size()>0){
                            currentPag = resultData.list.getCurrent_page();
                            // Only a refresh clears the list; the first load and load-more append.
                            if(pullToRefreshLayout != null)
                                datas.clear();
                            datas.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    showResult(result.getInfo());
                }

                // code stays 1 only for the first load, when neither layout is passed. The empty
                // view is shown only then, and only when no rows exist; every other case shows the
                // data view.
                int code = 1;
                if(pullToRefreshLayout != null ){
                    pullToRefreshLayout.refreshFinish(0);
                    code = 0;
                }
                if (pullToRefreshLayout2 != null){
                    // A load-more reply with no rows, or with no data at all, shows the
                    // wallet_change_result message before the indicator is finished.
                    if (result.getData() == null || result.getData().list == null || result.getData().list.getData() == null || result.getData().list.getData().size() == 0){
                        showResult(getString(R.string.wallet_change_result));
                    }
                    pullToRefreshLayout2.loadmoreFinish(0);
                    code = 0;
                }
                if (code != 0 && datas.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    dataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int setView() {
        return R.layout.activity_rechager_history_list;
    }

}

/*
 * Loads one tab of paged withdrawal history into a list shown by WithdrawalsListAdapter, using the
 * tab index and wallet type the fragment was created with. Pull-to-refresh, a tap on the empty
 * view and a successful cancel all reload page 1, while load-more asks for the next page. Every
 * path goes through getdata, which fills the data list the adapter reads and keeps currentPag in
 * step with what the server returned. The cancel button on a row calls cancelWithdrawsOrder under
 * a progress dialog before reloading.
 */
package com.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.R;
import com.app.databinding.FragmentWithdrawalslistBinding;
import com.app.model.DataRepository;
import com.app.my.adapter.WithdrawalsListAdapter;
import com.app.pojo.WithdrawalsInfo;

import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseFragment;
import common.app.mvvm.base.BaseViewModel;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalsListFragment extends BaseFragment<BaseViewModel, FragmentWithdrawalslistBinding> {
    private Intent intent;
    private WithdrawalsListAdapter adapter;
    public static final String KEY_WALLET_TYPE = "wallet_type";


    /**
     * Creates the fragment with its arguments. type is sent as the history type in every request,
     * and walletType may be null when the caller had none.
     */
    public static WithdrawalsListFragment newInstance(int type, String walletType) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString(KEY_WALLET_TYPE, walletType);
        WithdrawalsListFragment fragment = new WithdrawalsListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Handed to the adapter, so it is changed in place and followed by notifyDataSetChanged rather
     * than replaced.
     */
    private List<WithdrawalsInfo.History> data = new ArrayList<>();
    private DataRepository mRepository =  DataRepository.getInstance();
    /**
     * @desc 默认的钱包类型
     **/
    private final String DEFAULT_WALLET_TYPE = "";
    /**
     * @desc 钱包类型
     **/
    private String walletType = "";
    private int type;
    /**
     * Page to request next, starting at 1. Refresh paths set it back to 1 before calling getdata.
     */
    private int currentPag=1;
    private MyProgressDialog mProgressDialog;

    @Override
    public void initView(View mainView) {
        super.initView(mainView);

        mProgressDialog=new MyProgressDialog(getActivity(),getString(R.string.hold_on));
        // Bundle.getString returns null if the key is absent, and that null replaces the empty
        // default.
        type=getArguments().getInt("type",0);
        walletType = getArguments().getString(KEY_WALLET_TYPE);
        mBinding.nodata.getRoot().setOnClickListener(v -> {
            currentPag=1;
            // Passed as the refresh layout so that the old rows are cleared when page 1 arrives.
            getdata(mBinding.data.refreshView,null);
        });

    }

    @Override
    public void initData() {
        mBinding.data.refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout root) {
                currentPag=1;
                getdata(root,null);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout root) {
                // Incremented before the request. getdata rolls it back if the page fails or comes
                // back empty.
                currentPag++;
                getdata(null,root);
            }
        });
        // The first load passes neither layout, so rows are appended without clearing and no
        // indicator is finished.
        getdata(null,null);

        adapter=new WithdrawalsListAdapter(getActivity(),data);
        adapter.setCancelBtnClickListener(accountItem -> {
            String id=accountItem.id;
            mProgressDialog.show();
            DataRepository.getInstance().cancelWithdrawsOrder(id, result -> {
                mProgressDialog.dismiss();
                // A null result only dismisses the dialog, with no message and no reload.
                if (result!=null){
                    if (result.isSuccess()){
                        currentPag=1;
                        mBinding.data.refreshView.autoRefresh();
                        // Page 1 is requested as a refresh, so the cancelled order's row is
                        // replaced by fresh data.
                        getdata(mBinding.data.refreshView,null);
                        ToastUtil.showToast(getString(R.string.app_string_458));
                    }else {
                        ToastUtil.showToast(result.getInfo());
                    }

                }

            });
        });
        mBinding.data.listView.setAdapter(adapter);
    }

    /**
     * root_r is given for a refresh and root_l for a load-more. Which one is non-null decides
     * whether rows are cleared, whether the page rolls back and which indicator is finished.
     */
    private void getdata(PullToRefreshLayout root_r, PullToRefreshLayout root_l) {
        mRepository.getWithdrawsHistory(type,walletType, String.valueOf(currentPag), result -> {
            // A null result skips every step below, leaving both indicators unfinished and the
            // views unchanged.
            if (result!=null){
                if (result.isSuccess()){
                    if (root_r!=null){
                        // Clearing happens only after a successful response, so a failed refresh
                        // keeps the old rows.
                        data.clear();
                    }
                    WithdrawalsInfo.Record ac=result.getData();
                    if (ac!=null&&ac.list!=null&& ac.list.getData() !=null&& ac.list.getData().size()>0){
                        // Taking the server's page number keeps currentPag in step even if it
                        // differs from the page requested.
                        currentPag= ac.list.getCurrent_page();
                        data.addAll(ac.list.getData());
                    }
                    // Only a load more that returns nothing shows the "no more" toast and moves the
                    // page back. A missing list, missing data or empty data all count as nothing.
                    if (ac!=null&&(ac.list==null|| ac.list.getData()==null|| ac.list.getData().size()==0) && root_l!=null){
                        ToastUtil.showToast(getString(R.string.wallet_change_result));
                        // Example: from page 2, a load-more sends page 3. An empty reply puts
                        // currentPag back to 2, so the next load-more asks for page 3 again.
                        currentPag--;
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showToast(result.getInfo());
                    if (root_l!=null){
                        currentPag--;
                    }
                }

                if (root_r!=null){
                    root_r.refreshFinish(0);
                }
                // The empty view is decided only outside load-more. After a refresh or the first
                // load with no rows it replaces the list, while a load-more always leaves the list
                // visible.
                boolean no_more=true;
                if (root_l!=null){
                    root_l.loadmoreFinish(0);
                    no_more=false;
                }
                if(no_more&&data.size()==0){
                    mBinding.nodata.getRoot().setVisibility(View.VISIBLE);
                    mBinding.data.getRoot().setVisibility(View.GONE);
                }else{
                    mBinding.data.getRoot().setVisibility(View.VISIBLE);
                    mBinding.nodata.getRoot().setVisibility(View.GONE);
                }
            }
        });
    }

}

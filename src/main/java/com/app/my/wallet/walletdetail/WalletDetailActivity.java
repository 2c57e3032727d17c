/*
 * Shows one wallet's balance totals and a paged, filterable transaction history, and routes to
 * recharge, withdraw, transfer-out, deposit-address QR and release actions. initParam reads the
 * wallet and the mode from the intent, initView wires pull-to-refresh and the click handlers, and
 * initData registers observers on the shared view model before starting the first load. Every
 * history request goes through loadData, which sends the wallet type, the filter and currentPag;
 * the history observer then rebuilds the list and sets button visibility from the server's flags.
 * Withdraw and exchange first go through checkApprove, which keeps the pending callback in
 * approveCallBack until the user-info observer delivers the verification state.
 */
package com.app.my.wallet.walletdetail;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityWalletDetailBinding;
import com.app.model.DataRepository;
import com.app.my.Recharge;
import com.app.my.Wallet;
import com.app.my.Withdrawals;
import com.app.my.adapter.WalletHistoryNewAdapter;
import com.app.my.beans.WalletCoinInfoBean;
import com.app.my.wallet.NewWalletViewModel;
import com.app.pojo.WalletHistory;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.base.them.Eyes;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.view.MyAlertDialog;
import common.app.pojo.ResultList;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WalletDetailActivity extends BaseActivity<NewWalletViewModel, ActivityWalletDetailBinding> implements View.OnClickListener {

    /**
     * Verification states as read from the user-info approve field; showAuthenDialog matches the
     * same values by the literals -1, 0 and 2.
     */
    private final int APPROVE_STATE_NO = -1;
    private final int APPROVE_STATE_ING = 0;
    private final int APPROVE_STATE_OVER = 1;
    private final int APPROVE_STATE_FAIL = 2;
    /**
     * Starts as not verified, so the first withdraw or exchange tap always fetches user info; once
     * it becomes APPROVE_STATE_OVER, later taps skip the fetch.
     */
    private int approveState = APPROVE_STATE_NO;

    private String walletType = null;
    private String walletTitle = null;
    private WalletHistoryNewAdapter adapter;
    /**
     * History filter sent as numtype: null for all, "ru" for incoming and "out" for outgoing; the
     * tab handlers compare against it to ignore a tap on the tab already selected.
     */
    private String tradeType = null;
    /**
     * One-based page of the history list; when it is 1, the history observer replaces the rows
     * instead of appending to them.
     */
    private int currentPag = 1;
    private DataRepository mRepository = DataRepository.getInstance();
    /**
     * Passed to the adapter in initView; the history observer clears and extends this same list
     * and then calls notifyDataSetChanged.
     */
    private List<WalletHistory.History> data = new ArrayList<>();
    private List<WalletHistory.TradeType> mTradeTypes = new ArrayList<>();
    private WalletCoinInfoBean walletCoinInfoBean;
    /**
     * Mode from the intent, default 0: 0 shows the walletLin row, while 1 shows walletCoinLin and
     * makes every loadData also fetch the coin's deposit info.
     */
    private int type = 0;
    /**
     * Action from the most recent checkApprove call; the user-info observer invokes it when the
     * state arrives.
     */
    private Wallet.GetApproveStateCallBack approveCallBack;

    @Override
    public void initParam() {
        super.initParam();
        walletType = getIntent().getStringExtra("wallet_type");
        if (TextUtils.isEmpty(walletType)) {
            finish();
            return;
        }
        walletTitle = getIntent().getStringExtra("wallet_title");
        if (walletTitle != null) {
            mBinding.tvTitle.setText(walletTitle + getString(R.string.wallet_change_title));
            // A wallet named 余额 is labelled 余额, not 余额余额.
            mBinding.yueTitle.setText(walletTitle.endsWith(getString(R.string.yue)) ? walletTitle
                    : walletTitle + getString(R.string.yue));
        }
        // A missing extra gives mode 0.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The translucent status bar, and the padding that keeps the title bar below it, are
        // skipped only on API level 22.
        if (Build.VERSION.SDK_INT != 22) {
            Eyes.setTranslucent(this);
            mBinding.titleBar.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        }
        adapter = new WalletHistoryNewAdapter(this, data);
        mBinding.walletHistoryList.setAdapter(adapter);
        mBinding.refreshViews.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down restarts at page 1, so the observer clears the old rows before adding
                // new ones.
                currentPag = 1;
                loadData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more asks for the next page; the observer later overwrites currentPag with
                // the page the server reports, and moves it back when the page fails or is empty.
                currentPag++;
                loadData();
            }
        });
        mBinding.ivBack.setOnClickListener(this);
        mBinding.walletHistoryAllLin.setOnClickListener(this);
        mBinding.walletChangeInLin.setOnClickListener(this);
        mBinding.walletChangeOutLin.setOnClickListener(this);
        mBinding.tixian.setOnClickListener(this);
        mBinding.btChongZhi.setOnClickListener(this);
        mBinding.duihuan.setOnClickListener(this);
        mBinding.zhuanchu.setOnClickListener(this);
        mBinding.zhuanru.setOnClickListener(this);
        mBinding.goumai.setOnClickListener(this);
        // Only the zcmoney wallet shows the price row, which the history observer fills from
        // getPrice.
        if (walletType.equals("zcmoney")) {
            mBinding.pricelin.setVisibility(View.VISIBLE);
            mBinding.pricelinView.setVisibility(View.VISIBLE);
        } else {
            mBinding.pricelin.setVisibility(View.GONE);
            mBinding.pricelinView.setVisibility(View.GONE);
        }
        // This button is made visible only when a history response has is_jiecang equal to 1.
        mBinding.jiecang.setOnClickListener(view1 -> showJieCang());
    }

    /**
     * Built on first use and then reused, so its Yes and No handlers are attached once.
     */
    MyAlertDialog jiecangAlert;
    private void showJieCang(){
        if(jiecangAlert==null) {
            (jiecangAlert = new MyAlertDialog(this,"红积分解仓规则：\n1：到期60天自动解仓本金+赠送20%一次性到余额\n2：未到期60天手动解仓扣除赠送20%，80%到余额！慎重考虑，确定手动解仓红积分吗？"))
                    .setMessage("重要提示");

            jiecangAlert.setonclick(new MyAlertDialog.Onclick() {
                @Override
                public void Yes() {
                    jiecangAlert.dismiss();
                    //解仓
                    Map<String, Object> params = new TreeMap<>();
                    params.put("wallet_type", walletType);
                    // Sends the release request for this wallet; the getJiecang observer in
                    // initData then shows a toast and reloads page 1.
                    viewModel.getJiecang(params);
                }

                @Override
                public void No() {
                    jiecangAlert.dismiss();
                }
            });
        }
        jiecangAlert.show();
    }

    @Override
    public void initData() {
        super.initData();
        // Handles every history response: it ends the matching refresh or load-more animation,
        // updates totals and button visibility, and appends rows.
        viewModel.observe(viewModel.getHistory, new Observer<WalletHistory>() {
            @Override
            public void onChanged(WalletHistory walletHistory) {
                // The choice uses the page that was requested, before the server's page number is
                // applied further down.
                if (currentPag == 1) {
                    data.clear();
                    mBinding.refreshViews.refreshFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    mBinding.refreshViews.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                if (walletHistory == null) {
                    // A null response undoes the load-more increment so the next pull asks for the
                    // same page; for example, on page 2 load-more sets 3, and a null result brings
                    // it back to 2.
                    if (currentPag > 1) currentPag--;
                    return;
                }
                if (walletHistory != null) {
                    Map mTradeTypes = walletHistory.trade_type;
                    ResultList<WalletHistory.History> history = walletHistory.list;
                    if (!TextUtils.isEmpty(walletHistory.getPrice())) {
                        mBinding.price.setText(walletHistory.getPrice());
                    }
                    mBinding.yue.setText(walletHistory.getTotal_remain());
                    mBinding.tvShoppingVoucher.setText(walletHistory.getTotal_in());
                    mBinding.tvDm.setText(walletHistory.getTotal_out());
                    // The server's page number replaces the local counter, so later load-more
                    // requests continue from the page the server reported.
                    currentPag = history.getCurrent_page();
                    // Release mode shows the release button and hides buy and withdraw; the
                    // recharge and cash-out flags are applied after this and set those same
                    // buttons again.
                    if(walletHistory.getIs_jiecang()==1){
                        mBinding.jiecang.setVisibility(View.VISIBLE);
                        mBinding.goumai.setVisibility(View.GONE);
                        mBinding.tixian.setVisibility(View.GONE);
                    }
                    // A value of "0" turns recharge and buy off; recharge becomes INVISIBLE and
                    // keeps its space, while buy is GONE.
                    if ("0".equals(walletHistory.getRecharge_open())) {
                        mBinding.btChongZhi.setVisibility(View.INVISIBLE);
                        mBinding.goumai.setVisibility(View.GONE);
                    }else{
                        mBinding.btChongZhi.setVisibility(View.VISIBLE);
                        mBinding.goumai.setVisibility(View.VISIBLE);
                    }
                    if("0".equals(walletHistory.getTakecash_open())){
                        mBinding.tixian.setVisibility(View.INVISIBLE);
                        mBinding.duihuan.setVisibility(View.GONE);
                    }else{
                        mBinding.tixian.setVisibility(View.VISIBLE);
                        mBinding.duihuan.setVisibility(View.VISIBLE);
                    }
                    // In mode 0 the row is hidden only when recharge and cash-out are both "0" and
                    // is_jiecang is 0; in mode 1 only walletCoinLin is shown.
                    if(type==0){
                        mBinding.walletLin.setVisibility(View.VISIBLE);
                        if ("0".equals(walletHistory.getRecharge_open()) && "0".equals(walletHistory.getTakecash_open())
                                && walletHistory.getIs_jiecang()==0) {
                            mBinding.walletLin.setVisibility(View.GONE);
                        }
                    }else if(type==1){
                        mBinding.walletCoinLin.setVisibility(View.VISIBLE);
                    }

                    List<WalletHistory.History> dataSet = history.getData();
                    if (dataSet != null) {
                        // Each row gets typname copied from type_name before the rows reach the
                        // adapter.
                        for (WalletHistory.History b : dataSet) {
                            b.typname = b.type_name;
                        }
                    }
                    // An empty page also steps the counter back, so the next load-more retries it;
                    // for example, if the server reports page 3 with no rows, currentPag becomes
                    // 2.
                    if (dataSet != null && dataSet.size() > 0) {
                        data.addAll(dataSet);
                    } else if (currentPag > 1) {
                        currentPag--;
                    }
                    // The empty-state view follows the total accumulated list, not just this page.
                    if (data == null || data.size() < 1) {
                        mBinding.nodata.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        mBinding.nodata.getRoot().setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.observe(viewModel.getUserInfoResult, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // The cached account takes the real name only when it has no name yet and the real
                // name is non-empty.
                Account account = AppApplication.getInstance().getAccount();
                String realName = userInfo.getTruename();
                if (account != null && TextUtils.isEmpty(account.getName()) && !TextUtils.isEmpty(realName))
                    account.setName(realName);
                approveState = userInfo.getApprove_user();
                // The state goes to whichever action last called checkApprove; the callback stays
                // stored, so a later user-info result runs it again.
                if (approveCallBack != null) approveCallBack.onGetApproveState(approveState);
            }
        });

        viewModel.observe(viewModel.getRechargeInfo, new Observer<WalletCoinInfoBean>() {
            @Override
            public void onChanged(WalletCoinInfoBean walletCoinInfoBean) {
                // Kept for the zhuanru tap, which shows the deposit address as a QR code only
                // after this arrives with a non-empty address.
                WalletDetailActivity.this.walletCoinInfoBean = walletCoinInfoBean;
            }
        });

        viewModel.observe(viewModel.getJiecang, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                ToastUtil.showToast(getString(R.string.caozuo_success));
                // After a successful release, history reloads from page 1 so the totals and the
                // list reflect it.
                currentPag = 1;
                loadData();
            }
        });
        // First request: page 1 with no filter, plus the deposit info when in mode 1.
        loadData();
    }

    private void loadData(){
        // TreeMap keeps the request parameters sorted by key.
        Map<String, Object> params = new TreeMap<>();
        params.put("wallet_type", walletType);
        params.put("leixing", "");
        params.put("numtype", tradeType);
        params.put("page", currentPag);
        viewModel.getHistory(params);

        // In mode 1, every history load also refreshes the deposit info.
        if (type == 1) {
            initCoin();
        }
    }

    private void initCoin() {
        Map<String, Object> params = new TreeMap<>();
        params.put("coin_symbol", walletType);
        viewModel.getRechargeInfo(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //钱包账变明细_全部
            case R.id.wallet_history_all_lin:
                // Each tab returns early when it is already active, so a repeat tap neither
                // redraws nor reloads; switching tabs resets to page 1, so the observer clears the
                // old rows.
                if (tradeType == null) return;
                changeBtn(mBinding.walletHistoryAll, mBinding.walletHistoryAllView);
                currentPag = 1;
                tradeType = null;
                loadData();
                break;
            //账变转入
            case R.id.wallet_change_in_lin:
                if ("ru".equals(tradeType)) return;
                changeBtn(mBinding.walletChangeIn, mBinding.walletChangeInView);
                currentPag = 1;
                tradeType = "ru";
                loadData();
                break;
            //账变转出
            case R.id.wallet_change_out_lin:
                if ("out".equals(tradeType)) return;
                changeBtn(mBinding.walletChangeOut, mBinding.walletChangeOutView);
                currentPag = 1;
                tradeType = "out";
                loadData();
                break;
            //提现
            case R.id.tixian:
                // Withdrawals opens only when the state is APPROVE_STATE_OVER; any other state
                // shows the dialog that explains it.
                checkApprove(new Wallet.GetApproveStateCallBack() {
                    @Override
                    public void onGetApproveState(int aps) {
                        approveState = aps;
                        if (approveState == APPROVE_STATE_OVER) {
                            intent = new Intent(WalletDetailActivity.this, Withdrawals.class);
                            intent.putExtra("wallet_type", walletType);
                            intent.putExtra("wallet_title", walletTitle);
                            startActivity(intent);
                        } else {
                            showAuthenDialog(approveState);
                        }
                    }
                });
                break;
            //兑换
            case R.id.duihuan:
                // Exchange opens the same Withdrawals screen as withdraw and adds the mode extra.
                checkApprove(new Wallet.GetApproveStateCallBack() {
                    @Override
                    public void onGetApproveState(int aps) {
                        approveState = aps;
                        if (approveState == APPROVE_STATE_OVER) {
                            intent = new Intent(WalletDetailActivity.this, Withdrawals.class);
                            intent.putExtra("wallet_type", walletType);
                            intent.putExtra("wallet_title", walletTitle);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        } else {
                            showAuthenDialog(approveState);
                        }
                    }
                });
                break;
            //充值
            case R.id.btChongZhi:
                intent = new Intent(WalletDetailActivity.this, Recharge.class);
                intent.putExtra("wallet_type", walletType);
                intent.putExtra("wallet_title", walletTitle);
                startActivity(intent);
                break;
            //转出
            case R.id.zhuanchu:
                intent = new Intent(WalletDetailActivity.this, WalletOutActivity.class);
                intent.putExtra("wallet_type", walletType);
                intent.putExtra("wallet_title", walletTitle);
                startActivity(intent);
                break;
            //转入
            case R.id.zhuanru:
                if (walletCoinInfoBean == null||TextUtils.isEmpty(walletCoinInfoBean.getAddress())) return;
                new WalletQrDialog(WalletDetailActivity.this, walletCoinInfoBean.getAddress()).show();
                break;
            //购买
            case R.id.goumai:
                // Buy opens Recharge like the recharge button does, plus the mode extra.
                intent = new Intent(WalletDetailActivity.this, Recharge.class);
                intent.putExtra("wallet_type", walletType);
                intent.putExtra("wallet_title", walletTitle);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    /**
     * Once the state is APPROVE_STATE_OVER, it is cached in approveState and the callback runs at
     * once with no network call. Otherwise user info is fetched and the callback runs when it
     * arrives, to the observer set up in initData.
     */
    private void checkApprove(Wallet.GetApproveStateCallBack callBack) {
        // Stored even on the cached path, so the user-info observer uses this callback for any
        // later result.
        approveCallBack = callBack;
        if (approveState == APPROVE_STATE_OVER) {
            if (callBack != null) callBack.onGetApproveState(approveState);
        } else {
            viewModel.getUserInfo();
        }
    }

    /**
     * Maps the state to a message: -1 (not verified) and 2 (failed) also get a confirm label and
     * lead to verification, 0 (pending) gets only a message, and any other value gives null
     * content.
     */
    private void showAuthenDialog(int aps) {
        String content = null;
        String yesTitle = null;
        switch (aps) {
            case -1:
                content = getString(R.string.user_approve_suggest_no_all);
                yesTitle = getString(R.string.user_approve_suggest_yes);
                break;
            case 0:
                content = getString(R.string.user_approve_suggest_ing_all);
                break;
            case 2:
                content = getString(R.string.user_approve_suggest_obj_all);
                yesTitle = getString(R.string.user_approve_suggest_yes);
                break;
        }
        MyAlertDialog dialog = new MyAlertDialog(WalletDetailActivity.this, content);
        if (!TextUtils.isEmpty(yesTitle)) dialog.setYesText(yesTitle);
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                // Only the not-verified and failed states route to the verification screen; for
                // pending, Yes just closes the dialog.
                if (aps == -1 || aps == APPROVE_STATE_FAIL) {
                    ActivityRouter.startActivity(WalletDetailActivity.this, "com.app.my.authentication.AuthenticationMVVM");
                }
                dialog.dismiss();
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Resets all three filter tabs to the default colour and hides their indicator views, then
     * highlights the chosen tab and shows its indicator.
     */
    private void changeBtn(TextView tabView, View contentView) {
        mBinding.walletHistoryAll.setTextColor(getResources().getColor(R.color.default_text_three_color));
        mBinding.walletChangeIn.setTextColor(getResources().getColor(R.color.default_text_three_color));
        mBinding.walletChangeOut.setTextColor(getResources().getColor(R.color.default_text_three_color));
        mBinding.walletHistoryAllView.setVisibility(View.GONE);
        mBinding.walletChangeInView.setVisibility(View.GONE);
        mBinding.walletChangeOutView.setVisibility(View.GONE);
        tabView.setTextColor(getResources().getColor(R.color.default_text_color));
        contentView.setVisibility(View.VISIBLE);
    }

}

/*
 * Shows the user's wallets and the wallet shortcut buttons. A pull-down refresh or an RxNotice of
 * type 5 asks NewWalletViewModel for wallet info. The observer puts the first wallet in the
 * animated balance view and the rest in one of several layouts chosen by how many there are.
 * Tapping any wallet opens WalletDetailActivity. Opening the transfer screen depends on the user's
 * approval state, which is cached in approveState and refreshed through the view model's user-info
 * LiveData.
 */
package com.app.my.wallet;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityWalletNewBinding;
import com.app.my.BindBank;
import com.app.my.Recharge;
import com.app.my.TransferAccounts;
import com.app.my.Withdrawals;
import com.app.my.adapter.WalletAdapterNew;
import com.app.my.adapter.WalletThreeAdapter;
import com.app.my.reset_paw.ResetPayPwdActivity;
import com.app.my.wallet.walletdetail.WalletDetailActivity;
import com.app.pojo.WalletInfo;

import common.app.ActivityRouter;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.them.Eyes;
import common.app.im.pojo.UserInfo;
import common.app.mvvm.base.BaseActivity;
import common.app.my.RxNotice;
import common.app.my.Web;
import common.app.my.view.MyAlertDialog;
import common.app.pojo.XsyConfigBean;
import common.app.ui.view.CountView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.utils.GlideUtil;
import common.app.utils.SpUtil;

import java.util.ArrayList;
import java.util.TreeMap;

public class NewWalletActivity extends BaseActivity<NewWalletViewModel, ActivityWalletNewBinding> implements View.OnClickListener {
    /**
     * Balance string of the first wallet. It is set on each load and written as plain text into
     * the balance view when the count animation ends.
     */
    private String money;

    /**
     * Backing list for both adapters and for the fixed-slot click handlers. After a load it holds
     * every wallet except the first, so index 0 here is the second wallet of the response.
     */
    private ArrayList<WalletInfo.Wallet> mItems = new ArrayList<>();

    /**
     * Full last response, including the first wallet. It is null until the first load, which the
     * balance click checks before using it.
     */
    private WalletInfo info;
    private WalletAdapterNew mWalletAdapter;

    private WalletThreeAdapter mWalletAdapter2;

    private String KEY_MONEY = "money";

    public interface GetApproveStateCallBack {
        void onGetApproveState(int approveState);
    }

    public NewWalletActivity() {
    }

    /**
     * These are compared with UserInfo.getApprove_user(). Only APPROVE_STATE_OVER lets the
     * transfer screen open; the other three choose the dialog text in showAuthenDialog.
     */
    private final int APPROVE_STATE_NO = -1;
    private final int APPROVE_STATE_ING = 0;
    private final int APPROVE_STATE_OVER = 1;
    private final int APPROVE_STATE_FAIL = 2;


    /**
     * Starts as not approved, so the first transfer tap always asks the server. Once the state is
     * APPROVE_STATE_OVER, later taps skip the request.
     */
    private int approveState = APPROVE_STATE_NO;

    @Override
    public void initView(View view) {
        super.initView(view);
        // The translucent status bar, and title padding by the status-bar height, are applied on
        // every API level except 22.
        if (Build.VERSION.SDK_INT != 22) {
            Eyes.setTranslucent(this);
        }
        if (Build.VERSION.SDK_INT != 22) {
            mBinding.titleBar.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        }
        // Both adapters wrap the same mItems list, so each one shows whatever the last load left
        // there once it is notified.
        mWalletAdapter = new WalletAdapterNew(this, mItems);
        mWalletAdapter2 = new WalletThreeAdapter(this, mItems);
        mBinding.walletNum3.setAdapter(mWalletAdapter2);
        mBinding.walletConf.setAdapter(mWalletAdapter);

        // The count animation passes through intermediate numbers. When it ends, the exact server
        // string replaces the animated number.
        mBinding.yue.setOnEnd(new CountView.EndListener() {
            @Override
            public void onEndFinish() {
                mBinding.yue.setText(money);
            }
        });
        // Only pull-down refresh is enabled, and onLoadMore does nothing.
        mBinding.refreshViews.onlyPullDown();
        mBinding.refreshViews.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        mBinding.zhanghuchongzhi.setOnClickListener(this);
        mBinding.zhanghuzhuanzhang.setOnClickListener(this);
        mBinding.huikuanguanli.setOnClickListener(this);
        mBinding.bangdingyinhangka.setOnClickListener(this);
        mBinding.chongzhimima.setOnClickListener(this);
        mBinding.dianzitihuoquan.setOnClickListener(this);
        mBinding.gerenshoukuan.setOnClickListener(this);
    }


    @Override
    public void initData() {
        super.initData();
        // initEvent registers the result observer before getData sends the first request.
        addSubscription(subscribeEvents());
        initEvent();
        getData();
    }


    private void initEvent() {
        // The cached config JSON is parsed here. The voucher button is shown only when
        // elect_voucher equals 1, and hidden when the parsed config is null or the flag has any
        // other value.
        XsyConfigBean configBean = HttpMethods.getInstance().getGson().fromJson(SpUtil.getConfig(), XsyConfigBean.class);
        if (configBean != null && configBean.getElect_voucher() == 1) {
            mBinding.dianzitihuoquan.setVisibility(View.VISIBLE);
        } else {
            mBinding.dianzitihuoquan.setVisibility(View.GONE);
        }

        viewModel.observe(viewModel.getWalletInfoResult, new Observer<WalletInfo>() {
            @Override
            public void onChanged(WalletInfo walletInfo) {
                // Ends the pull-to-refresh indicator.
                mBinding.refreshViews.refreshFinish(0);
                info = walletInfo;
                mItems.clear();
                mItems.addAll(info.getWallets());
                // The first wallet is shown as the main balance, the rest in the lists below
                money = mItems.get(0).getBalance();
                // The float is used only for the animation. For example, a balance of "12.50"
                // animates up to 12.5 and then shows "12.50" again through the end listener.
                mBinding.yue.withNumber(Float.valueOf(money)).start();
                mBinding.yueName.setText(mItems.get(0).getName() + "(" + getString(R.string.yuan) + ")");
                // Removing the first wallet shifts the indices. A response with wallets A, B, C
                // and D leaves mItems as B, C and D, which showWallet puts in the three-slot
                // layout.
                mItems.remove(0);
                showWallet();
            }
        });

        // List positions index straight into mItems, because both adapters are built on that list.
        mBinding.walletConf.setOnItemClickListener((parent, view, position, id) -> {
            onWalletClick(mItems.get(position));
        });
        mBinding.walletNum3.setOnItemClickListener((parent, view, position, id) -> {
            onWalletClick(mItems.get(position));
        });

        mBinding.yue.setOnClickListener(v -> {
            if (info == null) {
                return;
            }
            // Reads from info rather than mItems, because the first wallet has already been
            // removed from mItems.
            onWalletClick(info.getWallets().get(0));
        });

        // The three fixed slots of the three-wallet layout map to mItems indices 0, 1 and 2.
        mBinding.walletNum4WalletLin.setOnClickListener(v -> {
            onWalletClick(mItems.get(0));
        });
        mBinding.walletNum4WalletLin2.setOnClickListener(v -> {
            onWalletClick(mItems.get(1));
        });
        mBinding.walletNum4WalletLin3.setOnClickListener(v -> {
            onWalletClick(mItems.get(2));
        });

        // In the single-wallet layout, the only remaining wallet is at index 0.
        mBinding.walletItemOne.setOnClickListener(v -> {
            onWalletClick(mItems.get(0));
        });


        mBinding.ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Passes the wallet's field as wallet_type, its name as wallet_title and its type as type. The
     * intent field is inherited and is overwritten on each launch.
     */
    private void onWalletClick(WalletInfo.Wallet wallet) {
        intent = new Intent(NewWalletActivity.this, WalletDetailActivity.class);
        intent.putExtra("wallet_type", wallet.getField());
        intent.putExtra("wallet_title", wallet.getName());
        intent.putExtra("type", wallet.getType());
        startActivity(intent);
    }


    /**
     * Picks a layout by how many wallets remain after the first: 1 uses the text views, 2 the
     * walletNum3 adapter, 3 the fixed slots and 4 or more the walletConf list. The grid, slot
     * layout and list are hidden first, so the previous choice does not stay on screen. An empty
     * list changes nothing.
     */
    private void showWallet() {
        if (mItems != null && mItems.size() != 0) {
            mBinding.walletNum3.setVisibility(View.GONE);
            mBinding.walletNum4.setVisibility(View.GONE);
            mBinding.walletConf.setVisibility(View.GONE);
            if (mItems.size() == 1) {
                mBinding.walletItemOne.setVisibility(View.VISIBLE);
                mBinding.walletItemOneTitle.setVisibility(View.VISIBLE);
                mBinding.walletItemOneTitle.setText(mItems.get(0).getName());
                mBinding.walletItemOne.setText(mItems.get(0).getBalance());
            } else if (mItems.size() == 2) {
                mBinding.walletNum3.setVisibility(View.VISIBLE);
                mWalletAdapter2.notifyDataSetChanged();
            } else if (mItems.size() == 3) {
                mBinding.walletNum4.setVisibility(View.VISIBLE);
                GlideUtil.showImg(this, mItems.get(0).getLogo(), mBinding.walletNum4Walletlogo1);
                GlideUtil.showImg(this, mItems.get(1).getLogo(), mBinding.walletNum4Walletlogo2);
                GlideUtil.showImg(this, mItems.get(2).getLogo(), mBinding.walletNum4Walletlogo3);
                mBinding.walletNum4Walletname1.setText(mItems.get(0).getName());
                mBinding.walletNum4Walletname2.setText(mItems.get(1).getName());
                mBinding.walletNum4Walletname3.setText(mItems.get(2).getName());
                // Each slot shows getZBalance and getXBalance in separate views.
                mBinding.walletNum4Yue1.setText(mItems.get(0).getZBalance());
                mBinding.walletNum4Yue2.setText(mItems.get(1).getZBalance());
                mBinding.walletNum4Yue3.setText(mItems.get(2).getZBalance());
                mBinding.walletNum4YueXiaoshu1.setText(mItems.get(0).getXBalance());
                mBinding.walletNum4YueXiaoshu2.setText(mItems.get(1).getXBalance());
                mBinding.walletNum4YueXiaoshu3.setText(mItems.get(2).getXBalance());
                mWalletAdapter2.notifyDataSetChanged();
            } else {
                mBinding.walletConf.setVisibility(View.VISIBLE);
                mWalletAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives events from the subscription added in initData. Type 5 reloads the wallets, and
     * type 4 refreshes the cached approval state without opening any screen.
     */
    @Override
    public void succeed(Object o) {
        if (o instanceof RxNotice) {
            final RxNotice mRxNotice = (RxNotice) o;
            if (mRxNotice.mType == 5) {
                getData();
            }
            if (mRxNotice.mType == 4) {
                checkApprove();
            }
        }
    }

    /**
     * Sends an empty parameter map. The result arrives through getWalletInfoResult and the
     * observer registered in initEvent.
     */
    private void getData() {
        viewModel.getWalletInfo(new TreeMap<>());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.zhanghuchongzhi) {
            intent = new Intent(NewWalletActivity.this, Recharge.class);
            startActivity(intent);
        } else if (v.getId() == R.id.zhanghuzhuanzhang) {
            checkApproveZhuangzhang();
        } else if (v.getId() == R.id.huikuanguanli) {
            // Opens a remittance web page together with a second page for its records, both built
            // on HttpMethods.BASE_SITE.
            Web.startWebActivity(this, HttpMethods.BASE_SITE + "wap/#/wallet/remittance/add", getString(R.string.huikuangguanli), HttpMethods.BASE_SITE + "wap/#/wallet/remittance/lists", getString(R.string.huikuangguanlijilv), null);
        } else if (v.getId() == R.id.bangdingyinhangka) {
            intent = new Intent(NewWalletActivity.this, BindBank.class);
            startActivity(intent);
        } else if (v.getId() == R.id.chongzhimima) {
            intent = new Intent(NewWalletActivity.this, ResetPayPwdActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.dianzitihuoquan) {
            Web.startWebActivity(this, HttpMethods.BASE_SITE + "/wap/#/ticket", getString(R.string.dianzitihuoquan), null);
        } else if (v.getId() == R.id.gerenshoukuan) {
            // The screen is started by its class name through ActivityRouter.
            ActivityRouter.startActivity(this, "com.shop.app.mall.ReceiptCodeActivity");
        }
    }

    /**
     * Opens the transfer screen at once when the cached state is approved. Otherwise it registers
     * observerZhuanzhang and asks the server, and that observer decides.
     */
    private void checkApproveZhuangzhang() {
        if (approveState == APPROVE_STATE_OVER) {
            intent = new Intent(NewWalletActivity.this, TransferAccounts.class);
            startActivity(intent);
        } else {
            viewModel.observe(viewModel.getUserInfoResultForZhuanzhang, observerZhuanzhang);
            viewModel.getUserInfoForZhuanzhang();
        }
    }

    /**
     * Stores the fresh approval state, then either opens the transfer screen or explains the state
     * in a dialog.
     */
    Observer<UserInfo> observerZhuanzhang = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo userInfo) {
            approveState = userInfo.getApprove_user();
            if (approveState == APPROVE_STATE_OVER) {
                intent = new Intent(NewWalletActivity.this, TransferAccounts.class);
                startActivity(intent);
            } else {
                showAuthenDialog(approveState);
            }
        }
    };

    /**
     * Only updates the cached state. It serves the type 4 event through checkApprove.
     */
    Observer<UserInfo> observer = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo userInfo) {
            approveState = userInfo.getApprove_user();
        }
    };

    /**
     * Skips the request when the cached state is already approved.
     */
    private void checkApprove() {
        if (approveState == APPROVE_STATE_OVER) {
            return;
        }
        viewModel.observe(viewModel.getUserInfoResult, observer);
        viewModel.getUserInfo();
    }

    /**
     * Same flow as observerZhuanzhang, except that approval opens the withdrawal screen.
     */
    Observer<UserInfo> observerTixian = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo userInfo) {
            approveState = userInfo.getApprove_user();
            if (approveState == APPROVE_STATE_OVER) {
                intent = new Intent(NewWalletActivity.this, Withdrawals.class);
                startActivity(intent);
            } else {
                showAuthenDialog(approveState);
            }
        }
    };

    private void checkApproveTixian() {
        if (approveState == APPROVE_STATE_OVER) {
            return;
        }
        viewModel.observe(viewModel.getUserInfoResultForTixian, observerTixian);
        viewModel.getUserInfoForTixian();
    }

    /**
     * The parameter shadows the field, so the text and the Yes handler use the state passed in. In
     * progress sets only the message and keeps the dialog's default Yes text. Failed or not
     * approved also set the Yes text, and Yes then opens the authentication screen by class name.
     * Any other value leaves both texts null.
     */
    private void showAuthenDialog(final int approveState) {
        String allTip = null;
        String yesTip = null;
        switch (approveState) {
            case APPROVE_STATE_ING:
                allTip = getString(R.string.user_approve_suggest_ing_all);
                break;
            case APPROVE_STATE_FAIL:
                allTip = getString(R.string.user_approve_suggest_obj_all);
                yesTip = getString(R.string.user_approve_suggest_yes);
                break;
            case APPROVE_STATE_NO:
                allTip = getString(R.string.user_approve_suggest_no_all);
                yesTip = getString(R.string.user_approve_suggest_yes);
                break;
        }
        final MyAlertDialog dialog = new MyAlertDialog(NewWalletActivity.this, allTip);
        if (!TextUtils.isEmpty(yesTip)) {
            dialog.setYesText(yesTip);
        }
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                if (approveState == APPROVE_STATE_NO || approveState == APPROVE_STATE_FAIL) {
                    ActivityRouter.startActivity(NewWalletActivity.this, "com.app.my.authentication.AuthenticationMVVM");
                }
                dialog.dismiss();
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
        Log.i("DEV+++", getString(R.string.app_3_7_string_26));
        dialog.show();
    }


}

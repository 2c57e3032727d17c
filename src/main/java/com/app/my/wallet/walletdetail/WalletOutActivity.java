/*
 * Sends a transfer of the given coin to an address the user enters, then opens the transfer
 * history for that coin. The wallet_type extra is used as coin_symbol in the request, and the
 * title bar's right action opens the same history screen directly. Submission goes through the
 * view model's getWithdraw, and the observer registered in initData reacts to its result.
 */
package com.app.my.wallet.walletdetail;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityWalletOutBinding;
import com.app.my.wallet.NewWalletViewModel;

import common.app.base.them.Eyes;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;
import common.app.utils.FastClickUtils;

import java.util.Map;
import java.util.TreeMap;

public class WalletOutActivity extends BaseActivity<NewWalletViewModel, ActivityWalletOutBinding> {
    private String walletType, walletName;
    @Override
    public void initParam() {
        super.initParam();
        walletType = getIntent().getStringExtra("wallet_type");
        walletName = getIntent().getStringExtra("wallet_title");
        if (TextUtils.isEmpty(walletType)) finish();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (Build.VERSION.SDK_INT != 22) {
            Eyes.setTranslucent(this);
            mBinding.titleBar.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        }
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                Intent intent = new Intent(WalletOutActivity.this, WalletOutHitoryListActivity.class);
                intent.putExtra("wallet_type", walletType);
                startActivity(intent);
            }
        });
        mBinding.go.setOnClickListener(v -> {
            // The tap is dropped when FastClickUtils reports it as a fast repeat.
            if (FastClickUtils.isFastClick()) return;
            String newUserid = mBinding.newUserid.getText().toString().trim();
            String number = mBinding.number.getText().toString().trim();
            // Both fields must be non-empty after trimming; the amount is sent as the typed text,
            // with no numeric check here.
            if (TextUtils.isEmpty(newUserid)) {
                ToastUtil.showToast(R.string.mudidizhi_hint);
                return;
            }
            if (TextUtils.isEmpty(number)) {
                ToastUtil.showToast(R.string.num_hint);
                return;
            }
            Map<String, Object> params = new TreeMap<>();
            params.put("coin_symbol", walletType);
            params.put("address", newUserid);
            params.put("amount", number);
            viewModel.getWithdraw(params);
        });
    }

    @Override
    public void initData() {
        super.initData();
        // On success a toast is shown and the history list opens; finish is not called, so this
        // screen stays underneath it.
        viewModel.observe(viewModel.getWithdraw, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                ToastUtil.showToast(R.string.caozuo_success);
                Intent intent = new Intent(WalletOutActivity.this, WalletOutHitoryListActivity.class);
                intent.putExtra("wallet_type", walletType);
                startActivity(intent);
            }
        });
    }
}

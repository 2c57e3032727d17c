/*
 * Menu screen for changing passwords. It uses view binding from the MVVM base activity to send the
 * login-password row to ResetLoginPwdMvvm and the pay-password row to ResetPayPwdActivity, and the
 * title bar's left button closes it.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

import com.app.databinding.ActivityModifypasswordBinding;
import com.app.my.reset_paw.ResetLoginPwdMvvm;
import com.app.my.reset_paw.ResetPayPwdActivity;
import com.app.my.wallet.viewmodel.BankViewModel;

import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

public class ModifyPassword extends BaseActivity<BankViewModel, ActivityModifypasswordBinding> {
    @Override
    public void initView(View view) {
        super.initView(view);
        this.mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            public void leftClick() {
                ModifyPassword.this.finish();
            }
            public void rightClick() {
            }
        });
        // Each click stores a new intent in the inherited intent field and then starts it.
        mBinding.denglumimaxiugai.setOnClickListener(view1 -> {
            intent = new Intent(this, ResetLoginPwdMvvm.class);
            startActivity(intent);
        });
        mBinding.zhifumimaxiugai.setOnClickListener(view1 -> {
            intent = new Intent(this, ResetPayPwdActivity.class);
            startActivity(intent);
        });
    }
}

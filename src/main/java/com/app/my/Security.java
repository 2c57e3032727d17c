/*
 * Security menu. Each row opens its own screen: the account, bank card and password rows open
 * fixed activities, the security-question row chooses a screen from the account's setup state, and
 * authentication is opened by class name through ActivityRouter.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

import com.app.databinding.SecuritySettingBinding;
import com.app.my.settingsecurity.CheckPhoneActivity;
import com.app.my.settingsecurity.CheckSecurityActivity;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.mvvm.base.BaseActivity;
import common.app.mvvm.base.BaseViewModel;
import common.app.ui.view.TitleBarView;

/**
 * 安全栏
 */
public class Security  extends BaseActivity<BaseViewModel, SecuritySettingBinding>{

    @Override
    public void initView(View v){
        super.initView(v);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mBinding.bangdingzhanghao.setOnClickListener(v1 -> {
            intent=new Intent(this,BindAccount.class);
            startActivity(intent);
        });
        mBinding.bangdingyinhangka.setOnClickListener(v1 -> {
            intent=new Intent(this,BindBank.class);
            startActivity(intent);
        });
        mBinding.xiugaimima.setOnClickListener(v1 -> {
            intent=new Intent(this,ModifyPassword.class);
            startActivity(intent);
        });

        // When the account's is_set_question is 0, the phone is verified first; any other value
        // goes to the check of the existing security answers.
        mBinding.security.setOnClickListener(view1 -> {
            if(AppApplication.getInstance().getAccount().getIs_set_question()==0){
                //未设置

                intent=new Intent(this,CheckPhoneActivity.class);
                startActivity(intent);
            }else{
                //已设置
                intent=new Intent(this,CheckSecurityActivity.class);
                startActivity(intent);
            }
        });
        mBinding.authent.setOnClickListener(view1 -> {
            // Started by its fully qualified class name through ActivityRouter instead of a class
            // reference.
            ActivityRouter.startActivity(this,"com.app.my.authentication.AuthenticationMVVM");
        });
        mBinding.googleVerify.setOnClickListener(view1 -> {
        });

        mBinding.securityVerify.setOnClickListener(view1 -> {
        });
    }








}

/*
 * Entry screen whose two buttons switch to the login or register fragment by class name through
 * targetFragment. It closes its activity when it receives a Notice of type 1 or 3.
 */
package com.app.lg4e.ui.fragment.enter;

import android.view.View;

import com.app.databinding.FragmentEnterBinding;
import com.app.lg4e.ui.fragment.login.LoginFragment;
import com.app.lg4e.ui.fragment.register.RegisterFragment;

import common.app.base.base.BaseFragment;
import common.app.im.event.Notice;

public class EnterFragment extends BaseFragment<EnterContract.Presenter, FragmentEnterBinding> implements EnterContract.View {
    private static final String TAG = "EnterFragment";

    @Override
    protected void initView(View view) {
        super.initView(view);
        mBinding.enterLogin.setOnClickListener(v -> targetFragment(LoginFragment.class.getName()));
        mBinding.enterRegister.setOnClickListener(v -> targetFragment(RegisterFragment.class.getName()));
    }


    @Override
    public void succeed(Object date) {
        // Any other Notice type, or a value that is not a Notice, leaves the screen open.
        if (date instanceof Notice) {
            Notice tip = (Notice) date;
            if (1 == tip.mType || 3 == tip.mType) {
                mActivity.finish();
            }
        }
    }
}

/*
 * Shows a static splash image with the video view hidden, then hands control to SplashPresenter.
 * The presenter later calls toLogInFragment or toMainTab. Each of these starts the next screen and
 * finishes the host activity, so the splash never stays on the back stack.
 */
package com.app.lg4e.ui.fragment.splash;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.R;
import com.app.databinding.FragmentSplashBinding;
import com.app.lg4e.ui.fragment.login.LoginFragment;

import common.app.ActivityRouter;
import common.app.base.base.BaseFragment;

/**
 * 启动页：显示启动图，SplashPresenter 自动登录后进入主页面
 */
public class SplashFragment extends BaseFragment<SplashContract.Presenter, FragmentSplashBinding> implements SplashContract.View {

    @Override
    protected void initView(View view) {
        super.initView(view);
        mBinding.splashVideo.setVisibility(View.GONE);
        // 启动图是普通图片，不经 GifImageView 的动图解码
        mBinding.splashIv.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.splash_1));
        // Built only for its side effect of binding mPresenter, which subscribe needs right after.
        new SplashPresenter(this);
        mPresenter.subscribe();
    }

    @Override
    public void toLogInFragment() {
        // A callback that arrives when the fragment has no activity does nothing.
        if (getActivity() == null) {
            return;
        }
        startActivity(LoginFragment.getIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public void toMainTab() {
        if (getActivity() == null) {
            return;
        }
        startActivity(ActivityRouter.getMainActivityIntent(getActivity()));
        getActivity().finish();
    }

}

/*
 * Runs the SMS-code login screen. initView creates a PhonePresenter, which attaches itself to this
 * fragment, and then wires the buttons and text watchers that call it. Typing a number that
 * LoginUtil accepts triggers checkMobile, and only the hasRegister callback re-enables the code
 * button. Requesting a code needs a pattern match and a confirmation dialog, then starts a
 * 60-second countdown that keeps the button disabled. Login is enabled only while both fields are
 * filled. Success posts a notice, opens the main activity and finishes the host.
 */
package com.app.lg4e.ui.fragment.phone4login;

import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.app.R;
import com.app.databinding.FragmentPhoneBinding;
import com.app.lg4e.ui.LoginUtil;
import com.app.lg4e.ui.dialog.info.InfoDialog;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.base.base.BaseFragment;
import common.app.base.them.Eyes;
import common.app.im.event.Notice;

import java.util.regex.Pattern;

/**
 * Function  短信登录界面
 */

public class PhoneFragment extends BaseFragment<PhoneContract.Presenter, FragmentPhoneBinding> implements PhoneContract.View {

    private static final String TAG = "PhoneFragment";
    /**
     * Prefills the phone field. It stays null when the fragment's parameter is not a String.
     */
    private String mPhone;
    /**
     * Counts down 60 seconds in 1-second ticks for the code-request button. onFinish re-enables
     * the button and restores its label.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates. For example, 45999 ms left shows "45" followed by the
            // time_text suffix.
            mBinding.ver4code.setText((millisUntilFinished / 1000) + getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            mBinding.ver4code.setEnabled(true);
            mBinding.ver4code.setText(R.string.register_sms);
        }
    };

    @Override
    protected void getBundleData(boolean restoreInstanceState) {
        super.getBundleData(restoreInstanceState);
        if (mParamData instanceof String) {
            mPhone = (String) mParamData;
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // On API levels other than 22 the status bar is made translucent. The top bar is then
        // padded by the status bar height so it is not drawn beneath it.
        if (Build.VERSION.SDK_INT != 22) {
            Eyes.setTranslucent(mActivity);
            rootView.findViewById(R.id.weichat_login_topbar).setPadding(0, Eyes.getStatusBarHeight(mActivity), 0, 0);
        }
        mBinding.verPhone.setText(mPhone);
        // The constructor calls setPresenter on this fragment. It must run before any listener
        // below can fire, since they all use mPresenter.
        new PhonePresenter(this);
        mBinding.btnLeft.setOnClickListener(v -> {
            mActivity.finish();
        });
        mBinding.verLogin.setOnClickListener(v -> {
            String mobile = mBinding.verPhone.getText().toString();
            String code = mBinding.verCode.getText().toString();
            // Only stops the request when both fields are empty. With one filled, the values go to
            // the presenter unchanged.
            if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(code)) {
                showMsg(R.string.login_phone_err);
                return;
            }
            mPresenter.login(mobile, code);
        });
        mBinding.ver4code.setOnClickListener(v -> {
            String mobile = mBinding.verPhone.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                showMsg(R.string.login_by_code_err);
                return;
            }
            // Accepts exactly 11 digits with a leading 1. A 10-digit number, or one starting with
            // another digit, shows phone_pattern_err.
            Pattern p = Pattern.compile("^1[0-9]{10}$");
            if (!p.matcher(mobile).matches()) {
                showMsg(R.string.phone_pattern_err);
                return;
            }
            // No code is requested until the user confirms the dialog, which shows the code_tip
            // text and the number.
            InfoDialog columnDialog = new InfoDialog();
            columnDialog.setArguments(InfoDialog.getBundle(getString(R.string.code_tip), mobile));
            columnDialog.setInfoClick(() -> {
                // The button is disabled before the request so repeated taps during the countdown
                // cannot send more requests.
                mBinding.ver4code.setEnabled(false);
                mPresenter.getAverifyCode(mobile);
                mCountDownTimer.start();
            });
            columnDialog.show(getChildFragmentManager(), columnDialog.getTag());
        });
        mBinding.verCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Login is enabled only while both fields are non-empty. The same check sits in
                // the phone watcher because either field can change.
                if (!(TextUtils.isEmpty(mBinding.verPhone.getText().toString()) || TextUtils.isEmpty(mBinding.verCode.getText().toString()))) {
                    mBinding.verLogin.setEnabled(true);
                    mBinding.verLogin.setBackgroundResource(R.drawable.default_btn_bg);
                } else {
                    mBinding.verLogin.setEnabled(false);
                    mBinding.verLogin.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                }
            }
        });
        mBinding.verPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit to the number disables the code button and greys it. It stays off until
                // checkMobile reports a registered number through hasRegister.
                mBinding.ver4code.setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.ver4code.setTextColor(getColor(R.color.invitate_un_ok));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The number is trimmed before the LoginUtil check. The emptiness check below uses
                // the untrimmed text.
                String mobile = mBinding.verPhone.getText().toString().trim();
                if (LoginUtil.isPhone(mobile)) {//是否有效的手机号，有效会继续判断是否可以获取验证码
                    mPresenter.checkMobile(mobile);
                }
                if (!(TextUtils.isEmpty(mBinding.verPhone.getText().toString()) || TextUtils.isEmpty(mBinding.verCode.getText().toString()))) {
                    mBinding.verLogin.setEnabled(true);
                    mBinding.verLogin.setBackgroundResource(R.drawable.default_btn_bg);
                } else {
                    mBinding.verLogin.setEnabled(false);
                    mBinding.verLogin.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                }
            }
        });

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to the binding after the fragment is
        // destroyed.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    @Override
    public void lgSuccess() {
        // Posts Notice(3) on the RxBus for other subscribers, then replaces this screen with the
        // main activity.
        RxBus.getInstance().post(new Notice(3));
        mActivity.startActivity(ActivityRouter.getMainActivityIntent(mActivity));
        mActivity.finish();
    }

    @Override
    public void getVerifySuccess() {
        showMsg(R.string.login_send_code_succeed);
    }

    @Override
    public void getVerifyFail(String message) {
        //获取验证码失败，停止定时器
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // cancel() does not run onFinish. It is called directly so the button is re-enabled
            // and its label restored at once, letting the user request again.
            mCountDownTimer.onFinish();
        }
        showMsg(message);
        mCountDownTimer.cancel();
    }

    @Override
    public void hasRegister() {
        // Only reached once the presenter confirms the number is registered. This is the sole path
        // that re-enables the code button after an edit.
        mBinding.ver4code.setTextColor(getColor(R.color.invitate_ok));
        mBinding.ver4code.setEnabled(true);
    }
}

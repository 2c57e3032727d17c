/*
 * Resets the payment password of the signed-in account by SMS code. initView takes the phone from
 * the account held by AppApplication and enables the code button only when an account exists.
 * Confirming the dialog asks the presenter for a code, starts a 60-second countdown and greys out
 * the button. The next button sends phone, new password and code to resetPwd. The presenter
 * answers through rpSucessed, getVerifyFail or hasRegister, and both getVerifyFail and the end of
 * the countdown restore the button.
 */
package com.app.lg4e.ui.fragment.findPwd;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.app.R;
import com.app.databinding.FragmentRetrievePayPwdBinding;
import com.app.lg4e.ui.dialog.info.InfoDialog;

import common.app.AppApplication;
import common.app.base.base.BaseFragment;
import common.app.im.event.Notice;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.TitleBarView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RetrievePayPwdFragment extends BaseFragment<RetrievePwdContract.Presenter
        , FragmentRetrievePayPwdBinding> implements RetrievePwdContract.View {


    private static final String TAG = "RetrievePwdFragment";

    Account account;
    /**
     * Stays empty when no account is loaded, so the code button then stops at the
     * login_by_code_err message.
     */
    private String phone = "";

    /**
     * Builds an intent that opens this fragment by class name through getEmptyIntent.
     */
    public static Intent getIntent(Context context) {
        return getEmptyIntent(context, RetrievePayPwdFragment.class.getName());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        account = AppApplication.getInstance().getAccount();
        if (null != account) {
            phone = account.account;
            mBinding.loginNumber.setText("您绑定的手机号为:"+phone);
            mBinding.retrieve4code.setEnabled(true);
            mBinding.retrieve4code.setBackgroundResource(R.drawable.round_3f8ef7_15bg);
        }
        // The presenter's constructor hands itself to setPresenter; the instance is not kept here.
        new RetrievePwdPresenter(this);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                mActivity.finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mBinding.retrieve4code.setOnClickListener(v -> {
            if (TextUtils.isEmpty(phone)) {
                showMsg(R.string.login_by_code_err);
                return;
            }

            // Uses the same rule as the bind screens: a 1 followed by ten digits. A stored number
            // in any other form gets phone_pattern_err.
            String regExp = "^1[0-9]{10}$";
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(phone);
            if (m.matches()) {
                InfoDialog infoDialog = new InfoDialog();
                infoDialog.setArguments(InfoDialog.getBundle(getString(R.string.code_tip), phone));
                infoDialog.setInfoClick(() -> {
                    // With an account loaded the request sends an empty phone, otherwise the
                    // stored one; type is 0 in both cases.
                    if (account == null) {
                        mPresenter.getVerifyCode(phone,0);
                    }else {
                        mPresenter.getVerifyCode("",0);
                    }
                    mCountDownTimer.start();
                    mBinding.retrieve4code.setBackgroundResource(R.drawable.round_cccccc_15bg);
                    mBinding.retrieve4code.setEnabled(false);
                });
                infoDialog.show(getChildFragmentManager(), infoDialog.getTag());
            } else {
                showMsg(R.string.phone_pattern_err);
            }
        });
        // Only checks that the code and the new password are non-empty, then calls resetPwd with
        // type and smstype both "2". Success comes back through rpSucessed.
        mBinding.retrieveNext.setOnClickListener(v -> {
            String code = mBinding.retrieveCode.getText().toString();
            String newPwd = mBinding.newPwd.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(getString(R.string.register_code));
                return;
            }
            if (TextUtils.isEmpty(newPwd)){
                ToastUtil.showToast(getString(R.string.pwd_login_new_hint));
                return;
            }
            mPresenter.resetPwd(phone, newPwd,code,"2","2");
        });
    }

    private boolean isVerifyCode() {
        String code = mBinding.retrieveCode.getText().toString();
        if (null == code || code.length() != 6) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void succeed(Object date) {
        if (date instanceof Notice) {
            Notice tip = (Notice) date;
            // Unlike the login screens, only a Notice of type 2 closes this one.
            if (2 == tip.mType) {
                mActivity.finish();
            }
        }
    }

    /**
     * Counts 60 s in 1 s ticks, and the label shows whole seconds left: 59999 ms reads as 59.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.retrieve4code.setText(millisUntilFinished / 1000 + getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            mBinding.retrieve4code.setEnabled(true);
            mBinding.retrieve4code.setBackgroundResource(R.drawable.round_3f8ef7_15bg);
            mBinding.retrieve4code.setText(R.string.register_sms);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops ticks from writing to the binding after the view is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void rpSucessed() {
        showMsg(R.string.caozuo_success);
        mActivity.finish();
    }

    @Override
    public void getVerifyFail(String msg) {
        // Cancelling and then calling onFinish by hand ends the countdown at once, re-enabling and
        // recolouring the button so a new code can be requested.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        }
        showMsg(msg);
    }

    @Override
    public void hasRegister() {
        // Restores the enabled look of the code button without touching its text.
        mBinding.retrieve4code.setBackgroundResource(R.drawable.round_3f8ef7_15bg);
        mBinding.retrieve4code.setEnabled(true);
    }
}

/*
 * Leads the user through changing or adding the mobile number on the signed-in account. The
 * starting step comes from the cached Account: a stored mobile is verified by SMS, otherwise a
 * stored email by an email code, otherwise binding starts at once. A successful check saves the
 * accepted code in mVerifyToken, which the bind request later sends as token, so checking must
 * come before binding. Observers set in initData on the shared BindMobileViewModel handle the
 * results, and one 60-second timer throttles code requests.
 */
package com.app.my;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.app.R;
import com.app.base.view.MsgDialog;
import com.app.databinding.ActivityBindMobileBinding;
import com.app.my.wallet.viewmodel.BindMobileViewModel;

import common.app.AppApplication;
import common.app.RxBus;
import common.app.lg4e.entity.Account;
import common.app.lg4e.model.impl.local.AccountImpl;
import common.app.lg4e.model.impl.local.LgLocalContract;
import common.app.mvvm.base.BaseActivity;
import common.app.my.RxNotice;
import common.app.ui.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class BindMobile extends BaseActivity<BindMobileViewModel, ActivityBindMobileBinding> {

    private CountDownTimer mCountDownTimer;

    private final int STEP_UNBIND_OLD = 1, STEP_BIND_NEW = 2, STEP_BIND_CHECK = 3;

    private int mNowStep;
    private String mNowPhone;
    /**
     * Stays empty unless a check succeeds, so an account that starts in the bind step sends an
     * empty token.
     */
    private String mVerifyToken = "";

    Account account;
    private LgLocalContract mLocalContract = new AccountImpl();

    @Override
    public void initView(View view) {
        super.initView(view);
        // A null account closes the screen with no listeners attached.
        account = AppApplication.getInstance().getAccount();
        if (account != null) {
            String mobile = account.account;
            if (!TextUtils.isEmpty(mobile)) {
                mBinding.phone.setText(mobile);
                changeStep(STEP_UNBIND_OLD, mobile);
            } else if (!TextUtils.isEmpty(account.getEmail())) {
                changeStep(STEP_BIND_CHECK, account.getEmail());
            } else {
                changeStep(STEP_BIND_NEW, "");
            }
            mNowPhone = account.account;

            mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
                @Override
                public void leftClick() {
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });

            // The email check requests an email code, and the old-mobile step requests an SMS to
            // the stored number with an empty target and flag 0. The bind step sends an SMS to the
            // typed number with flag 1, after checkPhone passes and the dialog is confirmed.
            mBinding.getCode.setOnClickListener(v -> {
                if (mNowStep == STEP_BIND_CHECK) {
                    viewModel.getEmail("", 0, true);
                    mCountDownTimer.start();
                    mBinding.getCode.setEnabled(false);
                } else if (mNowStep == STEP_UNBIND_OLD) {
                    viewModel.getRegistSmsVerify("", 0, true);
                    mCountDownTimer.start();
                    mBinding.getCode.setEnabled(false);
                } else if (mNowStep == STEP_BIND_NEW) {
                    if (!checkPhone()) {
                        return;
                    }
                    String phone = mBinding.phone.getText().toString();
                    MsgDialog dialog = new MsgDialog(this, getString(R.string.code_tip), phone);
                    dialog.setOnClick(() -> {
                        dialog.dismiss();
                        viewModel.getRegistSmsVerify(phone, 1, true);
                        mCountDownTimer.start();
                        mBinding.getCode.setEnabled(false);
                    });
                    dialog.show();
                }

            });

            // Shown only in the bind step, where checkPhone also refuses the current number.
            mBinding.bindBtn.setOnClickListener(v -> {
                if (!checkPhone()) {
                    return;
                }

                if (!checkCode()) {
                    return;
                }

                String code = mBinding.code.getText().toString().trim();
                String phone = mBinding.phone.getText().toString().trim();
                Map<String, String> parmas = new HashMap<>();
                parmas.put("mobile", phone);
                parmas.put("verify", code);
                parmas.put("token", mVerifyToken);
                viewModel.bindMobile(parmas, true);
            });

            // The email check sends only the code to checkEmailVerify; the old-mobile check also
            // sends mNowPhone to checkUnBindVerify.
            mBinding.bindNext.setOnClickListener(v -> {
                if (mNowStep == STEP_BIND_CHECK) {
                    if (!checkCode()) {
                        return;
                    }

                    String code = mBinding.code.getText().toString().trim();
                    Map<String, String> parmas = new HashMap<>();
                    parmas.put("verify", code);
                    viewModel.checkEmailVerify(parmas, true);

                } else {
                    if (TextUtils.isEmpty(mBinding.phone.getText().toString().trim())) {
                        showToast(getString(R.string.phone_bind_code_err));
                    } else {
                        if (!checkCode()) {
                            return;
                        }

                        String code = mBinding.code.getText().toString().trim();
                        Map<String, String> parmas = new HashMap<>();
                        parmas.put("verify", code);
                        parmas.put("mobile", mNowPhone);
                        viewModel.checkUnBindVerify(parmas, true);
                    }
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Acts only on true: it writes the typed number as the Account's account, persists it,
        // posts RxNotice 6 and closes the screen.
        viewModel.observe(viewModel.bindMobile, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isTooSimplePassword) {
                if (isTooSimplePassword) {
                    account.setAccount(mBinding.phone.getText().toString().trim());
                    mLocalContract.insertOrUpdateAccount(account);
                    RxBus.getInstance().post(new RxNotice(6));
                    showToast(getString(R.string.bind_mobile_success));
                    finish();
                }
            }
        });

        // Both checks share this handler, so either one leads to the bind step with its code
        // saved.
        Observer<Boolean> verified = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // Read before changeStep clears the code field, so the accepted code is kept.
                    mVerifyToken = mBinding.code.getText().toString().trim();
                    changeStep(STEP_BIND_NEW, "");
                }
            }
        };
        viewModel.observe(viewModel.checkUnBindVerify, verified);
        viewModel.observe(viewModel.checkEmailVerify, verified);


        // On failure it cancels the timer and calls onFinish by hand, since cancel alone leaves
        // the button disabled with the countdown label.
        Observer<Boolean> codeSent = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showToast(getString(R.string.login_send_code_succeed));
                } else {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }
            }
        };
        viewModel.observe(viewModel.getRegistSmsVerify, codeSent);
        viewModel.observe(viewModel.getEmailCode, codeSent);
    }

    /**
     * Only the bind step enables the input and shows bindBtn. That step also clears the code and
     * resets the timer, which is why the verified observer reads the code first.
     */
    private void changeStep(int step, String content) {
        mNowStep = step;
        mBinding.phone.setText(content);
        if (mNowStep == STEP_UNBIND_OLD) {
            mBinding.titleBar.setText(getString(R.string.un_bind_mobile_title));
            mBinding.bindBtn.setText(getString(R.string.un_bind_btn_text));
            mBinding.phone.setEnabled(false);
            mBinding.phone.setVisibility(View.GONE);
            mBinding.bindNext.setVisibility(View.VISIBLE);
            mBinding.bindBtn.setVisibility(View.GONE);
        } else if (mNowStep == STEP_BIND_CHECK) {
            mBinding.titleBar.setText("邮箱验证");
            mBinding.bindBtn.setText(getString(R.string.un_bind_btn_text));
            mBinding.phone.setEnabled(false);
            mBinding.phone.setVisibility(View.GONE);
            mBinding.bindNext.setVisibility(View.VISIBLE);
            mBinding.bindBtn.setVisibility(View.GONE);
        } else {

            mBinding.phone.setEnabled(true);
            mBinding.phone.setVisibility(View.VISIBLE);
            mBinding.titleBar.setText(getString(R.string.bind_mobile_title));
            mBinding.bindBtn.setText(getString(R.string.bind_btn_text));
            mBinding.bindNext.setVisibility(View.GONE);
            mBinding.bindBtn.setVisibility(View.VISIBLE);

            mBinding.code.setText("");
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        }

    }


    /**
     * Checks run in order: non-empty, then, while binding, not equal to mNowPhone, then pattern.
     */
    private boolean checkPhone() {
        String phone = mBinding.phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.phone_bind_code_err));
            return false;
        }

        if(mNowStep == STEP_BIND_NEW && phone.equals(mNowPhone)){
            showToast(getString(R.string.phone_bind_new));
            return false;
        }

        if(!pattern.matcher(phone).matches()){
            showToast(getString(R.string.phone_pattern_err));
            return false;
        }

        return true;
    }

    private boolean checkCode() {
        String code = mBinding.code.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.code_bind_code_err));
            return false;
        }
        if (code.length() < 4) {
            showToast(getString(R.string.code_bind_code_patt_err));
            return false;
        }

        return true;
    }

    /**
     * Exactly 11 digits starting with 1: "12345678901" matches, while "2345678901" fails.
     */
    Pattern pattern = Pattern.compile("^1[0-9]{10}$");
    {
        // Created at construction, before initView calls changeStep; it ticks each second for 60
        // seconds and shows the whole seconds left.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.getCode.setText((millisUntilFinished / 1000) + getString(R.string.time_text));
            }

            @Override
            public void onFinish() {
                mBinding.getCode.setEnabled(true);
                mBinding.getCode.setText(R.string.register_sms);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}

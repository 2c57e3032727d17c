/*
 * Walks the user through replacing or adding the email on the signed-in account, tracking the
 * current step in mNowStep. initView picks the first step from the cached Account: a stored email
 * is verified by an email code, otherwise a stored mobile by SMS, otherwise binding starts at
 * once. Click handlers call the shared BindMobileViewModel, and the observers set in initData
 * react to its results. A successful check moves to the bind step, and a successful bind saves the
 * new email locally. changeStep rewrites the same views for each step, and one 60-second timer
 * throttles code requests.
 */
package com.app.my;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.app.R;
import com.app.base.view.MsgDialog;
import com.app.databinding.ActivityBindEmailBinding;
import com.app.my.wallet.viewmodel.BindMobileViewModel;

import common.app.AppApplication;
import common.app.RxBus;
import common.app.lg4e.entity.Account;
import common.app.lg4e.model.impl.local.AccountImpl;
import common.app.lg4e.model.impl.local.LgLocalContract;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.RxNotice;
import common.app.ui.view.TitleBarView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class BindEmail extends BaseActivity<BindMobileViewModel, ActivityBindEmailBinding> {

    private CountDownTimer mCountDownTimer;

    /**
     * Step codes held in mNowStep; changeStep and every click handler branch on them, so a new
     * step needs a case in each.
     */
    private final int STEP_UNBIND_OLD = 1, STEP_BIND_NEW = 2, STEP_BIND_CHECK = 3;

    private int mNowStep;
    /**
     * The account's stored mobile, not typed text; the old-email check sends it as mobile.
     */
    private String mNowPhone;
    Account account;
    private LgLocalContract mLocalContract = new AccountImpl();

    @Override
    public void initView(View view) {
        super.initView(view);
        // A null account reaches the else branch at the end and closes the screen with no
        // listeners attached.
        account = AppApplication.getInstance().getAccount();
        if (account != null) {
            String mEmail = account.email;
            // The string given to changeStep becomes the shared input's text, which stays hidden
            // in both check steps.
            if (!TextUtils.isEmpty(mEmail)) {
                mBinding.phone.setText(mEmail);
                changeStep(STEP_UNBIND_OLD, mEmail);
            } else if (!TextUtils.isEmpty(account.account)) {
                changeStep(STEP_BIND_CHECK, account.account);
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

            mBinding.getCode.setOnClickListener(v -> {
                // In the phone check step the field holds the mobile number, not an email
                if (mNowStep != STEP_BIND_CHECK && !checkPhone()) {
                    return;
                }
                // Only one branch runs, since mNowStep holds one value. The old-email request
                // sends an empty address with flag 0, while the new-address request sends the
                // typed address with flag 1, and only after the dialog is confirmed.
                if (mNowStep == STEP_UNBIND_OLD) {
                    viewModel.getEmail("", 0, true);
                    // Started before any reply; if the send fails, the codeSent observer
                    // re-enables the button.
                    mCountDownTimer.start();
                    mBinding.getCode.setEnabled(false);
                }
                if (mNowStep == STEP_BIND_CHECK) {
                    viewModel.getRegistSmsVerify("", 0, true);
                    mCountDownTimer.start();
                    mBinding.getCode.setEnabled(false);
                } else if (mNowStep == STEP_BIND_NEW) {
                    String phone = mBinding.phone.getText().toString();
                    MsgDialog dialog = new MsgDialog(this, "我们将发送验证码至", phone);
                    dialog.setOnClick(() -> {
                        dialog.dismiss();
                        viewModel.getEmail(phone, 1, true);
                        mCountDownTimer.start();
                        mBinding.getCode.setEnabled(false);
                    });
                    dialog.show();
                }
            });

            // Shown only in the bind step; each failed check shows its own toast and stops the
            // request.
            mBinding.bindBtn.setOnClickListener(v -> {

                if (!checkPhone()) {
                    return;
                }

                if (!checkCode()) {
                    return;
                }

                String code = mBinding.code.getText().toString().trim();
                String email = mBinding.phone.getText().toString().trim();
                Map<String, String> parmas = new HashMap<>();
                parmas.put("email", email);
                parmas.put("verify", code);

                viewModel.bindEmail(parmas, true);
            });

            // Shown in both check steps. The phone check sends the code and stored mobile to
            // checkUnBindVerify, and the old-email step sends the code and mNowPhone to
            // checkEmailVerify. Either success leads to the bind step through the observers in
            // initData.
            mBinding.bindNext.setOnClickListener(v -> {
                if (mNowStep == STEP_BIND_CHECK) {
                    if (!checkCode()) {
                        return;
                    }

                    String code = mBinding.code.getText().toString().trim();
                    Map<String, String> parmas = new HashMap<>();
                    parmas.put("verify", code);
                    parmas.put("mobile", account.account);
                    viewModel.checkUnBindVerify(parmas, true);
                } else {
                    // Reached only in the old-email step, where the hidden field holds the email
                    // set by changeStep.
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
                        viewModel.checkEmailVerify(parmas, true);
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
        // Runs for any emitted value without inspecting it. It rereads the typed email, stores it
        // on the cached Account, persists it, posts RxNotice 6 on RxBus and closes the screen.
        viewModel.observe(viewModel.bindEmail, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                account.setEmail(mBinding.phone.getText().toString().trim());
                mLocalContract.insertOrUpdateAccount(account);
                RxBus.getInstance().post(new RxNotice(6));
                showToast(getString(R.string.bind_mobile_success));
                finish();
            }
        });

        // On false the step stays unchanged, so the user can retry with another code.
        viewModel.observe(viewModel.checkEmailVerify, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    changeStep(STEP_BIND_NEW, "");
                }
            }
        });

        viewModel.observe(viewModel.checkUnBindVerify, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    changeStep(STEP_BIND_NEW, "");
                }
            }
        });

        // Shared by the email and SMS send results. CountDownTimer.cancel does not run onFinish,
        // so onFinish is called by hand to re-enable the button and restore its label.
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
        viewModel.observe(viewModel.getEmailCode, codeSent);
        viewModel.observe(viewModel.getRegistSmsVerify, codeSent);
    }

    /**
     * Always replaces the input text with content. Both check steps hide and lock the input and
     * show bindNext. The bind step shows an editable input and bindBtn, clears the code and resets
     * the timer, so no check-step code or countdown carries over.
     */
    private void changeStep(int step, String content) {
        mNowStep = step;
        mBinding.phone.setText(content);
        if (mNowStep == STEP_UNBIND_OLD) {
            mBinding.titleBar.setText("解除绑定");
            mBinding.bindBtn.setText(getString(R.string.un_bind_btn_text));
            mBinding.phone.setEnabled(false);
            mBinding.phone.setVisibility(View.GONE);
            mBinding.bindNext.setVisibility(View.VISIBLE);
            mBinding.bindBtn.setVisibility(View.GONE);
        } else if (mNowStep == STEP_BIND_CHECK) {
            mBinding.titleBar.setText("手机验证");
            mBinding.bindBtn.setText(getString(R.string.un_bind_btn_text));
            mBinding.phone.setEnabled(false);
            mBinding.phone.setVisibility(View.GONE);
            mBinding.bindNext.setVisibility(View.VISIBLE);
            mBinding.bindBtn.setVisibility(View.GONE);
        } else {
            mBinding.phone.setEnabled(true);
            mBinding.phone.setVisibility(View.VISIBLE);
            mBinding.titleBar.setText("绑定邮箱");
            mBinding.bindBtn.setText(getString(R.string.bind_btn_text));
            mBinding.bindNext.setVisibility(View.GONE);
            mBinding.bindBtn.setVisibility(View.VISIBLE);

            mBinding.code.setText("");
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        }
    }

    /**
     * Validates the trimmed input as an email: it must be non-empty and then fully match pattern.
     */
    private boolean checkPhone() {
        String phone = mBinding.phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.app_string_391));
            return false;
        }
        if(!pattern.matcher(phone).matches()){
            ToastUtil.showToast(R.string.email_pattern_err);
            return false;
        }

        return true;
    }

    /**
     * Needs at least four characters, counted before trimming; "12" fails and "1234" passes. No
     * digit or upper-length check is made.
     */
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

    Pattern pattern = Pattern.compile("^[A-Za-z0-9]+([-_.][A-Za-z0-9]+)*@([A-Za-z0-9]+[-.])+[A-Za-z0-9]{2,8}$");
    {
        // Runs during construction, before initView, so changeStep can already use the timer. With
        // 59400 ms left, the label shows 59 followed by time_text.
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

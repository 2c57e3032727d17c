/*
 * Lets the user set or change the payment password. initView shows the account number in blue and
 * reads the SMS verification code passed in under KEY_SMS. initData asks PayPwdCheckUtil whether a
 * payment password already exists, and the callback decides whether the old-password row is shown
 * and whether checkInput requires it. Pressing set runs checkInput, then set() sends the trimmed
 * fields, the "pay" type string and the SMS code to DataRepository.updatePwd, and the screen
 * closes on success. The forgot link opens the retrieval screen only when the account has a
 * number; otherwise it offers to bind a mobile.
 */
package com.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.lg4e.ui.fragment.findPwd.RetrievePwdFragment;
import com.app.model.DataRepository;

import common.app.AppApplication;
import common.app.base.model.http.bean.Result;
import common.app.base.util.PayPwdCheckUtil;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;

import io.reactivex.functions.Consumer;

public class PaymentPassword extends BaseActivity implements View.OnClickListener{

    /**
     * Sent as the DATA extra by targetFragment; onClick passes the same literal "2" to
     * RetrievePwdFragment.getIntent.
     */
    private final String TYPE_PWD_PAY = "2"; //支付密码
    private TitleBarView titleBarView;
    private TextView login_number;

    private Intent intent;
    private Account mLoginAccount;

    private EditText oldPwd;
    private EditText newPwd;
    private EditText reNewPwd;
    private Button mSet;
    private MyProgressDialog Progress;
    private LinearLayout oldPwdLayout;
    /**
     * Set only by the existence-check callback in initData, so until that answer arrives an empty
     * old password is accepted.
     */
    private boolean needCheckOld = false;
    /**
     * Overwritten in initView with the intent extra, which is null when the caller did not supply
     * one; it is forwarded to updatePwd unchanged.
     */
    private String verifySms = "";
    public static final String KEY_SMS = "verifySms";

    @Override
    public int setView() {
        return R.layout.activity_paymentpassword;
    }

    @Override
    protected void initView() {
        super.initView();
        mLoginAccount = AppApplication.getInstance().getAccount();
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        oldPwd = findViewById(R.id.oldPwd);
        newPwd = findViewById(R.id.newPwd);
        reNewPwd = findViewById(R.id.reNewPwd);
        oldPwdLayout = findViewById(R.id.old_pay_pwd_layout);

        findViewById(R.id.set).setOnClickListener(this);
        findViewById(R.id.wangjimima).setOnClickListener(this);
        Progress = new MyProgressDialog(this, getResources().getString(R.string.hold_on));
        login_number = (TextView) findViewById(R.id.login_number);
        // With no logged-in account an empty string is used, so the label shows only the prefix
        // text.
        String account = mLoginAccount != null ? mLoginAccount.getAccount() : "";
        String youAccount = getString(R.string.youaccount) + "<font color=\"#3F8EF7\">" + account + "</font>\n";
        login_number.setText(Html.fromHtml(youAccount));

        verifySms = getIntent().getStringExtra(KEY_SMS);

    }

    @Override
    protected void initData() {
        super.initData();
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        //判断是否已经存在支付密码
        PayPwdCheckUtil checkUtil = new PayPwdCheckUtil(this);
        checkUtil.checkPayPwd(isExist -> {
            //存在支付密码
            if (isExist) {
                oldPwdLayout.setVisibility(View.VISIBLE);
                needCheckOld = true;
            }
            //不存在支付密码
            else {
                oldPwdLayout.setVisibility(View.GONE);
                needCheckOld = false;
            }
        }, false);
    }

    /**
     * Opens cls with TYPE 0, CLASS set to data and DATA set to TYPE_PWD_PAY in one bundle.
     */
    private void targetFragment(Class<?> cls, String data) {
        Intent intent = new Intent(this, cls);
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 0);
        bundle.putString("CLASS", data);
        bundle.putString("DATA", TYPE_PWD_PAY);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Checks run in this order and stop at the first failure. Input is trimmed, so "  123456 "
     * counts as six characters and passes. A new "12345" matched by its repeat passes the empty
     * and equality checks but fails the length check.
     */
    private boolean checkInput() {
        String oldPwdStr = oldPwd.getText().toString().trim();
        String newPwdStr = newPwd.getText().toString().trim();
        String reNewPwdStr = reNewPwd.getText().toString().trim();
        // The old password is required only when the check in initData found an existing payment
        // password.
        if (TextUtils.isEmpty(newPwdStr) || TextUtils.isEmpty(reNewPwdStr) || (needCheckOld && TextUtils.isEmpty(oldPwdStr))) {
            showResult(getString(R.string.pwd_login_update_suggest));
            return false;
        }
        if (!newPwdStr.equals(reNewPwdStr)) {
            showResult(getString(R.string.pwd_login_diff_suggest));
            return false;
        }
        if (newPwdStr.length() < 6) {
            showResult(getString(R.string.pwd_login_at_suggest));
            return false;
        }
        return true;
    }

    private void set() {

        // The dialog stays up until the callback dismisses it.
        Progress.show();
        // The values are trimmed the same way as in checkInput, so the strings that were validated
        // are the ones sent.
        DataRepository.getInstance().updatePwd(oldPwd.getText().toString().trim(),
                newPwd.getText().toString().trim(), reNewPwd.getText().toString().trim(),
                "pay", verifySms, new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        Progress.dismiss();
                        // A null result only closes the dialog and shows no message.
                        if (result != null) {
                            if (result.isSuccess()) {
                                showResult(getString(R.string.pwd_update_success));
                                finish();
                            } else {
                                showResult(result.getInfo());
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set://设置
                if (checkInput()) {
                    set();
                }
                break;
            case R.id.wangjimima:
                // checkPhone returns null and shows the bind prompt when there is no account
                // number, so the retrieval screen opens only for accounts with a number.
                if (!TextUtils.isEmpty(checkPhone())) {
                    intent = RetrievePwdFragment.getIntent(this, "2");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Reads the current account from AppApplication rather than the mLoginAccount captured in
     * initView.
     */
    private String checkPhone() {
        Account account = AppApplication.getInstance().getAccount();
        if (account != null && !TextUtils.isEmpty(account.account)) {
            return account.account;
        } else {
            bindMobileAlert();
            return null;
        }
    }

    /**
     * Yes opens BindMobile and closes the dialog; No only closes it.
     */
    private void bindMobileAlert() {
        final MyAlertDialog dialog = new MyAlertDialog(PaymentPassword.this, getString(R.string.transfer_bind_mobile));
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                intent = new Intent(PaymentPassword.this, BindMobile.class);
                startActivity(intent);
                dialog.dismiss();
            }

            @Override
            public void No() {
                dialog.dismiss();
            }

        });
        dialog.setYesText(getString(R.string.to_bind));
        dialog.show();
    }


}

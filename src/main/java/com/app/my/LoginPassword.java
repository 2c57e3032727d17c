/*
 * Changes the signed-in user's login password. initView finds the three password fields, shows the
 * current account name and reads an SMS code passed under KEY_SMS. Pressing update runs
 * checkInput, and if the input passes, update sends the old, new and repeated passwords with that
 * code through DataRepository. On success it shows a message, posts RxNotice(13) on RxBus and
 * finishes. The forgot-password link opens the retrieve-password screen only when the current
 * account string is non-empty; otherwise it offers to open BindMobile.
 */
package com.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.R;
import com.app.lg4e.ui.fragment.findPwd.RetrievePwdFragment;
import com.app.model.DataRepository;

import common.app.AppApplication;
import common.app.RxBus;
import common.app.base.model.http.bean.Result;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.my.RxNotice;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.MyProgressDialog;
import common.app.ui.view.TitleBarView;

import io.reactivex.functions.Consumer;

public class LoginPassword extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the SMS verification code, which is forwarded with the update request.
     */
    public static final String KEY_SMS = "verifySms";
    private final String TYPE_PWD_LOGIN = "1";
    private MyProgressDialog Progress;
    private Intent intent;
    private TextView login_number;
    /**
     * Read once when the activity is created; checkPhone instead reads the current account each
     * time it runs.
     */
    private Account mLoginAccount = AppApplication.getInstance().getAccount();
    private Button mUpdate;
    private EditText newPwd;
    private EditText oldPwd;
    private EditText reNewPwd;
    private TitleBarView titleBarView;
    /**
     * initView overwrites this with the intent extra, which is null when the caller did not supply
     * one.
     */
    private String verifySms = "";

    protected void initView() {
        super.initView();
        this.titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        findViewById(R.id.wangjimima).setOnClickListener(this);
        this.oldPwd = (EditText) findViewById(R.id.oldPwd);
        this.newPwd = (EditText) findViewById(R.id.newPwd);
        this.reNewPwd = (EditText) findViewById(R.id.reNewPwd);
        findViewById(R.id.update).setOnClickListener(this);
        this.Progress = new MyProgressDialog(this, getResources().getString(R.string.hold_on));
        this.login_number = (TextView) findViewById(R.id.login_number);
        if (this.mLoginAccount != null) {
            // Html.fromHtml renders the account in the given colour after the localized label;
            // this is skipped when no account is signed in.
            this.login_number.setText(Html.fromHtml(getString(R.string.youaccount) + "：<font color=\"#3F8EF7\">" + this.mLoginAccount.getAccount() + "</font>\n"));
        }
        this.verifySms = getIntent().getStringExtra(KEY_SMS);
    }

    protected void initData() {
        super.initData();
        this.titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            public void leftClick() {
                LoginPassword.this.finish();
            }

            public void rightClick() {
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: any empty field, then new and repeated
     * values that differ, then a new value shorter than 6 characters. For example, "abc12" typed
     * twice fails only the length rule. Values are trimmed, so a field holding only spaces counts
     * as empty.
     */
    private boolean checkInput() {
        String old = this.oldPwd.getText().toString().trim();
        String _new = this.newPwd.getText().toString().trim();
        String renew = this.reNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(old) || TextUtils.isEmpty(_new) || TextUtils.isEmpty(renew)) {
            showResult(getString(R.string.pwd_login_update_suggest));
            return false;
        } else if (!_new.equals(renew)) {
            showResult(getString(R.string.pwd_login_diff_suggest));
            return false;
        } else if (_new.length() < 6) {
            showResult(getString(R.string.pwd_login_at_suggest));
            return false;
        }
        return true;
    }

    private void update() {
        this.Progress.show();
        // The fields are read and trimmed again here rather than reused from checkInput, and "pwd"
        // is passed to updatePwd as a fixed argument.
        DataRepository.getInstance().updatePwd(this.oldPwd.getText().toString().trim(), this.newPwd.getText().toString().trim(), this.reNewPwd.getText().toString().trim(), "pwd", this.verifySms, new Consumer<Result>() {
            public void accept(Result result) throws Exception {
                LoginPassword.this.Progress.dismiss();
                // A null result only closes the progress dialog and leaves the screen open with no
                // message.
                if (result != null) {
                    if (result.isSuccess()) {
                        LoginPassword.this.showResult(LoginPassword.this.getString(R.string.pwd_update_success));
                        RxBus.getInstance().post(new RxNotice(13));
                        LoginPassword.this.finish();
                        return;
                    }
                    LoginPassword.this.showResult(result.getInfo());
                }
            }
        });
    }

    /**
     * Starts the given class as an activity, passing TYPE 0 and the title as CLASS in the extras
     * bundle.
     */
    private void targetFragment(Class<?> fragment, String title) {
        Intent intent = new Intent(this, fragment);
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 0);
        bundle.putString("CLASS", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.update) {
            if (checkInput()) {
                update();
            }
        } else if (id == R.id.wangjimima) {
            if (!TextUtils.isEmpty(checkPhone())) {
                // When checkPhone returns null it has already shown the bind dialog, so this
                // branch handles only the case with an account.
                this.intent = RetrievePwdFragment.getIntent(this, "1");
                startActivity(this.intent);
            }
        }
    }

    /**
     * Returns the current account string, or returns null after opening the bind dialog when there
     * is no account or its string is empty.
     */
    private String checkPhone() {
        Account account = AppApplication.getInstance().getAccount();
        if (account == null || TextUtils.isEmpty(account.account)) {
            bindMobileAlert();
            return null;
        }
        return account.account;
    }

    private void bindMobileAlert() {
        final MyAlertDialog dialog = new MyAlertDialog(this, getString(R.string.transfer_bind_mobile));
        dialog.setonclick(new MyAlertDialog.Onclick() {
            public void Yes() {
                LoginPassword.this.intent = new Intent(LoginPassword.this, BindMobile.class);
                LoginPassword.this.startActivity(LoginPassword.this.intent);
                dialog.dismiss();
            }

            public void No() {
                dialog.dismiss();
            }
        });
        // Yes opens BindMobile and closes the dialog; No only closes it.
        dialog.setYesText(getString(R.string.to_bind));
        dialog.show();
    }

    public int setView() {
        return R.layout.activity_loginpassword;
    }
}

/*
 * Screen for changing the login password: the user enters the old password and the new one twice.
 * Tapping update runs checkInput, and only if that passes does update build a sorted parameter
 * map. Each password in the map goes through EAICoderUtil.getRSAPublicCode, and the map also
 * carries type "pwd" and the SMS code received under KEY_SMS; it is then handed to the view model.
 * initEvent observes resetResult. A non-null result stores its guid as the account's access token,
 * posts RxNotice 13 on the RxBus and closes the screen; a null result shows a failure toast.
 */
package com.app.my.reset_paw;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityResetLoginPwdMvvmBinding;
import com.app.lg4e.ui.fragment.findPwd.RetrievePwdFragment;
import com.app.my.BindMobile;
import com.app.pojo.ResetPwdResultBean;

import common.app.AppApplication;
import common.app.RxBus;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.RxNotice;
import common.app.my.view.MyAlertDialog;
import common.app.utils.digest.EAICoderUtil;

import java.util.Map;
import java.util.TreeMap;

public class ResetLoginPwdMvvm extends BaseActivity<ResetLoginPwsViewModel, ActivityResetLoginPwdMvvmBinding> implements View.OnClickListener {
    public static final String KEY_SMS = "verifySms";
    /**
     * Overwritten in initParam; getStringExtra yields null when the extra is absent, and update
     * sends verify_sms whatever its value.
     */
    private String verifySms = "";

    @Override
    public void initView(View view) {
        super.initView(view);
        // Shows the stored user's name, or a placeholder string when no account is stored.
        if (null != AppApplication.getInstance().getAccount()) {
            mBinding.userName.setText(AppApplication.getInstance().getAccount().userName);
        } else {
            mBinding.userName.setText(getString(R.string.zanweidenglu));
        }
        mBinding.update.setOnClickListener(this);
        mBinding.wangjimima.setOnClickListener(this);
        initEvent();
    }

    private void initEvent() {
        viewModel.observe(viewModel.resetResult, new Observer<ResetPwdResultBean>() {
            @Override
            public void onChanged(ResetPwdResultBean resetPwdResultBean) {
                // The view model forwards whatever its success callback receives, so a null
                // payload reaches here and is reported as a failure.
                if (null != resetPwdResultBean) {
                    // The new guid replaces the stored access token before other listeners are
                    // notified through RxBus, so they see the updated token.
                    AppApplication.getInstance().getAccount().setAccessToken(resetPwdResultBean.getGuid());
                    ToastUtil.showToast(getString(R.string.pwd_update_success));
                    RxBus.getInstance().post(new RxNotice(13));
                    finish();
                    return;
                }
                ToastUtil.showToast(getString(R.string.xiugaishibai));

            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
        verifySms = getIntent().getStringExtra(KEY_SMS);
    }

    /**
     * Type value passed to RetrievePwdFragment.getIntent when the password retrieval screen is
     * opened from here.
     */
    private final String TYPE_PWD_LOGIN = "1";

    private void update() {
        // TreeMap keeps keys sorted, so the parameters iterate as newPwd, oldPwd, rePwd, type,
        // verify_sms.
        Map<String, Object> stringObjectMap = new TreeMap<>();
        // Values are trimmed before encoding, matching the trimmed text that checkInput validated.
        stringObjectMap.put("oldPwd", EAICoderUtil.getRSAPublicCode(mBinding.oldPwd.getText().toString().trim()));
        stringObjectMap.put("newPwd", EAICoderUtil.getRSAPublicCode(mBinding.newPwd.getText().toString().trim()));
        stringObjectMap.put("rePwd", EAICoderUtil.getRSAPublicCode(mBinding.reNewPwd.getText().toString().trim()));
        stringObjectMap.put("type", "pwd");
        stringObjectMap.put("verify_sms", verifySms);
        viewModel.resetPwd(stringObjectMap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update:
                // Nothing is sent unless every check passes; checkInput shows its own toast on a
                // failure.
                if (checkInput()) {
                    update();
                }
                break;

            case R.id.wangjimima:
                // checkPhone returns null and shows the bind-mobile dialog when there is no
                // account value, so the retrieval screen opens only for accounts that have one.
                String phone = checkPhone();
                if (!TextUtils.isEmpty(phone)) {
                    intent = RetrievePwdFragment.getIntent(ResetLoginPwdMvvm.this, TYPE_PWD_LOGIN);
                    startActivity(intent);
                }

                break;

        }

    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: old password
     * empty, new password empty, repeat empty, new and repeat differ, then new password shorter
     * than 6 characters. For example, "abc12" typed twice passes the match check but fails the
     * length check, while "abc123" passes them all.
     */
    private boolean checkInput() {
        String oldPwds = mBinding.oldPwd.getText().toString().trim();
        String newPwds = mBinding.newPwd.getText().toString().trim();
        String newPwd2s = mBinding.reNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwds)) {
            ToastUtil.showToast(getString(R.string.pwd_login_old_hint));
            return false;
        }
        if (TextUtils.isEmpty(newPwds)) {
            ToastUtil.showToast(getString(R.string.pwd_login_new));
            return false;
        }
        if (TextUtils.isEmpty(newPwd2s)) {
            ToastUtil.showToast(getString(R.string.app_string_741) + getString(R.string.pwd_pay_repay));
            return false;
        }
        if (!newPwds.equals(newPwd2s)) {
            ToastUtil.showToast(getString(R.string.pwd_login_diff_suggest));
            return false;
        }
        if (newPwds.length() < 6) {
            ToastUtil.showToast(getString(R.string.pwd_login_at_suggest));
            return false;
        }

        return true;
    }

    /**
     * Treats the account's account field as the phone; a missing account or an empty value opens
     * bindMobileAlert and returns null.
     */
    private String checkPhone() {
        Account account = AppApplication.getInstance().getAccount();
        if (null == account || TextUtils.isEmpty(account.account)) {
            bindMobileAlert();
            return null;
        }
        return account.account;
    }


    /**
     * Yes opens BindMobile and dismisses the dialog; No only dismisses it.
     */
    private void bindMobileAlert() {
        MyAlertDialog dialog = new MyAlertDialog(this,getString(R.string.transfer_bind_mobile));
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                intent = new Intent(ResetLoginPwdMvvm.this, BindMobile.class);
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

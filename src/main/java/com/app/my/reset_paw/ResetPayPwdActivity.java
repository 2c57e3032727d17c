/*
 * Screen for setting or changing the pay password. initData asks the view model whether a pay
 * password is already set. The isSetPayPwd observer shows the old-password field, and sets
 * needCheckOld, only when the returned user has a non-empty pay_password. The set button validates
 * with checkInput, then set builds the request: oldPwd is included only when needCheckOld is true,
 * and verify_sms only when it is non-empty. On a result, the returned guid becomes the account's
 * access token and the screen closes.
 */
package com.app.my.reset_paw;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityResetPayPwdBinding;
import com.app.lg4e.ui.fragment.findPwd.RetrievePayPwdFragment;
import com.app.my.BindMobile;
import com.app.pojo.ResetPwdResultBean;

import common.app.AppApplication;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.view.MyAlertDialog;
import common.app.utils.digest.EAICoderUtil;

import java.util.Map;
import java.util.TreeMap;

public class ResetPayPwdActivity extends BaseActivity<ResetPayPayViewModel, ActivityResetPayPwdBinding> implements View.OnClickListener {

    public static final String KEY_SMS = "verifySms";
    private String verifySms = "";
    /**
     * Stays false until the isSetPayPwd reply arrives, so input submitted before then is validated
     * and sent without the old password.
     */
    private boolean needCheckOld = false;

    @Override
    public void initData() {
        super.initData();
        // Starts the request whose answer sets needCheckOld through the observer registered in
        // initEvent.
        viewModel.checkIsSetPayPwd();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (null != AppApplication.getInstance().getAccount()) {
            mBinding.userName.setText(AppApplication.getInstance().getAccount().userName);
        }
        mBinding.wangjimima.setOnClickListener(this);
        mBinding.set.setOnClickListener(this);
        initEvent();
    }

    private void initEvent() {
        viewModel.observe(viewModel.isSetPayPwd, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // A null reply or an empty pay_password counts as no existing pay password, so the
                // old-password field is hidden and not required.
                if (null == userInfo || TextUtils.isEmpty(userInfo.getPay_password())) {
                    mBinding.oldPayPwdLayout.setVisibility(View.GONE);
                    needCheckOld = false;
                } else {
                    mBinding.oldPayPwdLayout.setVisibility(View.VISIBLE);
                    needCheckOld = true;
                }
            }
        });
        viewModel.observe(viewModel.resetPwdResult, new Observer<ResetPwdResultBean>() {
            @Override
            public void onChanged(ResetPwdResultBean resetPwdResultBean) {
                // The view model posts only non-null results, so this branch is the only path this
                // observer takes.
                if (null != resetPwdResultBean) {
                    AppApplication.getInstance().getAccount().setAccessToken(resetPwdResultBean.getGuid());
                    ToastUtil.showToast(getString(R.string.pwd_update_success));
                    finish();
                }
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
        // Null when the extra is missing; set then leaves verify_sms out of the request.
        verifySms = getIntent().getStringExtra(KEY_SMS);
    }

    private final String TYPE_PWD_PAY = "2";

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wangjimima) {
            String phone = checkPhone();
            if (!TextUtils.isEmpty(phone)) {
                // Unlike the login screen, no type value is passed to the retrieval screen.
                intent = RetrievePayPwdFragment.getIntent(ResetPayPwdActivity.this);
                startActivity(intent);
            }

        } else if (v.getId() == R.id.set) {
            if (checkInput()) {
                set();
            }
        }
    }

    private void set() {
        // TreeMap orders the keys as newPwd, oldPwd (when present), rePwd, type, verify_sms (when
        // present).
        Map<String, Object> map = new TreeMap<>();
        if (needCheckOld) {
            map.put("oldPwd", EAICoderUtil.getRSAPublicCode(mBinding.oldPwd.getText().toString().trim()));
        }
        map.put("newPwd", EAICoderUtil.getRSAPublicCode(mBinding.newPwd.getText().toString().trim()));
        map.put("rePwd", EAICoderUtil.getRSAPublicCode(mBinding.reNewPwd.getText().toString().trim()));
        map.put("type", "pay");
        if (!TextUtils.isEmpty(verifySms)) {
            map.put("verify_sms", verifySms);
        }
        viewModel.resetPwd(map);
    }

    private boolean checkInput() {
        String oldPwds = mBinding.oldPwd.getText().toString().trim();
        String newPwds = mBinding.newPwd.getText().toString().trim();
        String newPwd2s = mBinding.reNewPwd.getText().toString().trim();
        // All required fields share one toast, and the old password counts only when needCheckOld
        // is true. After that, the two new entries must match and be at least 6 characters once
        // trimmed, so "12345" fails and "123456" passes.
        if (TextUtils.isEmpty(newPwds) || TextUtils.isEmpty(newPwd2s) || (needCheckOld && TextUtils.isEmpty(oldPwds))) {
            ToastUtil.showToast(getString(R.string.pwd_login_update_suggest));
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
     * A null account or an empty account value opens the bind dialog and returns null, which
     * blocks the retrieval screen.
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
                intent = new Intent(ResetPayPwdActivity.this, BindMobile.class);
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

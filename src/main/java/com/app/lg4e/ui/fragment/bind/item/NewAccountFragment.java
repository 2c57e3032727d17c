/*
 * Creates a new phone-number account for a third-party sign-in passed in as an Account, then logs
 * in with it. Requesting a code first validates the phone, asks for confirmation in an InfoDialog,
 * and on confirm calls getSms, starts a 60-second countdown and disables the button until the
 * countdown ends. The bind button sends checkInput's map to bindUser. bindSuccess logs in with the
 * typed phone and password, and lgSuccess posts Notice(1), opens the main screen and finishes. The
 * timer is shared by the dialog callback, its own onFinish and onDestroyView.
 */
package com.app.lg4e.ui.fragment.bind.item;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.app.R;
import com.app.databinding.FragmentBindCreateBinding;
import com.app.lg4e.ui.dialog.info.InfoDialog;
import com.app.lg4e.ui.fragment.bind.BindContract;
import com.app.lg4e.ui.fragment.bind.BindPresenter;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.base.base.BaseFragment;
import common.app.im.event.Notice;
import common.app.im.utils.ShowImageUtils;
import common.app.lg4e.entity.Account;
import common.app.utils.digest.EAICoderUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewAccountFragment extends BaseFragment<BindContract.Presenter, FragmentBindCreateBinding> implements BindContract.View {

    Account mInfo;

    @Override
    protected void getBundleData(boolean isNewCreate) {
        // Always passes true. mInfo is set only from an Account parameter, and initView reads it
        // without a null check.
        super.getBundleData(true);
        if (mParamData instanceof Account) {
            mInfo = (Account) mParamData;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Assigned here as well as through setPresenter, so mPresenter is set before any click.
        mPresenter = new BindPresenter(this);
        mBinding.bindNickName.setText(mInfo.nickName);
        ShowImageUtils.loadAvatar(mActivity,mInfo.ico,mBinding.bindIvAvatar);

        mBinding.bindNext.setOnClickListener(v -> {
            Map checkInput = checkInput();
            if (checkInput != null) {
                mPresenter.bindUser(checkInput);
            }
        });

        // Only a valid phone opens the dialog. The SMS request, the countdown and disabling the
        // button all wait for the user to confirm.
        mBinding.getCode.setOnClickListener(v -> {
            if (checkPhone()) {
                final String s = mBinding.bindPhone.getText().toString();
                InfoDialog infoDialog = new InfoDialog();
                infoDialog.setArguments(InfoDialog.getBundle(getString(R.string.code_tip), s));
                infoDialog.setInfoClick(() -> {
                    mPresenter.getSms(s);
                    mCountDownTimer.start();
                    mBinding.getCode.setEnabled(false);
                });
                infoDialog.show(getChildFragmentManager(), infoDialog.getTag());
            }
        });
    }

    /**
     * Checks run in the order phone, code, both passwords present, then length and match, stopping
     * at the first failure with its own message. For example, pwd "abc12" fails the length check
     * even when pwd2 matches. The map marks iscreate "1", carries the code as verify, and adds
     * intro only when the referral field is not blank.
     */
    private Map checkInput() {
        String phone = mBinding.bindPhone.getText().toString().trim();
        String verCode = mBinding.verCode.getText().toString().trim();
        String pwd = mBinding.inputPwd.getText().toString().trim();
        String pwd2 = mBinding.inputPwd2.getText().toString().trim();
        String reP = mBinding.bindReP.getText().toString().trim();

        if (!checkPhone()) return null;

        if (TextUtils.isEmpty(verCode)) {
            showMsg(getString(R.string.input_ver_code));
            return null;
        }

        if (TextUtils.isEmpty(pwd)
                || TextUtils.isEmpty(pwd2)) {
            showMsg(getString(R.string.input_pwd));
            return null;
        }

        if (pwd.length() < 6 || !pwd.equals(pwd2)){
            showMsg(getString(R.string.pwd_patter_error));
            return null;
        }
        Map map = new HashMap();
        map.put("iscreate","1");
        map.put("type",mInfo.type);
        map.put("openid",mInfo.openid);
        map.put("name",phone);
        if (!TextUtils.isEmpty(reP)) {
            map.put("intro",reP);
        }
        map.put("pass",EAICoderUtil.getRSAPublicCode(pwd));
        map.put("verify",verCode);
        map.put("nickname",mInfo.nickName);
        map.put("logo",mInfo.ico);
        map.put("sex",mInfo.gender);
        map.put("unionid",mInfo.unionid);
        return map;
    }

    /**
     * Accepts exactly eleven digits starting with 1, after trimming: "10000000000" passes, while
     * "1000000000" (ten digits) and "20000000000" fail. An empty field gets its own message before
     * the pattern is tried.
     */
    private boolean checkPhone() {
        String phone = mBinding.bindPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showMsg(getString(R.string.phone_bind_code_err));
            return false;
        }

        String regExp = "^1[0-9]{10}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        if (!m.matches()) {
            showMsg(getString(R.string.phone_pattern_err));
            return false;
        }
        return true;
    }

    @Override
    public void succeed(Object date) {
        if (date instanceof Notice) {
            Notice tip = (Notice) date;
            if (1 == tip.mType || 3 == tip.mType) {
                mActivity.finish();
            }
        }
    }

    /**
     * A field initializer, so the timer exists before initView runs. It counts 60000 ms in 1000 ms
     * steps. A tick at 59999 ms shows 59 followed by time_text, because integer division drops the
     * fraction.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.getCode.setText(millisUntilFinished / 1000 + getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            // Restores the button that the dialog callback disabled, so another code can be
            // requested.
            mBinding.getCode.setEnabled(true);
            mBinding.getCode.setText(R.string.register_sms);
        }
    };

    @Override
    public void setPresenter(BindContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Logs in with the phone and the first password field, which checkInput has already matched
     * against the second.
     */
    @Override
    public void bindSuccess() {
        String phone = mBinding.bindPhone.getText().toString().trim();
        String pwd = mBinding.inputPwd.getText().toString().trim();
        mPresenter.login(phone,pwd);
    }

    @Override
    public void lgSuccess() {
        // Type 1 is a type succeed handles by finishing. It is posted before the main screen opens
        // and this activity closes.
        RxBus.getInstance().post(new Notice(1));
        mActivity.startActivity(ActivityRouter.getMainActivityIntent(mActivity));
        mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onTick from writing to the binding after the view is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}

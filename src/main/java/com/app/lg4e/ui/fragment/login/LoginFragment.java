/*
 * Drives the password-login screen through LoginPresenter. initView builds the presenter and wires
 * the views, then asks for the saved accounts and the captcha config. The accounts go into the
 * mAccounts list, which the presenter and the adapter share; the captcha config arrives in
 * initGeetest. login() submits the name, the password and three captcha values. If the server
 * demands a second check, the presenter calls showVerifyDialog, whose confirm resubmits through
 * verifyLogin. Results come back as lgSuccess, lgReSetPwd, lgFail, bind or thirdLogin, and Notice
 * events from other screens can also close this one.
 */
package com.app.lg4e.ui.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.app.R;
import com.app.databinding.FragmentLoginBinding;
import com.app.lg4e.ui.fragment.bind.BindFragment;
import com.app.lg4e.ui.fragment.findPwd.RetrievePwdFragment;
import com.app.lg4e.ui.fragment.login.adapter.AccountAdapter;
import com.app.lg4e.ui.fragment.phone4login.PhoneFragment;
import com.app.lg4e.ui.fragment.register.RegisterFragment;
import com.geetest.sdk.GT3GeetestListener;
import com.geetest.sdk.GeetestManager;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.base.base.BaseFragment;
import common.app.base.thirdlogin.QQLoginResultListener;
import common.app.base.thirdlogin.WxLoginResultListener;
import common.app.base.thirdlogin.qq.QqLogin;
import common.app.base.thirdlogin.wx.WxLogin;
import common.app.im.event.Notice;
import common.app.lg4e.entity.Account;
import common.app.ui.view.SmsGetAlertDialog;
import common.app.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号密码登录：保存过的账号、极验验证（服务端开启时）、二次验证（短信/邮箱/谷歌），
 * 以及短信登录、注册、找回密码和微信/QQ 登录的入口。
 */
public class LoginFragment extends BaseFragment<LoginContract.Presenter, FragmentLoginBinding> implements LoginContract.View {

    /**
     * Passed to GeetestManager.startWithContext when the captcha button is tapped.
     */
    private static final String TAG = "LoginFragment";
    /**
     * Class name resolved by ActivityRouter; the agreement and privacy pages both use it and
     * differ only in the extras.
     */
    private static final String AGREEMENT_WEB = "common.app.my.agreement.AgreementWeb";

    /**
     * The same list instance is handed to LoginPresenter and AccountAdapter. The presenter fills
     * it, and showAccounts refreshes the adapter, so the field must never be reassigned.
     */
    private final List<Account> mAccounts = new ArrayList<>();
    private AccountAdapter mAccountAdapter;
    private QqLogin mQqLogin;
    /**
     * True while the password shows as plain text; it must stay in step with the transformation
     * method and the eye icon.
     */
    private boolean mPwdCleartext;

    /**
     * 极验：服务端开启时登录前要先通过，通过后的三个值随登录提交
     */
    private boolean mGeetestOpen;
    /**
     * All three start empty. An empty challenge means the captcha has not been passed, and login()
     * blocks on that only while mGeetestOpen is true.
     */
    private String mGeetestChallenge = "";
    private String mGeetestValidate = "";
    private String mGeetestSeccode = "";

    public static Intent getIntent(Context context) {
        return getEmptyIntent(context, LoginFragment.class.getName());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Built only for its side effect. The lines below use mPresenter at once, so the
        // constructor must bind itself to this view.
        new LoginPresenter(this, mAccounts);
        // onActivityResult forwards every result to this instance, so it has to exist before any
        // activity result can arrive.
        mQqLogin = QqLogin.createInstance(this);

        mAccountAdapter = new AccountAdapter(mAccounts, getActivity(), mPresenter);
        mBinding.weichatListAccount.setAdapter(mAccountAdapter);
        mBinding.weichatListAccount.setVisibility(View.GONE);
        mBinding.weichatListAccount.setOnItemClickListener((parent, v, position, id) -> {
            Account account = mAccounts.get(position);
            mBinding.weichatListAccount.setVisibility(View.GONE);
            // 令牌还在的账号直接自动登录，否则只填入账号
            if (!TextUtils.isEmpty(account.getAccessToken())) {
                mPresenter.autoLogin(account);
            } else {
                mBinding.weichatLoginName.setText(account.loginUser);
                // Clears the password so text typed for the earlier account is not sent with the
                // newly picked one.
                mBinding.weichatLoginPwd.setText("");
            }
        });
        // A visible list always closes on tap. A hidden one opens only when there are saved
        // accounts, so with zero accounts the button never shows the list.
        mBinding.weichatLoginNameMore.setOnClickListener(v -> mBinding.weichatListAccount.setVisibility(
                mBinding.weichatListAccount.getVisibility() == View.VISIBLE || mAccounts.isEmpty() ? View.GONE : View.VISIBLE));
        mBinding.weichatLoginNameDelete.setOnClickListener(v -> mBinding.weichatLoginName.setText(""));

        // Starts masked, matching mPwdCleartext being false and the closed-eye icon.
        mBinding.weichatLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mBinding.weichatLoginPwdEye.setImageResource(R.drawable.pwd_eye_close);
        mBinding.weichatLoginPwdEye.setOnClickListener(v -> {
            mPwdCleartext = !mPwdCleartext;
            mBinding.weichatLoginPwd.setTransformationMethod(mPwdCleartext
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            mBinding.weichatLoginPwdEye.setImageResource(mPwdCleartext ? R.drawable.pwd_eye_open : R.drawable.pwd_eye_close);
            // Puts the cursor back at the end of the text after the transformation is swapped.
            mBinding.weichatLoginPwd.setSelection(mBinding.weichatLoginPwd.getText().length());
        });

        mBinding.btnLeft.setOnClickListener(v -> mActivity.finish());
        mBinding.weichatLogin.setOnClickListener(v -> login());
        mBinding.weichatLoginPhone.setOnClickListener(v -> targetFragment(PhoneFragment.class.getName()));
        mBinding.gotoRegist.setOnClickListener(v -> targetFragment(RegisterFragment.class.getName()));
        mBinding.weichatLoginFindPwd.setOnClickListener(v -> targetFragment(RetrievePwdFragment.class.getName()));
        // Both third-party logins require the agreement box to be checked first, just like
        // password login.
        mBinding.weichatLoginOauth.setOnClickListener(v -> {
            if (agreed()) {
                weiXinLogin();
            }
        });
        mBinding.qqLoginOauth.setOnClickListener(v -> {
            if (agreed()) {
                qqLogin();
            }
        });
        // Recreating the activity rebuilds this screen in the newly chosen language.
        mBinding.changeLang.setOnClickListener(v -> LanguageUtil.showSettingDialog(mActivity, () -> mActivity.recreate()));
        mBinding.registerRules.setOnClickListener(v -> openAgreement("register", getString(R.string.agreement)));
        mBinding.appXieyi.setOnClickListener(v -> openAgreement("register", getString(R.string.agreement)));
        mBinding.yinsizhengce.setOnClickListener(v -> openAgreement("private", getString(R.string.privacy_policy)));
        // 本机号码一键登录、抖音登录、调试入口在这里不提供
        mBinding.onephoneLoginOauth.setVisibility(View.GONE);
        mBinding.tiktokLoginOauth.setVisibility(View.GONE);
        mBinding.btTiaoShi.setVisibility(View.GONE);
        // Hidden until initGeetest learns that the server has the captcha open.
        mBinding.btnGeetest.setVisibility(View.GONE);

        // Both requests answer later: the accounts through showAccounts, and the captcha config
        // through the initGeetest callback.
        mPresenter.getAllAccount();
        mPresenter.getGeetestConf(this::initGeetest);
    }

    /**
     * Acts as a gate: when the box is unchecked it shows the prompt and returns false, so callers
     * simply stop.
     */
    private boolean agreed() {
        if (!mBinding.registerAgree.isChecked()) {
            showMsg(R.string.comapp_agree_first);
            return false;
        }
        return true;
    }

    /**
     * Checks run in order: name, password, agreement, captcha. Only the first failure is reported.
     * Both fields are trimmed, so a password of only spaces counts as empty.
     */
    private void login() {
        String name = mBinding.weichatLoginName.getText().toString().trim();
        String pwd = mBinding.weichatLoginPwd.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMsg(R.string.your_account);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showMsg(R.string.input_pwd);
            return;
        }
        if (!agreed()) {
            return;
        }
        // With the captcha closed, the three empty strings are still passed to the presenter.
        if (mGeetestOpen && TextUtils.isEmpty(mGeetestChallenge)) {
            showMsg(R.string.comapp_geetest_first);
            return;
        }
        mPresenter.login(name, pwd, mGeetestChallenge, mGeetestValidate, mGeetestSeccode);
    }

    /**
     * basic/geetest/GetConfig：is_open 为 1 时显示验证按钮，用 gt、challenge 开始验证
     */
    private void initGeetest(JSONObject conf) {
        // A null config, a missing is_open (optInt gives 0) or any value other than 1 leaves the
        // captcha off and the button hidden.
        mGeetestOpen = conf != null && conf.optInt("is_open") == 1;
        mBinding.btnGeetest.setVisibility(mGeetestOpen ? View.VISIBLE : View.GONE);
        if (!mGeetestOpen) {
            return;
        }
        GeetestManager manager = GeetestManager.getInstance(mActivity);
        manager.setGt3ButtonListener(mBinding.btnGeetest);
        // optString yields "" for a missing gt or challenge, so the manager always receives
        // strings.
        manager.startCaptcha(conf.optString("gt"), conf.optString("challenge"), null, new GT3GeetestListener() {
            @Override
            public void gt3GetDialogResult(String result) {
                // The dialog result is a JSON object carrying the three values. A parse failure
                // clears only the challenge, which is enough to make login() refuse while the
                // captcha is open.
                try {
                    JSONObject values = new JSONObject(result);
                    mGeetestChallenge = values.optString("geetest_challenge");
                    mGeetestValidate = values.optString("geetest_validate");
                    mGeetestSeccode = values.optString("geetest_seccode");
                } catch (JSONException e) {
                    mGeetestChallenge = "";
                }
            }

            @Override
            public void gt3DialogSuccessResult(String result) {
                manager.onFinish();
            }

            @Override
            public void gt3DialogOnError(String error) {
                // An error wipes all three values, so the captcha must be passed again before
                // login can go on.
                mGeetestChallenge = "";
                mGeetestValidate = "";
                mGeetestSeccode = "";
            }
        });
        // Each tap starts a fresh verification on the same manager and listener.
        mBinding.btnGeetest.setOnClickListener(v -> manager.startWithContext(TAG, mActivity));
    }

    /**
     * "type" picks the page content ("register" or "private"), and "title" is the heading shown.
     */
    private void openAgreement(String type, String title) {
        Intent intent = ActivityRouter.getIntent(mActivity, AGREEMENT_WEB);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void weiXinLogin() {
        WxLogin.getInstance().login(new WxLoginResultListener() {
            @Override
            public void onSuccess(String code) {
                // The progress view opens only once WeChat has returned a code; a cancel shows
                // nothing at all.
                showProgress();
                mPresenter.getWeiXinInfo(code);
            }

            @Override
            public void onError(String msg) {
                // An empty error text falls back to the generic WeChat-info error.
                showMsg(TextUtils.isEmpty(msg) ? getString(R.string.get_wx_info_error) : msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void qqLogin() {
        mQqLogin.login(new QQLoginResultListener() {
            @Override
            public void onSuccess(JSONObject o) {
                mPresenter.getQQInfo(o);
            }

            @Override
            public void onError(String msg) {
                showMsg(msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed over, whatever the request code, including results whose data is
        // null.
        mQqLogin.handleResultData(data);
    }

    /**
     * 绑定（Notice 1）、注册（Notice 2）或其他方式登录（Notice 3）完成后关闭
     */
    @Override
    public void succeed(Object event) {
        // Any other event type, or an object that is not a Notice, is ignored.
        if (event instanceof Notice) {
            int type = ((Notice) event).mType;
            if (type == 1 || type == 2 || type == 3) {
                mActivity.finish();
            }
        }
    }

    @Override
    public void lgSuccess() {
        // Notice 3 is posted before navigating, so other login-flow screens that finish on type 3
        // close as well.
        RxBus.getInstance().post(new Notice(3));
        mActivity.startActivity(ActivityRouter.getMainActivityIntent(mActivity));
        mActivity.finish();
    }

    /**
     * 弱密码：进入主页面后由主页面打开修改登录密码
     */
    @Override
    public void lgReSetPwd() {
        Intent intent = ActivityRouter.getMainActivityIntent(mActivity);
        // The main screen has to read this key with the same "1" value to open the password
        // change.
        intent.putExtra("weakPwd", "1");
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    @Override
    public void lgFail(String msg) {
        showMsg(TextUtils.isEmpty(msg) ? getString(R.string.login_false) : msg);
    }

    @Override
    public void bind(Parcelable sessionInfo) {
        hindeLoading();
        // Hides the loading view before moving to BindFragment with the session info from the
        // presenter.
        targetFragment4P(BindFragment.class.getName(), sessionInfo);
    }

    @Override
    public void thirdLogin(Account account) {
        hindeLoading();
        // A finished third-party login takes the same path as a password login: a Notice, the main
        // screen, then finish.
        lgSuccess();
    }

    @Override
    public void showAccounts() {
        mAccountAdapter.notifyDataSetChanged();
        // An empty list hides the dropdown. Otherwise the first account is filled in only when the
        // name field is empty, so typed text is never overwritten.
        if (mAccounts.isEmpty()) {
            mBinding.weichatListAccount.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(mBinding.weichatLoginName.getText())) {
            mBinding.weichatLoginName.setText(mAccounts.get(0).loginUser);
        }
    }

    @Override
    public void showToast(int msgResource) {
        showMsg(msgResource);
    }

    @Override
    public void showToast(String msg) {
        showMsg(msg);
    }

    @Override
    public void showErrorToast() {
        showMsg(R.string.net_error);
    }

    @Override
    public void showProgress() {
        setTitle(getString(R.string.login_loading_tips));
        showLoading();
    }

    @Override
    public void dismissProgress() {
        hindeLoading();
    }

    /**
     * 登录要求二次验证：按服务端要求显示短信、邮箱验证码输入（谷歌验证码用支付密码一栏输入），确认后带验证码重新登录
     */
    @Override
    public void showVerifyDialog(String account, String pwd, boolean isGoogle, boolean isSms, boolean isEmail,
                                 String email, String mobile, String countryCode) {
        // The phone and email passed in are only shown; the pay-password field is reused for the
        // Google code.
        SmsGetAlertDialog dialog = new SmsGetAlertDialog(mActivity, getString(R.string.comapp_login_verify), mobile, email);
        dialog.setOnBtnClickListener(new SmsGetAlertDialog.OnBtnClickListener() {
            @Override
            public void onPositiveBtnClick() {
                // Codes are read only for the methods the server requires, and the others go out
                // as "". For example, with only SMS required, google and emailCode are "" and
                // smsCode is the typed code.
                String google = isGoogle ? dialog.getInputPayPwd() : "";
                String emailCode = isEmail ? dialog.getEmailCode() : "";
                String smsCode = isSms ? dialog.getSmsCode() : "";
                // If any required code is empty, the dialog stays open and nothing is sent.
                if ((isGoogle && TextUtils.isEmpty(google)) || (isEmail && TextUtils.isEmpty(emailCode))
                        || (isSms && TextUtils.isEmpty(smsCode))) {
                    showMsg(R.string.input_ver_code);
                    return;
                }
                dialog.dismiss();
                // Resubmits with the account and password captured when the dialog was opened, not
                // the current field contents.
                mPresenter.verifyLogin(account, pwd, google, emailCode, smsCode);
            }

            @Override
            public void onNegativeBtnClick() {
                dialog.dismiss();
            }

            @Override
            public void onGetCodeBtnClick() {
                mPresenter.getVerifySms(account);
            }

            @Override
            public void onGetEmailCodeBtnClick() {
                mPresenter.getVerifyEmail(account);
            }
        });
        dialog.show();
        // Sections the server does not require are hidden after show(); the phone and email fields
        // are then locked against editing.
        if (isGoogle) {
            dialog.setSubTitle(getString(R.string.comapp_google_code));
            dialog.setPaypwdHint(getString(R.string.comapp_google_code));
        } else {
            dialog.hidePayPwdLayout();
        }
        if (!isSms) {
            dialog.hidePhoneSmsLaout();
        }
        if (!isEmail) {
            dialog.hideEmailLayout();
        }
        dialog.setCanInputPhone(false);
        dialog.setCanInputEmail(false);
    }
}

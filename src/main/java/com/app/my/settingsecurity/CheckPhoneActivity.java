/*
 * Confirms the signed-in user before a security change, using the login password and an SMS code
 * sent to the account's phone number. Typing a password enables the code button. Tapping that
 * button asks for confirmation in an InfoDialog, requests the code and starts a 60-second
 * countdown that keeps the button disabled. Next sends the encoded password and the code to
 * checkset; a status of 1 yields a code that is passed to SettingSecurityActivity, which then
 * replaces this screen. Both buttons first run vertify, which needs a signed-in account whose name
 * is 11 digits starting with 1.
 */
package com.app.my.settingsecurity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.app.R;
import com.app.databinding.ActivityCheckPhoneBinding;
import com.app.lg4e.model.LoginDataRepository;
import com.app.lg4e.ui.dialog.info.InfoDialog;
import com.app.pojo.CheckBean;
import com.google.gson.Gson;

import common.app.AppApplication;
import common.app.base.fragment.mall.api.CommonMallApi;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.util.PayPwdCheckUtil;
import common.app.im.base.NextSubscriber;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.utils.digest.EAICoderUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckPhoneActivity extends BaseActivity<ActivityCheckPhoneBinding> implements View.OnClickListener {

    private CommonMallApi mApi;
    private CompositeDisposable mDisposable;
    private Gson gson;
    private boolean isCleartext;  //密码是否可见
    private LoginDataRepository mLoginDataRepository;

    /**
     * 验证码等待时间 60秒
     **/
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 45,300 ms left shows 45 followed by the
            // time_text string.
            mBinding.register4code.setText(millisUntilFinished / 1000 + getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            // The timer's end re-enables the button after a request, but the password watcher can
            // also enable it if the field is edited during the countdown.
            mBinding.register4code.setEnabled(true);
            mBinding.register4code.setTextColor(getResources().getColor(R.color.default_stress_color));
            mBinding.register4code.setText(R.string.register_sms);

        }
    };

    /**
     * Fields are created in the constructor, so they exist before any lifecycle callback such as
     * initView or initData runs.
     */
    public CheckPhoneActivity(){
        mApi =  new CommonMallApi();
        mDisposable = new CompositeDisposable();
        gson = new Gson();
        isCleartext = false;
    }

    @Override
    protected void initData() {
        super.initData();

        PayPwdCheckUtil payPwdCheckUtil = new PayPwdCheckUtil(this);
        // The check is given an empty callback, so its outcome is not used by this screen.
        payPwdCheckUtil.checkPayPwd(b->{}, true);
    }

    @Override
    protected void initView() {
        super.initView();

        mLoginDataRepository = LoginDataRepository.getInstance();

        String tel = AppApplication.getInstance().getAccount().getAccount();
        if(null != tel){
            if(tel.length() > 4){
                // Keeps the first three and last four characters, e.g. 12345678901 becomes
                // 123****8901. A number of four characters or fewer is not shown at all.
                mBinding.userphone.setText(tel.substring(0,3)+"****"+tel.substring(tel.length()-4, tel.length()));
            }
        }
        // Starts disabled; the watcher below enables it only while the password field has text.
        mBinding.register4code.setEnabled(false);
        mBinding.loginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(mBinding.loginPwd.getText().toString())) {
                    mBinding.register4code.setTextColor(getResources().getColor(R.color.default_text_three_color));
                    mBinding.register4code.setEnabled(false);
                } else {
                    mBinding.register4code.setTextColor(getResources().getColor(R.color.default_stress_color));
                    mBinding.register4code.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBinding.resetPwdEye.setOnClickListener(view -> {
            if (!isCleartext) {
                mBinding.loginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.resetPwdEye.setImageResource(R.drawable.pwd_eye_open);
            } else {
                mBinding.loginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mBinding.resetPwdEye.setImageResource(R.drawable.pwd_eye_close);
            }
            isCleartext = !isCleartext;
            mBinding.loginPwd.setSelection(mBinding.loginPwd.getText().length());
            if (TextUtils.isEmpty(mBinding.loginPwd.getText().toString())) {
                mBinding.loginPwd.setText("");
            }
        });

        mBinding.imgBack.setOnClickListener(this);
        mBinding.register4code.setOnClickListener(this);
        mBinding.registerNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.register4code:
                // If vertify returns false, nothing is requested; vertify may show its own toast.
                if(!vertify())return;
                String phone  = AppApplication.getInstance().getAccount().getAccount().trim();
                if(phone == null)return;
                InfoDialog dialog = new InfoDialog();
                dialog.setArguments(InfoDialog.getBundle(getString(R.string.code_tip),phone));
                // The code request and the countdown start only when the user confirms in the
                // dialog, which shows the code_tip text with the phone number.
                dialog.setInfoClick(() -> {
                    mLoginDataRepository.getVerify("",
                            0, new NextSubscriber<Boolean>() {
                                @Override
                                public void dealData(Boolean t) {
                                    if(t)ToastUtil.showToast("短信发送成功");
                                }
                            });
                    // The countdown starts as soon as the request is issued, not when it succeeds,
                    // so the button stays disabled for 60 seconds either way; only a true reply
                    // shows the success toast.
                    mCountDownTimer.start();
                    mBinding.register4code.setTextColor(getResources().getColor(R.color.default_text_three_color));
                    mBinding.register4code.setEnabled(false);
                });
                dialog.show(getSupportFragmentManager(), dialog.getTag());

                break;
            case R.id.register_next:
                if(!vertify())return;
                String pwd = mBinding.loginPwd.getText().toString();
                String code = mBinding.registerCode.getText().toString().trim();

                if(TextUtils.isEmpty(pwd)){
                    ToastUtil.showToast("请输入登录密码");
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    ToastUtil.showToast(R.string.register_code);
                    return;
                }
                // The progress dialog is dismissed in onNexts once a reply arrives.
                myProgressDialog.show();
                Map<String,Object> map  = new TreeMap<>();
                // The password goes through EAICoderUtil.getRSAPublicCode before sending, while
                // the code is sent as typed after trimming.
                map.put("password",EAICoderUtil.getRSAPublicCode(pwd));
                map.put("verify",code);
                mApi.checkset(map)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseEntity>(this,mDisposable) {
                            @Override
                            public void onNexts(BaseEntity baseEntity) {
                                myProgressDialog.dismiss();
                                if(baseEntity.getStatus() == 1) {
                                    // data arrives as a generic object, so it is turned back into
                                    // JSON and parsed into CheckBean to read its code.
                                    CheckBean checkBean = gson.fromJson(gson.toJson(baseEntity.getData()), CheckBean.class);
                                    Intent i = new Intent(CheckPhoneActivity.this, SettingSecurityActivity.class);
                                    i.putExtra("code", checkBean.getCode());
                                    startActivity(i);
                                    // This screen finishes, so Back from SettingSecurityActivity
                                    // skips the check.
                                    finish();

                                }else{
                                    // Any other status shows the server's info text and keeps the
                                    // entered values for another try.
                                    ToastUtil.showToast(baseEntity.getInfo());
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Returns false without a message when no account is signed in. Otherwise the account name
     * must match ^1[0-9]{10}$, 11 digits beginning with 1, e.g. 12345678901 passes and 0123456789
     * fails.
     */
    private boolean vertify(){
        if(AppApplication.getInstance().getAccount()==null)
            return false;
        if(mBinding.loginPwd.getText().toString().trim()==null){
            ToastUtil.showToast("登录密码不允许为空");
            return false;
        }
        if(mBinding.paypwd.getText().toString().trim()==null){
            ToastUtil.showToast("支付密码不允许为空");
            return false;
        }
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        Matcher matcher = pattern.matcher(AppApplication.getInstance().getAccount().getAccount());
        if (!matcher.matches()) {
            ToastUtil.showToast(R.string.phone_pattern_err);
            return false;
        }
        return  true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes everything held in mDisposable, the container handed to each BaseSubscriber.
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }
}

/*
 * Runs the forgot-password screen, where the user proves who they are by phone code, e-mail code
 * or three security questions and is then sent on to RestPwdFragment. getBundleData picks the
 * password type from the launch parameter, initView fills known account data and attaches
 * listeners, and one Next button acts on whichever input panel is visible. Text watchers turn the
 * Next and code buttons on and off. Phone checks go through the presenter, which reports back
 * through rpSucessed, getVerifyFail and hasRegister. The security-question lookups call
 * CommonMallApi directly, and their subscriptions are kept in mDisposable so onDestroyView can
 * clear them.
 */
package com.app.lg4e.ui.fragment.findPwd;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.databinding.FragmentRetrievePwdBinding;
import com.app.lg4e.ui.LoginUtil;
import com.app.lg4e.ui.dialog.info.InfoDialog;
import com.app.lg4e.ui.fragment.resetpwd.RestPwdFragment;
import com.app.my.reset_paw.ResetLoginPwdMvvm;
import com.app.pojo.QuestionBean;
import com.app.pojo.QuestionResultBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.app.AppApplication;
import common.app.base.base.BaseFragment;
import common.app.base.fragment.mall.api.CommonMallApi;
import common.app.base.fragment.mall.catcherror.BaseSubscriber;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.them.Eyes;
import common.app.im.event.Notice;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.utils.LogUtil;
import common.app.utils.RxCaptcha;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>Title: Retrieve password by phone, e-mail or security questions.</p>
 */
public class RetrievePwdFragment extends BaseFragment<RetrievePwdContract.Presenter, FragmentRetrievePwdBinding>
        implements RetrievePwdContract.View {
    private static final String TAG="RetrievePwdFragment";
    //忘记登录密码
    private final static String TYPE_PWD_LOGIN = "1";
    //修改登录密码
    private final static String TYPE_CHANGE_PWD_LOGIN = "3";

    /**
     * Used as mFindSmsType when the type is a login-password type ("1" or "3").
     */
    private final String SMS_LOGIN_PWD = "findpwd";
    private final String SMS_PAY_PWD = "findpwd";

    Account account;
    private CompositeDisposable mDisposable=new CompositeDisposable();
    /**
     * Defaults to the forgot-login type "1" and is replaced only when the launch parameter is a
     * String. It is passed along as the third comma field to RestPwdFragment.
     */
    private String mPwdType = TYPE_PWD_LOGIN;
    private String mFindSmsType = SMS_LOGIN_PWD;
    private CommonMallApi mApi=new CommonMallApi();
    private Gson gson=new Gson();
    /**
     * Security questions returned by getPwdQuestion. mibaoNext fills it, and the Next handler
     * reads indexes 0 to 2 while the answer panel is shown.
     */
    private List<String> mibaoStr;
    public final static String TYPE_PWD_PAY = "2";

    /**
     * <p>Description: get create intent.</p>
     * @param context
     * @param mode password type
     * @return Intent
     */
    public static Intent getIntent(Context context,String mode) {
        // The mode string becomes mParamData, which getBundleData reads back as mPwdType.
        return getStrIntent(context,mode,RetrievePwdFragment.class.getName());
    }

    public static Intent getChangeLoginIntent(Context context) {
        // Opens the same screen in change-login mode "3", so that rpSucessed starts
        // ResetLoginPwdMvvm rather than RestPwdFragment.
        return getStrIntent(context,TYPE_CHANGE_PWD_LOGIN,RetrievePwdFragment.class.getName());
    }

    @Override
    protected void getBundleData(boolean isReload) {
        super.getBundleData(isReload);
        // A parameter that is not a String leaves mPwdType at its default "1".
        if(mParamData instanceof String){
            mPwdType=(String)mParamData;
        }
        if(!TextUtils.isEmpty(mPwdType)){
            // Types "1" and "3" both map to the login SMS type and "2" maps to the pay type. Any
            // other non-empty value keeps the field initializer.
            if(mPwdType.equals(TYPE_PWD_LOGIN)||mPwdType.equals(TYPE_CHANGE_PWD_LOGIN)){
                mFindSmsType=SMS_LOGIN_PWD;
            }else if(mPwdType.equals(TYPE_PWD_PAY)){
                mFindSmsType=SMS_PAY_PWD;
            }

        }

    }
    @Override
    protected void initView(View view){
        super.initView(view);
        //fix 状态栏颜色
        if (Build.VERSION.SDK_INT != 22) {
            Eyes.setTranslucent(mActivity);
            View topBar = view.findViewById(R.id.weichat_login_topbar);
            int statusBarHeight = Eyes.getStatusBarHeight(mActivity);
            topBar.setPadding(0,statusBarHeight,0,0);
        }
        // Runs before initEvents, so prefilled fields are set before any text watcher is attached.
        initUser();
        new RetrievePwdPresenter(this);

        mBinding.registBack.setOnClickListener(view12 -> doBack());
        // Draws a first captcha at once, and each tap on the image draws a new one: four digits in
        // a 200x70 image with two noise lines.
        getImageCode();

        mBinding.retrieve4codeEmail.setOnClickListener(view1 -> getImageCode());

        initEvents();
    }
    private void getImageCode(){
        RxCaptcha.build()
                .backColor(0xFFFFFF)
                .codeLength(4)
                .fontSize(60)
                .lineNumber(2)
                .size(200, 70)
                .type(RxCaptcha.TYPE.NUMBER)
                .into(mBinding.retrieve4codeEmail);
    }

    private void initEvents() {
        // Next and both code buttons start disabled. The text watchers, countdown timers and
        // hasRegister turn them back on.
        mBinding.retrieveNext.setEnabled(false);
        mBinding.retrieve4code.setEnabled(false);
        mBinding.emailRetrieve4code.setEnabled(false);
        mBinding.retrieve4code.setOnClickListener(view -> {
            String phone=mBinding.retrievePhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showMsg(R.string.login_by_code_err);
                return;
            }

            // Accepts exactly 11 digits starting with 1. For example, "12345678901" passes, while
            // "2345678901" and "123456789012" fail.
            Pattern p = Pattern.compile("^1[0-9]{10}$");
            Matcher m = p.matcher(phone);
            if (!m.matches()) {
                showMsg(R.string.phone_pattern_err);
                return;
            }

            InfoDialog targetFragment = new InfoDialog();
            targetFragment.setArguments(InfoDialog.getBundle(getString(R.string.code_tip), phone));
            // The code is requested only after the user confirms the dialog showing the number. A
            // logged-in user sends an empty string instead of the typed number.
            targetFragment.setInfoClick(() -> {
                if(account==null) {
                    mPresenter.getVerifyCode(phone, 0);
                }else {
                    mPresenter.getVerifyCode("", 0);
                }
                // Starts the 60-second countdown and disables the button, so a second request
                // cannot be sent until onFinish or getVerifyFail enables it again.
                mCountDownTimer.start();
                mBinding.retrieve4code.setTextColor(getResources().getColor(R.color.default_text_two_color));
                mBinding.retrieve4code.setEnabled(false);
            });
            targetFragment.show(getChildFragmentManager(),targetFragment.getTag());
        });

        mBinding.emailRetrieve4code.setOnClickListener(view -> {
            String email=mBinding.retrieveEmail.getText().toString();

            if (TextUtils.isEmpty(email)) {
                showMsg(R.string.app_string_391);
                return;
            }
            InfoDialog targetFragment = new InfoDialog();
            targetFragment.setArguments(InfoDialog.getBundle(getString(R.string.code_tip), email));
            // Works like the phone flow, using the e-mail presenter call and its own timer, so the
            // two countdowns run on their own.
            targetFragment.setInfoClick(() -> {
                if(account==null) {
                    mPresenter.getEmailVerifyCode(email, 0);
                }else {
                    mPresenter.getEmailVerifyCode("", 0);
                }
                mEmailCountDownTimer.start();
                mBinding.emailRetrieve4code.setTextColor(getResources().getColor(R.color.default_text_two_color));
                mBinding.emailRetrieve4code.setEnabled(false);
            });
            targetFragment.show(getChildFragmentManager(),targetFragment.getTag());

        });
        mBinding.retrieveNext.setOnClickListener(view -> {
            // The visible panel decides the action, checked in this order: phone, e-mail, security
            // account name, security answers. Only one panel should be visible, because
            // changeFindType and doBack hide the others.
            if (mBinding.phoneFindLin.getVisibility()==View.VISIBLE){
                phoneNext();
            }
            else if (mBinding.emailFindLin.getVisibility()==View.VISIBLE){
                emailNext();
            }
            else if (mBinding.mibaoFindLin.getVisibility()==View.VISIBLE){
               mibaoNext();
            }
            else if (mBinding.mibaoFindTwo.getVisibility()==View.VISIBLE){
                String daan1=mBinding.daan1.getText().toString();
                String daan2=mBinding.daan2.getText().toString();
                String daan3=mBinding.daan3.getText().toString();
                // Each answer must be non-empty. The first empty one, checked in order 1, 2, 3,
                // shows a toast and stops the submit.
                if (TextUtils.isEmpty(daan1)){
                    ToastUtil.showToast("请输入问题1的答案");
                    return;
                }else if (TextUtils.isEmpty(daan2)){
                    ToastUtil.showToast("请输入问题2的答案");
                    return;
                }  if (TextUtils.isEmpty(daan3)){
                    ToastUtil.showToast("请输入问题3的答案");
                    return;
                }
                // Pairs each question text with the answer typed for it, by position. If mibaoStr
                // is null or holds fewer than three entries, the exception is swallowed and the
                // list goes out with fewer pairs.
                List<QuestionBean> questionBeans=new ArrayList<>();
                try {
                    questionBeans.add(new QuestionBean(mibaoStr.get(0),daan1));
                    questionBeans.add(new QuestionBean(mibaoStr.get(1),daan2));
                    questionBeans.add(new QuestionBean(mibaoStr.get(2),daan3));
                }catch (Exception e){

                }
                mibaoNext2(mBinding.retrieveMibao.getText().toString(),questionBeans);
            }
        });
        mBinding.retrieveCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // In phone mode, Next is enabled only when both the phone number and the code are
                // non-empty. Code length is checked later by canGoNext.
                if (!TextUtils.isEmpty(mBinding.retrievePhone.getText().toString()) && !TextUtils.isEmpty(mBinding.retrieveCode.getText().toString())) {
                    mBinding.retrieveNext.setEnabled(true);
                    mBinding.retrieveNext.setBackgroundResource(R.drawable.default_btn_bg);
                } else {
                    mBinding.retrieveNext.setEnabled(false);
                    mBinding.retrieveNext.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                }
            }
        });
        mBinding.retrieveEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit disables the e-mail code button at once. afterTextChanged turns it back
                // on only when the full address matches the pattern.
                mBinding.emailRetrieve4code.setTextColor(getResources().getColor(R.color.default_text_two_color));
                mBinding.emailRetrieve4code.setEnabled(false);}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.emailRetrieve4code.setTextColor(getResources().getColor(R.color.default_text_two_color));
                mBinding.emailRetrieve4code.setEnabled(false);
            }
            @Override
            public void afterTextChanged(Editable s) {
                String email = mBinding.retrieveEmail.getText().toString();
                // Needs alphanumeric runs, optionally joined by - _ or ., before the @, then at
                // least one label ending in - or ., then a 2 to 8 character alphanumeric tail. For
                // example, a single-label domain with no dot fails.
                String check = "^[A-Za-z0-9]+([-_.][A-Za-z0-9]+)*@([A-Za-z0-9]+[-.])+[A-Za-z0-9]{2,8}$";
                Pattern regex;
                Matcher matcher;
                regex = Pattern.compile(check);
                matcher = regex.matcher("" + email);
                if (!TextUtils.isEmpty(email)&& matcher.matches()) {
                    mBinding.emailRetrieve4code.setTextColor(getResources().getColor(R.color.default_stress_color));
                    mBinding.emailRetrieve4code.setEnabled(true);
                } else {
                    mBinding.emailRetrieve4code.setTextColor(getResources().getColor(R.color.default_text_two_color));
                            mBinding.emailRetrieve4code.setEnabled(false);
                }
                // Next in e-mail mode needs both the address and the e-mail code to be non-empty.
                if (!TextUtils.isEmpty(mBinding.retrieveEmail.getText().toString()) && !TextUtils.isEmpty(mBinding.retrieveEmailCode.getText().toString())) {
                    mBinding.retrieveNext.setEnabled(true);
                    mBinding.retrieveNext.setBackgroundResource(R.drawable.default_btn_bg);
                } else {
                    mBinding.retrieveNext.setEnabled(false);
                    mBinding.retrieveNext.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                }
            }
        });

        mBinding.retrieveEmailCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mBinding.retrieveEmail.getText().toString()) && !TextUtils.isEmpty(mBinding.retrieveEmailCode.getText().toString())) {
                    mBinding.retrieveNext.setEnabled(true);
                    mBinding.retrieveNext.setBackgroundResource(R.drawable.default_btn_bg);
                } else {
                    mBinding.retrieveNext.setEnabled(false);
                    mBinding.retrieveNext.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                }
            }

        });

        mBinding.retrieveMibao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In the account-name step, any non-empty name enables Next. The account is
                // checked by the server in mibaoNext.
                if (!TextUtils.isEmpty(mBinding.retrieveMibao.getText().toString())) {
                    mBinding.retrieveNext.setEnabled(true);
                    mBinding.retrieveNext.setBackgroundResource(R.drawable.default_btn_bg);
                } else {
                    mBinding.retrieveNext.setEnabled(false);
                    mBinding.retrieveNext.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                }
            }

        });
        mBinding.retrievePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mBinding.retrieve4code.setTextColor(getResources().getColor(R.color.default_text_two_color));
                mBinding.retrieve4code.setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.retrieve4code.setTextColor(getResources().getColor(R.color.default_text_two_color));
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = mBinding.retrievePhone.getText().toString().trim();
                // Each edit that forms a valid phone number asks the presenter to check it, so
                // typing the last digit fires a check.
                if (LoginUtil.isPhone(phone)) {// 手机号合法则向服务器验证当前手机号是否存在
                    mPresenter.checkMobile(phone);
                }

                // Same rule as the code watcher. Both watchers repeat it so that Next updates
                // whichever field changes.
                if (!TextUtils.isEmpty(mBinding.retrievePhone.getText().toString()) && !TextUtils.isEmpty(mBinding.retrieveCode.getText().toString())) {
                    mBinding.retrieveNext.setEnabled(true);
                    mBinding.retrieveNext.setBackgroundResource(R.drawable.default_btn_bg);
                } else {
                    mBinding.retrieveNext.setEnabled(false);
                    mBinding.retrieveNext.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                }
            }
        });
        mBinding.mibaoFind.setOnClickListener(view -> {
            changeFindType(mBinding.mibaoFindLin,mBinding.mibaoFind);
            // Each tab calls changeFindType with its panel and label, then sets the hint text for
            // that method.
            mBinding.remark.setText("请使用已在系统内认证的密保问题找回密码");
        });
        mBinding.phoneFind.setOnClickListener(view -> {
            changeFindType(mBinding.phoneFindLin,mBinding.phoneFind);
            mBinding.remark.setText("请使用已在系统内认证的手机号找回密码");
        });
        mBinding.emailFind.setOnClickListener(view -> {
            changeFindType(mBinding.emailFindLin,mBinding.emailFind);
            mBinding.remark.setText("请使用已在系统内认证的邮箱账号找回密码");
        });
    }
    private void doBack(){
        // From the answer panel, Back returns to the account-name panel and clears the three
        // answers. Otherwise it closes the host activity.
        if (mBinding.mibaoFindTwo.getVisibility()==View.VISIBLE) {
            mBinding.mibaoFindTwo.setVisibility(View.GONE);
            mBinding.daan1.setText("");
            mBinding.daan2.setText("");
            mBinding.daan3.setText("");
            mBinding.mibaoFindLin.setVisibility(View.VISIBLE);
        }else {
            mActivity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    private void phoneNext(){
        String code=mBinding.retrieveCode.getText().toString();
        String phone=mBinding.retrievePhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getString(R.string.register_phone));
            return;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getString(R.string.register_code));
            return;
        }
        // canGoNext also requires a valid phone number and a code of exactly six characters.
        // Failing either shows the phone error, not a code error.
        if (canGoNext()) {
            mPresenter.verifyCode(phone, code);
        } else {
            showMsg(R.string.login_phone_err);
        }
    }
    private void emailNext(){
        String code=mBinding.retrieveEmailCode.getText().toString();
        String email=mBinding.retrieveEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast(getString(R.string.app_string_585));
            return;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getString(R.string.register_code));
            return;
        }
        // The e-mail path sends "email,code,type,5" to RestPwdFragment without asking the server
        // first. For example, type "1" gives four comma-separated fields ending in ",1,5".
        String param2PwdFragment=email+","+code+","+mPwdType+",5";
        targetFragment4S(RestPwdFragment.class.getName(),param2PwdFragment);

    }
    private void mibaoNext(){
        String account=mBinding.retrieveMibao.getText().toString();
        if (TextUtils.isEmpty(account)){
            ToastUtil.showToast(getString(R.string.register_user_name));
            return;
        }
        // A TreeMap keeps request parameters in key order. Here it holds only the account name.
        Map<String, Object> map = new TreeMap<>();
        map.put("account",account);
        mApi.getPwdQuestion(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(mActivity,mDisposable) {
                    @Override
                    public void onNexts(BaseEntity model) {
                        // Each response first resets to the account-name panel, so a failed or
                        // empty result leaves the user there.
                        mBinding.mibaoFindLin.setVisibility(View.VISIBLE);
                        mBinding.mibaoFindTwo.setVisibility(View.GONE);
                        if (model.getStatus()==1){
                            // The data is turned back into JSON and parsed as a list of strings,
                            // whatever concrete type getData returned.
                            mibaoStr=gson.fromJson(
                                    gson.toJson(model.getData()), new TypeToken<List<String>>() {
                                    }.getType()
                            );
                            // At least three questions are needed to show the answer panel. Extra
                            // questions beyond the third are ignored, and fewer than three only
                            // shows a toast.
                            if (mibaoStr.size()>2){
                            mBinding.mibaoFindLin.setVisibility(View.GONE);
                            mBinding.mibaoFindTwo.setVisibility(View.VISIBLE);
                                mBinding.ask1.setText("问题1："+mibaoStr.get(0));
                                mBinding.ask2.setText("问题2："+mibaoStr.get(1));
                                mBinding.ask3.setText("问题3："+mibaoStr.get(2));
                            // Next is relabelled to confirm while the answer panel is shown.
                            mBinding.retrieveNext.setText(getString(R.string.confirm));}
                            else {
                                ToastUtil.showToast("未设置密保问题");
                            }
                        }
                        else{
                            ToastUtil.showToast(model.getInfo());
                        }
                    }
                });
    }
    private void mibaoNext2(String mAccount,List<QuestionBean> but){
        Map<String, Object> map = new TreeMap<>();
        map.put("username",mAccount);
        // The answers go as a JSON array of QuestionBean under "question", with the entered
        // account under "username".
        map.put("question",gson.toJson(but));
        mApi.checkPwdQuestion(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseEntity>(getActivity(),mDisposable) {
                    @Override
                    public void onNexts(BaseEntity model) {
                        if (model.getStatus()==1){
                            // On success the server data is parsed into QuestionResultBean, and
                            // its code is used as the second field. The result is
                            // "account,code,type,6" for RestPwdFragment.
                            String param=mBinding.retrieveMibao.getText().toString()+","+
                                    gson.fromJson(model.getData(), QuestionResultBean.class).getCode()+","
                                    +mPwdType+",6";
                            targetFragment4S(RestPwdFragment.class.getName(),param);
                        }
                        else
                            ToastUtil.showToast(model.getInfo());
                    }
                });

    }
    private void changeFindType(LinearLayout linearLayout,TextView textView) {
        // Clearing these fields fires the text watchers, which disable Next and the code buttons
        // before the new panel shows.
        mBinding.retrieveMibao.setText("");
        mBinding.retrieveEmail.setText("");
        mBinding.retrieveEmailCode.setText("");
        mBinding.retrieveCode.setText("");
        mBinding.retrievePhone.setText("");
        //初始化手机号
        if(account!=null){
            String phone=account.account;
            mBinding.retrievePhone.setText(phone);
        }
        mBinding.mibaoFindLin.setVisibility(View.GONE);
        mBinding.phoneFindLin.setVisibility(View.GONE);
        mBinding.emailFindLin.setVisibility(View.GONE);
        mBinding.mibaoFindTwo.setVisibility(View.GONE);
        mBinding.daan1.setText("");
        mBinding.daan2.setText("");
        mBinding.daan3.setText("");
        // Every panel, the answer panel included, is hidden first, so only the chosen one is
        // visible afterwards.
        linearLayout.setVisibility(View.VISIBLE);
        mBinding.phoneFind.setTextColor(getResources().getColor(R.color.default_text_two_color));
        mBinding.emailFind.setTextColor(getResources().getColor(R.color.default_text_two_color));
        mBinding.mibaoFind.setTextColor(getResources().getColor(R.color.default_text_two_color));
        mBinding.phoneFind.setTextSize(17);
        mBinding.emailFind.setTextSize(17);
        mBinding.mibaoFind.setTextSize(17);

        // The selected tab is drawn at 22 in the main text color and the others at 17 in the
        // secondary color.
        textView.setTextSize(22);
        textView.setTextColor(getResources().getColor(R.color.default_text_color));

        // Fills the account data again after the clear, so a logged-in user's phone, e-mail and
        // username return on every tab switch.
        initUser();
    }

    private void initUser(){
        // The logged-in account, if any, is cached in the field. The code-request listeners read
        // it to decide which value to send.
        Account account = AppApplication.getInstance().getAccount();
        this.account=account;
        if (account != null) {
            String phone = account.account;
            mBinding.retrievePhone.setText(phone);
            // A logged-in user cannot edit the phone number, and the SMS button is enabled right
            // away without a mobile check.
            mBinding.retrievePhone.setEnabled(false);
            mBinding.retrieve4code.setTextColor(getResources().getColor(R.color.default_stress_color));
            mBinding.retrieve4code.setEnabled(true);
            String email = account.email;
            LogUtil.d("logN", account.toString());
            // The e-mail field is filled and locked only when the account has a non-empty e-mail.
            // Otherwise it stays editable.
            if (!TextUtils.isEmpty(email)) {
                mBinding.retrieveEmail.setText(email);
                mBinding.retrieveEmail.setEnabled(false);
                mBinding.emailRetrieve4code.setTextColor(getResources().getColor(R.color.default_stress_color));
                mBinding.emailRetrieve4code.setEnabled(true);
            }
            mBinding.retrieveMibao.setText(account.userName);
        }
    }

    /**
     * Counts down 60 seconds in one-second ticks. For example, 59500 ms remaining shows "59" plus
     * the time suffix.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.retrieve4code.setText(millisUntilFinished/1000+getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button gets back its enabled state, highlight color and
            // original label.
            mBinding.retrieve4code.setEnabled(true);
            mBinding.retrieve4code.setTextColor(getResources().getColor(R.color.default_stress_color));
            mBinding.retrieve4code.setText(R.string.register_sms);
        }
    };

    /**
     * Works the same way for the e-mail code button. The two timers do not share state.
     */
    private CountDownTimer mEmailCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.emailRetrieve4code.setText(millisUntilFinished/1000+getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            mBinding.emailRetrieve4code.setEnabled(true);
            mBinding.emailRetrieve4code.setTextColor(getResources().getColor(R.color.default_stress_color));
            mBinding.emailRetrieve4code.setText(R.string.register_sms);
        }
    };

    private boolean canGoNext() {
        if (LoginUtil.isPhone(mBinding.retrievePhone.getText().toString()) && isVerifyCode()) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isVerifyCode() {
        String code = mBinding.retrieveCode.getText().toString();
        // Only an exact length of six counts. Five or seven characters make canGoNext false.
        if (code != null && code.length() == 6) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void succeed(Object ob) {
        if (null != ob && ob instanceof Notice) {
            Notice notice = (Notice) ob;
            // Only a Notice with type 2 closes the screen. Other objects are ignored.
            if (2 == notice.mType) {
                mActivity.finish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timers stops their tick callbacks from writing to the binding after the
        // view is gone. Clearing the disposables drops pending question requests.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mEmailCountDownTimer != null) {
            mEmailCountDownTimer.cancel();
        }
        if (mDisposable!=null){
            mDisposable.clear();
        }
    }

    @Override
    public void rpSucessed() {
        // In change-login mode the entered SMS code goes to ResetLoginPwdMvvm as "verifySms".
        // Otherwise "phone,code,type" goes to RestPwdFragment, with no fourth field.
        if (mPwdType.equals(TYPE_CHANGE_PWD_LOGIN)) {
            Intent intent = new Intent(getContext(), ResetLoginPwdMvvm.class);
            intent.putExtra("verifySms", mBinding.retrieveCode.getText().toString());
            startActivity(intent);
        } else {
            String param2PwdFragment=mBinding.retrievePhone.getText().toString()+","+
                    mBinding.retrieveCode.getText().toString() +","+mPwdType;
            targetFragment4S(RestPwdFragment.class.getName(),param2PwdFragment);
        }
        // The screen closes in both branches once the next screen is launched.
        mActivity.finish();
    }

    @Override
    public void getVerifyFail(String msg) {
        // Both timers are cancelled and their onFinish is called directly, so both code buttons
        // are re-enabled at once before the error shows.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        }
        if (mEmailCountDownTimer != null) {
            mEmailCountDownTimer.cancel();
            mEmailCountDownTimer.onFinish();
        }
        showMsg(msg);
    }


    @Override
    public void hasRegister() {
        // Enables the SMS button in its highlight color. Phone-mode users depend on this, because
        // the phone watcher's beforeTextChanged disables the button.
        mBinding.retrieve4code.setTextColor(getResources().getColor(R.color.default_stress_color));
        mBinding.retrieve4code.setEnabled(true);
    }
}

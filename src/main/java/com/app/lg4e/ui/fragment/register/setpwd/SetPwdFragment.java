/*
 * Final step of registration. It takes the RegisterRequest passed in as the fragment parameter and
 * checks the login password and, when getShowPayPwd is 1, a pay password. It stores their encoded
 * forms in that request, flattens the request into a parameter map and hands it to
 * SetPwdPresenter, which registers, logs in and calls back toMainTab. Separately, a global layout
 * listener on the window's decor view measures the soft keyboard whenever it is open and saves its
 * height to preferences; onDestroy removes that listener.
 */
package com.app.lg4e.ui.fragment.register.setpwd;

import android.graphics.Rect;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import com.app.R;
import com.app.databinding.FragmentSetPwdBinding;
import com.app.lg4e.ui.fragment.login.LoginFragment;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.base.base.BaseFragment;
import common.app.im.event.Notice;
import common.app.im.pojo.RegisterRequest;
import common.app.utils.DisplayUtils;
import common.app.utils.LogUtil;
import common.app.utils.PreferenceManager;
import common.app.utils.digest.EAICoderUtil;

import java.util.HashMap;
import java.util.Map;

public class SetPwdFragment extends BaseFragment<SetPwdContract.Presenter, FragmentSetPwdBinding> implements SetPwdContract.View {

    private static final String TAG = "SetPwdFragment";

    /**
     * Kept in a field so that onDestroy can remove the same listener instance that was added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener;
    /**
     * The request object passed in as the parameter; it stays null when the parameter is not
     * Parcelable, and the click handler fills it in further before registering.
     */
    private RegisterRequest mRegistData;

    @Override
    protected void getBundleData(boolean isNewBundle) {
        // Always asks the base class for a new bundle, whatever isNewBundle says.
        super.getBundleData(true);
        if (mParamData instanceof Parcelable) {
            mRegistData = (RegisterRequest) mParamData;
        }
    }

    @Override
    protected void initView(android.view.View v) {
        super.initView(v);
        mBinding.resetPwdOk.setOnClickListener(view -> {
            // Both entries are trimmed before checking, so leading or trailing spaces neither
            // count toward the six characters nor make two entries differ.
            String pwd1 = mBinding.resetPwd.getText().toString().trim();
            String pwd2 = mBinding.resetPwd2.getText().toString().trim();
            LogUtil.d("log", "pwd1.length=" + pwd1.length() + ",pwd2.length=" + pwd2.length());
            // Checks run in a fixed order and stop at the first failure. First comes the length of
            // both login entries, then their equality. Only when the pay password is shown do its
            // length, its equality, and its difference from the login password follow.
            if (availPwd(pwd1) && availPwd(pwd2)) {
                if (pwd1.equals(pwd2)) {

                    if(mRegistData!=null&&mRegistData.getShowPayPwd()==1){
                        String paypwd = mBinding.payPwd.getText().toString().trim();
                        String payPwdRepeat = mBinding.repayPwd.getText().toString().trim();
                        if(!availPwd(paypwd) || !availPwd(payPwdRepeat)){
                            showMsg("资金密码长度至少6位");
                            return;
                        }
                        if(paypwd.equals(payPwdRepeat)) {
                            // The encoded pay password is stored on the request before the
                            // comparison with the login password, so a rejected attempt leaves it
                            // set until the next click overwrites it.
                            String payPwd = EAICoderUtil.getRSAPublicCode(paypwd);
                            mRegistData.setPay_password(payPwd);
                        }else{
                            showMsg("资金密码不一致，请重新输入");
                            return;
                        }
                        if(pwd1.equals(paypwd)) {
                            showMsg(getString(R.string.app_string_56));
                            return;
                        }
                    }
                    //同意协议
                    mRegistData.setAgreement(1);
                    // Only the encoded password goes into the request map, while the presenter
                    // gets the plain trimmed pwd1, which it uses for the login after registering.
                    String password = EAICoderUtil.getRSAPublicCode(pwd1);
                    mRegistData.setPasswd_one(password);
                    String mobile = mRegistData.getMobile();
                    String loginName = TextUtils.isEmpty(mobile)?mRegistData.getUsername():mobile;
                    Map request = getRegisterParams();
                    mPresenter.register(request,loginName,pwd1);
                } else {
                    showMsg("登录密码不一致，请重新输入");
                }
            } else {
                showMsg("密码长度至少6位");
            }
        });
        // The pay password section is shown only when getShowPayPwd returns 1; with no request
        // object, the layout's own visibility is left unchanged.
        if(mRegistData!=null){
            if(mRegistData.getShowPayPwd()==1){
                mBinding.paypwdLayout.setVisibility(android.view.View.VISIBLE);
            }else{
                mBinding.paypwdLayout.setVisibility(android.view.View.GONE);
            }
        }


        // The presenter's constructor registers itself with this view through setPresenter, so the
        // new instance need not be kept here.
        new SetPwdPresenter(this);
        mBinding.resetPwdTopbar.setLeftTv(R.string.reset_pwd_title, R.color.top_bar_left_color, view -> mActivity.finish());

        initSoftKeyBoardHeight();
    }

    /**
     * Builds the flat map the register request carries. Text fields are added only when non-empty,
     * so a missing value means an absent key rather than an empty one. Each password goes in twice
     * with the same encoded value, as passwd_one and passwd_two and as pay_password and rePwd.
     * agreement is always present as text, "1" after the click handler. Region codes are added
     * only alongside a non-empty region name and are not checked themselves.
     */
    private Map getRegisterParams(){
        Map params = new HashMap();
        if(!TextUtils.isEmpty(mRegistData.getIntro())) {
            params.put("intro", mRegistData.getIntro());
        }

        if(!TextUtils.isEmpty(mRegistData.getNickname())) {
            params.put("nickname", mRegistData.getNickname());
        }

        if(!TextUtils.isEmpty(mRegistData.getMobile())) {
            params.put("mobile", mRegistData.getMobile());
        }

        if(!TextUtils.isEmpty(mRegistData.getVerify())) {
            params.put("verify_sms", mRegistData.getVerify());
        }
        //密码
        if(!TextUtils.isEmpty(mRegistData.getPasswd_one())) {
            params.put("passwd_one", mRegistData.getPasswd_one());
            params.put("passwd_two", mRegistData.getPasswd_one());
        }
        //资金密码
        if(!TextUtils.isEmpty(mRegistData.getPay_password())) {
            params.put("pay_password", mRegistData.getPay_password());
            params.put("rePwd", mRegistData.getPay_password());
        }

        if(!TextUtils.isEmpty(mRegistData.getUsername())){
            params.put("username",mRegistData.getUsername());
        }

        params.put("agreement",mRegistData.getAgreement()+"");

        if(!TextUtils.isEmpty(mRegistData.getProvince())) {
            params.put("province", mRegistData.getProvince());
            params.put("province_code", mRegistData.getProvince_code());
        }

        if(!TextUtils.isEmpty(mRegistData.getCity())) {
            params.put("city", mRegistData.getCity());
            params.put("city_code", mRegistData.getCity_code());
        }

        if(!TextUtils.isEmpty(mRegistData.getCounty())) {
            params.put("county", mRegistData.getCounty());
            params.put("county_code", mRegistData.getCounty_code());
        }

        if(!TextUtils.isEmpty(mRegistData.getTown())) {

            params.put("town", mRegistData.getTown());
            params.put("town_code", mRegistData.getTown_code());
        }

        if(!TextUtils.isEmpty(mRegistData.getAddress())) {
            params.put("address", mRegistData.getAddress());
        }

        return params;
    }

    private boolean availPwd(String password) {
        // Accepts six or more characters: "abc123" passes, "abc12" fails, and null or empty fails.
        return !TextUtils.isEmpty(password) && password.length() >= 6;
    }

    /**
     * 初始化软件盘高度
     */
    private void initSoftKeyBoardHeight() {
        mLayoutChangeListener=new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                /**
                 *decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
                 *通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
                 */
                mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = DisplayUtils.getScreenHeight(mActivity);
                //计算软键盘高度（屏幕高度-除了系统栏之外的区域的高度）
                int keyboardHeight = screenHeight - (r.bottom - r.top);
                //一般键盘的高度 要大于 屏幕高度的三分1
                boolean visible = keyboardHeight > screenHeight / 3;
                // Example: a 1920 screen with a visible frame from 0 to 1000 gives 920, which is
                // above 640, so the keyboard counts as open and its height is measured and stored.
                if (visible) {
                    getSupportSoftInputHeight();
                }
            }
        };
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
    }

    /**
     * Measures the keyboard as the root view height minus the visible frame's bottom, less any
     * navigation bar height on API 20 and up, e.g. 1920 - 1000 - 120 = 800. Only a positive result
     * is saved under keyBoardHeight; a negative one is logged and returned unsaved.
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
        int softInputHeight = screenHeight - r.bottom;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // When SDK Level >= 20 (Android L), the softInputHeight will contain the height of softButtonsBar (if has)
            softInputHeight = softInputHeight - getSoftButtonsBarHeight();
        }

        if (softInputHeight < 0) {
            LogUtil.i(TAG, "EmotionKeyboard--Warning: value of softInputHeight is below zero!");
        }

        if (softInputHeight > 0) {
            PreferenceManager.edit(mActivity).putInt("keyBoardHeight", softInputHeight).apply();
        }
        return softInputHeight;
    }


    /**
     * The bar height is the real display height minus the usable height, e.g. 1920 - 1800 = 120,
     * or 0 when the two are equal.
     */
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        //get the usable height of screen
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //get the real height of screen
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The removal method was renamed in API 16; older versions need the deprecated name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
        } else {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutChangeListener);
        }
    }

    @Override
    public void regSuccess() {
        // Announces the event as Notice(2) on RxBus, then switches to LoginFragment.
        RxBus.getInstance().post(new Notice(2));
        targetFragment(LoginFragment.class.getName());
    }

    @Override
    public void toMainTab() {
        mActivity.startActivity(ActivityRouter.getMainActivityIntent(mActivity));
        // Finishing the current activity means back does not return to it from the main screen.
        mActivity.finish();
    }
}

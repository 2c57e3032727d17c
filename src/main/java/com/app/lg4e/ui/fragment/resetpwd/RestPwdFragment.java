/*
 * Shows the screen where a user enters a new password twice and submits it, using a phone and code
 * that arrive as one comma-separated argument. getBundleData splits that argument into phone,
 * code, password type and verify type. initView wires the submit button and then calls initEvents,
 * which creates the presenter and sets the hint and the show/hide toggles. The submit handler
 * checks both entries and forwards the four values to the presenter, whose results come back
 * through restSuccess or toMainTab. Helper methods measure the soft keyboard height and store it
 * in preferences.
 */
package com.app.lg4e.ui.fragment.resetpwd;

import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import com.app.R;
import com.app.databinding.FragmentRestPwdBinding;

import common.app.ActivityRouter;
import common.app.base.base.BaseFragment;
import common.app.base.them.Eyes;
import common.app.utils.DisplayUtils;
import common.app.utils.LogUtil;
import common.app.utils.PreferenceManager;
import common.app.utils.SpanString;

public class RestPwdFragment extends BaseFragment<RestPwdContract.Presenter, FragmentRestPwdBinding> implements RestPwdContract.View {


    private static final String TAG = "RestPwdFragment";
    private String phone = null;
    private String code = null;
    /**
     * Password kind from the argument: TYPE_PWD_PAY ("2") selects the pay-password hint and flow,
     * and any other value is treated as a login password.
     */
    private String mPwdType = null;
    /**
     * Used by pwdUseful as a minimum length, so six characters or more pass.
     */
    private final int PAY_PWD_MIN_MAX_LEN = 6;
    private final String SMS_LOGIN_PWD="4";
    public static final String MIBAO_LOGIN_PWD="6";
    private final String SMS_PAY_PWD="3";
    public static final String EMAIL_LOGIN_PWD="5";
    /**
     * Sent to the presenter to pick the reset endpoint. It defaults to SMS login, may be replaced
     * by a fourth argument part, and initEvents forces it to SMS pay when the type is pay.
     */
    private String mVerifyType=SMS_LOGIN_PWD;

    public static final String TYPE_PWD_PAY = "2";

    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener;

    @Override
    protected void getBundleData(boolean paramsIsNull) {
        // Passes true whatever paramsIsNull is, then reads mParamData as the comma-joined
        // argument.
        super.getBundleData(true);
        if(mParamData instanceof String){
            // Example: "a,b,2" sets phone a, code b and type 2 and keeps verify type 4, while
            // "a,b,1,5" also sets verify type 5. Any other part count leaves the fields null, and
            // initEvents dereferences mPwdType, so callers must pass three or four parts.
            String[] datas = ((String) mParamData).split(",");
            //参数中包含登录密码和支付密码 以及 验证码的，均走短信验证码
            if (datas!= null && datas.length == 3) {
                phone = datas[0];
                code = datas[1];
                mPwdType = datas[2];
            }

            if (datas!= null && datas.length == 4) {
                phone = datas[0];
                code = datas[1];
                mPwdType = datas[2];
                mVerifyType=datas[3];
            }
        }
    }

    @Override
    protected void initView(android.view.View topview) {
        super.initView(topview);
        // On every API level except 22, the window is made translucent and the top bar is padded
        // down by the status bar height so it is not drawn under the status bar.
        if (android.os.Build.VERSION.SDK_INT != 22) {
            Eyes.setTranslucent(mActivity);
            mBinding.weichatLoginTopbar.setPadding(0, Eyes.getStatusBarHeight(mActivity), 0, 0);
        }
        mBinding.resetPwdOk.setOnClickListener(v -> {
            String newPwd = mBinding.resetPwd.getText().toString().trim();
            String reNewPwd = mBinding.resetPwd2.getText().toString().trim();
            // Both entries must be non-empty, at least six characters after trimming, and equal.
            // Any failure shows the same single error message.
            if (pwdUseful(newPwd) && pwdUseful(reNewPwd) && newPwd.equals(reNewPwd)) {
                // mPresenter is read at click time, by which point initEvents has created the
                // presenter and it has registered itself through setPresenter.
                mPresenter.resetPwd(phone, newPwd, code, mPwdType,mVerifyType);
            } else {
                showMsg(R.string.reset_pwd_err2_new);
            }
        });
        initEvents();
    }

    /**
     * Returns true only for non-empty strings of length six or more; for example "abc123" passes
     * and "abc12" fails.
     */
    private boolean pwdUseful(String pwd) {
        if (TextUtils.isEmpty(pwd)) return false;

        if (pwd.length() >= PAY_PWD_MIN_MAX_LEN) {
            return true;
        }

        return false;
    }

    /**
     * 初始化软键盘，获得软键盘高度
     */
    private void initSoftKeyBoardHeight() {
        mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //计算出可见屏幕的高度
                Rect rect = new Rect();
                mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = DisplayUtils.getScreenHeight(mActivity);
                // Treats the keyboard as open when the hidden part of the screen is more than a
                // third of its height. For example, a 1920 screen with 1000 visible hides 920,
                // which is more than 640.
                boolean keyboardOpen = (screenHeight - (rect.bottom - rect.top)) > screenHeight / 3;
                if (keyboardOpen) {
                    getSupportSoftInputHeight();
                }
            }
        };

        // Registered on the decor view so that every layout pass, including the keyboard showing
        // or hiding, re-runs the check. onDestroy removes it.
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
    }

    /**
     * 获取软键盘的高度
     * [第一步：获取可见区域高度。第二步：获取屏幕原始高度。第三步：屏幕原始高度-第一步获取的可见区域高度=软件盘高度]
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
        // Height below the visible frame: a 1920 root with a visible bottom of 1100 gives 820, and
        // subtracting a 120 navigation bar leaves 700.
        int softInputHeight = screenHeight - r.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            softInputHeight = softInputHeight - getSoftButtonsBarHeight();
        }
        if (softInputHeight < 0) {
            LogUtil.i(TAG, "EmotionKeyboard--Warning: value of softInputHeight is below zero!");
        }

        // Only positive heights are stored under keyBoardHeight, so a zero or negative reading
        // never overwrites a saved value.
        if (softInputHeight > 0) {
            PreferenceManager.edit(mActivity).putInt("keyBoardHeight", softInputHeight).apply();
        }
        return softInputHeight;
    }

    /**
     * 测量底部虚拟功能键盘高度
     * （触控点 - 非触控点）
     **/
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //这个方法获取可能不是真实屏幕的高度
        int usableHeight = metrics.heightPixels;
        // getRealMetrics includes system decorations such as an on-screen navigation bar, which
        // getMetrics left out. The difference is that bar, for example 2040 - 1920 = 120, or 0
        // when the real height is not larger.
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        //获取当前屏幕的真实高度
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
        // Uses removeOnGlobalLayoutListener from API 16 on and the older
        // removeGlobalOnLayoutListener below that.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
        } else
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutChangeListener);
    }

    /**
     * 初始化事件
     */
    private void initEvents() {
        // The constructor hands itself to setPresenter on this view, so the new object does not
        // need to be kept here.
        new RestPwdPresenter(this);
        mBinding.btnLeft.setOnClickListener(v -> mActivity.finish());
        // The pay type overrides any verify type from the argument with SMS pay, so a pay reset
        // always reaches the presenter's default findPwd branch.
        if (mPwdType.equals(TYPE_PWD_PAY)) {
            mVerifyType=SMS_PAY_PWD;
            mBinding.resetPwd.setHint(SpanString.getHintSpannableString(getActivity(), R.string.repay_pwd, R.dimen.hintsize));
        } else{
            mBinding.resetPwd.setHint(SpanString.getHintSpannableString(getActivity(), R.string.reset_pwd, R.dimen.hintsize));
        }
        // 显示和隐藏密码
        mBinding.resetPwdEye.setOnClickListener((v) -> {
            if (!isCleartext) {
                // 明文
                mBinding.resetPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.resetPwdEye.setImageResource(R.drawable.pwd_eye_open);
            } else {
                // 密码
                mBinding.resetPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mBinding.resetPwdEye.setImageResource(R.drawable.pwd_eye_close);
            }
            // 将选中状态取反
            isCleartext = !isCleartext;
            // Changing the transformation method can move the caret, so it is put back at the end
            // of the text.
            mBinding.resetPwd.setSelection(mBinding.resetPwd.getText().length());
            // 当editview编辑框内的内容为空时，设置字体为默认格式
            if (TextUtils.isEmpty(mBinding.resetPwd.getText().toString())) {
                mBinding.resetPwd.setText("");
            }
        });
        // 显示和隐藏密码
        mBinding.resetPwd2Eye.setOnClickListener((v) -> {
            // Same toggle for the confirmation field. It uses its own flag, so the two fields
            // switch independently.
            if (!isCleartext2) {
                // 明文
                mBinding.resetPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.resetPwd2Eye.setImageResource(R.drawable.pwd_eye_open);
            } else {
                // 密码
                mBinding.resetPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mBinding.resetPwd2Eye.setImageResource(R.drawable.pwd_eye_close);
            }
            // 将选中状态取反
            isCleartext2 = !isCleartext2;
            mBinding.resetPwd2.setSelection(mBinding.resetPwd2.getText().length());
            // 当editview编辑框内的内容为空时，设置字体为默认格式
            if (TextUtils.isEmpty(mBinding.resetPwd2.getText().toString())) {
                mBinding.resetPwd2.setText("");
            }
        });
    }

    // 显示和隐藏密码
    private boolean isCleartext = false;
    /**
     * Tracks the show/hide state of resetPwd2, kept separate from isCleartext, which tracks
     * resetPwd.
     */
    private boolean isCleartext2 = false;

    @Override
    public void restSuccess() {
        showMsg(R.string.reset_pwd_success);
        mActivity.finish();
    }

    @Override
    public void toMainTab() {
        mActivity.startActivity(ActivityRouter.getMainActivityIntent(mActivity));
        // Finishing after starting the main screen drops the reset screen from the back stack.
        mActivity.finish();
    }
}

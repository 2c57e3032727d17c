/*
 * Drives the first registration step. The presenter fetches the registration config, and
 * showRegisterConfig shows, prefills and locks fields to match it. next() checks the inputs,
 * verifies the SMS code when a phone was given, and then asks the presenter to check registration.
 * The presenter then calls jump, which builds a RegisterRequest from the current fields and opens
 * SetPwdFragment. A 60-second countdown locks the SMS button, and an area-picker result stored in
 * mSelectedArea feeds both the location field and the area-based introducer list.
 */
package com.app.lg4e.ui.fragment.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.R;
import com.app.databinding.FragmentRegisterBinding;
import com.app.lg4e.pojo.RegisterInfo;
import com.app.lg4e.ui.LoginUtil;
import com.app.lg4e.ui.fragment.register.setpwd.SetPwdFragment;
import com.app.utils.EmojiUtil;

import common.app.ActivityRouter;
import common.app.base.base.BaseFragment;
import common.app.im.event.Notice;
import common.app.im.pojo.RegisterRequest;
import common.app.my.AreaSelectActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册第一步：按服务端的注册配置（user/register/GetRegisterInfo）显示要填的项，
 * 校验短信验证码并检查能否注册后，带着填好的信息进入设置密码（SetPwdFragment）。
 */
public class RegisterFragment extends BaseFragment<RegisterContact.Presenter, FragmentRegisterBinding> implements RegisterContact.View {

    /**
     * Matches the area picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_AREA = 11;
    private static final String AGREEMENT_WEB = "common.app.my.agreement.AgreementWeb";

    /**
     * Null until the config arrives. next() then asks for the config again instead of checking
     * inputs against no rules.
     */
    private RegisterInfo mInfo;
    /**
     * Null until an area is picked; the introducer lookup and the required-location check depend
     * on it.
     */
    private AreaSelectActivity.SelectedArea mSelectedArea;

    /**
     * Runs 60 s in 1 s ticks. The button shows whole seconds left by integer division: 42500 ms
     * shows 42.
     */
    private final CountDownTimer mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.register4code.setText((millisUntilFinished / 1000) + getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            // resetTimer also calls this directly, to restore the button when a send fails.
            mBinding.register4code.setEnabled(true);
            mBinding.register4code.setText(R.string.register_sms);
        }
    };

    @Override
    protected void initView(View view) {
        super.initView(view);
        new RegisterPresenter(this);
        // 密码在下一步（设置密码）填写
        for (View v : new View[]{mBinding.resetPwd, mBinding.resetPwd2, mBinding.resetPwdEye, mBinding.resetPwd2Eye,
                mBinding.resetPwdLin, mBinding.resetPwd2Lin, mBinding.payPwd, mBinding.repayPwd}) {
            v.setVisibility(View.GONE);
        }
        mBinding.register4code.setText(R.string.register_sms);
        mBinding.registBack.setOnClickListener(v -> mActivity.finish());
        mBinding.tologin.setOnClickListener(v -> mActivity.finish());
        // The number is checked before the button is locked. The countdown starts before the
        // request, and getVerifyFail unlocks the button again.
        mBinding.register4code.setOnClickListener(v -> {
            String mobile = text(mBinding.registerPhone);
            if (!LoginUtil.isPhone(mobile)) {
                showMsg(R.string.login_phone_err);
                return;
            }
            mBinding.register4code.setEnabled(false);
            mCountDownTimer.start();
            mPresenter.getVerify(mobile);
        });
        // Not focusable, so a tap opens the picker instead of the keyboard.
        mBinding.registerLocation.setFocusable(false);
        mBinding.registerLocation.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, AreaSelectActivity.class);
            // The result is read with four levels: province, city, county and town.
            intent.putExtra("useFourLevel", true);
            startActivityForResult(intent, REQUEST_CODE_AREA);
        });
        mBinding.registerInviteCode2.setFocusable(false);
        mBinding.registerInviteCode2.setOnClickListener(v -> {
            // The lookup needs an area and sends the names of all four levels.
            if (mSelectedArea == null) {
                showMsg(R.string.comapp_select_area_first);
                return;
            }
            mPresenter.getIntroducer(mSelectedArea.province.getName(), mSelectedArea.city.getName(),
                    mSelectedArea.country.getName(), mSelectedArea.town.getName());
        });
        mBinding.registerRules.setOnClickListener(v -> mPresenter.getRegisterRules());
        mBinding.yinsizhengce.setOnClickListener(v -> {
            Intent intent = ActivityRouter.getIntent(mActivity, AGREEMENT_WEB);
            intent.putExtra("type", "private");
            intent.putExtra("title", getString(R.string.privacy_policy));
            startActivity(intent);
        });
        mBinding.registerNext.setOnClickListener(v -> next());
        mPresenter.getRegisterConfig();
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private static void show(boolean show, View... views) {
        for (View v : views) {
            v.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showRegisterConfig(RegisterInfo require) {
        // Stored even when null, so a null result makes next() request the config again.
        mInfo = require;
        if (require == null) {
            return;
        }
        show(require.isShowMobile(), mBinding.registerPhone, mBinding.smsLayout, mBinding.registerCode, mBinding.register4code);
        show(require.isShowNickName(), mBinding.registerName);
        show(require.isShowUserName(), mBinding.userName);
        // A server-supplied user name is prefilled, and canEditUserName decides whether it may be
        // changed.
        if (!TextUtils.isEmpty(require.new_username)) {
            mBinding.userName.setText(require.new_username);
        }
        mBinding.userName.setEnabled(require.canEditUserName());
        show(require.isShowIntro(), mBinding.introLayout, mBinding.registerInviteCode, mBinding.inviteSuggestIco,
                mBinding.inviteSuggestIco2, mBinding.inviteSuggestIcoImg);
        if (!TextUtils.isEmpty(require.intro)) {
            mBinding.registerInviteCode.setText(require.intro);
        }
        mBinding.registerInviteCode.setEnabled(require.canEditIntro());
        show(require.isShowLocaion(), mBinding.registerLocation);
        // The area-based introducer row shows only when the introducer is shown and the by-area
        // flag is set.
        show(require.isShowIntro() && require.isShowIntroByArea(), mBinding.introLayout2, mBinding.registerInviteCode2);
        show(require.isShowAddr(), mBinding.registerAddr);
        // next() checks the agreement box only under this same condition.
        show(require.is_show_agreement == 1, mBinding.registerAgree, mBinding.registerRules, mBinding.yinsizhengce);
    }

    /**
     * 必填项为空时提示
     */
    private boolean missing(boolean must, String value) {
        // Returns true after showing the message, so callers chain with || and stop at the first
        // missing field.
        if (must && TextUtils.isEmpty(value)) {
            showMsg(R.string.register_content_err);
            return true;
        }
        return false;
    }

    private void next() {
        if (mInfo == null) {
            mPresenter.getRegisterConfig();
            return;
        }
        String mobile = text(mBinding.registerPhone);
        String code = text(mBinding.registerCode);
        String nickname = text(mBinding.registerName);
        String username = text(mBinding.userName);
        // jump makes the same choice, so the checked introducer and the submitted one come from
        // the same field.
        String intro = mInfo.isShowIntroByArea() ? text(mBinding.registerInviteCode2) : text(mBinding.registerInviteCode);
        String address = text(mBinding.registerAddr);
        if (missing(mInfo.mustInputUserName(), username) || missing(mInfo.mustInputNickName(), nickname)
                || missing(mInfo.mustInputIntro(), intro) || missing(mInfo.mustInputAddr(), address)
                || missing(mInfo.mustInputLocation() && mSelectedArea == null, "")) {
            return;
        }
        // The phone is checked when it is shown and either required or typed in. An optional field
        // left empty skips both checks, while an optional "12345" still fails as an invalid phone.
        if (mInfo.isShowMobile() && (mInfo.mustInputMobile() || !TextUtils.isEmpty(mobile))) {
            if (!LoginUtil.isPhone(mobile)) {
                showMsg(R.string.login_phone_err);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showMsg(R.string.register_code);
                return;
            }
        }
        // Runs even when the nickname field is hidden, where the empty text passes.
        if (EmojiUtil.containsEmoji(nickname)) {
            showMsg(R.string.nicename_emoji);
            return;
        }
        if (mInfo.is_show_agreement == 1 && !mBinding.registerAgree.isChecked()) {
            showMsg(R.string.comapp_agree_first);
            return;
        }
        // Only non-empty values go into the check map, so omitted fields are absent rather than
        // sent as "".
        Map<String, String> check = new HashMap<>();
        putIfNotEmpty(check, "username", username);
        putIfNotEmpty(check, "mobile", mobile);
        putIfNotEmpty(check, "nickname", nickname);
        putIfNotEmpty(check, "intro", intro);
        // With a mobile entered, checkRegister runs only after the SMS code passes. With no mobile
        // it runs at once.
        if (!TextUtils.isEmpty(mobile)) {
            mPresenter.valideSms(mobile, code, success -> {
                if (success) {
                    mPresenter.checkRegister(check);
                }
            });
        } else {
            mPresenter.checkRegister(check);
        }
    }

    private static void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    @Override
    public void jump() {
        // Built from the fields as they are at the moment the presenter calls back, not from what
        // next() checked.
        RegisterRequest request = new RegisterRequest();
        request.setMobile(text(mBinding.registerPhone));
        request.setVerify(text(mBinding.registerCode));
        request.setNickname(text(mBinding.registerName));
        request.setUsername(text(mBinding.userName));
        request.setIntro(mInfo.isShowIntroByArea() ? text(mBinding.registerInviteCode2) : text(mBinding.registerInviteCode));
        request.setAddress(text(mBinding.registerAddr));
        request.setShowPayPwd(mInfo.isShowPayPwd() ? 1 : 0);
        // Area names and ids are filled only when an area was picked; otherwise those request
        // fields stay unset.
        if (mSelectedArea != null) {
            request.setProvince(mSelectedArea.province.getName());
            request.setProvince_code(mSelectedArea.province.getId());
            request.setCity(mSelectedArea.city.getName());
            request.setCity_code(mSelectedArea.city.getId());
            request.setCounty(mSelectedArea.country.getName());
            request.setCounty_code(mSelectedArea.country.getId());
            request.setTown(mSelectedArea.town.getName());
            request.setTown_code(mSelectedArea.town.getId());
        }
        targetFragment4P(SetPwdFragment.class.getName(), request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with data for the area request code are used; anything else leaves the
        // earlier selection in place.
        if (requestCode == REQUEST_CODE_AREA && resultCode == Activity.RESULT_OK && data != null) {
            mSelectedArea = data.getParcelableExtra("addressInfo");
            if (mSelectedArea != null) {
                mBinding.registerLocation.setText(String.format("%s-%s-%s-%s", mSelectedArea.province.getName(),
                        mSelectedArea.city.getName(), mSelectedArea.country.getName(), mSelectedArea.town.getName()));
                // A new area makes the previously chosen area introducer invalid, so it is
                // cleared.
                mBinding.registerInviteCode2.setText("");
            }
        }
    }

    @Override
    public void showIntroducer(List<String> cities) {
        if (cities == null || cities.isEmpty()) {
            showMsg(R.string.comapp_no_introducer);
            return;
        }
        // The tapped string is written into the area introducer field as is.
        String[] items = cities.toArray(new String[0]);
        new AlertDialog.Builder(mActivity)
                .setItems(items, (dialog, which) -> mBinding.registerInviteCode2.setText(items[which]))
                .show();
    }

    @Override
    public void getVerifyFail(String msg) {
        // A failed send unlocks the button at once instead of waiting out the countdown.
        resetTimer();
        showMsg(msg);
    }

    @Override
    public void getVerifySuccess() {
        showMsg(R.string.login_send_code_succeed);
    }

    @Override
    public void resetTimer() {
        mCountDownTimer.cancel();
        // CountDownTimer.cancel does not call onFinish, so it is called here to restore the button
        // text and enable it.
        mCountDownTimer.onFinish();
    }

    @Override
    public void loadRules(String rules) {
        // Null rules show an empty message; otherwise the text is rendered as HTML.
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.agreement)
                .setMessage(Html.fromHtml(rules == null ? "" : rules))
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void toMainTab() {
        mActivity.startActivity(ActivityRouter.getMainActivityIntent(mActivity));
        mActivity.finish();
    }

    @Override
    public void error() {
        hindeLoading();
    }

    /**
     * 注册（Notice 2）或登录（Notice 3）完成后关闭
     */
    @Override
    public void succeed(Object event) {
        // Notice 2 or 3 closes the screen; other events are ignored.
        if (event instanceof Notice && (((Notice) event).mType == 2 || ((Notice) event).mType == 3)) {
            mActivity.finish();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels first so no tick touches the views after the fragment is destroyed.
        mCountDownTimer.cancel();
        super.onDestroy();
    }
}

/*
 * Links a third-party sign-in, passed in as an Account, to an existing phone-number account.
 * initView fills the nickname and avatar from that Account. The button runs checkInput and hands
 * the resulting map to the presenter's bindUser. bindSuccess then logs in with the same phone and
 * password, and lgSuccess posts Notice(1), opens the main screen and closes this one. mPresenter
 * is assigned only through setPresenter, so clicks depend on the presenter having called it.
 */
package com.app.lg4e.ui.fragment.bind.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.R;
import com.app.lg4e.ui.fragment.bind.BindContract;
import com.app.lg4e.ui.fragment.bind.BindPresenter;

import common.app.ActivityRouter;
import common.app.RxBus;
import common.app.base.base.BaseFragment;
import common.app.base.view.RoundImageView;
import common.app.im.event.Notice;
import common.app.im.utils.ShowImageUtils;
import common.app.lg4e.entity.Account;
import common.app.utils.digest.EAICoderUtil;

import java.util.HashMap;
import java.util.Map;

public class BindExsitAccountFragment extends BaseFragment implements BindContract.View {

    private BindContract.Presenter mPresenter;
    RoundImageView mBindIvAvatar;
    TextView mBindNickName;
    EditText mInputPwd;
    Button mBindNext;
    EditText mBindPhone;

    Account mInfo;

    /**
     * Always passes true to the parent, whatever isNewCreate is. mInfo stays null unless the
     * parameter is an Account, and initView reads mInfo without a null check.
     */
    @Override
    protected void getBundleData(boolean isNewCreate) {
        super.getBundleData(true);
        if (mParamData instanceof Account) {
            mInfo = (Account) mParamData;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mBindIvAvatar = view.findViewById(R.id.bind_iv_avatar);
        mBindNickName = view.findViewById(R.id.bind_nick_name);
        mInputPwd = view.findViewById(R.id.input_pwd);
        mBindNext = view.findViewById(R.id.bind_next);
        mBindPhone = view.findViewById(R.id.bind_phone);

        // The new instance is not stored here; mPresenter is filled only by setPresenter.
        new BindPresenter(this);
        mBindNickName.setText(mInfo.nickName);
        ShowImageUtils.loadAvatar(mActivity,mInfo.ico,mBindIvAvatar);

        mBindNext.setOnClickListener(v -> {
            Map checkInput = checkInput();
            if (checkInput != null) {
                mPresenter.bindUser(checkInput);
            }
        });
    }

    /**
     * Returns null after showing a message when a field is blank, checking the phone before the
     * password. Otherwise it builds the bind request with iscreate "0", the typed phone as name
     * and the password run through getRSAPublicCode. The nickname, logo, sex, type, openid and
     * unionid are copied from mInfo.
     */
    private Map checkInput() {
        String pwd = mInputPwd.getText().toString().trim();
        String phone = mBindPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showMsg(R.string.user_patter_error);
            return null;
        }
        if (TextUtils.isEmpty(pwd)) {
            showMsg(R.string.user_pwd_error);
            return null;
        }

        Map map = new HashMap();
        map.put("iscreate","0");
        map.put("type",mInfo.type);
        map.put("openid",mInfo.openid);
        map.put("name",phone);
        map.put("pass", EAICoderUtil.getRSAPublicCode(pwd));
        map.put("nickname",mInfo.nickName);
        map.put("logo",mInfo.ico);
        map.put("sex",mInfo.gender);
        map.put("unionid",mInfo.unionid);
        return map;
    }

    @Override
    public void succeed(Object date) {
        // Notice types 1 and 3 close the hosting activity; any other type, and any value that is
        // not a Notice, is ignored.
        if (date instanceof Notice) {
            Notice tip = (Notice) date;
            if (1 == tip.mType || 3 == tip.mType) {
                mActivity.finish();
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_bind_exist;
    }

    @Override
    public void setPresenter(BindContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void bindSuccess() {
        // Reads both fields again, so the login uses whatever they hold at this moment.
        String phone = mBindPhone.getText().toString().trim();
        String pwd = mInputPwd.getText().toString().trim();
        mPresenter.login(phone,pwd);
    }

    @Override
    public void lgSuccess() {
        // Type 1 is one of the types succeed treats as a reason to finish.
        RxBus.getInstance().post(new Notice(1));
        mActivity.startActivity(ActivityRouter.getMainActivityIntent(mActivity));
        mActivity.finish();
    }
}

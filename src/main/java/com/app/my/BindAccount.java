/*
 * Lists the user's account bindings for mobile, QQ, WeChat and email, and lets each row bind or
 * unbind through the BindOperator handed to the adapter. Status comes from the view model's
 * getBindStatus data and is fetched again after a bind, an unbind or a type-6 RxNotice. Mobile and
 * email open separate screens. QQ and WeChat first run a third-party login, turn the result into
 * the Account held in mInfo, and then send it to bindUser through doBind. Unbinding QQ, WeChat or
 * email asks for confirmation before calling the view model.
 */
package com.app.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.app.R;
import com.app.databinding.ActivityBindaccountBinding;
import com.app.my.adapter.BindAccountAdapter;
import com.app.my.wallet.viewmodel.BindAccountViewModel;
import com.app.pojo.BindStatus;

import common.app.base.thirdlogin.QQLoginResultListener;
import common.app.base.thirdlogin.WxLoginResultListener;
import common.app.base.thirdlogin.qq.QqLogin;
import common.app.base.thirdlogin.wx.WxLogin;
import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseActivity;
import common.app.my.RxNotice;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindAccount extends BaseActivity<BindAccountViewModel, ActivityBindaccountBinding> {

    /**
     * This is the same list instance given to the adapter in initView. The status observer clears
     * and refills it in place, so the adapter shows the new rows after notifyDataSetChanged.
     */
    private List<BindStatus> mBindStatusList=new ArrayList<>();
    private BindAccountAdapter mAdapter ;
    BindOperator mBindOperator = new BindOperator() {
        @Override
        public void doBindOrUnBind(String type ,int isbind) {
            if (isbind == 1) {
                unBind(type);
            } else if (isbind == 3){
                bind(type);
            } else {
                bind(type);
            }
        }
    };

    @Override
    public void initView(View view) {
        super.initView(view);
        // It is created here because startQQLogin and onActivityResult both use it, and
        // onActivityResult skips the hand-off while it is null.
        mQqLogin = QqLogin.createInstance(this);
        mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mAdapter = new BindAccountAdapter(this, mBindStatusList, mBindOperator);
        mBinding.list.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.observe(viewModel.bindUser, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showToast(getString(R.string.bind_success));
                viewModel.getBindStatus(true);
            }
        });
        viewModel.observe(viewModel.getBindStatus, new Observer<List<BindStatus>>() {
            @Override
            public void onChanged(List<BindStatus> list) {
                mBindStatusList.clear();
                // A null or empty list still clears the rows, so the screen shows no entries
                // rather than the previous ones.
                if (list != null && list.size() > 0) {
                    mBindStatusList.addAll(list);
                    LogUtil.d("log", "mBindStatusList=" + mBindStatusList.size());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        viewModel.observe(viewModel.gOUnBindThirdLogin, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showToast(getString(R.string.unbind_success));
                viewModel.getBindStatus(true);
            }
        });

        // This is the last step of the WeChat flow. The lookup started by getWeiXinInfo delivers
        // an Account, which becomes mInfo before binding with type "weixin".
        viewModel.observe(viewModel.getThirdPartyInfo, new Observer<Account>() {
            @Override
            public void onChanged(Account account) {
                mInfo = account;
                doBind("weixin");
            }
        });

        // Receives the RxNotice that a binding changed (6); see succeed.
        addSubscription(subscribeEvents());
        viewModel.getBindStatus(true);
    }

    private void bind(String type) {
        // A type string that matches no case does nothing.
        switch (type) {
            case "mobile":
                intent = new Intent(this, BindMobile.class);
                startActivity(intent);
                break;
            case "qq":
                startQQLogin();
                break;
            case "weixin":
                startWeiXinLogin();
                break;
            case "email":
                intent = new Intent(this, BindEmail.class);
                startActivity(intent);
                break;
        }
    }

    private void unBind(String type) {
        switch (type) {
            case "mobile":
                // Mobile unbinding opens the same BindMobile screen as binding, with no
                // confirmation dialog.
                intent = new Intent(this, BindMobile.class);
                startActivity(intent);
                break;
            case "qq":
                showUnBindAlert(()->{
                    doUnBind("qq");
                });
                break;
            case "weixin":
                showUnBindAlert(()->{
                    doUnBind("weixin");
                });
                break;
            case "email":
                showUnBindAlert(()->{
                    doUnBind("email");
                });
                break;
        }
    }

    /**
     * The callback runs only on Yes; No just closes the dialog.
     */
    private void showUnBindAlert(unBindConfirm unBindConfirm) {
        MyAlertDialog dialog =new MyAlertDialog(this, getString(R.string.unbind_confirm_text));
        dialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                unBindConfirm.onConfirm();
                dialog.dismiss();
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public interface unBindConfirm{
        void onConfirm();
    }
    /**
     * On success, the authorization code is passed to getWeiXinInfo, and the getThirdPartyInfo
     * observer finishes the bind. On error, the listener's message is shown, or a fallback string
     * when it is empty.
     */
    private void startWeiXinLogin() {
        WxLogin.getInstance().login(new WxLoginResultListener() {
            @Override
            public void onSuccess(String code) {
                LogUtil.d("log", "getWX code:" + code);
                getWeiXinInfo(code);
            }

            @Override
            public void onError(String error) {
                mProgressDialog.dismiss();
                if (!TextUtils.isEmpty(error)) {
                    showToast(error);
                } else {
                    showToast(getString(R.string.get_wx_info_error));
                }
            }

            @Override
            public void onCancel() {
                mProgressDialog.dismiss();
            }
        });
    }

    private QqLogin mQqLogin;

    private void startQQLogin() {
        mQqLogin.login(new QQLoginResultListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // The dialog stays up until doBind dismisses it, or until a JSON read in
                // startDoBindQQ throws.
                mProgressDialog.show();
                startDoBindQQ(response);
            }

            @Override
            public void onError(String error) {
                if (!TextUtils.isEmpty(error)) {
                    showToast(error);
                }
                mProgressDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mProgressDialog.dismiss();
            }
        });
    }

    private void doUnBind(String type) {
        viewModel.gOUnBindThirdLogin(type, true);
    }

    /**
     * @param type weixin  qq
     */
    private void doBind(String type) {
        // iscreate is sent as "2" for both QQ and WeChat bindings; unionid is whatever mInfo
        // holds, which for QQ is never set.
        mProgressDialog.dismiss();
        // mInfo must be set before this runs, either by the getThirdPartyInfo observer for WeChat
        // or by startDoBindQQ for QQ.
        Map<String,String> map = new HashMap<>();
        map.put("iscreate", "2");
        map.put("type", type);
        map.put("openid", mInfo.openid);
        map.put("nickname", mInfo.nickName);
        map.put("logo", mInfo.ico);
        map.put("sex", mInfo.gender);
        map.put("unionid", mInfo.unionid);
        viewModel.bindUser(map, true);
    }

    private Account mInfo;
    /**
     * The result does not come back as a return value; it arrives through the getThirdPartyInfo
     * observer.
     */
    public void getWeiXinInfo(String code) {
        Map<String,String> map = new HashMap<>();
        map.put("type", "weixin");
        map.put("code", code);
        viewModel.getThirdPartyInfo(map, true);
    }

    private void startDoBindQQ(JSONObject response) {
        if (response == null) return;
        // Starts from a fresh Account, so no fields from an earlier WeChat lookup carry over.
        mInfo = new Account();
        String openid = null;
        String nickname = "";
        String logo = null;
        String gender = null;
        // Keys are read in order. If one throws, the later locals keep their defaults (nickname
        // "", the others null), and the Account is still filled and bound with those values.
        try {
            openid = response.getString("openid");
            nickname = response.getString("nickname");
            gender = response.getString("gender");
            // The gender text is compared with two app string resources and rewritten to "0" or
            // "1"; any other text is sent as received.
            if (getString(R.string.app_string_388).equals(gender)) {
                gender = "0";
            }
            if (getString(R.string.app_string_389).equals(gender)) {
                gender = "1";
            }
            logo = response.getString("figureurl_qq_2");

        } catch (JSONException e) {
            mProgressDialog.dismiss();
            e.printStackTrace();
        }
        mInfo.nickName = nickname;
        mInfo.ico = logo;
        mInfo.gender = gender;
        mInfo.openid = openid;
        doBind("qq");
    }

    @Override
    public void succeed(Object object) {
        if (object instanceof RxNotice) {
            RxNotice rxNotice = (RxNotice) object;
            // Only type 6 triggers a refetch; other notice types are ignored here.
            if (rxNotice.mType == 6) {
                viewModel.getBindStatus(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mQqLogin != null) {
            // The returned data goes to the QQ login helper so that the listener registered in
            // startQQLogin can be called.
            mQqLogin.handleResultData(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * mBindOperator implements this and is handed to BindAccountAdapter, which calls it with a
     * row's type string and bind flag.
     */
    public interface BindOperator {
        void doBindOrUnBind(String type,int isbind);
    }
}

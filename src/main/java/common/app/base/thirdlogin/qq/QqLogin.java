/*
 * Wraps Tencent SDK QQ login for a host Activity or Fragment and reports the user's profile JSON,
 * with openid added, or an error or cancel to a QQLoginResultListener. login() stores the
 * listener, then either starts the SDK login with the shared BaseUiListener or, when the session
 * is still valid, goes straight to getQQUserInfo(). The host must pass its activity result Intent
 * to handleResultData so the SDK can reach BaseUiListener. That listener stores openid and token
 * on the Tencent instance before the profile is fetched. Every callback uses the listener saved by
 * login(), so login() must run first.
 */
package common.app.base.thirdlogin.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import common.app.AppApplication;
import common.app.R;
import common.app.base.thirdlogin.QQLoginResultListener;
import common.app.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QqLogin {

    private final String TAG = "QqLogin";

    /**
     * The constructors set exactly one of mActivity and mFragment; mContext follows that host and
     * stays null if the host is null.
     */
    private Activity mActivity;
    private Fragment mFragment;
    private Context mContext;

    private Tencent mTencent;
    private final String SCOPE = "get_user_info,get_simple_userinfo";
    /**
     * One listener instance serves both login() and handleResultData, so results delivered through
     * either path reach the same callbacks.
     */
    private BaseUiListener mUiListener = new BaseUiListener();

    /**
     * Set by login() and called without a null check in every callback.
     */
    private QQLoginResultListener mQQLoginResultListener;

    private QqLogin(Activity acty) {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppApplication.getInstance().getApplicationContext());
        mActivity = acty;
        if (mActivity != null) {
            mContext = mActivity;
        }
    }

    private QqLogin(Fragment fragment) {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppApplication.getInstance().getApplicationContext());
        mFragment = fragment;
        if (mFragment != null) {
            mContext = mFragment.getContext();
        }
    }

    /**
     * The constructors are private, so instances come only from these factories.
     */
    public static QqLogin createInstance(Activity activity) {
        return new QqLogin(activity);
    }

    public static QqLogin createInstance(Fragment fragment) {
        return new QqLogin(fragment);
    }

    /**
     * The SDK parses the result Intent and calls back into mUiListener.
     */
    public void handleResultData(Intent data) {
        Tencent.handleResultData(data, mUiListener);
    }

    public void login(QQLoginResultListener listener) {
        // A null listener is ignored and nothing is stored, so no callback can follow.
        if (listener == null) {
            return;
        }
        mQQLoginResultListener = listener;
        if (mTencent == null || (mActivity == null && mFragment == null)) {
            listener.onError("unkown error");
            return;
        }
        // A valid session skips the login UI and reuses the openid and token already held by
        // mTencent.
        if (!mTencent.isSessionValid()) {
            if (mActivity != null) {
                mTencent.login(mActivity, SCOPE, mUiListener);
            } else {
                mTencent.login(mFragment, SCOPE, mUiListener);
            }
        } else {
            LogUtil.d(TAG, "Session valid.. openId:" + mTencent.getOpenId());
            getQQUserInfo();
        }
    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            if (o instanceof JSONObject) {
                JSONObject jsObj = (JSONObject) o;
                if (jsObj != null) {
                    LogUtil.d(TAG, "qq login response received");
                }
                // getString and getInt throw if a key is missing, which ends in the generic error.
                // openid and token are stored before ret is checked, so they stay set even when
                // ret is nonzero.
                try {
                    String openID = jsObj.getString("openid");
                    String accessToken = jsObj.getString("access_token");
                    String expires = jsObj.getString("expires_in");
                    int ret = jsObj.getInt("ret");
                    mTencent.setOpenId(openID);
                    mTencent.setAccessToken(accessToken, expires);

                    if (ret == 0) {
                        getQQUserInfo();
                    } else {
                        mQQLoginResultListener.onError(AppApplication.getInstance().getApplicationContext().getString(R.string.get_wx_info_error));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mQQLoginResultListener.onError("unknow error");
                }
            } else {
                mQQLoginResultListener.onError("unknow error");
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (uiError != null) {
                LogUtil.d(TAG, "onError:" + "code:" + uiError.errorCode + ", msg:"
                        + uiError.errorMessage + ", detail:" + uiError.errorDetail);
            }

            // A null UiError falls back to the generic message.
            mQQLoginResultListener.onError(uiError != null ? uiError.errorMessage : "unknow error");
        }

        @Override
        public void onCancel() {
            mQQLoginResultListener.onCancel();
        }
    };

    /**
     * Builds UserInfo from the token that mTencent holds, so openid and token must already be set
     * by BaseUiListener or a valid session. The Fragment branch takes the fragment's current
     * context.
     */
    private void getQQUserInfo() {
        UserInfo info;
        if (mActivity != null) {
            info = new UserInfo(mActivity, mTencent.getQQToken());
        } else {
            info = new UserInfo(mFragment.getContext(), mTencent.getQQToken());
        }

        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                if (o instanceof JSONObject) {
                    JSONObject res = (JSONObject) o;
                    // ret starts at 0. If "ret" is absent, getInt throws before assigning, ret
                    // stays 0, and the response goes to onSuccess without an added openid.
                    int ret = 0;
                    try {
                        ret = res.getInt("ret");
                        if (ret == 0) {
                            // openid is not part of the profile response, so it is copied in from
                            // mTencent for the caller.
                            res.put("openid", mTencent.getOpenId());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A response that is not a JSONObject reaches neither branch, so no listener
                    // method is called.
                    if (ret == 0) {
                        mQQLoginResultListener.onSuccess(res);
                    } else {
                        mQQLoginResultListener.onError(AppApplication.getInstance().getApplicationContext().getString(R.string.get_wx_info_error));
                    }
                }
            }

            @Override
            public void onError(UiError uiError) {
                if (uiError != null) {
                    LogUtil.d(TAG, "onError:" + "code:" + uiError.errorCode + ", msg:"
                            + uiError.errorMessage + ", detail:" + uiError.errorDetail);
                }
                mQQLoginResultListener.onError(uiError != null ? uiError.errorMessage : "unknow error");
            }

            @Override
            public void onCancel() {
                mQQLoginResultListener.onCancel();
            }
        });
    }
}

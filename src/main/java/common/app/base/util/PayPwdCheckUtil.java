/*
 * Checks whether the current account has a payment password and reports the answer through
 * SetPayPwdListner. checkPayPwd first looks in a static map of UserInfo keyed by user name. A
 * cached non-empty password answers true at once. Otherwise it shows a progress dialog and fetches
 * the user info from CommonDataRepository. The fetch callback dismisses the dialog and reports
 * true or false, and when there is no password it can offer a dialog that routes to the
 * reset-password screen.
 */
package common.app.base.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.R;
import common.app.base.model.http.bean.Result;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.model.CommonDataRepository;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.MyProgressDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 检测是否设置支付密码
 */
public class PayPwdCheckUtil {

    private Context mContext;
    private MyProgressDialog mProgressDialog;
    public interface SetPayPwdListner{
        void hasSetPayPwd(boolean hasSetPwd);
    }

    /**
     * Static, so it is shared by every instance and kept for the life of the process; keyed by the
     * logged-in account's user name.
     */
    private static Map<String, UserInfo> mUserInfosMap;

    private UserInfo getCacheUser()
    {
        if (null == mUserInfosMap)
        {
            return null;
        }
        Account account = AppApplication.getInstance().getAccount();
        if (null == account)
        {
            return null;
        }
        String userName = account.getUserName();
        if (TextUtils.isEmpty(userName))
        {
            return null;
        }
        return mUserInfosMap.get(userName);
    }
    private void saveCacheUser(UserInfo userInfo)
    {
        if (null == mUserInfosMap)
        {
            mUserInfosMap = new HashMap<>();
        }
        Account account = AppApplication.getInstance().getAccount();
        if (null == account)
        {
            return ;
        }
        String userName = account.getUserName();
        if (TextUtils.isEmpty(userName))
        {
            return;
        }
        mUserInfosMap.put(userName, userInfo);
    }

    /**
     * Returns true only after calling the listener with true. A cached user with an empty password
     * returns false, so the caller falls through to a network check rather than answering false
     * from the cache.
     */
    private boolean checkCacheUserInfo(SetPayPwdListner listner)
    {
        UserInfo userInfo = getCacheUser();
        if(userInfo == null)
        {
            return false;
        }
        //已设置支付密码
        if(userInfo != null && !TextUtils.isEmpty(userInfo.getPay_password()))
        {
            listner.hasSetPayPwd(true);
            return true;
        }

        return false;
    }

    /**
     * showAlert only matters on the network path, since a cache hit never reaches the alert.
     */
    public void checkPayPwd(SetPayPwdListner listner, boolean showAlert)
    {
        if(checkCacheUserInfo(listner))
        {
            return;
        }

        getUserInfo(listner, showAlert);
    }

    public PayPwdCheckUtil(Context context)
    {
        mContext = context;
        mProgressDialog = new MyProgressDialog(mContext,
                mContext.getResources().getString(R.string.hold_on));
    }

    private void getUserInfo(SetPayPwdListner listner, boolean showAlert)
    {
        // Runs when the repository delivers the result. It skips all work, including dismissing
        // the progress dialog, if the activity has been destroyed or is finishing.
        Consumer<Result<UserInfo>> action = new Consumer<Result<UserInfo>>() {
            @Override
            public void accept(Result<UserInfo> user) throws Exception {
                // 页面销毁后不再操作context
                if(!isValidContext(mContext))
                {
                    return;
                }
                mProgressDialog.dismiss();
                if (user != null && user.isSuccess()) {
                    //判断是否设置支付密码,没有设置则提示

                    if(TextUtils.isEmpty(user.getData().getPay_password()))
                    {
                        listner.hasSetPayPwd(false);
                        if(showAlert)
                        {
                            showSetPwdAlert();
                        }
                    }
                    else
                    {
                        listner.hasSetPayPwd(true);
                    }



                } else {
                    // On failure the listener is not called at all; only a non-empty server
                    // message is shown, as a toast.
                    if (user != null && !TextUtils.isEmpty(user.getInfo())) {
                        Toast.makeText(mContext, user.getInfo(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }

        };
        // Shown before the request starts and dismissed only inside the callback.
        mProgressDialog.show();

        // 如果在页面销毁后仍然执行该方法action中context对象报错。 此时在action中判断context是否为空即可。
        CommonDataRepository.getInstance().getUserInfo(null, null, action);
    }

    /**
     * 显示设置支付密码的弹窗
     */
    private void showSetPwdAlert() {
        MyAlertDialog dialog = new MyAlertDialog(mContext, mContext.getString(R.string.no_pay_pwd_alert));
        dialog.setYesText(mContext.getString(R.string.set_pay_pwd));
        dialog.setonclick(new MyAlertDialog.Onclick() {

            @Override
            public void Yes() {
                // Opens the reset screen by its class name string through ActivityRouter.
                ActivityRouter.startActivity(mContext, "com.app.my.reset_paw.ResetPayPwdActivity");
                dialog.dismiss();
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 判断上下文是否有效
     */
    public static boolean isValidContext(Context context) {

        if (null == context) {
            return false;
        }
        // A non-null context that is not an Activity, such as the application context, always
        // counts as valid; only an Activity can be rejected for being destroyed or finishing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }
}

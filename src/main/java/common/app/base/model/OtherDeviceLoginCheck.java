/*
 * Decides whether a server message means the user must log in again. On a match it posts an
 * AccountError event on RxBus with code 10002.
 */
package common.app.base.model;

import android.text.TextUtils;

import common.app.AppApplication;
import common.app.R;
import common.app.RxBus;
import common.app.im.event.AccountError;

public class OtherDeviceLoginCheck {
    public static boolean check(String des) {
        if (!TextUtils.isEmpty(des)) {
            // A match is an exact match with the string resource, any text containing 请登录, or
            // exactly 请重新登录; null or empty messages return false.
            boolean error = des.equals(AppApplication.getContext().getString(R.string.common_3_7_string_20)) || des.contains("请登录") || "请重新登录".equals(des);
            if (error) {
                RxBus.getInstance().post(new AccountError(
                        AppApplication.getInstance().getString(R.string.error_login),
                        AppApplication.getInstance().getString(R.string.err_user_login_another_device),
                        10002));
                return true;
            }
        }
        return false;
    }
}

/*
 * Turns a request error into at most one toast. A server failure shows its message, network or
 * HTTP errors show R.string.framework_net_error, and anything else shows its own message. The
 * error is logged before any check, including when the context is null.
 */
package common.app.base.fragment.mall.catcherror;

import android.content.Context;

import common.app.R;
import common.app.base.model.OtherDeviceLoginCheck;
import common.app.im.exception.RemoteServerException;
import common.app.mall.util.ToastUtil;
import common.app.utils.LogUtil;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 请求出错时的统一提示：网络与 HTTP 错误提示网络异常；服务器返回的失败提示其信息（登录失效时通知重新登录）。
 */
public class ApiErrorHelper {

    public static void handleCommonError(Context context, Throwable e) {
        LogUtil.e("ApiErrorHelper", String.valueOf(e));
        if (context == null || e == null) {
            return;
        }
        // Catches a server failure given directly or wrapped one level deep.
        Throwable cause = e instanceof RemoteServerException ? e : e.getCause();
        if (cause instanceof RemoteServerException) {
            String msg = cause.getMessage();
            // No toast is shown when OtherDeviceLoginCheck.check returns true, or when the message
            // is null.
            if (!OtherDeviceLoginCheck.check(msg) && msg != null) {
                ToastUtil.showToast(msg);
            }
        } else if (e instanceof IOException || e instanceof HttpException) {
            ToastUtil.showToast(context.getString(R.string.framework_net_error));
        } else if (e.getMessage() != null) {
            ToastUtil.showToast(e.getMessage());
        }
    }
}

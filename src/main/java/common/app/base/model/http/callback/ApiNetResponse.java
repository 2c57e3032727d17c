/*
 * Base callback that turns a parsed Result into one of onSuccess, onFaile or onError and brackets
 * each request with the view model's loading dialog. Request code calls dispatchStart before
 * sending, then one of dispatchResult or dispatchError; both call dispatchEnd first, so the dialog
 * is hidden before any user callback runs. getDataType lets request code learn T at run time,
 * which erasure would otherwise hide.
 */
package common.app.base.model.http.callback;

import android.text.TextUtils;

import common.app.AppApplication;
import common.app.R;
import common.app.base.model.OtherDeviceLoginCheck;
import common.app.base.model.http.bean.Result;
import common.app.im.exception.RemoteServerException;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 一次接口请求的回调（在主线程调用）：status 为 1 时 onSuccess(data)；其他 status 时
 * onFaile(info, data, RemoteServerException)；网络或解析异常时 onError。
 * 带 BaseViewModel 且 showLoading 为 true 时，请求期间显示加载框。
 */
public abstract class ApiNetResponse<T> {

    /**
     * May be null; then no loading dialog is shown whatever mShowLoading says.
     */
    private final BaseViewModel mViewModel;
    private final boolean mShowLoading;

    public ApiNetResponse(BaseViewModel viewModel) {
        this(viewModel, false);
    }

    public ApiNetResponse(BaseViewModel viewModel, boolean showLoading) {
        mViewModel = viewModel;
        mShowLoading = showLoading;
    }

    public abstract void onSuccess(T data);

    /**
     * 服务器返回失败：默认提示 info（登录失效时改为通知重新登录）
     */
    public void onFaile(String msg, T data, Throwable cause) {
        // When OtherDeviceLoginCheck.check returns true, no message is shown.
        if (OtherDeviceLoginCheck.check(msg)) {
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * 网络或解析异常：默认提示网络异常
     */
    public void onError(Throwable e) {
        // Without an application context there is no toast and the error is dropped silently.
        if (AppApplication.getContext() != null) {
            ToastUtil.showToast(AppApplication.getContext().getString(R.string.framework_net_error));
        }
    }

    /**
     * data 的类型，取自匿名子类的泛型参数
     */
    public Type getDataType() {
        Class<?> cls = getClass();
        // Walks up to the class that directly extends ApiNetResponse; for new
        // ApiNetResponse<List<String>>(vm){...} that is the anonymous class, whose generic
        // superclass yields List<String>.
        while (cls != null && cls.getSuperclass() != ApiNetResponse.class) {
            cls = cls.getSuperclass();
        }
        if (cls != null) {
            Type sup = cls.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                // A subclass declared as class X<T> extends ApiNetResponse<T> gives only the
                // variable T, so Object is returned instead.
                if (!(arg instanceof java.lang.reflect.TypeVariable)) {
                    return arg;
                }
            }
        }
        return Object.class;
    }

    public void dispatchStart() {
        if (mShowLoading && mViewModel != null) {
            mViewModel.showLoadingDialog();
        }
    }

    public void dispatchResult(Result<T> result) {
        dispatchEnd();
        if (result != null && result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            // A null result still goes to onFaile, with null info, status 0 and null data.
            String info = result == null ? null : result.getInfo();
            int status = result == null ? 0 : result.getStatus();
            onFaile(info, result == null ? null : result.getData(), new RemoteServerException(info, status));
        }
    }

    public void dispatchError(Throwable e) {
        dispatchEnd();
        onError(e);
    }

    private void dispatchEnd() {
        if (mShowLoading && mViewModel != null) {
            mViewModel.dismissLoadingDialog();
        }
    }
}

/*
 * Base observer that shows an optional loading indicator from subscription until the stream ends
 * and routes items and errors to subclass hooks. onStart shows the indicator, onNext forwards each
 * item to dealData, and onError and onComplete both hide it, onError then calling dealError.
 */
package common.app.im.base;

import android.text.TextUtils;

import common.app.AppApplication;
import common.app.R;
import common.app.base.model.OtherDeviceLoginCheck;
import common.app.im.exception.RemoteServerException;
import common.app.mall.util.ToastUtil;
import common.app.utils.LogUtil;

import io.reactivex.observers.DisposableObserver;

/**
 * 订阅者：每个结果交给 dealData，出错交给 dealError。带 Loading 构造时，订阅期间显示加载提示。
 */
public abstract class NextSubscriber<T> extends DisposableObserver<T> {

    private Loading mLoading;
    private String mLoadingMsg;

    public NextSubscriber() {
    }

    public NextSubscriber(Loading loading, String loadingMsg) {
        mLoading = loading;
        mLoadingMsg = loadingMsg;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mLoading != null) {
            // An empty message keeps whatever title the indicator already has.
            if (!TextUtils.isEmpty(mLoadingMsg)) {
                mLoading.setTitle(mLoadingMsg);
            }
            mLoading.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        dealData(t);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        dealError(e);
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (mLoading != null) {
            mLoading.hindeLoading();
        }
    }

    public abstract void dealData(T t);

    /**
     * 默认：服务器返回的失败提示其信息（登录失效时通知重新登录），其他异常提示网络异常
     */
    protected void dealError(Throwable e) {
        LogUtil.e("NextSubscriber", String.valueOf(e));
        // Accepts the server exception either directly or as the cause of a wrapper, as RequstData
        // wraps it; any other error counts as a network failure.
        Throwable cause = e instanceof RemoteServerException ? e : (e == null ? null : e.getCause());
        if (cause instanceof RemoteServerException) {
            String msg = cause.getMessage();
            // No toast when the check reports a login from another device or when the message is
            // empty.
            if (!OtherDeviceLoginCheck.check(msg) && !TextUtils.isEmpty(msg)) {
                ToastUtil.showToast(msg);
            }
        } else if (AppApplication.getContext() != null) {
            ToastUtil.showToast(AppApplication.getContext().getString(R.string.framework_net_error));
        }
    }
}

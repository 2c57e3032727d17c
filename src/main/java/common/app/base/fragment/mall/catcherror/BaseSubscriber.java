/*
 * Base RxJava Observer for API calls. Each subscription joins the given CompositeDisposable so its
 * owner can cancel it, errors go to ApiErrorHelper.handleCommonError, and each value goes to the
 * overridable onNexts hook. If onNexts throws, the failure is sent through ErrorPush with the
 * value serialized by Gson. It is then shown as a toast, and the current page is closed unless the
 * short class name of the top activity ends with MainActivity.
 */
package common.app.base.fragment.mall.catcherror;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.google.gson.Gson;

import common.app.ErrorPush;
import common.app.R;
import common.app.mall.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseSubscriber<T> implements Observer<T> {
    private CompositeDisposable mDisposable;
    private Context mContext;
    private String model;
    private String method = "shop";
    private String interfaceUrl = "";
    private String interfaceParam = "";

    public BaseSubscriber(Context mContext, CompositeDisposable disposable) {
        this.mContext = mContext;
        this.mDisposable = disposable;
    }

    @Override
    public void onError(Throwable e) {
        ApiErrorHelper.handleCommonError(mContext, e);
    }

    @Override
    public void onNext(T t) {
        try {
            // Without a context, the value is dropped before onNexts runs, because the failure
            // path below needs the context for strings, system services and finishing.
            if (this.mContext == null) {
                return;
            }
            onNexts(t);
        } catch (Exception e) {
            e.printStackTrace();
            if (t != null) {
                ErrorPush.pushAbnormal(mContext, 1, model, method, "100", "200",
                        interfaceUrl, interfaceParam, mContext.getString(R.string.common_string_7) + new Gson().toJson(t)
                        + e.toString() + ErrorPush.getException(e));
            }
            ToastUtil.showToast(e.getMessage());

            // 当前栈顶不是主页时关闭出错的页面
            ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            // This takes the top activity of the most recent task. The finish branch casts
            // mContext, so it expects the context to be an Activity.
            ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
            if (!cn.getShortClassName().endsWith("MainActivity")) {
                ((Activity) mContext).finish();
            }
        }
    }

    /**
     * Subclasses override this to handle each value. Any exception thrown here goes into the
     * reporting, toast and page-closing path in onNext.
     */
    public void onNexts(T t) throws Exception {

    }

    @Override
    public void onSubscribe(Disposable d) {
        // A null container is allowed; the subscription is then not tracked and cannot be
        // cancelled in bulk.
        if (mDisposable != null) {
            mDisposable.add(d);
        }
    }

    @Override
    public void onComplete() {

    }

}

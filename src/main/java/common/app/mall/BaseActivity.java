package common.app.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.R;
import common.app.RxBus;
import common.app.base.base.BindingUtil;
import common.app.base.base.PermissionListener;
import common.app.base.base.RuntimePermissionRequest;
import common.app.base.model.OtherDeviceLoginCheck;
import common.app.base.model.http.bean.Result;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.MyProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 页面基类：不带泛型的子类由 setView() 给出布局；带泛型的子类由 ViewBinding 类型 VB 生成 mBinding。
 * 创建后依次调用 initView、initData；RxBus 事件在主线程交给 succeed；需要登录的页面未登录时转到登录页。
 */
public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivity {

    /**
     * 登录页
     */
    public static final String LOGIN_FRAGMENT = "com.app.lg4e.ui.fragment.login.LoginFragment";
    private static final int PERMISSION_REQUEST_CODE = 0x7f01;

    protected VB mBinding;
    protected Intent intent;
    protected MyProgressDialog myProgressDialog;

    private Disposable mEventDisposable;
    private final RuntimePermissionRequest mPermissionRequest = new RuntimePermissionRequest(PERMISSION_REQUEST_CODE);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedLogin() && !isLogined()) {
            ActivityRouter.startEmptyContentActivity(this, LOGIN_FRAGMENT);
            finish();
            return;
        }
        myProgressDialog = new MyProgressDialog(this, getString(R.string.framework_loading));
        int layout = setView();
        if (layout != 0) {
            setContentView(layout);
        } else {
            mBinding = BindingUtil.inflate(getClass(), getLayoutInflater(), null);
            if (mBinding != null) {
                setContentView(mBinding.getRoot());
            }
        }
        mEventDisposable = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::succeed, Throwable::printStackTrace);
        initView();
        initData();
    }

    /**
     * 不用 ViewBinding 的页面返回布局 id
     */
    public int setView() {
        return 0;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * RxBus 事件
     */
    public void succeed(Object event) {
    }

    protected boolean isNeedLogin() {
        return false;
    }

    public boolean isLogined() {
        return AppApplication.getInstance().getAccount() != null;
    }

    @Override
    protected void onDestroy() {
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        if (mEventDisposable != null) {
            mEventDisposable.dispose();
            mEventDisposable = null;
        }
        super.onDestroy();
    }

    public void showResult(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    public void toast(String msg) {
        showResult(msg);
    }

    /**
     * 提示失败应答的信息；登录失效时通知重新登录
     */
    public void showErrorResult(Result result) {
        if (result == null) {
            return;
        }
        if (!OtherDeviceLoginCheck.check(result.getInfo())) {
            showResult(result.getInfo());
        }
    }

    /**
     * 申请运行时权限：都已授予时直接 onGranted，否则向用户申请，结果为全部授予时 onGranted，否则 onDenied
     */
    public void requestRuntimePermisssions(String[] permissions, PermissionListener listener) {
        mPermissionRequest.request(this, permissions, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionRequest.onResult(requestCode, permissions, grantResults);
    }
}

/*
 * Base for MVVM screens. onCreate checks login, inflates the binding from the subclass's type
 * argument, runs initParam, creates the progress dialog and view model, ties the loading event to
 * that dialog, then calls initView and initData. It also provides a confirm dialog, runtime
 * permission requests, and RxBus subscriptions that onDestroy clears along with any open dialogs.
 */
package common.app.mvvm.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.R;
import common.app.RxBus;
import common.app.base.base.BindingUtil;
import common.app.base.base.PermissionListener;
import common.app.base.base.RuntimePermissionRequest;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.MyProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVVM 页面基类：mBinding 由泛型 VB 生成，viewModel 为泛型 VM 的实例（以本页为生命周期），
 * 生成 mBinding 后依次调用 initParam、initView、initData；viewModel 的加载事件由 mProgressDialog 显示。
 */
public abstract class BaseActivity<VM extends BaseViewModel, VB extends ViewBinding> extends FragmentActivity {

    /**
     * 登录页
     */
    public static final String LOGIN_FRAGMENT = common.app.mall.BaseActivity.LOGIN_FRAGMENT;
    /**
     * Fixed request code shared by every permission request from this screen; mPermissionRequest
     * uses it to match results.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x7f02;

    protected VB mBinding;
    protected Intent intent;
    protected VM viewModel;
    protected MyProgressDialog mProgressDialog;

    private AlertDialog mAlertDialog;
    private CompositeDisposable mCompositeDisposable;
    private final RuntimePermissionRequest mPermissionRequest = new RuntimePermissionRequest(PERMISSION_REQUEST_CODE);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen that needs login and has no account opens the login page and closes before
        // inflating, so no init method runs and viewModel stays null.
        if (isNeedLogin() && !isLogined()) {
            goLogin();
            finish();
            return;
        }
        // May return null; the screen then has no content view and initView receives null.
        mBinding = BindingUtil.inflate(getClass(), getLayoutInflater(), null);
        if (mBinding != null) {
            setContentView(mBinding.getRoot());
        }
        // Runs before mProgressDialog and viewModel exist, so both are still null inside
        // initParam.
        initParam();
        mProgressDialog = new MyProgressDialog(this, getString(R.string.framework_loading));
        // Falls back to BaseViewModel when no VM type argument is found.
        Class<VM> vmClass = BindingUtil.findTypeArgument(getClass(), BaseViewModel.class);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(vmClass != null ? vmClass : (Class<VM>) BaseViewModel.class);
        viewModel.setLifecycleOwner(this);
        // True shows the loading dialog; false or null hides it.
        viewModel.loadingEvent.observe(this, show -> {
            if (Boolean.TRUE.equals(show)) {
                showLoadingDialog();
            } else {
                dismissLoadingDialog();
            }
        });
        initView(mBinding == null ? null : mBinding.getRoot());
        initData();
    }

    public void initParam() {
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    /**
     * RxBus 事件（订阅 addSubscription(subscribeEvents()) 后收到）
     */
    public void succeed(Object event) {
    }

    /**
     * Delivers every RxBus event to succeed on the main thread. The returned Disposable is cleared
     * on destroy only if it is passed to addSubscription.
     */
    protected Disposable subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::succeed, Throwable::printStackTrace);
    }

    public void addSubscription(Disposable disposable) {
        // Created on the first subscription.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected boolean isNeedLogin() {
        return false;
    }

    public boolean isLogined() {
        // Being logged in means the application holds an account object.
        return AppApplication.getInstance().getAccount() != null;
    }

    public void goLogin() {
        ActivityRouter.startEmptyContentActivity(this, LOGIN_FRAGMENT);
    }

    public void showToast(String msg) {
        if (msg != null) {
            ToastUtil.showToast(msg);
        }
    }

    public void showToast(int resId) {
        ToastUtil.showToast(resId);
    }

    public void showLoadingDialog() {
        // Skips when the dialog is already showing or the screen is finishing, so repeated events
        // do not stack and no dialog opens on a closing screen.
        if (mProgressDialog != null && !mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 确认对话框：确定、取消分别调用 okListener、cancelListener（为 null 时只关闭对话框）
     */
    public void showAlertDialog(String content, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        DialogContainerEvent event = new DialogContainerEvent();
        event.content = content;
        event.okBtnListener = okListener;
        event.cancleBtnListener = cancelListener;
        // Closes any earlier confirm dialog and the loading dialog, so only one confirm dialog
        // exists.
        dismissDialog();
        // Buttons get null listeners here and are rebound in the show listener, because getButton
        // returns null until the dialog is shown.
        mAlertDialog = new AlertDialog.Builder(this)
                .setMessage(event.content)
                .setPositiveButton(R.string.framework_ok, null)
                .setNegativeButton(R.string.framework_cancel, null)
                .create();
        mAlertDialog.setOnShowListener(d -> {
            bindButton(mAlertDialog, DialogInterface.BUTTON_POSITIVE, event.okBtnListener);
            bindButton(mAlertDialog, DialogInterface.BUTTON_NEGATIVE, event.cancleBtnListener);
        });
        mAlertDialog.show();
    }

    private static void bindButton(AlertDialog dialog, int which, View.OnClickListener listener) {
        View button = dialog.getButton(which);
        if (button != null) {
            // The replacement listener stops the automatic dismiss, so a supplied listener must
            // close the dialog itself, for example through dismissDialog. A null listener just
            // dismisses.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 关闭确认对话框与加载框
     */
    public void dismissDialog() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        dismissLoadingDialog();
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
        // Forwarded so mPermissionRequest can match the code and call onGranted or onDenied.
        mPermissionRequest.onResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The null checks cover the path where onCreate returned early.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // Dialogs are closed before super.onDestroy so none outlives its window.
        dismissDialog();
        super.onDestroy();
    }
}

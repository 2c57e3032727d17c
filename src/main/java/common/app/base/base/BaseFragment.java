/*
 * Base fragment that content pages extend. onCreate reads the "PARAM_DATA" argument. onCreateView
 * builds the view from either a layout id or the VB binding found by reflection. onViewCreated
 * then either redirects to login or subscribes to RxBus and runs initView followed by initData.
 * The RxBus subscription and the progress dialog are tied to the view and are released in
 * onDestroyView, while the presenter is unsubscribed only in onDestroy. The targetFragment helpers
 * open another fragment through ActivityRouter with an empty, Parcelable, String or String-list
 * argument.
 */
package common.app.base.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import common.app.ActivityRouter;
import common.app.AppApplication;
import common.app.R;
import common.app.RxBus;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.ui.view.MyProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP 页面的 Fragment：视图来自泛型 VB 的 ViewBinding（或 initContentView 给出的布局），
 * 参数 "PARAM_DATA" 放在 mParamData，RxBus 事件交给 succeed，Presenter 在页面销毁时取消订阅。
 * 通常放在 ContentActivity 中打开（getEmptyIntent / getParIntent / getStrIntent 及 targetFragment*）。
 */
public abstract class BaseFragment<P extends BasePresenter, VB extends ViewBinding> extends Fragment {

    /**
     * The only argument key that getBundleData reads.
     */
    public static final String PARAM_DATA = "PARAM_DATA";
    /**
     * targetFragment*ForResult 的请求码
     */
    public static final int REQUEST_CODE = 1;

    protected VB mBinding;
    /**
     * Null when the host is not a BaseActivity, because onAttach assigns it only in that case.
     */
    protected BaseActivity mActivity;
    protected P mPresenter;
    /**
     * Null when there are no arguments or the key is absent; otherwise it holds the stored value
     * uncast.
     */
    protected Object mParamData;
    protected boolean mIsArrayString;

    /**
     * Created lazily by progressDialog and reused for every later showLoading and setTitle call.
     */
    private MyProgressDialog mProgressDialog;
    /**
     * Created in onViewCreated and disposed in onDestroyView.
     */
    private Disposable mEventDisposable;

    public static Intent getEmptyIntent(Context context, String fragmentClass) {
        return ActivityRouter.getEmptyContentIntent(context, fragmentClass);
    }

    public static Intent getParIntent(Context context, Parcelable data, String fragmentClass) {
        return ActivityRouter.getParContentIntent(context, fragmentClass, data);
    }

    public static Intent getStrIntent(Context context, String data, String fragmentClass) {
        return ActivityRouter.getStrContentIntent(context, fragmentClass, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is true when the fragment is being recreated. The default getBundleData ignores
        // it and reads the arguments either way.
        getBundleData(savedInstanceState != null);
    }

    /**
     * 读取参数 "PARAM_DATA"：Parcelable、String 或 String 列表（此时 mIsArrayString 为 true）
     */
    protected void getBundleData(boolean isRestore) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mParamData = arguments.get(PARAM_DATA);
            // Any ArrayList sets the flag, so a page opened with a string list can test it before
            // casting mParamData.
            mIsArrayString = mParamData instanceof ArrayList;
        }
    }

    /**
     * 不用 ViewBinding 的页面返回布局 id
     */
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Zero means use the VB binding. A nonzero id takes priority, and mBinding then stays
        // null.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = initContentView(inflater, container, savedInstanceState);
        if (layout != 0) {
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            return inflater.inflate(layout, container, false);
        }
        // When the subclass declares no ViewBinding type argument, the binding and the returned
        // view are both null, so the page has no UI.
        mBinding = BindingUtil.inflate(getClass(), inflater, container);
        return mBinding == null ? null : mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The login check runs first, so a redirected page never subscribes to RxBus and never
        // runs initView or initData.
        if (isNeedLogin() && !isLogined()) {
            ActivityRouter.startEmptyContentActivity(getContext(), BaseActivity.LOGIN_FRAGMENT);
            if (getActivity() != null) {
                // Finishing the host means the protected page is not left behind the login page.
                getActivity().finish();
            }
            return;
        }
        // Events are delivered on the main thread so succeed can touch views. An error is printed
        // and, as RxJava does, ends the subscription.
        mEventDisposable = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::succeed, Throwable::printStackTrace);
        initView(view);
        // initView always runs before initData, so loading code can rely on views being set up.
        initData();
    }

    protected void initView(View view) {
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
        // Logged-in status is defined only as the application holding a non-null account.
        return AppApplication.getInstance().getAccount() != null;
    }

    /**
     * 宿主页面按返回键时调用，默认关闭宿主页面
     */
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 点击输入框以外时是否收起软键盘
     */
    public boolean needAutoHide() {
        return true;
    }

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // Nulled after disposing so a later onDestroyView does nothing.
        if (mEventDisposable != null) {
            mEventDisposable.dispose();
            mEventDisposable = null;
        }
        // Dismissing here keeps a showing dialog from outliving the fragment's view.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is released in onDestroy rather than onDestroyView, so its work survives a
        // view recreation.
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        super.onDestroy();
    }

    /* ---------------- 提示与加载框 ---------------- */

    public void showMsg(String msg) {
        // A null message is silently ignored.
        if (msg != null) {
            ToastUtil.showToast(msg);
        }
    }

    public void showMsg(int resId) {
        ToastUtil.showToast(resId);
    }

    private MyProgressDialog progressDialog() {
        // Returns null while the fragment is detached, so every caller checks for null. The
        // initial text is R.string.framework_loading.
        if (mProgressDialog == null && getActivity() != null) {
            mProgressDialog = new MyProgressDialog(getActivity(), getString(R.string.framework_loading));
        }
        return mProgressDialog;
    }

    /**
     * 设置加载框的文字
     */
    public void setTitle(String title) {
        MyProgressDialog dialog = progressDialog();
        // Creates the dialog if needed, so a title set before showLoading is kept.
        if (dialog != null && title != null) {
            dialog.setMsg(title);
        }
    }

    public void showLoading() {
        MyProgressDialog dialog = progressDialog();
        // The isShowing check makes repeated showLoading calls show the dialog only once.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hindeLoading() {
        // Never creates the dialog, so calling this before any showLoading does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /* ---------------- 打开其他页面 ---------------- */

    public void targetFragment(String fragmentClass) {
        startActivity(getEmptyIntent(getActivity(), fragmentClass));
    }

    public void targetFragment4P(String fragmentClass, Parcelable data) {
        startActivity(getParIntent(getActivity(), data, fragmentClass));
    }

    public void targetFragment4S(String fragmentClass, String data) {
        startActivity(getStrIntent(getActivity(), data, fragmentClass));
    }

    public void targetFragment4SList(String fragmentClass, List<String> data) {
        // Copied into an ArrayList for the router. A null list throws NullPointerException from
        // the ArrayList constructor.
        startActivity(ActivityRouter.getArrayStrContentActivity(getActivity(), fragmentClass, new ArrayList<>(data)));
    }

    public void targetFragment4PForResult(String fragmentClass, Parcelable data) {
        // The result is delivered to this fragment's onActivityResult with REQUEST_CODE.
        startActivityForResult(getParIntent(getActivity(), data, fragmentClass), REQUEST_CODE);
    }

    public void targetFragment4SForResult(String fragmentClass, String data) {
        startActivityForResult(getStrIntent(getActivity(), data, fragmentClass), REQUEST_CODE);
    }

    public void targetFragment4SListForResult(String fragmentClass, List<String> data) {
        startActivityForResult(ActivityRouter.getArrayStrContentActivity(getActivity(), fragmentClass, new ArrayList<>(data)), REQUEST_CODE);
    }

    /* ---------------- 视图工具 ---------------- */

    public int getDimension(int dimenRes) {
        // Returns whole pixels. A nonzero dimension rounds to at least 1.
        return getResources().getDimensionPixelSize(dimenRes);
    }

    public void setLeftDrawable(TextView textView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the intrinsic size is applied
            // first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public void setLeftDrawable(TextView textView, int drawableRes, int size) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        if (drawable != null) {
            // Bounds are a square of size by size pixels, for example 48 gives 0,0,48,48.
            drawable.setBounds(0, 0, size, size);
        }
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public void setRightDrawable(TextView textView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    public int getColor(int colorRes) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        return ContextCompat.getColor(requireContext(), colorRes);
    }

    /**
     * 让文字中的链接可点击
     */
    public void setTouchableSpan(TextView textView) {
        // Without this movement method, link spans render but do not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 复制文字到剪贴板
     */
    public void clipboardText(String text) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Replaces the current primary clip with a plain-text clip labelled "text".
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}

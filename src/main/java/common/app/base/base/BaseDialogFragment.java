/*
 * Base dialog fragment that Android calls back in this order: onAttach, then onCreateView, then
 * onViewCreated, then onDestroy. Subclasses override only the hooks. getArgument runs while the
 * view is being created, and initViews then initEvents run once the view exists. The presenter set
 * through setPresenter is shared with subclasses and is unsubscribed when the fragment is
 * destroyed.
 */
package common.app.base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import common.app.mall.util.ToastUtil;

/**
 * 对话框 Fragment：子类在 onCreateView 中建好视图后调用 super.onCreateView（此时读取参数 getArgument），
 * 视图建好后依次调用 initViews、initEvents；页面销毁时 Presenter 取消订阅。
 */
public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment {

    protected P mPresenter;
    protected Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mActivity stays null if the fragment is attached to a context that is not an Activity.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read before the view is built, so fields filled by getArgument are ready
        // when initViews runs.
        getArgument();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before initEvents, so listeners can be attached to views that already
        // exist.
        initViews();
        initEvents();
    }

    /**
     * 读取参数
     */
    public void getArgument() {
    }

    protected void initViews() {
    }

    protected void initEvents() {
    }

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    public void showMsg(String msg) {
        if (msg != null) {
            ToastUtil.showToast(msg);
        }
    }

    public void showMsg(int resId) {
        ToastUtil.showToast(resId);
    }

    @Override
    public void onDestroy() {
        // Null-checked because setPresenter may never have been called.
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        super.onDestroy();
    }
}

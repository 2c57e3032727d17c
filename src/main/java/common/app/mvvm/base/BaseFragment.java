/*
 * Ties a fragment to a view binding and to a ViewModel whose class comes from the generic type
 * arguments. onCreateView calls initParam and inflates the binding. onViewCreated then builds the
 * ViewModel, links its loading flag to a progress dialog and subscribes to RxBus, and only after
 * that calls initView and initData. The ViewModel's lifecycle owner, the dialog observer and the
 * RxBus subscription all follow the view's lifetime. onDestroyView releases the subscription and
 * closes the dialog.
 */
package common.app.mvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import common.app.R;
import common.app.RxBus;
import common.app.base.base.BindingUtil;
import common.app.ui.view.MyProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * MVVM 的 Fragment：mBinding 由泛型 VB 生成，viewModel 为泛型 VM 的实例（以本 Fragment 的视图为生命周期），
 * 依次调用 initParam、initView、initData；viewModel 的加载事件显示加载框；RxBus 事件在主线程交给 succeed。
 */
public abstract class BaseFragment<VM extends BaseViewModel, VB extends ViewBinding> extends Fragment {

    protected VB mBinding;
    protected VM viewModel;
    protected Context mContext;

    private Disposable mEventDisposable;
    private MyProgressDialog mProgressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from onAttach so subclasses have a Context even before the view exists.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initParam runs before inflation, so subclasses can read arguments that the layout setup
        // depends on.
        initParam();
        mBinding = BindingUtil.inflate(getClass(), inflater, container);
        // When no binding could be made, the fragment returns no view. onViewCreated is then not
        // called, so viewModel stays null.
        return mBinding == null ? null : mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<VM> vmClass = BindingUtil.findTypeArgument(getClass(), BaseViewModel.class);
        // The ViewModel is scoped to this fragment. AndroidViewModelFactory is needed because the
        // ViewModel constructor takes an Application. If no VM type argument is found, plain
        // BaseViewModel is used.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(vmClass != null ? vmClass : (Class<VM>) BaseViewModel.class);
        // Passing the view's lifecycle owner makes observe() in the ViewModel drop its observers
        // when this view is destroyed.
        viewModel.setLifecycleOwner(getViewLifecycleOwner());
        viewModel.loadingEvent.observe(getViewLifecycleOwner(), show -> {
            if (Boolean.TRUE.equals(show)) {
                // The dialog is created once and reused, and the isShowing check keeps repeated
                // true values from showing it twice.
                if (mProgressDialog == null) {
                    mProgressDialog = new MyProgressDialog(requireActivity(), getString(R.string.framework_loading));
                }
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            } else if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        });
        // Every RxBus event, of any type, reaches succeed on the main thread. An error is only
        // printed, and it ends the subscription.
        mEventDisposable = RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::succeed, Throwable::printStackTrace);
        initView(view);
        initData();
    }

    public void initParam() {
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    /**
     * RxBus 事件
     */
    public void succeed(Object event) {
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops events from reaching a fragment whose view is gone. The field is
        // nulled so a later view gets a fresh subscription.
        if (mEventDisposable != null) {
            mEventDisposable.dispose();
            mEventDisposable = null;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroyView();
    }
}

/*
 * View contract implemented by fragments. getActivity and getContext match Fragment's own methods,
 * so a BaseFragment subclass satisfies them without extra code.
 */
package common.app.base.base;

import android.app.Activity;
import android.content.Context;

import common.app.im.base.Loading;

/**
 * Fragment 页面的 View：由 BaseFragment 实现
 */
public interface BaseFragmentView<T> extends Loading {
    void setPresenter(T presenter);

    void showMsg(String msg);

    void showMsg(int resId);

    Activity getActivity();

    Context getContext();
}

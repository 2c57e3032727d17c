/*
 * Contract for dialog views: receiving a presenter and showing text or string-resource messages.
 */
package common.app.base.base;

/**
 * 对话框页面的 View：由 BaseDialogFragment 实现
 */
public interface BaseDialogView<T> {
    void setPresenter(T presenter);

    void showMsg(String msg);

    void showMsg(int resId);
}

package common.app.base.base;

/**
 * 页面的 Presenter：页面显示后 subscribe 开始加载，页面销毁时 unsubscribe 取消请求
 */
public interface BasePresenter {
    void subscribe();

    void unsubscribe();
}

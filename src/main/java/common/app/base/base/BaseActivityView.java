/*
 * Contract through which an activity-backed view is handed its presenter.
 */
package common.app.base.base;

/**
 * Activity 页面的 View
 */
public interface BaseActivityView<T> {
    void setPresenter(T presenter);
}

/*
 * Callbacks for the outcome of a WeChat login attempt.
 */
package common.app.base.thirdlogin;

public interface WxLoginResultListener {
    void onSuccess(String code);
    void onError(String msg);
    void onCancel();
}

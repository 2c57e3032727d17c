/*
 * Outcome callback through which payment code reports success or failure with a message.
 */
package common.app.base.pay;

/**
 * 支付结果回调
 */
public interface PayResultListener {
    void onSuccess(String msg);

    void onFail(String msg);
}

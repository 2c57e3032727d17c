/*
 * Callback that receives the request flag and the data text, or null on failure.
 */
package common.app.model.net.okhttps;

/**
 * OkHttps 的应答回调（主线程）：成功时 responseInfo 为应答 data 的文本，失败时为 null
 */
public interface BusinessResponse {
    void OnMessageResponse(int flag, String responseInfo);
}

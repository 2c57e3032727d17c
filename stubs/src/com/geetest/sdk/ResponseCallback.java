// Stand-in for a class of the geetest captcha SDK (the GT3 classes GeetestManager is written
// against are not served: the served sensebot 4.x has other, obfuscated classes): the answer to
// one request of HttpClient, on the main thread.
package com.geetest.sdk;

public interface ResponseCallback<T> {
    void onResponse(int code, String message, T result);
}

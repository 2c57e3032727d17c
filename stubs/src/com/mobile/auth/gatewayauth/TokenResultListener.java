// Stand-in for Aliyun one-tap phone login's TokenResultListener (not served by Maven Central).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

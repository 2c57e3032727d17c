// Stand-in for the Tencent QQ SDK's IUiListener (not served by Maven Central).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

// Stand-in for the Tencent QQ SDK's UserInfo (not served by Maven Central): the signed-in user's
// profile request, answered as Tencent answers every request (see Tencent.setAnswer).
package com.tencent.connect;

import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Bundle params = new Bundle();
        params.putString("openid", token.getOpenId());
        params.putString("access_token", token.getAccessToken());
        Tencent.answer(Tencent.ACTION_GET_USER_INFO, params, listener);
    }
}

// Stand-in for the Tencent QQ SDK's Tencent (not served by Maven Central). QQ sign-in and sharing
// are outside services that are not rebuilt here: every request (login, get_user_info,
// share_to_qq) is answered on the main thread as a user who cancels in the QQ app would
// (IUiListener.onCancel), unless a test's own call to setAnswer gives another answer.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_GET_USER_INFO = "get_user_info";
    public static final String ACTION_SHARE_TO_QQ = "share_to_qq";

    /** Answers a request in place of the QQ app. */
    public interface Answer {
        void answer(String action, Bundle params, IUiListener listener);
    }

    private static volatile Answer answer;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** For tests: the answer to give from now on; null restores the user who cancels. */
    public static void setAnswer(Answer a) {
        answer = a;
    }

    /** Delivers a request's answer on the main thread. */
    public static void answer(final String action, final Bundle params, final IUiListener listener) {
        if (listener == null) {
            return;
        }
        final Answer a = answer;
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (a != null) {
                    a.answer(action, params, listener);
                } else {
                    listener.onCancel();
                }
            }
        });
    }

    /** The answers come straight to the listener given to the request, so no result is left here. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        // Always false in this stub, and both arguments are ignored; in the QQ SDK this reads the
        // result Intent of the login or share screen and passes its outcome to the listener.
        return false;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    /**
     * Starts no QQ app or web sign-in, unlike the SDK: the listener gets only what answer posts
     * (onCancel unless setAnswer gave another Answer), and the return value is always 0.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        answer(ACTION_LOGIN, scopeParams(scope), listener);
        return 0;
    }

    public int login(Fragment fragment, String scope, IUiListener listener) {
        answer(ACTION_LOGIN, scopeParams(scope), listener);
        return 0;
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        token.setAccessToken(accessToken, expiresInSeconds);
    }

    public QQToken getQQToken() {
        return token;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(ACTION_SHARE_TO_QQ, params, listener);
    }

    private static Bundle scopeParams(String scope) {
        Bundle b = new Bundle();
        b.putString("scope", scope);
        return b;
    }
}

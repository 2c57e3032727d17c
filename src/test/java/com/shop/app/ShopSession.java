/*
 * Makes a server account for a test through the app's own HttpMethods client, so the app's screens
 * then use the session cookie that client keeps. login runs three posts in order: the SMS code,
 * registration and login. It then sets the result as AppApplication's account and starts the XMPP
 * service. A later login replaces the earlier account.
 */
package com.shop.app;

import com.app.host.Host;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import common.app.AppApplication;
import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;
import common.app.utils.digest.EAICoderUtil;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import appserver.AppServerRule;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A test's account on the stand-in server, made through the app's own HTTP client (its cookie jar
 * keeps the session): an SMS code, registration, login; the account is then the app's logged-in
 * account. Registration and login have their own screens and tests (com.app).
 */
final class ShopSession {
    /**
     * The plain password, RSA-encoded before it is sent.
     */
    static final String PASSWORD = "abc123";

    private ShopSession() {
    }

    /** Posts a form to the API and returns the answer's data, failing on a status other than 1. */
    static JsonObject post(String path, Map<String, String> form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        // The path is appended to BASE_URL as given, so callers pass it without a leading slash.
        Request request = new Request.Builder().url(HttpMethods.BASE_URL + path).post(body.build()).build();
        // A synchronous call; try-with-resources closes the response once the body is read.
        try (Response response = HttpMethods.getInstance().getOkHttpClient().newCall(request).execute()) {
            JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
            // Any status other than 1 fails the test with the path and the whole answer; the whole
            // answer is returned, and callers take data from it.
            if (answer.get("status").getAsInt() != 1) {
                throw new AssertionError(path + ": " + answer);
            }
            return answer;
        }
    }

    static Map<String, String> form(String... kv) {
        // A TreeMap sends the fields sorted by name; a repeated key keeps its last value, and an
        // odd number of arguments throws.
        Map<String, String> m = new TreeMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Registers the mobile, logs it in and makes it the app's account. */
    static Account login(AppServerRule server, String mobile) throws IOException {
        post("user/verify/GetMobileVerify", form("mobile", mobile, "is_new", "1"));
        String pwd = EAICoderUtil.getRSAPublicCode(PASSWORD);
        // The SMS code is read from the server for this mobile, so GetMobileVerify must run first.
        post("user/register/Register", form("mobile", mobile, "verify_sms", server.server().lastCode(mobile),
                "passwd_one", pwd, "passwd_two", pwd, "nickname", "买家" + mobile.substring(7)));
        JsonObject data = post("user/login/Login", form("name", mobile, "passwd", pwd)).getAsJsonObject("data");
        // The login answer's data becomes the Account that the app then treats as logged in.
        Account account = new Gson().fromJson(data, Account.class);
        AppApplication.getInstance().setAccount(account);
        Host.runXmppService();
        return account;
    }
}

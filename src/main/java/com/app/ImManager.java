/*
 * Adapts the app's Account to XsyImManager. Login and the service check both first repair the
 * running IM client's config when it has no server domain. They then pass the inner account and a
 * salted MD5 password computed the same way for both, so the credentials always match. Logout and
 * isImUse forward directly.
 */
package com.app;

import android.content.Context;
import android.text.TextUtils;

import common.app.im.base.ImLoginCallback;
import common.app.lg4e.entity.Account;
import common.app.utils.digest.EAICoderUtil;

import messager.app.im.XsyImManager;
import messager.app.im.XsyInitData;
import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.XsyImConfig;

/**
 * The app's entry to the IM: logs the user's IM account in and out through XsyImManager. The IM
 * account is the user's inner account; its password is the MD5 of the salt plus the inner
 * account, as MainActivity.checkImServiceIsRunning derives it.
 */
public class ImManager {

    private static final String IM_PASSWORD_SALT = "YOUR_IM_PASSWORD_SALT";

    /**
     * Created lazily; getInstance is synchronized, so concurrent first calls still produce a
     * single instance.
     */
    private static ImManager INSTANCE;

    private ImManager() {
    }

    public static synchronized ImManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ImManager();
        }
        return INSTANCE;
    }

    public void imLogin(Account account, ImLoginCallback callback) {
        // Without an inner account nothing is sent and the callback is never invoked.
        if (account == null || TextUtils.isEmpty(account.innerAccount)) {
            return;
        }
        applyImSettings();
        XsyImManager.getInstance().imLogin(account.innerAccount, imPassword(account), callback);
    }

    public void imLogout() {
        XsyImManager.getInstance().imLogout();
    }

    public boolean isImUse() {
        return XsyImManager.getInstance().isUseIm();
    }

    /**
     * Restarts the IM services of a logged-in account when they are not running.
     */
    public void checkImServiceIsRunning(Context context, Account account) {
        // Only an account holding both a user name and an access token counts as logged in; any
        // other account returns without touching the IM services.
        if (account == null || TextUtils.isEmpty(account.userName) || TextUtils.isEmpty(account.getAccessToken())) {
            return;
        }
        applyImSettings();
        XsyImManager.getInstance().checkImServiceIsRunning(context, account.innerAccount, imPassword(account));
    }

    /**
     * On the first start the IM settings (server, port, appid) arrive with the remote config after
     * the IM client was set up without them: the running client takes a config built from the saved
     * ones (the client, its service receiver and executor stay).
     */
    private static void applyImSettings() {
        XsyImConfig config = XsyIMClient.getInstance().getmConfig();
        // A null config is left untouched; only a config that exists but has an empty server
        // domain is replaced.
        if (config != null && TextUtils.isEmpty(config.getServerDomain())) {
            XsyIMClient.getInstance().setmConfig(XsyInitData.getInstance().imConfig(null, null));
        }
    }

    private static String imPassword(Account account) {
        // The salt comes first and the inner account follows directly, with no separator, before
        // hashing.
        return EAICoderUtil.getMD5Code(IM_PASSWORD_SALT + account.innerAccount);
    }
}

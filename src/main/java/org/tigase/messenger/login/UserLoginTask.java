/*
 * Drives one login attempt. doInBackground waits for XsyIMClient's bound service, reads the port
 * from its config, reports progress 10, then makes the blocking login call and maps exceptions to
 * result codes. errorMessage carries the failure text from the worker thread to onPostExecute,
 * which runs after doInBackground returns. Like any AsyncTask it can be executed only once.
 */
package org.tigase.messenger.login;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;

import common.app.utils.LogUtil;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.XsyImCallBack;
import org.tigase.messenger.XsyImConfig;
import org.tigase.messenger.phone.pro.service.XMPPService;

import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.XMPPException;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;

/**
 * Logs an account in to the XMPP server through the bound XMPPService: JID and password, on the
 * given host and the port of the IM settings, with the given resource. The result goes to the
 * callback on the main thread: onSuccess, or onError with 201 (no XMPP service), 202 (user or
 * password refused) or 300 (server not reachable).
 */
public class UserLoginTask extends AsyncTask<Void, Integer, Integer> {

    private static final String TAG = "logUserLoginTask";

    public static final int OK = 0;
    public static final int ERROR_NO_SERVICE = 201;
    public static final int ERROR_AUTHENTICATION = 202;
    public static final int ERROR_SERVER_NOT_REACHABLE = 300;

    /**
     * Upper bound on waiting for the service. Polling every 100 ms gives about 150 checks before
     * giving up.
     */
    private static final long SERVICE_WAIT_MS = 15000;
    /** XsyIMClient tries again at once after 202; the pause keeps those retries apart. */
    private static final long AUTH_RETRY_PAUSE_MS = 2000;

    private final Context context;
    private final String xmppId;
    private final String password;
    private final String hostname;
    private final String resource;
    private final String nickname;
    private final boolean active;
    private final XsyImCallBack callBack;
    /**
     * Written only in doInBackground and read in onPostExecute. It stays empty on success.
     */
    private String errorMessage = "";

    /**
     * @param active keep the login so the service connects the account again by itself
     */
    public UserLoginTask(Context context, String xmppId, String password, String hostname, String resource,
                         String nickname, boolean active, XsyImCallBack callBack) {
        this.context = context;
        this.xmppId = xmppId;
        this.password = password;
        this.hostname = hostname;
        // A null resource falls back to the configured default resource.
        this.resource = resource == null ? XsyImConfig.TIGASE_RESOUCE : resource;
        this.nickname = nickname;
        this.active = active;
        this.callBack = callBack;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        XMPPService service = waitForService();
        if (service == null) {
            errorMessage = "XMPP service not bound";
            return ERROR_NO_SERVICE;
        }
        XsyImConfig config = XsyIMClient.getInstance().getmConfig();
        // The config is read on every run, so a port change applies to the next login. With no
        // config the port is 5222.
        int port = config == null ? 5222 : config.getServerPort();
        // The only progress step. onProgressUpdate forwards it to the callback together with the
        // host name.
        publishProgress(10);
        try {
            // Blocks this worker thread until the login completes or throws.
            service.login(BareJID.bareJIDInstance(xmppId), password, hostname, port, resource, active);
            return OK;
        } catch (XMPPException e) {
            errorMessage = "" + e.getMessage();
            // Only not_authorized maps to 202. Every other XMPP error condition is reported as
            // 300.
            if (e.getCondition() == XMPPException.ErrorCondition.not_authorized) {
                SystemClock.sleep(AUTH_RETRY_PAUSE_MS);
                return ERROR_AUTHENTICATION;
            }
            return ERROR_SERVER_NOT_REACHABLE;
        } catch (JaxmppException e) {
            errorMessage = "" + e.getMessage();
            return ERROR_SERVER_NOT_REACHABLE;
        }
    }

    private XMPPService waitForService() {
        long end = SystemClock.uptimeMillis() + SERVICE_WAIT_MS;
        while (true) {
            XMPPService service = XsyIMClient.getInstance().getServiceConnection().getService();
            // The deadline is checked after each lookup, so a service that appears in the last
            // poll is still returned. When time runs out, service is null here.
            if (service != null || SystemClock.uptimeMillis() > end) {
                return service;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as if no service were bound.
                return null;
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // The callback is used here and in onPostExecute without a null check, so this task needs
        // a non-null callback.
        callBack.onProgress(values[0], "connecting " + hostname);
    }

    @Override
    protected void onPostExecute(Integer code) {
        if (code == OK) {
            callBack.onSuccess();
        } else {
            LogUtil.d(TAG, "login of " + xmppId + " failed: " + code + " " + errorMessage);
            callBack.onError(code, errorMessage);
        }
    }
}

/*
 * Runs the logout of the bound XMPPService off the main thread and reports to an optional callback
 * afterwards. The boolean from doInBackground tells onPostExecute whether a service was there to
 * call.
 */
package org.tigase.messenger.login;

import android.content.Context;
import android.os.AsyncTask;

import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.XsyImCallBack;
import org.tigase.messenger.phone.pro.service.XMPPService;

/**
 * Logs every account out of the XMPP server and drops their kept logins; the callback hears the
 * end on the main thread (onError 201 when the XMPP service is not bound).
 */
public class UserLogOutTask extends AsyncTask<Void, Void, Boolean> {

    private final Context context;
    private final XsyImCallBack callBack;

    public UserLogOutTask(Context context, XsyImCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The service is looked up once, without the wait that the login task uses, so a logout
        // right after startup can end in 201.
        XMPPService service = XsyIMClient.getInstance().getServiceConnection().getService();
        if (service == null) {
            return false;
        }
        service.logout();
        return true;
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // A null callback is allowed. The logout still runs but nobody hears the result.
        if (callBack == null) {
            return;
        }
        if (done) {
            callBack.onSuccess();
        } else {
            callBack.onError(201, "XMPP service not bound");
        }
    }
}

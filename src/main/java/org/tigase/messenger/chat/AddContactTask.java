/*
 * Asks for a contact's presence on a background thread, through the Jaxmpp presence module. It
 * first sends an unsubscribe to the JID and then a fresh subscribe to the same JID. The pre- and
 * post-execute hooks only call through to AsyncTask.
 */
package org.tigase.messenger.chat;

import android.os.AsyncTask;
import android.util.Log;

import tigase.jaxmpp.android.Jaxmpp;
import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.XMPPException;
import tigase.jaxmpp.core.client.xmpp.modules.presence.PresenceModule;

public class AddContactTask
        extends AsyncTask<Void, Integer, Boolean> {

    private final static String TAG = "AddContactTask";
    private final BareJID jid;
    private final String name;
    private final BareJID account;
    private final Jaxmpp jaxmpp;
    private XMPPException.ErrorCondition error = null;
    private boolean result = false;

    public AddContactTask(Jaxmpp jaxmpp, BareJID account, BareJID jid, String name) {

        Log.d(TAG, "AddContactTask()" + account + "," + jid);
        this.jid = jid;
        this.name = name;
        this.account = account;
        this.jaxmpp = jaxmpp;
    }

    @Override
    protected Boolean doInBackground(Void... arg0) {
        try {
            // Order matters: unsubscribe goes out before subscribe, so the last presence request
            // the server sees for this JID is the subscribe.
            jaxmpp.getModule(PresenceModule.class).unsubscribe(JID.jidInstance(jid));
            jaxmpp.getModule(PresenceModule.class).subscribe(JID.jidInstance(jid));
            // Returns the current value of the result field, which this class never changes from
            // its initial false.
            return result;
        }
        catch (Exception e) {
            // Any exception from either send is logged here, and the task reports FALSE.
            Log.e(getClass().getSimpleName(), "Can't add contact to roster", e);
            return Boolean.FALSE;
        }
    }


    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}

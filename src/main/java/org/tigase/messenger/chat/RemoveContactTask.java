/*
 * Removes a contact on a background thread, but only while the connection is up. It sends an
 * unsubscribe and then an unsubscribed presence to the JID, and then deletes the JID from the
 * roster store.
 */
package org.tigase.messenger.chat;

import android.os.AsyncTask;

import tigase.jaxmpp.android.Jaxmpp;
import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.xmpp.modules.presence.PresenceModule;
import tigase.jaxmpp.core.client.xmpp.modules.roster.RosterModule;

public class RemoveContactTask
        extends AsyncTask<Void, Void, Void> {

    private final BareJID jid;
    private final BareJID account;
    private final Jaxmpp jaxmpp;

    public RemoveContactTask(Jaxmpp jaxmpp, BareJID account, BareJID jid) {
        this.jid = jid;
        this.account = account;
        this.jaxmpp = jaxmpp;
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        try {
            // When not connected, nothing is sent or removed, and the task still completes
            // normally.
            if (jaxmpp.isConnected()) {
                jaxmpp.getModule(PresenceModule.class).unsubscribe(JID.jidInstance(jid));
                jaxmpp.getModule(PresenceModule.class).unsubscribed(JID.jidInstance(jid));

                RosterModule.getRosterStore(jaxmpp.getSessionObject()).remove(jid);

            }
        }
        catch (Exception e) {
        }
        // Exceptions from the sends or the roster removal are caught, so the task returns null
        // whether or not the steps succeeded.
        return null;
    }
}

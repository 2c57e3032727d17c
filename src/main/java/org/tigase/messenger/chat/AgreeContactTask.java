/*
 * Accepts a contact on a background thread. It asks the roster store to add the JID with the given
 * name, sends a subscribed presence to that JID, and then blocks until the roster request answers.
 * The three roster callbacks share the answered flag and this task's monitor with doInBackground.
 * Only onSuccess sets result to true, so an error or a timeout yields false. The callbacks must
 * run on a thread other than the one in doInBackground, or the wait would never end.
 */
package org.tigase.messenger.chat;

import android.os.AsyncTask;
import android.util.Log;

import tigase.jaxmpp.android.Jaxmpp;
import tigase.jaxmpp.core.client.AsyncCallback;
import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.XMPPException;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xmpp.modules.presence.PresenceModule;
import tigase.jaxmpp.core.client.xmpp.modules.roster.RosterModule;
import tigase.jaxmpp.core.client.xmpp.stanzas.Stanza;

public class AgreeContactTask
        extends AsyncTask<Void, Integer, Boolean> {

    private final BareJID jid;
    private final String name;
    private final BareJID account;
    private final Jaxmpp jaxmpp;
    private XMPPException.ErrorCondition error = null;
    private boolean result = false;

    /**
     * Set under the task's monitor by whichever roster callback fires. doInBackground reads it to
     * tell whether the reply came before it reached the wait.
     */
    private boolean answered = false;

    public AgreeContactTask(Jaxmpp jaxmpp, BareJID account, BareJID jid, String name) {
        this.jid = jid;
        this.name = name;
        this.account = account;
        this.jaxmpp = jaxmpp;
    }

    @Override
    protected Boolean doInBackground(Void... arg0) {
        try {
            // The add request is asynchronous: its reply arrives later through exactly one of the
            // three callbacks below.
            RosterModule.getRosterStore(jaxmpp.getSessionObject()).add(jid, name, new AsyncCallback() {

                @Override
                public void onError(Stanza responseStanza, XMPPException.ErrorCondition error)
                        throws JaxmppException {
                    synchronized (AgreeContactTask.this) {
                        answered = true;
                        AgreeContactTask.this.notify();
                    }

                }

                @Override
                public void onSuccess(Stanza responseStanza)
                        throws JaxmppException {
                    // Only the success path changes result. It is written before answered is set
                    // and notify is called, so the woken thread returns true.
                    result = true;
                    synchronized (AgreeContactTask.this) {
                        answered = true;
                        AgreeContactTask.this.notify();
                    }
                }

                @Override
                public void onTimeout()
                        throws JaxmppException {

                    synchronized (AgreeContactTask.this) {
                        answered = true;
                        AgreeContactTask.this.notify();
                    }

                }
            });
            // The subscribed presence is sent right after the roster add is requested, without
            // waiting for that request's reply.
            jaxmpp.getModule(PresenceModule.class).subscribed(JID.jidInstance(jid));

            // Blocks the background thread until one of the roster callbacks has answered (it calls
            // notify on this same object).
            synchronized (this) {
                // Checking answered first matters. If a callback already ran before this block,
                // its notify has passed, and a wait without the check would block forever.
                if (!answered) {
                    this.wait();
                }
            }
            return result;
        }
        catch (Exception e) {
            // An exception from the roster add, from the presence send, or from an interrupted
            // wait ends up here, and the task returns FALSE.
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

// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): presence
// subscription requests and answers (RFC 6121 section 3), and the received ones for the app.
package tigase.jaxmpp.core.client.xmpp.modules.presence;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tigase.jaxmpp.core.client.Connector;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.SessionObject;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xml.Element;

public class PresenceModule {

    public interface SubscriptionHandler {
        void onSubscribeRequest(SessionObject sessionObject, JID from);

        void onSubscribed(SessionObject sessionObject, JID from);

        void onUnsubscribed(SessionObject sessionObject, JID from);
    }

    private final Connector connector;
    private final SessionObject sessionObject;
    private final List<SubscriptionHandler> handlers = new CopyOnWriteArrayList<>();

    public PresenceModule(Connector connector, SessionObject sessionObject) {
        this.connector = connector;
        this.sessionObject = sessionObject;
    }

    public void addSubscriptionHandler(SubscriptionHandler handler) {
        handlers.add(handler);
    }

    public void subscribe(JID jid) throws JaxmppException {
        send(jid, "subscribe");
    }

    public void subscribed(JID jid) throws JaxmppException {
        send(jid, "subscribed");
    }

    public void unsubscribe(JID jid) throws JaxmppException {
        send(jid, "unsubscribe");
    }

    public void unsubscribed(JID jid) throws JaxmppException {
        send(jid, "unsubscribed");
    }

    private void send(JID jid, String type) throws JaxmppException {
        Element presence = new Element("presence");
        presence.setAttribute("to", jid.getBareJid().toString());
        presence.setAttribute("type", type);
        connector.send(presence);
    }

    /**
     * Called for each received presence of a subscription type.
     */
    public void onSubscriptionPresence(String type, JID from) {
        for (SubscriptionHandler h : handlers) {
            if ("subscribe".equals(type)) {
                h.onSubscribeRequest(sessionObject, from);
            } else if ("subscribed".equals(type)) {
                h.onSubscribed(sessionObject, from);
            } else if ("unsubscribed".equals(type)) {
                h.onUnsubscribed(sessionObject, from);
            }
        }
    }
}

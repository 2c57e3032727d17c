// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): the
// account's roster; add and remove are roster-set requests (RFC 6121 section 2) to the server.
package tigase.jaxmpp.core.client.xmpp.modules.roster;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException.XMPPErrorException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jxmpp.jid.impl.JidCreate;

import tigase.jaxmpp.core.client.AsyncCallback;
import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.Connector;
import tigase.jaxmpp.core.client.XMPPException;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xml.Element;
import tigase.jaxmpp.core.client.xmpp.stanzas.Stanza;

public class RosterStore {

    private static final long TIMEOUT_MS = 30000;

    private final Connector connector;

    RosterStore(Connector connector) {
        this.connector = connector;
    }

    /**
     * Adds (or renames) a roster item; the server's answer goes to the callback.
     */
    public void add(BareJID jid, String name, final AsyncCallback callback) throws JaxmppException {
        RosterPacket.Item item = new RosterPacket.Item(bare(jid), name);
        request(item, callback);
    }

    /**
     * Removes the roster item (which also cancels both subscriptions on the server).
     */
    public void remove(BareJID jid) throws JaxmppException {
        RosterPacket.Item item = new RosterPacket.Item(bare(jid), null);
        item.setItemType(RosterPacket.ItemType.remove);
        request(item, null);
    }

    private void request(RosterPacket.Item item, final AsyncCallback callback) throws JaxmppException {
        XMPPTCPConnection c = connector.getConnection();
        if (c == null || !c.isAuthenticated()) {
            throw new JaxmppException("Not connected");
        }
        RosterPacket packet = new RosterPacket();
        packet.setType(IQ.Type.set);
        packet.addRosterItem(item);
        c.sendIqRequestAsync(packet, TIMEOUT_MS).onSuccess(result -> {
            if (callback != null) {
                try {
                    callback.onSuccess(toStanza(result));
                } catch (JaxmppException e) {
                    // the callback's own failure ends here
                }
            }
        }).onError(exception -> {
            if (callback == null) {
                return;
            }
            try {
                if (exception instanceof XMPPErrorException) {
                    XMPPErrorException x = (XMPPErrorException) exception;
                    callback.onError(toStanza(x.getStanza()), XMPPException.ErrorCondition
                            .getByElementName(x.getStanzaError().getCondition().toString()));
                } else if (exception instanceof SmackException.NoResponseException) {
                    callback.onTimeout();
                } else {
                    callback.onError(null, null);
                }
            } catch (JaxmppException e) {
                // the callback's own failure ends here
            }
        });
    }

    private static Stanza toStanza(org.jivesoftware.smack.packet.Stanza s) throws JaxmppException {
        return s == null ? null : Stanza.create(Element.parse(s.toXML().toString()));
    }

    private static org.jxmpp.jid.BareJid bare(BareJID jid) throws JaxmppException {
        try {
            return JidCreate.bareFrom(jid.toString());
        } catch (Exception e) {
            throw new JaxmppException("Bad JID " + jid, e);
        }
    }
}

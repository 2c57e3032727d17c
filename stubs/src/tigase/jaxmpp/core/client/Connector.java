// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): the
// library's link to the XMPP stream of one account. Here it hands every stanza to a Smack
// XMPPTCPConnection, which does the protocol work (connect, SASL, bind, parsing).
package tigase.jaxmpp.core.client;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Nonza;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xml.Element;
import tigase.jaxmpp.core.client.xml.XMLException;

public class Connector {

    private volatile XMPPTCPConnection connection;

    public XMPPTCPConnection getConnection() {
        return connection;
    }

    public void setConnection(XMPPTCPConnection connection) {
        this.connection = connection;
    }

    public boolean isConnected() {
        XMPPTCPConnection c = connection;
        return c != null && c.isConnected() && c.isAuthenticated();
    }

    /**
     * Writes a stanza to the stream as it is (custom types such as "ack" and any custom child
     * elements included).
     */
    public void send(Element stanza) throws JaxmppException {
        XMPPTCPConnection c = connection;
        if (c == null || !c.isConnected()) {
            throw new JaxmppException("Not connected");
        }
        final String xml = stanza.getAsString();
        final String name = stanza.getName();
        try {
            c.sendNonza(new Nonza() {
                @Override
                public String getNamespace() {
                    return "jabber:client";
                }

                @Override
                public String getElementName() {
                    return name;
                }

                @Override
                public CharSequence toXML(XmlEnvironment xmlEnvironment) {
                    return xml;
                }
            });
        } catch (SmackException.NotConnectedException e) {
            throw new JaxmppException("Not connected", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new JaxmppException(e);
        }
    }

    /**
     * A received Smack stanza as an element tree.
     */
    public static Element toElement(CharSequence xml) throws XMLException {
        return Element.parse(xml.toString());
    }
}

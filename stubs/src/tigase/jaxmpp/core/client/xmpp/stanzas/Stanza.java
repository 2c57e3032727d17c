// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): a
// top-level XMPP stanza (message, presence, iq) with its addressing attributes.
package tigase.jaxmpp.core.client.xmpp.stanzas;

import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.xml.Element;
import tigase.jaxmpp.core.client.xml.XMLException;

public class Stanza extends Element {

    protected Stanza(String name) {
        super(name);
    }

    protected Stanza(Element source) {
        super(source);
    }

    /**
     * A stanza of the right class for a parsed element (message elements become Message).
     */
    public static Stanza create(Element element) throws XMLException {
        // Only message elements get their own class in this stub; the jaxmpp library also gives iq
        // elements an IQ and presence elements a Presence.
        if ("message".equals(element.getName())) {
            return new Message(element);
        }
        return new Stanza(element);
    }

    public String getId() throws XMLException {
        return getAttribute("id");
    }

    public void setId(String id) throws XMLException {
        setAttribute("id", id);
    }

    public JID getFrom() throws XMLException {
        String v = getAttribute("from");
        return v == null ? null : JID.jidInstance(v);
    }

    public void setFrom(JID from) throws XMLException {
        setAttribute("from", from == null ? null : from.toString());
    }

    public JID getTo() throws XMLException {
        String v = getAttribute("to");
        return v == null ? null : JID.jidInstance(v);
    }

    public void setTo(JID to) throws XMLException {
        setAttribute("to", to == null ? null : to.toString());
    }

    public StanzaType getType() throws XMLException {
        return StanzaType.fromAttribute(getAttribute("type"));
    }

    public void setType(StanzaType type) throws XMLException {
        setAttribute("type", type == null ? null : type.name());
    }
}

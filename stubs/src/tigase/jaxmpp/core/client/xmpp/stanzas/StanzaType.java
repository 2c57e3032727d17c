// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): the type
// attribute of a stanza. "ack" is the app server's acknowledgement of a sent message.
package tigase.jaxmpp.core.client.xmpp.stanzas;

public enum StanzaType {
    chat,
    error,
    get,
    groupchat,
    headline,
    normal,
    probe,
    result,
    set,
    subscribe,
    subscribed,
    unavailable,
    unsubscribe,
    unsubscribed,
    ack;

    /**
     * The type named by a type attribute, or null for a missing or unknown one.
     */
    public static StanzaType fromAttribute(String value) {
        if (value == null) {
            return null;
        }
        for (StanzaType t : values()) {
            if (t.name().equals(value)) {
                return t;
            }
        }
        return null;
    }
}

// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): the state
// of one account's session (its JID and named properties such as "jaxmpp#sessionEstablished").
package tigase.jaxmpp.core.client;

import java.util.concurrent.ConcurrentHashMap;

public class SessionObject {

    public static final String SESSION_ESTABLISHED = "jaxmpp#sessionEstablished";

    private final BareJID userBareJid;
    private final ConcurrentHashMap<String, Object> properties = new ConcurrentHashMap<>();

    public SessionObject(BareJID userBareJid) {
        this.userBareJid = userBareJid;
    }

    public BareJID getUserBareJid() {
        return userBareJid;
    }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(String key) {
        return (T) properties.get(key);
    }

    public void setProperty(String key, Object value) {
        if (value == null) {
            properties.remove(key);
        } else {
            properties.put(key, value);
        }
    }
}

// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): a full
// JID (bare JID plus optional resource) as the app calls it.
package tigase.jaxmpp.core.client;

public class JID implements Comparable<JID> {

    private final BareJID bareJid;
    private final String resource;

    private JID(BareJID bareJid, String resource) {
        this.bareJid = bareJid;
        this.resource = resource == null || resource.isEmpty() ? null : resource;
    }

    public static JID jidInstance(String jid) {
        String s = jid == null ? "" : jid.trim();
        int slash = s.indexOf('/');
        if (slash >= 0) {
            return new JID(BareJID.bareJIDInstance(s.substring(0, slash)), s.substring(slash + 1));
        }
        return new JID(BareJID.bareJIDInstance(s), null);
    }

    public static JID jidInstance(BareJID bareJid) {
        return new JID(bareJid, null);
    }

    public static JID jidInstance(BareJID bareJid, String resource) {
        return new JID(bareJid, resource);
    }

    public BareJID getBareJid() {
        return bareJid;
    }

    public String getLocalpart() {
        return bareJid.getLocalpart();
    }

    public String getDomain() {
        return bareJid.getDomain();
    }

    public String getResource() {
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JID && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public int compareTo(JID o) {
        return toString().compareTo(o.toString());
    }

    @Override
    public String toString() {
        return resource == null ? bareJid.toString() : bareJid + "/" + resource;
    }
}

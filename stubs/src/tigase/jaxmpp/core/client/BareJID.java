// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): the bare
// JID value type (local@domain) as the app calls it. The protocol work is done by Smack.
package tigase.jaxmpp.core.client;

public class BareJID implements Comparable<BareJID> {

    private final String localpart;
    private final String domain;
    private final String asString;

    protected BareJID(String localpart, String domain) {
        this.localpart = localpart == null || localpart.isEmpty() ? null : localpart.toLowerCase();
        this.domain = domain == null ? "" : domain.toLowerCase();
        this.asString = this.localpart == null ? this.domain : this.localpart + "@" + this.domain;
    }

    /**
     * Parses "local@domain[/resource]"; the resource, if any, is dropped.
     */
    public static BareJID bareJIDInstance(String jid) {
        String s = jid == null ? "" : jid.trim();
        int slash = s.indexOf('/');
        if (slash >= 0) {
            s = s.substring(0, slash);
        }
        int at = s.indexOf('@');
        if (at >= 0) {
            return new BareJID(s.substring(0, at), s.substring(at + 1));
        }
        return new BareJID(null, s);
    }

    public static BareJID bareJIDInstance(String localpart, String domain) {
        return new BareJID(localpart, domain);
    }

    public String getLocalpart() {
        return localpart;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BareJID && asString.equals(((BareJID) o).asString);
    }

    @Override
    public int hashCode() {
        return asString.hashCode();
    }

    @Override
    public int compareTo(BareJID o) {
        return asString.compareTo(o.asString);
    }

    @Override
    public String toString() {
        return asString;
    }
}

// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): access to
// the roster store of a session.
package tigase.jaxmpp.core.client.xmpp.modules.roster;

import tigase.jaxmpp.core.client.Connector;
import tigase.jaxmpp.core.client.SessionObject;

public class RosterModule {

    private static final String STORE_KEY = "RosterModule#rosterStore";

    public RosterModule(Connector connector, SessionObject sessionObject) {
        sessionObject.setProperty(STORE_KEY, new RosterStore(connector));
    }

    public static RosterStore getRosterStore(SessionObject sessionObject) {
        return sessionObject.getProperty(STORE_KEY);
    }
}

// Stand-in for the jaxmpp XMPP client library (package telnolor.jaxmpp, not published): access to
// the roster store of a session.
package telnolor.jaxmpp.core.client.xmpp.modules.roster;

import telnolor.jaxmpp.core.client.Connector;
import telnolor.jaxmpp.core.client.SessionObject;

public class RosterModule {

    private static final String STORE_KEY = "RosterModule#rosterStore";

    public RosterModule(Connector connector, SessionObject sessionObject) {
        sessionObject.setProperty(STORE_KEY, new RosterStore(connector));
    }

    public static RosterStore getRosterStore(SessionObject sessionObject) {
        return sessionObject.getProperty(STORE_KEY);
    }
}

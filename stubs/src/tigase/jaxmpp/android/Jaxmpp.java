// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): one XMPP
// account's client (session, modules, connection). The protocol work - TCP connection to the
// configured host and port (no DNS SRV lookup), SASL, resource binding, stanza parsing - is done
// by Smack 4.4 (XMPPTCPConnection); TLS is off as the app's server is reached on plain TCP.
package tigase.jaxmpp.android;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;

import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.Connector;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.SessionObject;
import tigase.jaxmpp.core.client.XMPPException;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xml.Element;
import tigase.jaxmpp.core.client.xmpp.modules.chat.MessageModule;
import tigase.jaxmpp.core.client.xmpp.modules.muc.MucModule;
import tigase.jaxmpp.core.client.xmpp.modules.presence.PresenceModule;
import tigase.jaxmpp.core.client.xmpp.modules.roster.RosterModule;
import tigase.jaxmpp.core.client.xmpp.stanzas.Message;
import tigase.jaxmpp.core.client.xmpp.stanzas.Stanza;
import tigase.jaxmpp.core.client.xmpp.stanzas.StanzaType;

public class Jaxmpp {

    /** Reasons given to ConnectionListener.onDisconnected. */
    public static final int DISCONNECTED_BY_CLIENT = 0;
    public static final int DISCONNECTED_NETWORK = 1;
    public static final int DISCONNECTED_CONFLICT = 2;
    public static final int DISCONNECTED_NOT_AUTHORIZED = 3;

    public interface ConnectionListener {
        void onConnected(Jaxmpp jaxmpp);

        void onDisconnected(Jaxmpp jaxmpp, int reason);
    }

    static {
        // The app answers subscription requests itself and sends read receipts itself.
        Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.manual);
        DeliveryReceiptManager.setDefaultAutoReceiptMode(DeliveryReceiptManager.AutoReceiptMode.disabled);
    }

    private static final int CONNECT_TIMEOUT_MS = 15000;

    private final SessionObject sessionObject;
    private final String password;
    private final String host;
    private final int port;
    private final String resource;
    private final Connector connector = new Connector();
    private final Map<Class<?>, Object> modules = new ConcurrentHashMap<>();
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    public Jaxmpp(BareJID userJid, String password, String host, int port, String resource) {
        this.sessionObject = new SessionObject(userJid);
        this.password = password;
        this.host = host;
        this.port = port;
        this.resource = resource;
        modules.put(MessageModule.class, new MessageModule(connector, sessionObject));
        modules.put(MucModule.class, new MucModule(connector, sessionObject));
        modules.put(PresenceModule.class, new PresenceModule(connector, sessionObject));
        modules.put(RosterModule.class, new RosterModule(connector, sessionObject));
    }

    public SessionObject getSessionObject() {
        return sessionObject;
    }

    @SuppressWarnings("unchecked")
    public <T> T getModule(Class<T> moduleClass) {
        return (T) modules.get(moduleClass);
    }

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /**
     * True while the stream is open and the account is logged in.
     */
    public boolean isConnected() {
        return connector.isConnected();
    }

    public String getPassword() {
        return password;
    }

    /**
     * Connects to host:port, logs in with the JID's local part and the password, binds the
     * resource and sends initial presence; then marks the session established. Blocks until
     * done. An authentication failure throws XMPPException with not_authorized.
     */
    public synchronized void login() throws JaxmppException {
        XMPPTCPConnection old = connector.getConnection();
        if (old != null && old.isAuthenticated()) {
            return;
        }
        if (old != null) {
            connector.setConnection(null);
            old.disconnect();
        }
        BareJID user = sessionObject.getUserBareJid();
        final XMPPTCPConnection connection;
        try {
            XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain(user.getDomain())
                    .setHostAddress(InetAddress.getByName(host))
                    .setPort(port)
                    .setUsernameAndPassword(user.getLocalpart(), password)
                    .setResource(resource)
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                    .setSendPresence(true)
                    .setConnectTimeout(CONNECT_TIMEOUT_MS)
                    .build();
            connection = new XMPPTCPConnection(config);
        } catch (Exception e) {
            throw new JaxmppException("Bad connection settings: " + e.getMessage(), e);
        }
        connection.setParsingExceptionCallback(stanza -> dispatch(stanza.getContent()));
        connection.addSyncStanzaListener(stanza -> dispatch(stanza.toXML()), StanzaTypeFilter.MESSAGE);
        connection.addSyncStanzaListener(stanza -> {
            Presence p = (Presence) stanza;
            if (p.getFrom() != null) {
                getModule(PresenceModule.class).onSubscriptionPresence(p.getType().name(), JID.jidInstance(p.getFrom().toString()));
            }
        }, StanzaTypeFilter.PRESENCE);
        connection.addConnectionListener(new org.jivesoftware.smack.ConnectionListener() {
            @Override
            public void connectionClosed() {
                onClosed(connection, DISCONNECTED_BY_CLIENT);
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                int reason = DISCONNECTED_NETWORK;
                if (e instanceof org.jivesoftware.smack.XMPPException.StreamErrorException) {
                    StreamError.Condition c = ((org.jivesoftware.smack.XMPPException.StreamErrorException) e)
                            .getStreamError().getCondition();
                    if (c == StreamError.Condition.conflict) {
                        reason = DISCONNECTED_CONFLICT;
                    } else if (c == StreamError.Condition.not_authorized) {
                        reason = DISCONNECTED_NOT_AUTHORIZED;
                    }
                }
                onClosed(connection, reason);
            }
        });
        connector.setConnection(connection);
        try {
            connection.connect();
            connection.login();
        } catch (SASLErrorException e) {
            connector.setConnection(null);
            connection.disconnect();
            throw new XMPPException(XMPPException.ErrorCondition.not_authorized, e.getMessage());
        } catch (Exception e) {
            connector.setConnection(null);
            connection.disconnect();
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            throw new JaxmppException("Cannot connect to " + host + ":" + port + ": " + e.getMessage(), e);
        }
        sessionObject.setProperty(SessionObject.SESSION_ESTABLISHED, Boolean.TRUE);
        getModule(MucModule.class).onSessionEstablished();
        for (ConnectionListener l : connectionListeners) {
            l.onConnected(this);
        }
    }

    /**
     * Closes the stream (sending unavailable presence).
     */
    public void disconnect() {
        XMPPTCPConnection c = connector.getConnection();
        if (c != null) {
            c.disconnect();
        }
    }

    private void onClosed(XMPPConnection connection, int reason) {
        if (connector.getConnection() != connection) {
            return;
        }
        sessionObject.setProperty(SessionObject.SESSION_ESTABLISHED, Boolean.FALSE);
        getModule(MucModule.class).onDisconnected();
        for (ConnectionListener l : connectionListeners) {
            l.onDisconnected(this, reason);
        }
    }

    /**
     * Routes a received message (as XML, which keeps custom types and child elements) to the
     * module that handles it.
     */
    private void dispatch(CharSequence xml) {
        try {
            Element element = Element.parse(xml.toString());
            if (!"message".equals(element.getName())) {
                return;
            }
            Message message = (Message) Stanza.create(element);
            if (message.getType() == StanzaType.groupchat) {
                getModule(MucModule.class).onMessage(message);
            } else {
                getModule(MessageModule.class).onMessage(message);
            }
        } catch (Exception e) {
            System.err.println("Jaxmpp: dropped a message that could not be handled: " + e);
        }
    }
}

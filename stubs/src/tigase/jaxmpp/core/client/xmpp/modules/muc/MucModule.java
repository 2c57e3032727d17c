// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): group chat
// rooms (XEP-0045). Joining, leaving and room administration go through Smack's MultiUserChat;
// groupchat messages and room events are handed to the registered handlers.
package tigase.jaxmpp.core.client.xmpp.modules.muc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException.XMPPErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatException;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.muc.ParticipantStatusListener;
import org.jivesoftware.smackx.muc.UserStatusListener;
import org.jxmpp.jid.EntityFullJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;
import org.jxmpp.stringprep.XmppStringprepException;

import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.Connector;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.SessionObject;
import tigase.jaxmpp.core.client.XMPPException;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xml.Element;
import tigase.jaxmpp.core.client.xmpp.stanzas.Message;

public class MucModule {

    /**
     * Room events. Nicknames are the occupants' room nicknames; JIDs are bare account JIDs where
     * the room tells them.
     */
    public interface MucHandler {
        void onRoomCreated(Room room);

        void onJoined(Room room, boolean newRoom);

        void onMucMessageReceived(SessionObject sessionObject, Message message, Room room, String nickname, Date timestamp);

        void onInvitationReceived(SessionObject sessionObject, BareJID roomJid, JID inviter, String reason);

        void onOccupantJoined(Room room, String nickname);

        void onOccupantLeft(Room room, String nickname);

        void onKicked(Room room, String reason);

        void onRoomDestroyed(Room room, String reason);

        void onOwnerChanged(Room room, String nickname);
    }

    private static final String DELAY_NS = "urn:xmpp:delay";

    private final Connector connector;
    private final SessionObject sessionObject;
    private final ConcurrentHashMap<BareJID, Room> rooms = new ConcurrentHashMap<>();
    private final List<MucHandler> handlers = new CopyOnWriteArrayList<>();
    private final Executor joiner = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "muc-rejoin");
        t.setDaemon(true);
        return t;
    });
    private XMPPConnection listenedConnection;
    private final Set<MultiUserChat> watched = Collections.newSetFromMap(new WeakHashMap<MultiUserChat, Boolean>());

    public MucModule(Connector connector, SessionObject sessionObject) {
        this.connector = connector;
        this.sessionObject = sessionObject;
    }

    public void addMucHandler(MucHandler handler) {
        handlers.add(handler);
    }

    public Room getRoom(BareJID roomJid) {
        return roomJid == null ? null : rooms.get(roomJid);
    }

    public Collection<Room> getRooms() {
        return new ArrayList<>(rooms.values());
    }

    /**
     * Enters the room with this nickname, creating it (as an instant room) when it does not exist
     * yet. Returns the room once joined.
     */
    public Room join(BareJID roomJid, String nickname) throws JaxmppException {
        Room room = rooms.get(roomJid);
        if (room == null) {
            room = new Room(this, sessionObject, roomJid, nickname);
            Room prev = rooms.putIfAbsent(roomJid, room);
            if (prev != null) {
                room = prev;
            } else {
                for (MucHandler h : handlers) {
                    h.onRoomCreated(room);
                }
            }
        }
        enter(room);
        return room;
    }

    /**
     * Leaves the room and forgets it.
     */
    public void leave(Room room) throws JaxmppException {
        rooms.remove(room.getRoomJid());
        MultiUserChat muc = muc(room.getRoomJid());
        room.setState(Room.State.not_joined);
        if (muc.isJoined()) {
            try {
                muc.leave();
            } catch (MultiUserChatException.MucNotJoinedException e) {
                // already out of the room
            } catch (Exception e) {
                throw wrap(e);
            }
        }
    }

    /**
     * Destroys the room on the server (owner only).
     */
    public void destroy(Room room, String reason) throws JaxmppException {
        try {
            muc(room.getRoomJid()).destroy(reason, null);
            rooms.remove(room.getRoomJid());
            room.setState(Room.State.destroyed);
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    /**
     * Sends a mediated invitation (XEP-0045 7.8.2) to an account.
     */
    public void invite(Room room, BareJID invitee, String reason) throws JaxmppException {
        try {
            muc(room.getRoomJid()).invite(JidCreate.entityBareFrom(invitee.toString()), reason);
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    /**
     * Sets an account's affiliation with the room: "owner", "admin", "member", "outcast" or "none".
     */
    public void setAffiliation(Room room, BareJID account, String affiliation) throws JaxmppException {
        try {
            MultiUserChat muc = muc(room.getRoomJid());
            Jid jid = JidCreate.entityBareFrom(account.toString());
            switch (affiliation) {
                case "owner":
                    muc.grantOwnership(jid);
                    break;
                case "admin":
                    muc.grantAdmin(jid);
                    break;
                case "member":
                    muc.grantMembership(jid);
                    break;
                case "outcast":
                    muc.banUser(jid, null);
                    break;
                default:
                    muc.revokeMembership(jid);
            }
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    /**
     * Removes an occupant from the room by nickname (XEP-0045 8.2); an absent occupant is no error.
     */
    public void kick(Room room, String nickname, String reason) throws JaxmppException {
        try {
            MultiUserChat muc = muc(room.getRoomJid());
            EntityFullJid occupant = JidCreate.entityFullFrom(room.getRoomJid() + "/" + nickname);
            if (muc.getOccupant(occupant) != null) {
                muc.kickParticipant(Resourcepart.from(nickname), reason);
            }
        } catch (Exception e) {
            throw wrap(e);
        }
    }

    void send(Message message) throws JaxmppException {
        connector.send(message);
    }

    void enterLater(final Room room) {
        room.setState(Room.State.requested);
        joiner.execute(() -> {
            try {
                enter(room);
            } catch (JaxmppException e) {
                // stays not_joined; a later rejoin() tries again
            }
        });
    }

    void enter(Room room) throws JaxmppException {
        XMPPTCPConnection c = connector.getConnection();
        if (c == null || !c.isAuthenticated()) {
            room.setState(Room.State.not_joined);
            throw new JaxmppException("Not connected");
        }
        listen(c);
        MultiUserChat muc = muc(room.getRoomJid());
        synchronized (watched) {
            if (watched.add(muc)) {
                watch(room.getRoomJid(), muc);
            }
        }
        room.setState(Room.State.requested);
        try {
            boolean created = false;
            if (!muc.isJoined()) {
                MultiUserChat.MucCreateConfigFormHandle handle = muc.createOrJoin(
                        muc.getEnterConfigurationBuilder(Resourcepart.from(room.getNickname())).build());
                if (handle != null) {
                    handle.makeInstant();
                    created = true;
                }
            }
            room.setState(Room.State.joined);
            for (MucHandler h : handlers) {
                h.onJoined(room, created);
            }
        } catch (Exception e) {
            room.setState(Room.State.not_joined);
            throw wrap(e);
        }
    }

    /**
     * After a new login invitations are listened for, and all known rooms count as left; they are
     * entered again.
     */
    public void onSessionEstablished() {
        XMPPTCPConnection c = connector.getConnection();
        if (c != null) {
            listen(c);
        }
        for (Room room : rooms.values()) {
            room.setState(Room.State.not_joined);
            try {
                enter(room);
            } catch (JaxmppException e) {
                // stays not_joined; a later rejoin() tries again
            }
        }
    }

    public void onDisconnected() {
        for (Room room : rooms.values()) {
            if (room.getState() != Room.State.destroyed) {
                room.setState(Room.State.not_joined);
            }
        }
    }

    /**
     * Called for every received groupchat message. Messages of rooms this account is not in are
     * dropped. The nickname is null for messages of the room itself; the time is the delay stamp
     * of room history, else now.
     */
    public void onMessage(Message message) throws JaxmppException {
        JID from = message.getFrom();
        if (from == null) {
            return;
        }
        Room room = rooms.get(from.getBareJid());
        if (room == null) {
            return;
        }
        Date timestamp = new Date();
        Element delay = message.getChildrenNS("delay", DELAY_NS);
        if (delay != null && delay.getAttribute("stamp") != null) {
            Date d = parseStamp(delay.getAttribute("stamp"));
            if (d != null) {
                timestamp = d;
            }
        }
        for (MucHandler h : handlers) {
            h.onMucMessageReceived(sessionObject, message, room, from.getResource(), timestamp);
        }
    }

    static Date parseStamp(String stamp) {
        try {
            return org.jxmpp.util.XmppDateTime.parseXEP0082Date(stamp);
        } catch (Exception e) {
            return null;
        }
    }

    private MultiUserChat muc(BareJID roomJid) throws JaxmppException {
        XMPPTCPConnection c = connector.getConnection();
        if (c == null) {
            throw new JaxmppException("Not connected");
        }
        try {
            return MultiUserChatManager.getInstanceFor(c).getMultiUserChat(JidCreate.entityBareFrom(roomJid.toString()));
        } catch (XmppStringprepException e) {
            throw new JaxmppException("Bad room JID " + roomJid, e);
        }
    }

    /**
     * Registers the Smack room listeners once per connection.
     */
    private synchronized void listen(XMPPTCPConnection c) {
        if (listenedConnection == c) {
            return;
        }
        listenedConnection = c;
        MultiUserChatManager manager = MultiUserChatManager.getInstanceFor(c);
        manager.addInvitationListener((conn, muc, inviter, reason, password, message, invitation) -> {
            BareJID roomJid = BareJID.bareJIDInstance(muc.getRoom().toString());
            JID from = inviter == null ? null : JID.jidInstance(inviter.toString());
            for (MucHandler h : handlers) {
                h.onInvitationReceived(sessionObject, roomJid, from, reason);
            }
        });
    }

    /**
     * Adds the occupant and own-status listeners of a room (once per MultiUserChat instance); the
     * events go to the handlers with the room as known at that time.
     */
    private void watch(final BareJID roomJid, MultiUserChat muc) {
        muc.addParticipantStatusListener(new ParticipantStatusListener() {
            @Override
            public void joined(EntityFullJid participant) {
                Room room = rooms.get(roomJid);
                if (room != null) {
                    for (MucHandler h : handlers) {
                        h.onOccupantJoined(room, participant.getResourceOrThrow().toString());
                    }
                }
            }

            @Override
            public void left(EntityFullJid participant) {
                Room room = rooms.get(roomJid);
                if (room != null) {
                    for (MucHandler h : handlers) {
                        h.onOccupantLeft(room, participant.getResourceOrThrow().toString());
                    }
                }
            }

            @Override
            public void ownershipGranted(EntityFullJid participant) {
                Room room = rooms.get(roomJid);
                if (room != null) {
                    for (MucHandler h : handlers) {
                        h.onOwnerChanged(room, participant.getResourceOrThrow().toString());
                    }
                }
            }
        });
        muc.addUserStatusListener(new UserStatusListener() {
            @Override
            public void kicked(Jid actor, String reason) {
                Room room = rooms.remove(roomJid);
                if (room != null) {
                    room.setState(Room.State.not_joined);
                    for (MucHandler h : handlers) {
                        h.onKicked(room, reason);
                    }
                }
            }

            @Override
            public void ownershipGranted() {
                Room room = rooms.get(roomJid);
                if (room != null) {
                    for (MucHandler h : handlers) {
                        h.onOwnerChanged(room, room.getNickname());
                    }
                }
            }

            @Override
            public void roomDestroyed(MultiUserChat alternateMUC, String reason) {
                Room room = rooms.remove(roomJid);
                if (room != null) {
                    room.setState(Room.State.destroyed);
                    for (MucHandler h : handlers) {
                        h.onRoomDestroyed(room, reason);
                    }
                }
            }
        });
    }

    private static JaxmppException wrap(Exception e) {
        if (e instanceof JaxmppException) {
            return (JaxmppException) e;
        }
        if (e instanceof XMPPErrorException) {
            XMPPErrorException x = (XMPPErrorException) e;
            XMPPException.ErrorCondition condition = XMPPException.ErrorCondition
                    .getByElementName(x.getStanzaError().getCondition().toString());
            return new XMPPException(condition, x.getMessage());
        }
        if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        if (e instanceof SmackException.NoResponseException) {
            return new JaxmppException("No response from the room", e);
        }
        return new JaxmppException(e.getMessage(), e);
    }
}

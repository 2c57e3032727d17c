// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): a group
// chat room (XEP-0045) this account has joined or is joining, with its join state.
package tigase.jaxmpp.core.client.xmpp.modules.muc;

import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.SessionObject;
import tigase.jaxmpp.core.client.UIDGenerator;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xml.XMLException;
import tigase.jaxmpp.core.client.xmpp.stanzas.Message;
import tigase.jaxmpp.core.client.xmpp.stanzas.StanzaType;

public class Room {

    public enum State {
        not_joined,
        requested,
        joined,
        destroyed
    }

    private final MucModule module;
    private final SessionObject sessionObject;
    private final BareJID roomJid;
    private final String nickname;
    private volatile long id;
    private volatile State state = State.not_joined;

    Room(MucModule module, SessionObject sessionObject, BareJID roomJid, String nickname) {
        this.module = module;
        this.sessionObject = sessionObject;
        this.roomJid = roomJid;
        this.nickname = nickname;
    }

    public BareJID getRoomJid() {
        return roomJid;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * The id the app gave this room (its row in the app's database), 0 when none.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public SessionObject getSessionObject() {
        return sessionObject;
    }

    public State getState() {
        return state;
    }

    void setState(State state) {
        this.state = state;
    }

    /**
     * A groupchat message to this room with a new id.
     */
    public Message createMessage(String body) throws XMLException {
        Message msg = Message.create();
        msg.setTo(JID.jidInstance(roomJid));
        msg.setType(StanzaType.groupchat);
        msg.setId(UIDGenerator.next());
        msg.setBody(body);
        return msg;
    }

    public void sendMessage(Message message) throws JaxmppException {
        message.setTo(JID.jidInstance(roomJid));
        message.setType(StanzaType.groupchat);
        module.send(message);
    }

    /**
     * Enters the room again with the same nickname (after a disconnect or a failed join). Like a
     * join presence it returns at once; the state becomes joined when the room answers.
     */
    public void rejoin() throws JaxmppException {
        module.enterLater(this);
    }
}

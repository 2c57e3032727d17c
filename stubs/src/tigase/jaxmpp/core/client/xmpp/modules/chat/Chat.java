// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): a one-to-one
// conversation with a contact (its JID, thread and the id its chat manager gave it).
package tigase.jaxmpp.core.client.xmpp.modules.chat;

import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.SessionObject;
import tigase.jaxmpp.core.client.UIDGenerator;
import tigase.jaxmpp.core.client.xml.XMLException;
import tigase.jaxmpp.core.client.xmpp.stanzas.Message;
import tigase.jaxmpp.core.client.xmpp.stanzas.StanzaType;

public class Chat {

    private final long id;
    private final SessionObject sessionObject;
    private volatile JID jid;
    private volatile String threadId;

    public Chat(long id, SessionObject sessionObject, JID jid, String threadId) {
        this.id = id;
        this.sessionObject = sessionObject;
        this.jid = jid;
        this.threadId = threadId;
    }

    public long getId() {
        return id;
    }

    public JID getJid() {
        return jid;
    }

    public void setJid(JID jid) {
        this.jid = jid;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public SessionObject getSessionObject() {
        return sessionObject;
    }

    /**
     * A chat message to this contact with a new id and this chat's thread.
     */
    public Message createMessage(String body) throws XMLException {
        Message msg = Message.create();
        msg.setTo(jid);
        msg.setType(StanzaType.chat);
        msg.setId(UIDGenerator.next());
        if (threadId != null && !threadId.isEmpty()) {
            msg.setThread(threadId);
        }
        msg.setBody(body);
        return msg;
    }
}

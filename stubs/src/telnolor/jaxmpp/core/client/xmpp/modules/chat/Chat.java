// Stand-in for the jaxmpp XMPP client library (package telnolor.jaxmpp, not published): a one-to-one
// conversation with a contact (its JID, thread and the id its chat manager gave it).
package telnolor.jaxmpp.core.client.xmpp.modules.chat;

import telnolor.jaxmpp.core.client.JID;
import telnolor.jaxmpp.core.client.SessionObject;
import telnolor.jaxmpp.core.client.UIDGenerator;
import telnolor.jaxmpp.core.client.xml.XMLException;
import telnolor.jaxmpp.core.client.xmpp.stanzas.Message;
import telnolor.jaxmpp.core.client.xmpp.stanzas.StanzaType;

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

// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): keeps the
// open one-to-one chats of an account. Subclasses decide how a new chat gets its id (an Android
// app stores it in its database).
package tigase.jaxmpp.core.client.xmpp.modules.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.SessionObject;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;

public abstract class AbstractChatManager {

    protected final List<Chat> chats = new CopyOnWriteArrayList<>();
    protected SessionObject sessionObject;

    /**
     * Called by the MessageModule the manager is installed in.
     */
    protected void setSessionObject(SessionObject sessionObject) {
        this.sessionObject = sessionObject;
        initialize();
    }

    /**
     * Hook run once the session is known, e.g. to load stored chats.
     */
    protected void initialize() {
    }

    public SessionObject getSessionObject() {
        return sessionObject;
    }

    public List<Chat> getChats() {
        return new ArrayList<>(chats);
    }

    /**
     * The open chat with this contact (bare JIDs compared, thread ignored), or null.
     */
    public Chat getChat(JID jid, String threadId) {
        if (jid == null) {
            return null;
        }
        for (Chat chat : chats) {
            if (chat.getJid().getBareJid().equals(jid.getBareJid())) {
                return chat;
            }
        }
        return null;
    }

    /** The open chat with this contact, else a new one, made one at a time: threads asking at once share it. */
    public synchronized Chat createChat(JID jid, String threadId) throws JaxmppException {
        Chat existing = getChat(jid, threadId);
        if (existing != null) {
            return existing;
        }
        Chat chat = createChatInstance(jid, threadId);
        chats.add(chat);
        return chat;
    }

    public boolean close(Chat chat) throws JaxmppException {
        return chats.remove(chat);
    }

    protected abstract Chat createChatInstance(JID jid, String threadId) throws JaxmppException;
}

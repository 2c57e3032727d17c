// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): sends
// messages and hands received one-to-one messages (chat, normal, ack, error) to its handlers with
// the chat they belong to.
package tigase.jaxmpp.core.client.xmpp.modules.chat;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import tigase.jaxmpp.core.client.Connector;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.SessionObject;
import tigase.jaxmpp.core.client.UIDGenerator;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xml.XMLException;
import tigase.jaxmpp.core.client.xmpp.stanzas.Message;
import tigase.jaxmpp.core.client.xmpp.stanzas.StanzaType;

public class MessageModule {

    public interface MessageReceivedHandler {
        void onMessageReceived(SessionObject sessionObject, Chat chat, Message message);
    }

    private static final String MUC_USER_NS = "http://jabber.org/protocol/muc#user";
    private static final String CONFERENCE_NS = "jabber:x:conference";

    private final Connector connector;
    private final SessionObject sessionObject;
    private final List<MessageReceivedHandler> handlers = new CopyOnWriteArrayList<>();
    private volatile AbstractChatManager chatManager;

    public MessageModule(Connector connector, SessionObject sessionObject) {
        this.connector = connector;
        this.sessionObject = sessionObject;
        setChatManager(new InMemoryChatManager());
    }

    public AbstractChatManager getChatManager() {
        return chatManager;
    }

    public void setChatManager(AbstractChatManager chatManager) {
        chatManager.setSessionObject(sessionObject);
        this.chatManager = chatManager;
    }

    public void addMessageReceivedHandler(MessageReceivedHandler handler) {
        handlers.add(handler);
    }

    public Collection<Chat> getChats() {
        return chatManager.getChats();
    }

    public Chat createChat(JID jid) throws JaxmppException {
        return chatManager.createChat(jid, UIDGenerator.next());
    }

    public void sendMessage(Message message) throws JaxmppException {
        connector.send(message);
    }

    /**
     * Called for every received message that is not a groupchat one. A message with a body from
     * a contact without an open chat opens one; room invitations are left to the MUC module.
     */
    public void onMessage(Message message) throws JaxmppException {
        if (message.getChildrenNS("x", MUC_USER_NS) != null || message.getChildrenNS("x", CONFERENCE_NS) != null) {
            return;
        }
        JID from = message.getFrom();
        boolean own = from == null || from.getBareJid().equals(sessionObject.getUserBareJid());
        JID peer = own ? message.getTo() : from;
        Chat chat = peer == null ? null : chatManager.getChat(peer, message.getThread());
        if (chat == null && peer != null && message.getBody() != null && message.getType() != StanzaType.error
                && message.getType() != StanzaType.ack) {
            String thread = message.getThread();
            chat = chatManager.createChat(peer, thread == null ? UIDGenerator.next() : thread);
        }
        for (MessageReceivedHandler h : handlers) {
            h.onMessageReceived(sessionObject, chat, message);
        }
    }

    /**
     * Chats kept in memory only, numbered from 1.
     */
    private static class InMemoryChatManager extends AbstractChatManager {
        private final AtomicLong ids = new AtomicLong();

        @Override
        protected Chat createChatInstance(JID jid, String threadId) throws XMLException {
            return new Chat(ids.incrementAndGet(), sessionObject, jid, threadId);
        }
    }
}

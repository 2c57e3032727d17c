// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): a
// <message/> stanza with body and thread.
package tigase.jaxmpp.core.client.xmpp.stanzas;

import tigase.jaxmpp.core.client.xml.Element;
import tigase.jaxmpp.core.client.xml.XMLException;

public class Message extends Stanza {

    protected Message() {
        super("message");
    }

    Message(Element source) {
        super(source);
    }

    public static Message create() throws XMLException {
        return new Message();
    }

    public String getBody() throws XMLException {
        return getChildElementValue("body");
    }

    public void setBody(String body) throws XMLException {
        setChildElementValue("body", body);
    }

    public String getThread() throws XMLException {
        return getChildElementValue("thread");
    }

    public void setThread(String thread) throws XMLException {
        setChildElementValue("thread", thread);
    }

    public String getSubject() throws XMLException {
        return getChildElementValue("subject");
    }
}

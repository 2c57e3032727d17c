// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): an error in
// building or reading an XML element.
package tigase.jaxmpp.core.client.xml;

import tigase.jaxmpp.core.client.exceptions.JaxmppException;

public class XMLException extends JaxmppException {

    public XMLException(String message) {
        super(message);
    }

    public XMLException(String message, Throwable cause) {
        super(message, cause);
    }
}

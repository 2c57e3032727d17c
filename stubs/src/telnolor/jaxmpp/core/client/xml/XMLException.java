// Stand-in for the jaxmpp XMPP client library (package telnolor.jaxmpp, not published): an error in
// building or reading an XML element.
package telnolor.jaxmpp.core.client.xml;

import telnolor.jaxmpp.core.client.exceptions.JaxmppException;

public class XMLException extends JaxmppException {

    public XMLException(String message) {
        super(message);
    }

    public XMLException(String message, Throwable cause) {
        super(message, cause);
    }
}

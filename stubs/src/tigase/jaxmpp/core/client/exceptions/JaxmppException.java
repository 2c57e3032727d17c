// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): the
// library's checked exception.
package tigase.jaxmpp.core.client.exceptions;

public class JaxmppException extends Exception {

    public JaxmppException() {
        super();
    }

    public JaxmppException(String message) {
        super(message);
    }

    public JaxmppException(String message, Throwable cause) {
        super(message, cause);
    }

    public JaxmppException(Throwable cause) {
        super(cause);
    }
}

// Stand-in for the jaxmpp XMPP client library (package telnolor.jaxmpp, not published): the answer
// of an IQ request.
package telnolor.jaxmpp.core.client;

import telnolor.jaxmpp.core.client.exceptions.JaxmppException;
import telnolor.jaxmpp.core.client.xmpp.stanzas.Stanza;

public interface AsyncCallback {

    void onError(Stanza responseStanza, XMPPException.ErrorCondition error) throws JaxmppException;

    void onSuccess(Stanza responseStanza) throws JaxmppException;

    void onTimeout() throws JaxmppException;
}

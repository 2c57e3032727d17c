// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): XMPP
// stanza errors (RFC 6120 section 8.3.3) and their conditions.
package tigase.jaxmpp.core.client;

import tigase.jaxmpp.core.client.exceptions.JaxmppException;

public class XMPPException extends JaxmppException {

    public enum ErrorCondition {
        bad_request("bad-request"),
        conflict("conflict"),
        feature_not_implemented("feature-not-implemented"),
        forbidden("forbidden"),
        gone("gone"),
        internal_server_error("internal-server-error"),
        item_not_found("item-not-found"),
        jid_malformed("jid-malformed"),
        not_acceptable("not-acceptable"),
        not_allowed("not-allowed"),
        not_authorized("not-authorized"),
        policy_violation("policy-violation"),
        recipient_unavailable("recipient-unavailable"),
        redirect("redirect"),
        registration_required("registration-required"),
        remote_server_not_found("remote-server-not-found"),
        remote_server_timeout("remote-server-timeout"),
        resource_constraint("resource-constraint"),
        service_unavailable("service-unavailable"),
        subscription_required("subscription-required"),
        undefined_condition("undefined-condition"),
        unexpected_request("unexpected-request");

        private final String elementName;

        ErrorCondition(String elementName) {
            this.elementName = elementName;
        }

        public String getElementName() {
            return elementName;
        }

        /**
         * The condition named by an error child element, or null for an unknown name.
         */
        public static ErrorCondition getByElementName(String name) {
            for (ErrorCondition c : values()) {
                if (c.elementName.equals(name)) {
                    return c;
                }
            }
            return null;
        }
    }

    private final ErrorCondition condition;

    public XMPPException(ErrorCondition condition) {
        this(condition, null);
    }

    public XMPPException(ErrorCondition condition, String message) {
        super(message == null ? (condition == null ? "XMPP error" : condition.getElementName()) : message);
        this.condition = condition;
    }

    public ErrorCondition getCondition() {
        return condition;
    }
}

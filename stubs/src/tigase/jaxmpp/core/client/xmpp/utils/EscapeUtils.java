// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): XML
// escaping of text and attribute values.
package tigase.jaxmpp.core.client.xmpp.utils;

public class EscapeUtils {

    private static final String[][] ENTITIES = {
            {"&", "&amp;"}, {"<", "&lt;"}, {">", "&gt;"}, {"\"", "&quot;"}, {"'", "&apos;"}};

    public static String escape(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Replaces the five XML entities by their characters ("&amp;" last, so "&amp;lt;" gives "&lt;").
     */
    public static String unescape(String s) {
        if (s == null || s.indexOf('&') < 0) {
            return s;
        }
        String r = s;
        for (int i = ENTITIES.length - 1; i >= 0; i--) {
            if (i == 0) {
                continue;
            }
            r = r.replace(ENTITIES[i][1], ENTITIES[i][0]);
        }
        return r.replace("&amp;", "&");
    }
}

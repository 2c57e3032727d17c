// Stand-in for the jaxmpp XMPP client library (package tigase.jaxmpp, not on Maven Central): stanza id
// generator.
package tigase.jaxmpp.core.client;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicLong;

public class UIDGenerator {

    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final AtomicLong COUNTER = new AtomicLong();

    /**
     * A new id, unique in this process and unlikely to repeat across clients: 10 random
     * characters followed by a running counter.
     */
    public static String next() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 10; i++) {
            sb.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        return sb.append(Long.toString(COUNTER.incrementAndGet(), 36)).toString();
    }
}

package appserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The messenger side: the IM settings the app's config carries (XMPP address, domain) and the XMPP
 * account of a user, created on the XMPP server (stubs/xmpp/register.sh, prosodyctl) for each seeded
 * user when the server starts and for any other when the app's IM registration check asks for it.
 * The account is the user's innerAccount with the password the app derives from it (MD5 of the salt
 * placeholder and the innerAccount, lowercase hex).
 *
 * Settings: appserver.xmpp.addr (default 127.0.0.1:15222), appserver.xmpp.domain (im.example),
 * appserver.xmpp.register (stubs/xmpp/register.sh), appserver.xmpp.runDir (else PROSODY_RUN_DIR,
 * else /tmp/xmpp-run, start.sh's own default: the script's default names whichever server on the machine
 * started last, maybe another run's in its own network namespace).
 */
final class Xmpp {
    static final String SALT = "YOUR_IM_PASSWORD_SALT";
    final String addr = AppServer.setting("appserver.xmpp.addr", "APPSERVER_XMPP_ADDR", "127.0.0.1:15222");
    final String domain = AppServer.setting("appserver.xmpp.domain", "APPSERVER_XMPP_DOMAIN", "im.example");
    private final Path script = AppServer.locate(AppServer.setting("appserver.xmpp.register", "APPSERVER_XMPP_REGISTER",
            "stubs/xmpp/register.sh"));
    private final String runDir = AppServer.setting("appserver.xmpp.runDir", "PROSODY_RUN_DIR", "/tmp/xmpp-run");
    private final Set<String> made = new HashSet<>();

    static String password(String innerAccount) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((SALT + innerAccount).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates (or resets) the XMPP account of innerAccount; false when the XMPP server refused. */
    synchronized boolean register(String innerAccount) {
        String user = innerAccount.toLowerCase();
        if (made.contains(user)) {
            return true;
        }
        if (!Files.isRegularFile(script)) {
            AppServer.LOG.warning("no XMPP register script at " + script);
            return false;
        }
        List<String> cmd = new ArrayList<>();
        cmd.add("bash");
        cmd.add(script.toString());
        cmd.add(user);
        cmd.add(password(innerAccount));
        cmd.add(runDir);
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(Req.readAll(p.getInputStream()), StandardCharsets.UTF_8);
            int rc = p.waitFor();
            if (rc != 0) {
                AppServer.LOG.warning("XMPP register " + user + " failed (" + rc + "): " + out.trim());
                return false;
            }
            AppServer.LOG.info("XMPP account " + user + "@" + domain + " ready");
            made.add(user);
            return true;
        } catch (Exception e) {
            AppServer.LOG.warning("XMPP register " + user + ": " + e);
            return false;
        }
    }
}

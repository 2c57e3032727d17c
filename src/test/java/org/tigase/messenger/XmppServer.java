/*
 * Starts the local XMPP server used by the client tests and registers accounts on it. Both are
 * done by running bash scripts in `stubs/xmpp` under the working directory through `run`, which
 * returns the script's trimmed output or throws. `start` runs at most once per JVM, and `register`
 * may be called any number of times after it.
 */
package org.tigase.messenger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The project's XMPP server (prosody, stubs/xmpp) for tests: started once per JVM with
 * stubs/xmpp/start.sh and stopped at JVM exit when this JVM started it.
 */
public final class XmppServer {

    /** The server's address and names as stubs/xmpp/prosody.cfg.lua sets them. */
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 15222;
    public static final String DOMAIN = "im.example";
    /**
     * With the domain above, this gives `muc.im.example`, the host that group rooms live on.
     */
    public static final String MUC_DOMAIN = "muc." + DOMAIN;

    /**
     * The run folder of this JVM's server (as start.sh picks it). register.sh is always told it: its
     * default, /tmp/xmpp-15222.rundir, is shared by every network namespace on the machine and names
     * whichever server started last, so accounts would be made on another run's server.
     */
    private static final String RUN_DIR = System.getenv("PROSODY_RUN_DIR") != null
            ? System.getenv("PROSODY_RUN_DIR") : "/tmp/xmpp-run";

    /**
     * Read and written only inside the synchronized `start`, so concurrent callers run `start.sh`
     * once.
     */
    private static boolean started;

    private XmppServer() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        // `start.sh` prints "started <pid>" when it launched a server. For "started 4321", process
        // 4321 is destroyed at JVM exit. Any other output adds no hook, and that server is left
        // running.
        String out = run("start.sh", RUN_DIR);
        if (out.startsWith("started ")) {
            final long pid = Long.parseLong(out.substring("started ".length()).trim());
            Runtime.getRuntime().addShutdownHook(new Thread(() ->
                    ProcessHandle.of(pid).ifPresent(ProcessHandle::destroy)));
        }
        // This is set even when no hook was added, so later calls never run `start.sh` again.
        started = true;
    }

    /**
     * Creates the account user@im.example (or sets its password).
     */
    public static void register(String user, String password) {
        run("register.sh", user, password, RUN_DIR);
    }

    /**
     * The script runs under bash with the arguments in order. For example, `run("register.sh",
     * "u1", "pw-u1", RUN_DIR)` executes `bash <dir>/register.sh u1 pw-u1 <RUN_DIR>`.
     */
    private static String run(String script, String... args) {
        File dir = new File(System.getProperty("user.dir"), "stubs/xmpp");
        String[] cmd = new String[args.length + 2];
        cmd[0] = "bash";
        cmd[1] = new File(dir, script).getPath();
        System.arraycopy(args, 0, cmd, 2, args.length);
        try {
            // Merging stderr into stdout means one stream is read to its end, and error text ends
            // up in the output used in the failure message.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = p.getInputStream()) {
                byte[] b = new byte[1024];
                int n;
                while ((n = in.read(b)) != -1) {
                    buf.write(b, 0, n);
                }
            }
            String out = buf.toString(StandardCharsets.UTF_8.name()).trim();
            // The exit status is awaited only after all output has been read, so a script that
            // writes a lot is not left blocked on a full pipe.
            if (p.waitFor() != 0) {
                throw new IllegalStateException(script + " failed: " + out);
            }
            return out;
        } catch (Exception e) {
            throw new IllegalStateException("cannot run " + script + ": " + e, e);
        }
    }
}

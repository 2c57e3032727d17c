package appserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Stand-in for the app's backend (the shop, account, wallet and IM HTTP API the app calls).
 * It listens on 127.0.0.1: plain HTTP on the port of the setting appserver.port (default 18080, the
 * app's default api_base_site) and HTTPS on appserver.httpsPort (default 443) for the fixed https
 * names the code uses (config.example, shop.example, articles.example, ...), which a run maps to
 * 127.0.0.1 with -Djdk.net.hosts.file=stubs/server/hosts. The TLS key is made at start; its
 * certificate is written to a trust store the run names with -Djavax.net.ssl.trustStore.
 * State is in memory, seeded from stubs/server/seed.json.
 *
 * Seed accounts (login password abc123, pay password 123456 for each; in the seed file as the
 * server's hashes, see UserApi.hash): shop1 / 13900000001 (user 1, owner of shop 1, online),
 * shop2 / 13900000002 (user 2, owner of shop 2, offline) and the buyer buyer1 / 13700000001
 * (user 3); the customer-service account kefu1 / 4008000001 (user 4, password abc123, listed by
 * user/user/Myservice). Their wallets start empty. Accounts registered later get ids from 10001.
 *
 * Settings (system properties, or the environment variables in brackets):
 * appserver.port [APPSERVER_PORT], appserver.httpsPort [APPSERVER_HTTPS_PORT] (0 = no HTTPS),
 * appserver.dir [APPSERVER_DIR] (uploads and TLS files), appserver.seed, appserver.rsaKey,
 * plus the XMPP settings read by {@link Xmpp}.
 */
public final class AppServer {
    static final Logger LOG = Logger.getLogger("appserver");

    /** A route's work: returns the data of a success answer, or a {@link Resp}. */
    interface H {
        Object handle(Req r) throws Exception;
    }

    final Store store = new Store();
    final Map<String, H> routes = new HashMap<>();
    final int port;
    final int httpsPort;
    final Path dir;
    final Rsa rsa;
    final Xmpp xmpp;
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService pool;

    private AppServer(int port, int httpsPort, Path dir) throws IOException {
        this.port = port;
        this.httpsPort = httpsPort;
        this.dir = dir;
        Files.createDirectories(dir.resolve("files"));
        this.rsa = new Rsa(locate(setting("appserver.rsaKey", "APPSERVER_RSA_KEY", "stubs/server/rsa-private.pem")));
        this.xmpp = new Xmpp();
        store.seed(locate(setting("appserver.seed", "APPSERVER_SEED", "stubs/server/seed.json")));
        // the seeded users registered before this run: their chat accounts exist, so a message to
        // one who hasn't logged in on this XMPP server yet waits for them
        for (JsonObject u : store.t("users").all()) {
            xmpp.register(J.str(u, "id"));
        }
        new UserApi(this).routes();
        new WalletApi(this).routes();
        new ShopApi(this).routes();
        new MerchantApi(this).routes();
        new ImApi(this).routes();
        new MiscApi(this).routes();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the other settings as set. */
    public static AppServer start(int port) throws IOException {
        int httpsPort = Integer.parseInt(setting("appserver.httpsPort", "APPSERVER_HTTPS_PORT", "443"));
        Path dir = Paths.get(setting("appserver.dir", "APPSERVER_DIR",
                System.getProperty("java.io.tmpdir") + "/appserver")).toAbsolutePath();
        AppServer s = new AppServer(port, httpsPort, dir);
        s.listen();
        return s;
    }

    /** Starts a server on the port of the setting appserver.port (default 18080). */
    public static AppServer start() throws IOException {
        return start(Integer.parseInt(setting("appserver.port", "APPSERVER_PORT", "18080")));
    }

    public static void main(String[] args) throws Exception {
        AppServer s = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
        LOG.info("app server on " + s.baseSite() + (s.https != null ? " and https port " + s.httpsPort
                + " (trust store " + Tls.trustStore(s.dir) + ")" : ""));
        Thread.currentThread().join();
    }

    private void listen() throws IOException {
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "appserver");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        if (httpsPort > 0) {
            try {
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 64);
            } catch (java.net.BindException e) {
                // a port below 1024 needs root: the run then goes without the fixed https names
                LOG.warning("https port " + httpsPort + " not available (" + e.getMessage() + "): set appserver.httpsPort");
                return;
            }
            https.setHttpsConfigurator(new HttpsConfigurator(Tls.context(dir)));
            https.createContext("/", this::serve);
            https.setExecutor(pool);
            https.start();
            // A process that starts the server in-process (a test) trusts its certificate unless the
            // run named another trust store.
            if (System.getProperty("javax.net.ssl.trustStore") == null) {
                System.setProperty("javax.net.ssl.trustStore", Tls.trustStore(dir).toString());
                System.setProperty("javax.net.ssl.trustStorePassword", Tls.PASS);
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            }
        }
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
        if (pool != null) {
            pool.shutdownNow();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's api_base_site for this server, e.g. http://127.0.0.1:18080/ */
    public String baseSite() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Billing stand-in: a payment made through an outside channel (recharge, or an order paid by
     * WeChat/Alipay/...) stays unpaid until a test calls this with its pay number.
     */
    public void setPaid(String payNo) {
        synchronized (store) {
            store.paidByTest.add(payNo);
            WalletApi.settleOutside(this, payNo);
        }
    }

    /** The last SMS or mail code issued to a mobile number or e-mail address (null if none). */
    public String lastCode(String mobileOrEmail) {
        synchronized (store) {
            String c = store.codes.get("mobile:" + mobileOrEmail);
            return c != null ? c : store.codes.get("email:" + mobileOrEmail);
        }
    }

    void on(String path, H h) {
        routes.put(path.toLowerCase(), h);
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req(ex);
            resp = dispatch(r);
        } catch (Resp.Fail f) {
            resp = Resp.envelope(f.status, f.getMessage(), null);
        } catch (Exception e) {
            LOG.warning("error on " + ex.getRequestURI() + ": " + e);
            resp = Resp.envelope(0, "服务器错误:" + e.getMessage(), null);
        }
        if (resp.setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", resp.setCookie);
        }
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        byte[] b = resp.bytes == null ? new byte[0] : resp.bytes;
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(resp.httpCode, -1);
        } else {
            ex.sendResponseHeaders(resp.httpCode, b.length == 0 ? -1 : b.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        }
        ex.close();
    }

    private Resp dispatch(Req r) throws Exception {
        String path = r.fullPath.startsWith("/") ? r.fullPath.substring(1) : r.fullPath;
        if (path.startsWith("files/")) {
            return MiscApi.file(this, path.substring("files/".length()));
        }
        // The app puts its API under <site>api/, <site>v1/, <site>im/ (and the fixed https names at
        // their roots): a route is matched on the path with leading segments skipped as needed.
        String[] seg = path.split("/");
        H h = null;
        for (int i = 0; i < seg.length && h == null; i++) {
            String cand = String.join("/", java.util.Arrays.copyOfRange(seg, i, seg.length)).toLowerCase();
            h = routes.get(cand);
            if (h != null) {
                r.route = cand;
            }
        }
        if (h == null) {
            Resp page = MiscApi.page(this, r, path);
            if (page != null) {
                return page;
            }
            LOG.warning("no route: " + r.method + " " + r.fullPath + " " + r.p);
            return Resp.raw(404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
        }
        Object out;
        synchronized (store) {
            UserApi.identify(this, r);
            out = h.handle(r);
        }
        if (out instanceof Resp) {
            return (Resp) out;
        }
        return Resp.ok(out);
    }

    static String setting(String prop, String env, String def) {
        String v = System.getProperty(prop);
        if (v == null || v.isEmpty()) {
            v = System.getenv(env);
        }
        return v == null || v.isEmpty() ? def : v;
    }

    /** A relative path is looked up from the working folder and then from its parents. */
    static Path locate(String p) {
        Path path = Paths.get(p);
        if (path.isAbsolute()) {
            return path;
        }
        Path d = Paths.get("").toAbsolutePath();
        while (d != null) {
            if (Files.exists(d.resolve(p))) {
                return d.resolve(p);
            }
            d = d.getParent();
        }
        return path.toAbsolutePath();
    }
}

package appserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The HTTPS side's key: a self-signed certificate made at run time with the JDK's keytool, for
 * 127.0.0.1 and the fixed https names the app's code uses, and a trust store holding only that
 * certificate (javax.net.ssl.trustStore of the run).
 */
final class Tls {
    static final String PASS = "changeit";
    static final String[] NAMES = {"config.example", "shop.example", "articles.example", "app.example",
            "im-host.example", "chat.im-host.example", "files.example", "site.example", "forms.example", "localhost"};

    private Tls() {
    }

    static Path keyStore(Path dir) {
        return dir.resolve("tls/server.p12");
    }

    static Path trustStore(Path dir) {
        return dir.resolve("tls/truststore.p12");
    }

    static synchronized SSLContext context(Path dir) throws IOException {
        Path ks = keyStore(dir);
        Path ts = trustStore(dir);
        if (!Files.exists(ks) || !Files.exists(ts) || expiring(ks)) {
            make(dir);
        }
        try (InputStream in = Files.newInputStream(ks)) {
            KeyStore k = KeyStore.getInstance("PKCS12");
            k.load(in, PASS.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(k, PASS.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            startJdkTls(ctx);
            return ctx;
        } catch (Exception e) {
            throw new IOException("TLS key: " + e, e);
        }
    }

    /**
     * Robolectric puts Conscrypt first among the JVM's security providers, and the JDK's TLS classes
     * (which the HTTPS side runs on) then fail to load: Conscrypt's EC parameters refuse the
     * binary-field curves the JDK lists. So the first engine is made with the JDK's own providers
     * in front; the providers set before them are put back in their places.
     */
    private static void startJdkTls(SSLContext ctx) {
        synchronized (Security.class) {
            List<Provider> before = new ArrayList<>();
            for (Provider p : Security.getProviders()) {
                if ("SUN".equals(p.getName())) {
                    break;
                }
                before.add(p);
            }
            for (Provider p : before) {
                Security.removeProvider(p.getName());
            }
            try {
                ctx.createSSLEngine();
            } finally {
                for (int i = 0; i < before.size(); i++) {
                    Security.insertProviderAt(before.get(i), i + 1);
                }
            }
        }
    }

    /** True when the stored certificate ends within a day (a run folder kept across runs). */
    private static boolean expiring(Path ks) {
        try (InputStream in = Files.newInputStream(ks)) {
            KeyStore k = KeyStore.getInstance("PKCS12");
            k.load(in, PASS.toCharArray());
            java.security.cert.X509Certificate c = (java.security.cert.X509Certificate) k.getCertificate("server");
            return c == null || c.getNotAfter().getTime() - System.currentTimeMillis() < 86400000L;
        } catch (Exception e) {
            return true;
        }
    }

    private static void make(Path dir) throws IOException {
        Path tlsDir = dir.resolve("tls");
        Files.createDirectories(tlsDir);
        Files.deleteIfExists(keyStore(dir));
        Files.deleteIfExists(trustStore(dir));
        Path cer = tlsDir.resolve("server.cer");
        Files.deleteIfExists(cer);
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String n : NAMES) {
            san.append(",dns:").append(n);
        }
        keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=config.example", "-ext", san.toString(), "-keystore", keyStore(dir).toString(),
                "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS);
        keytool("-exportcert", "-alias", "server", "-keystore", keyStore(dir).toString(), "-storepass", PASS,
                "-file", cer.toString());
        keytool("-importcert", "-noprompt", "-alias", "server", "-file", cer.toString(),
                "-keystore", trustStore(dir).toString(), "-storetype", "PKCS12", "-storepass", PASS);
    }

    private static void keytool(String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(java.nio.file.Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try {
            String out = new String(Req.readAll(p.getInputStream()));
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed: " + out);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}

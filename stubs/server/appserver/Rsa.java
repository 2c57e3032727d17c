/*
 * Loads the private key in the constructor, leaving it null when the file is missing or
 * unreadable; PKCS#1 PEM is wrapped into PKCS#8 before KeyFactory. plain returns its input
 * unchanged with no key, under 64 characters, bad Base64 or failed decryption; otherwise it maps
 * URL-safe characters, then tries PKCS#1 v1.5 then OAEP, decrypting modulus-sized blocks and
 * joining them as UTF-8.
 */
package appserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Decrypts the passwords the app sends RSA-encrypted (EAICoderUtil.getRSAPublicCode: Base64 of the
 * RSA/PKCS#1 v1.5 cipher text under the public key of the app's settings) with the private half,
 * stubs/server/rsa-private.pem (PKCS#8 or PKCS#1 PEM).
 */
final class Rsa {
    private final PrivateKey key;

    Rsa(Path pem) {
        PrivateKey k = null;
        try {
            if (pem != null && Files.isRegularFile(pem)) {
                k = load(new String(Files.readAllBytes(pem), StandardCharsets.US_ASCII));
            } else {
                AppServer.LOG.warning("no RSA private key at " + pem + ": encrypted passwords are taken as sent");
            }
        } catch (Exception e) {
            AppServer.LOG.warning("RSA private key unreadable: " + e);
        }
        key = k;
    }

    /** The plain text of an encrypted value; a value that is not cipher text is returned as sent. */
    String plain(String value) {
        if (value == null || value.isEmpty() || key == null || value.length() < 64) {
            return value;
        }
        byte[] in;
        try {
            in = Base64.getMimeDecoder().decode(value.replace('-', '+').replace('_', '/'));
        } catch (IllegalArgumentException e) {
            return value;
        }
        for (String alg : new String[]{"RSA/ECB/PKCS1Padding", "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"}) {
            try {
                Cipher c = Cipher.getInstance(alg);
                c.init(Cipher.DECRYPT_MODE, key);
                int block = (((java.security.interfaces.RSAKey) key).getModulus().bitLength() + 7) / 8;
                StringBuilder sb = new StringBuilder();
                for (int off = 0; off < in.length; off += block) {
                    sb.append(new String(c.doFinal(in, off, Math.min(block, in.length - off)), StandardCharsets.UTF_8));
                }
                return sb.toString();
            } catch (Exception ignored) {
                // next padding
            }
        }
        return value;
    }

    private static PrivateKey load(String pem) throws Exception {
        boolean pkcs1 = pem.contains("BEGIN RSA PRIVATE KEY");
        String b64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        byte[] der = Base64.getDecoder().decode(b64);
        if (pkcs1) {
            der = pkcs1ToPkcs8(der);
        }
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /** Wraps a PKCS#1 RSAPrivateKey in a PKCS#8 PrivateKeyInfo. */
    private static byte[] pkcs1ToPkcs8(byte[] pkcs1) {
        byte[] algId = {0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01,
                0x01, 0x05, 0x00};
        byte[] version = {0x02, 0x01, 0x00};
        byte[] octet = concat(new byte[]{0x04}, len(pkcs1.length), pkcs1);
        byte[] body = concat(version, algId, octet);
        return concat(new byte[]{0x30}, len(body.length), body);
    }

    private static byte[] len(int n) {
        if (n < 0x80) {
            return new byte[]{(byte) n};
        }
        if (n < 0x100) {
            return new byte[]{(byte) 0x81, (byte) n};
        }
        if (n < 0x10000) {
            return new byte[]{(byte) 0x82, (byte) (n >> 8), (byte) n};
        }
        return new byte[]{(byte) 0x83, (byte) (n >> 16), (byte) (n >> 8), (byte) n};
    }

    private static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) {
            n += p.length;
        }
        byte[] out = new byte[n];
        int o = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, o, p.length);
            o += p.length;
        }
        return out;
    }
}

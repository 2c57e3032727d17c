/*
 * Encrypts text with an RSA public key read from a string resource and returns unwrapped Base64,
 * beside a thin MD5 wrapper. The key is decoded once and cached in a static field, and the single
 * catch turns key loading and encryption errors alike into the failure result.
 */
package common.app.utils.digest;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import common.app.AppApplication;
import common.app.R;
import common.app.utils.AllUtils;

/**
 * 密码加密：RSA 公钥（字符串资源 rsa_public_key，X.509 Base64）加密后 Base64 发给服务器，私钥在服务器。
 */
public class EAICoderUtil {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static PublicKey sPublicKey;

    /**
     * Synchronized so concurrent first calls parse the key once; if parsing throws, the field
     * stays null and the next call tries again.
     */
    private static synchronized PublicKey publicKey() throws Exception {
        if (sPublicKey == null) {
            String key = AppApplication.getContext().getString(R.string.rsa_public_key);
            byte[] der = Base64.decode(key.trim(), Base64.DEFAULT);
            sPublicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        }
        return sPublicKey;
    }

    /**
     * RSA 公钥加密（PKCS#1 v1.5 填充），返回 Base64（不换行）；空串原样返回，加密失败返回空串。
     */
    public static String getRSAPublicCode(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey());
            // PKCS#1 v1.5 limits input to the key size in bytes minus 11, e.g. 245 UTF-8 bytes for
            // a 2048-bit key; longer text throws and ends in the catch.
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** 32 位小写 MD5 */
    public static String getMD5Code(String text) {
        return AllUtils.getMD5(text == null ? "" : text);
    }
}

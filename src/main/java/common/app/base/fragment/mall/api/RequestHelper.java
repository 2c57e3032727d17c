/*
 * Builds request parameters. Input keys are copied into a TreeMap so they are sorted, values are
 * turned into strings, and a sign entry is added that is the MD5 of the other entries joined as
 * key=value pairs with '&'. JSON bodies from getRequestBodyParem are not signed.
 */
package common.app.base.fragment.mall.api;

import common.app.base.model.http.config.HttpMethods;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 组装请求参数：按键名排序，null 值作空串，并附上签名 sign（其余参数按 k=v&k=v 拼接后的 MD5）。
 */
public class RequestHelper {

    /**
     * Any incoming entry with this key is dropped and replaced by the computed signature.
     */
    public static final String SIGN = "sign";

    public Map<String, Object> getMapParem(Map<String, Object> map) {
        Map<String, Object> params = new TreeMap<>();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Null keys are skipped, which also keeps TreeMap from throwing
                // NullPointerException.
                if (entry.getKey() != null && !SIGN.equals(entry.getKey())) {
                    // Null becomes an empty string; other values go through String.valueOf, so 2
                    // becomes "2".
                    params.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
                }
            }
        }
        // Computed before sign is inserted, so the signature never covers itself. For example,
        // {b=2, a=null} signs the string "a=&b=2".
        params.put(SIGN, sign(params));
        return params;
    }

    /**
     * 文章接口的参数，规则同 getMapParem
     */
    public Map<String, Object> getArticleMapParem(Map<String, Object> map) {
        return getMapParem(map);
    }

    /**
     * JSON 请求体
     */
    public RequestBody getRequestBodyParem(Map<String, Object> map) {
        // A null map is sent as an empty JSON object.
        String json = HttpMethods.getInstance().getGson().toJson(map == null ? new TreeMap<>() : map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    static String sign(Map<String, Object> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // TreeMap iteration is in ascending key order, so the joined string does not depend on
            // the caller's map order.
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff gives two lowercase hex digits per byte (byte -1 becomes
                // "ff"), so the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm, so this path is not expected in practice.
            throw new IllegalStateException(e);
        }
    }
}

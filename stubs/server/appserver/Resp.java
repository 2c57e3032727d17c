/*
 * Builders set code, content type and body bytes; ok gives status 1, null info becomes empty and
 * null data JSON null; Fail defaults to status 0.
 */
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** An answer: the API envelope {status, info, data}, or raw bytes (files, pages, bare JSON). */
final class Resp {
    int httpCode = 200;
    String contentType = "application/json; charset=utf-8";
    byte[] bytes;
    String setCookie;

    static Resp ok(Object data) {
        return envelope(1, "", data);
    }

    static Resp ok(Object data, String info) {
        return envelope(1, info, data);
    }

    static Resp envelope(int status, String info, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("info", info == null ? "" : info);
        o.add("data", data == null ? JsonNull.INSTANCE : J.el(data));
        return json(o);
    }

    /** Bare JSON, no envelope (the distance matrix). */
    static Resp json(JsonElement e) {
        Resp r = new Resp();
        r.bytes = J.GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    static Resp raw(int code, String contentType, byte[] bytes) {
        Resp r = new Resp();
        r.httpCode = code;
        r.contentType = contentType;
        r.bytes = bytes;
        return r;
    }

    static Resp html(String html) {
        return raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A refusal the callers show: status 0 and the message in info. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(String info) {
            this(0, info);
        }

        Fail(int status, String info) {
            super(info);
            this.status = status;
        }
    }

    static Fail fail(String info) {
        return new Fail(info);
    }
}

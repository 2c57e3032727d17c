package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request: its path, fields (query, form, multipart or JSON body), uploaded files and session. */
final class Req {
    /** An uploaded file part. */
    static final class Part {
        final String field;
        final String fileName;
        final byte[] data;

        Part(String field, String fileName, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.data = data;
        }
    }

    final HttpExchange ex;
    final String method;
    /** The path as routed (without the leading slash and any prefix segments the route skipped). */
    String route;
    final String fullPath;
    final Map<String, String> p = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();
    final byte[] body;
    /** The logged-in user of the request, or null. */
    JsonObject user;
    String token;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.fullPath = path(ex.getRequestURI());
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            parseForm(q);
        }
        body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null) {
            ct = "";
        }
        String lct = ct.toLowerCase();
        if (lct.startsWith("multipart/")) {
            parseMultipart(ct);
        } else if (lct.contains("json")) {
            parseJson(new String(body, StandardCharsets.UTF_8));
        } else if (lct.contains("x-www-form-urlencoded") || (body.length > 0 && !lct.startsWith("image/")
                && !lct.startsWith("application/octet-stream"))) {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) {
                parseJson(s);
            } else {
                parseForm(s);
            }
        }
    }

    /** A sub-request of a batch call (execAll): same session, its own route and fields. */
    private Req(Req parent, String route, JsonObject params) {
        this.ex = parent.ex;
        this.method = "POST";
        this.fullPath = "/" + route;
        this.route = route;
        this.body = new byte[0];
        this.user = parent.user;
        this.token = parent.token;
        for (Map.Entry<String, JsonElement> en : params.entrySet()) {
            JsonElement v = en.getValue();
            p.put(en.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    Req sub(String route, JsonObject params) {
        return new Req(this, route, params);
    }

    String s(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    /** The first non-empty field of the names. */
    String any(String... keys) {
        for (String k : keys) {
            String v = s(k);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    boolean has(String k) {
        return !s(k).isEmpty();
    }

    int i(String k, int def) {
        return J.toInt(p.get(k), def);
    }

    int page() {
        return Math.max(1, i("page", 1));
    }

    int limit(int def) {
        int l = J.toInt(any("limit", "pagesize", "page_size", "pageSize", "num", "rows", "size"), def);
        return l <= 0 ? def : l;
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    String cookie(String name) {
        List<String> all = ex.getRequestHeaders().get("Cookie");
        if (all == null) {
            return null;
        }
        for (String line : all) {
            for (String c : line.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0 && c.substring(0, eq).trim().equals(name)) {
                    return c.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(dec(k), dec(v));
        }
    }

    private void parseJson(String s) {
        try {
            JsonElement e = J.parse(s);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    JsonElement v = en.getValue();
                    p.put(en.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON: no fields
        }
    }

    private void parseMultipart(String ct) {
        int bi = ct.toLowerCase().indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = ct.substring(bi + 9).trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.indexOf('"', 1));
        }
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) {
                break;
            }
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            if (fileName != null) {
                files.add(new Part(name, fileName, data));
            } else if (name != null) {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String part : line.split(";")) {
                String t = part.trim();
                if (t.startsWith(key + "=")) {
                    String v = t.substring(key.length() + 1);
                    if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                        v = v.substring(1, v.length() - 1);
                    }
                    return v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * The request's path with repeated "/" counted as one, as a web server merges them: callers join
     * BASE_SITE (ending in "/") with "/wap/...". A target "//wap/x" parses as authority "wap".
     */
    private static String path(java.net.URI u) {
        String p = u.getPath() == null ? "" : u.getPath();
        if (u.getScheme() == null && u.getRawAuthority() != null) {
            p = "/" + u.getRawAuthority() + p;
        }
        return p.replaceAll("/{2,}", "/");
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

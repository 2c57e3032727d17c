package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** JSON helpers of the stand-in server: building objects, reading fields, money, paging. */
final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {
    }

    /** obj("k1", v1, "k2", v2, ...) */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add(String.valueOf(kv[i]), el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object it : items) {
            a.add(el(it));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            return arr((Collection<?>) v);
        }
        return GSON.toJsonTree(v);
    }

    static JsonElement parse(String s) {
        return JsonParser.parseString(s);
    }

    /** A deep copy, so that an answer never shares objects with the state. */
    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** Copies of the objects with only the given keys left out. */
    static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) {
            c.remove(k);
        }
        return c;
    }

    static String str(JsonObject o, String k) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return toInt(str(o, k), 0);
    }

    static BigDecimal money(JsonObject o, String k) {
        return toMoney(str(o, k));
    }

    static int toInt(String s, int def) {
        if (s == null || s.trim().isEmpty()) {
            return def;
        }
        try {
            return new BigDecimal(s.trim()).intValue();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static BigDecimal toMoney(String s) {
        if (s == null || s.trim().isEmpty()) {
            return BigDecimal.ZERO.setScale(2);
        }
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** Money as the API writes it: text with two decimals. */
    static String m(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static boolean eq(JsonObject o, String k, Object v) {
        return str(o, k).equals(String.valueOf(v));
    }

    static List<JsonObject> filter(Collection<JsonObject> src, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : src) {
            if (p == null || p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Copies of the objects, in order. */
    static JsonArray copies(Collection<JsonObject> src) {
        JsonArray a = new JsonArray();
        for (JsonObject o : src) {
            a.add(o.deepCopy());
        }
        return a;
    }

    /**
     * One page in the paginator shape the app's PageData/ResultList read:
     * total, per_page, current_page, last_page and data.
     */
    static JsonObject page(List<JsonObject> all, int page, int limit) {
        if (page < 1) {
            page = 1;
        }
        if (limit < 1) {
            limit = 10;
        }
        int total = all.size();
        int from = Math.min((page - 1) * limit, total);
        int to = Math.min(from + limit, total);
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.addProperty("per_page", limit);
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (total + limit - 1) / limit));
        o.add("data", copies(all.subList(from, to)));
        return o;
    }

    static List<JsonObject> slice(List<JsonObject> all, int page, int limit) {
        if (page < 1) {
            page = 1;
        }
        if (limit < 1) {
            limit = 10;
        }
        int from = Math.min((page - 1) * limit, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + limit, all.size())));
    }

    /** Seconds since the epoch (Instant, so a test sandbox's clock shadowing does not apply). */
    static long now() {
        return Instant.now().getEpochSecond();
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000L));
    }

    static void putAll(JsonObject target, Map<String, String> values, String... keys) {
        for (String k : keys) {
            if (values.containsKey(k)) {
                target.addProperty(k, values.get(k));
            }
        }
    }
}

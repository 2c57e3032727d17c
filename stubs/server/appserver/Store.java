package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server's state, in memory: named tables of JSON rows with an auto-increment "id", the
 * sessions and the codes issued. Only the seed file's tables (categories, products, shops, areas,
 * ...) exist at start; everything else is written by requests.
 */
final class Store {
    /** A table: rows by id, in insertion order. */
    static final class Table {
        final Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        int nextId = 1;

        JsonObject add(JsonObject o) {
            int id = J.i(o, "id");
            if (id <= 0) {
                id = nextId;
                o.addProperty("id", id);
            }
            nextId = Math.max(nextId, id + 1);
            rows.put(id, o);
            return o;
        }

        JsonObject get(Object id) {
            return rows.get(J.toInt(String.valueOf(id), -1));
        }

        JsonObject first(Predicate<JsonObject> p) {
            for (JsonObject o : rows.values()) {
                if (p.test(o)) {
                    return o;
                }
            }
            return null;
        }

        List<JsonObject> all() {
            return new ArrayList<>(rows.values());
        }

        List<JsonObject> where(Predicate<JsonObject> p) {
            return J.filter(rows.values(), p);
        }

        /** Newest first. */
        List<JsonObject> whereDesc(Predicate<JsonObject> p) {
            List<JsonObject> l = where(p);
            java.util.Collections.reverse(l);
            return l;
        }

        boolean remove(Object id) {
            return rows.remove(J.toInt(String.valueOf(id), -1)) != null;
        }

        int removeWhere(Predicate<JsonObject> p) {
            int n = 0;
            for (JsonObject o : where(p)) {
                rows.remove(J.i(o, "id"));
                n++;
            }
            return n;
        }

        int size() {
            return rows.size();
        }
    }

    private final Map<String, Table> tables = new HashMap<>();
    /** token -> user id */
    final Map<String, Integer> sessions = new HashMap<>();
    /** "mobile:13800000000" or "email:a@b.c" -> the last code issued */
    final Map<String, String> codes = new HashMap<>();
    /** pay numbers a test has marked paid (billing stand-in: everything else stays unpaid) */
    final java.util.Set<String> paidByTest = new java.util.HashSet<>();

    synchronized Table t(String name) {
        return tables.computeIfAbsent(name, k -> new Table());
    }

    /** Loads the seed file: an object of table name -> array of rows. */
    void seed(Path file) throws IOException {
        if (file == null || !Files.isRegularFile(file)) {
            return;
        }
        JsonElement e = J.parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            if (!en.getValue().isJsonArray()) {
                continue;
            }
            JsonArray rows = en.getValue().getAsJsonArray();
            Table t = t(en.getKey());
            for (JsonElement r : rows) {
                t.add(r.getAsJsonObject());
            }
        }
    }

    JsonObject user(Object id) {
        return t("users").get(id);
    }

    /** The user by login name, mobile, e-mail or id text. */
    JsonObject findUser(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        return t("users").first(u -> name.equals(J.str(u, "username")) || name.equals(J.str(u, "mobile"))
                || name.equals(J.str(u, "email")) || name.equals(J.str(u, "id")));
    }
}

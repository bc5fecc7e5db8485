// Stand-in for the app's REST server, for running and testing the app here: its in-memory state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * In-memory state of the stand-in server: named tables of Gson objects keyed by their "id", plus
 * the login tokens, the files stored through bucket uploads and the link from each sell to the
 * cash register that was open when it was made. Seeded from seed.json; every later id is assigned
 * here. All methods lock on the store, and the server runs each request under the same lock.
 */
public class Store {
    private final Map<String, TreeMap<Integer, JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    /** Login token to user id. */
    final Map<String, Integer> tokens = new HashMap<>();
    /** Bucket key ("businessId/key") to the bytes uploaded for it. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Sell id to the id of the cash register that was open for its seller. */
    final Map<Integer, Integer> sellRegister = new HashMap<>();

    /**
     * Reads the seed: an object whose array members are tables, each an array of objects with ids.
     * Nested "variations" of products count for the "variations" id sequence.
     */
    public static Store fromSeed(InputStream in) throws IOException {
        Store store = new Store();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                if (!table.getValue().isJsonArray()) continue; // a note, not a table
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    store.insert(table.getKey(), row.getAsJsonObject());
                }
            }
        }
        return store;
    }

    /** Adds the row, giving it the next id of its table when it has none, and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        int id;
        if (row.has("id") && !row.get("id").isJsonNull()) {
            id = row.get("id").getAsInt();
        } else {
            id = nextId(table);
            row.addProperty("id", id);
        }
        seen(table, id);
        if (row.has("variations") && row.get("variations").isJsonArray()) {
            for (JsonElement v : row.getAsJsonArray("variations")) {
                JsonObject variation = v.getAsJsonObject();
                if (variation.has("id") && !variation.get("id").isJsonNull()) {
                    seen("variations", variation.get("id").getAsInt());
                } else {
                    variation.addProperty("id", nextId("variations"));
                }
                variation.addProperty("product_id", id);
            }
        }
        tables.computeIfAbsent(table, k -> new TreeMap<>()).put(id, row);
        return row;
    }

    public synchronized int nextId(String table) {
        int id = lastIds.getOrDefault(table, 0) + 1;
        lastIds.put(table, id);
        return id;
    }

    private void seen(String table, int id) {
        if (id > lastIds.getOrDefault(table, 0)) lastIds.put(table, id);
    }

    public synchronized JsonObject get(String table, Integer id) {
        TreeMap<Integer, JsonObject> rows = tables.get(table);
        return rows == null || id == null ? null : rows.get(id);
    }

    public synchronized JsonObject remove(String table, Integer id) {
        TreeMap<Integer, JsonObject> rows = tables.get(table);
        return rows == null ? null : rows.remove(id);
    }

    /** Every row of the table in id order (a copy of the list, the rows themselves are live). */
    public synchronized List<JsonObject> all(String table) {
        TreeMap<Integer, JsonObject> rows = tables.get(table);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows.values());
    }

    /** Rows whose field, read as text, equals the value's text. */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : all(table)) {
            if (Objects.equals(text(row, field), value == null ? null : value.toString())) out.add(row);
        }
        return out;
    }

    public synchronized JsonObject first(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The variation with this id among all products, or null. */
    public synchronized JsonObject variation(Integer id) {
        if (id == null) return null;
        for (JsonObject product : all("products")) {
            if (!product.has("variations")) continue;
            for (JsonElement v : product.getAsJsonArray("variations")) {
                JsonObject variation = v.getAsJsonObject();
                if (id.equals(integer(variation, "id"))) return variation;
            }
        }
        return null;
    }

    /** The uploaded bytes under a business's bucket key, or null. */
    public synchronized byte[] file(Object businessId, String key) {
        return files.get(businessId + "/" + key);
    }

    /** The user a token belongs to, or null. */
    public synchronized JsonObject userForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : get("users", id);
    }

    static String text(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) return null;
        JsonElement e = o.get(field);
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            if (d == Math.rint(d) && !Double.isInfinite(d)) return Long.toString((long) d);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer integer(JsonObject o, String field) {
        String t = text(o, field);
        if (t == null || t.isEmpty()) return null;
        try {
            return (int) Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double number(JsonObject o, String field) {
        String t = text(o, field);
        if (t == null || t.isEmpty()) return 0;
        try {
            return Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray array(JsonObject o, String field) {
        return o != null && o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }
}

/*
 * Stand-in for the app's backend database: the in-memory store of the stub server, seeded from
 * seed.json. Named collections of JSON objects (Gson), plus the small helpers the routes share.
 */
package com.quanero.duiduigo.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Map<String, List<JsonObject>> cols = new LinkedHashMap<>();
    JsonObject config;

    /** Loads seed.json; strings starting with /img/, /oss/, /media/ or /page/ become URLs on the stand-in. */
    Store(String base) {
        JsonObject seed = rebase(GSON.fromJson(readSeed(), JsonObject.class), base).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("config")) {
                config = e.getValue().getAsJsonObject();
                continue;
            }
            List<JsonObject> list = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject()));
            cols.put(e.getKey(), list);
        }
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
                StringBuilder sb = new StringBuilder();
                char[] buf = new char[8192];
                for (int n; (n = reader.read(buf)) > 0; ) sb.append(buf, 0, n);
                return sb.toString();
            }
            return new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found on the class path nor in stubs/server/", e);
        }
    }

    private static JsonElement rebase(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(rebase(x.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, rebase(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && e.getAsString().matches("^/(img|oss|media|page)/.*")) {
            return new JsonPrimitive(base + e.getAsString().substring(1));
        }
        return e;
    }

    List<JsonObject> all(String col) {
        return cols.computeIfAbsent(col, k -> new ArrayList<>());
    }

    List<JsonObject> where(String col, Predicate<JsonObject> p) {
        return all(col).stream().filter(p).collect(Collectors.toList());
    }

    List<JsonObject> where(String col, String key, Object value) {
        return where(col, o -> is(o, key, value));
    }

    JsonObject first(String col, String key, Object value) {
        for (JsonObject o : all(col)) if (is(o, key, value)) return o;
        return null;
    }

    JsonObject byId(String col, Object id) {
        return first(col, "id", id);
    }

    /** Adds o to col, giving it the next id when it has none. */
    JsonObject add(String col, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", all(col).stream().mapToInt(x -> i(x, "id")).max().orElse(0) + 1);
        all(col).add(o);
        return o;
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < keyValues.length; k += 2) o.add((String) keyValues[k], GSON.toJsonTree(keyValues[k + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(x instanceof JsonElement ? (JsonElement) x : GSON.toJsonTree(x));
        return a;
    }

    static List<JsonObject> objs(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) array.getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject()));
        return list;
    }

    /** A copy of o holding only the given keys. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k).deepCopy());
        return r;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (Exception e) {
            return 0;
        }
    }

    static boolean is(JsonObject o, String key, Object value) {
        return value != null && String.valueOf(value).equals(s(o, key));
    }

    /** Whether the JSON array at key holds value (compared as text). */
    static boolean holds(JsonObject o, String key, Object value) {
        JsonElement a = o.get(key);
        if (a == null || !a.isJsonArray()) return false;
        for (JsonElement e : a.getAsJsonArray()) if (e.isJsonPrimitive() && e.getAsString().equals(String.valueOf(value))) return true;
        return false;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Sorts by key, numerically where both values are numbers. */
    static void sort(List<JsonObject> list, String key, boolean descending) {
        Comparator<JsonObject> c = (a, b) -> {
            String x = s(a, key), y = s(b, key);
            try {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (Exception e) {
                return String.valueOf(x).compareTo(String.valueOf(y));
            }
        };
        list.sort(descending ? c.reversed() : c);
    }
}

/*
 * Stand-in for the app's backend: one API request to the stub server, with its parameters (the
 * JSON body of the @Body map, or the query of a GET), the signed-in user from the "header" header,
 * and the checks that refuse a request with the message the app shows.
 */
package com.quanero.duiduigo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

final class Req {
    /** A refused request: its message goes back in msg with the endpoint's failure code. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message);
        }
    }

    final JsonObject p;
    final JsonObject user;
    final Store db;
    String msg = "成功";

    Req(JsonObject params, JsonObject user, Store db) {
        this.p = params;
        this.user = user;
        this.db = db;
    }

    /** The parameter as text, or null when it is missing or blank. */
    String str(String key) {
        String v = Store.s(p, key);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    int num(String key, int fallback) {
        try {
            return (int) Double.parseDouble(str(key));
        } catch (Exception e) {
            return fallback;
        }
    }

    String need(String key) {
        String v = str(key);
        if (v == null) throw new Refusal("缺少参数：" + key);
        return v;
    }

    /** The comma-separated ids of a parameter sent as "1,2" or as a JSON array. */
    List<String> ids(String key) {
        JsonElement e = p.get(key);
        if (e != null && e.isJsonArray()) {
            List<String> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(x.getAsString()));
            return l;
        }
        String v = str(key);
        return v == null ? new ArrayList<>() : Arrays.stream(v.split(",")).map(String::trim)
                .filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    JsonObject me() {
        if (user == null) throw new Refusal("请先登录");
        return user;
    }

    int uid() {
        return Store.i(me(), "id");
    }

    /** The record of col whose id is the parameter key, or a refusal. */
    JsonObject find(String col, String key, String what) {
        JsonObject o = db.byId(col, need(key));
        if (o == null) throw new Refusal(what + "不存在");
        return o;
    }

    static Refusal refuse(String message) {
        return new Refusal(message);
    }

    /** The requested page (parameters page and page_size, 10 a page); the whole list without a page. */
    List<JsonObject> page(List<JsonObject> list) {
        if (str("page") == null) return list;
        int size = Math.max(1, num("page_size", 10)), from = (Math.max(1, num("page", 1)) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }
}

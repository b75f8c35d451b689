/*
 * Stand-in for the app's backend: services and their providers (cases, comments), service orders,
 * and requirements (demands): browsing with the app's filters and sorts, details, publishing and
 * cancelling.
 */
package com.quanero.duiduigo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.quanero.duiduigo.server.AccountRoutes.done;
import static com.quanero.duiduigo.server.AccountRoutes.mine;
import static com.quanero.duiduigo.server.Req.refuse;
import static com.quanero.duiduigo.server.ShopRoutes.collected;
import static com.quanero.duiduigo.server.ShopRoutes.inCate;
import static com.quanero.duiduigo.server.Store.i;
import static com.quanero.duiduigo.server.Store.is;
import static com.quanero.duiduigo.server.Store.obj;
import static com.quanero.duiduigo.server.Store.pick;
import static com.quanero.duiduigo.server.Store.s;

final class ServiceRoutes {
    private static final String[] DEMAND_STATUS = {"未接单", "已被接单", "服务中", "已完成"};

    static void register(StubServer.Engine e) {
        // providers and services
        e.on("servicePvd", r -> {
            String cate = r.str("cate_id"), level = r.str("start_level");
            return r.db.where("providers", p -> anyCate(r.db, p, cate)
                    && (level == null || (level.equals("0") ? i(p, "is_free") == 1 : level.equals("99") ? i(p, "is_hot") == 1 : is(p, "start_level", level))));
        });
        e.on("servicePvdCase", r -> r.db.where("cases", "provider_id", r.need("id")));
        e.on("serviceComment", r -> {
            List<JsonObject> list = r.db.where("provider_comments", "provider_id", r.need("id"));
            Store.sort(list, "created_at", true);
            return r.page(list);
        });
        StubServer.Route serviceInfo = r -> {
            JsonObject svc = r.find("services", "id", "服务"), info = svc.deepCopy(), p = r.db.byId("providers", s(svc, "provider_id"));
            info.addProperty("is_collect", collected(r, "service_id", s(svc, "id")));
            info.addProperty("s_p_name", s(p, "provider_name"));
            info.addProperty("provider_digest", s(p, "digest"));
            info.add("case_list", Store.arr(r.db.where("cases", "provider_id", s(p, "id"))));
            return info;
        };
        e.on("serviceInfo", serviceInfo);
        e.on("serviceinfo", serviceInfo);
        e.on("servicepub", r -> {
            JsonObject p = r.db.first("providers", "uid", r.uid());
            if (p == null) throw refuse("您还不是服务商，请先申请入驻");
            String title = r.need("title"), price = r.str("amount");
            if (price == null) throw refuse("请输入服务价格");
            JsonObject x = r.db.add("services", obj("provider_id", i(p, "id"), "cate_id", r.num("cate_id", 0), "title", title,
                    "digest", r.str("content"), "remark", r.str("content"), "cover", s(p, "provider_avatar"), "price", price, "amount", price,
                    "buy_number", 0, "imgs", new ArrayList<>(), "mobile", s(r.me(), "mobile"), "type", 1, "num", 1, "score", 5));
            r.msg = "发布成功";
            return pick(x, "id");
        });
        e.on("serviceedit", r -> {
            JsonObject x = r.find("services", "id", "服务"), p = r.db.byId("providers", s(x, "provider_id"));
            if (p == null || !is(p, "uid", r.uid())) throw refuse("服务不存在");
            x.addProperty("title", r.need("title"));
            if (r.str("content") != null) {
                x.addProperty("digest", r.str("content"));
                x.addProperty("remark", r.str("content"));
            }
            if (r.str("amount") != null) {
                x.addProperty("price", r.str("amount"));
                x.addProperty("amount", r.str("amount"));
            }
            return done(r, "修改成功");
        });
        e.on("servicelist", r -> r.page(r.db.where("services", x -> inCate(r.db, s(x, "cate_id"), r.str("cateid")))));
        e.on("hotService", r -> {
            List<JsonObject> list = new ArrayList<>(r.db.all("services"));
            Store.sort(list, "buy_number", true);
            return r.page(list);
        });
        e.on("serviceSearch", r -> {
            String key = r.need("key_word");
            return obj("s_list", r.page(r.db.where("services", x -> s(x, "title").contains(key) || String.valueOf(s(x, "digest")).contains(key))),
                    "sp_list", r.page(r.db.where("providers", x -> s(x, "provider_name").contains(key))));
        });

        // service orders: "type" holds the status (1 unpaid, 4 to review, 5 cancelled, 6 done)
        e.on("serviceorder", r -> serviceOrders(r, "provider_uid"));
        e.on("myserviceorder", r -> serviceOrders(r, "uid"));
        e.on("serviceordercancel", r -> {
            JsonObject o = mine(r, "service_orders", "id", "订单");
            if (i(o, "type") != 1) throw refuse("当前订单不能取消");
            o.addProperty("type", 5);
            return done(r, "订单已取消");
        });
        e.on("serviceordercomplete", r -> {
            JsonObject o = r.find("service_orders", "id", "订单");
            if (!is(o, "uid", r.uid()) && !is(o, "provider_uid", r.uid())) throw refuse("订单不存在");
            if (i(o, "type") != 1) throw refuse("当前订单不能完成服务");
            o.addProperty("type", 4);
            return done(r, "服务已完成");
        });

        // demands (requirements)
        e.on("demands", r -> {
            String cate = r.str("cate_id"), city = r.str("city_id"), owner = r.str("uid"), status = r.str("status");
            int budget = r.num("amount", 0), sort = r.num("sort", 1);
            List<JsonObject> list = r.db.where("demands", x -> i(x, "status") != -1 && inCate(r.db, s(x, "cate_id"), cate)
                    && (city == null || is(x, "city_id", city)) && (owner == null || is(x, "uid", owner))
                    && (status == null || is(x, "status", status)) && inBudget(x, budget));
            Store.sort(list, sort == 2 ? "created_at" : "pv", true);
            if (sort >= 3) { // by budget; a negotiable one (面议) last either way
                Comparator<Double> order = sort == 4 ? Comparator.naturalOrder() : Comparator.reverseOrder();
                list.sort(Comparator.comparing(x -> s(x, "amount").matches("[0-9.]+") ? Double.valueOf(s(x, "amount")) : null, Comparator.nullsLast(order)));
            }
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject x : r.page(list)) page.add(view(r, x));
            return page;
        });
        StubServer.Route demandInfo = r -> {
            JsonObject x = r.find("demands", "id", "需求");
            x.addProperty("pv", i(x, "pv") + 1);
            JsonObject detail = view(r, x);
            detail.addProperty("is_server", r.user != null && is(x, "server_uid", s(r.user, "id")) ? 1 : 0);
            detail.add("share_data", obj("desc", s(x, "digest")));
            return detail;
        };
        e.on("demandsInfo", demandInfo);
        e.on("demandinfo", demandInfo);
        e.on("demandlist", r -> demandCards(r, r.page(r.db.where("demands", x -> i(x, "status") != -1 && inCate(r.db, s(x, "cate_id"), r.str("cateid"))))));
        e.on("mydemand", r -> {
            int uid = r.uid(), status = r.num("status", 0);
            List<JsonObject> list = r.db.where("demands", x -> is(x, "uid", uid)
                    && (status == 0 || (status == -1 ? i(x, "status") == -1 : i(x, "status") != -1)));
            Store.sort(list, "id", true);
            return demandCards(r, r.page(list));
        });
        e.on("demandcancel", r -> {
            JsonObject x = mine(r, "demands", "id", "需求");
            if (i(x, "status") != 0) throw refuse(i(x, "status") == -1 ? "需求已取消" : "需求已被接单，不能取消");
            x.addProperty("status", -1);
            return done(r, "取消成功");
        });
        e.on("demandpub", r -> {
            r.me();
            JsonObject x = newDemand(r, r.need("title"));
            r.msg = "发布成功";
            return pick(x, "id", "sn");
        });
        e.on("demandedit", r -> {
            JsonObject x = mine(r, "demands", "id", "需求");
            if (i(x, "status") != 0) throw refuse(i(x, "status") == -1 ? "需求已取消" : "需求已被接单，不能修改");
            x.addProperty("title", r.need("title"));
            if (r.str("content") != null) x.addProperty("digest", r.str("content"));
            x.addProperty("amount", r.str("amount") != null ? r.str("amount") : "面议");
            return done(r, "修改成功");
        });
        e.on("u/addDemand", r -> {
            String mobile = r.need("mobile"), title = r.need("title");
            if (r.str("code") != null && !r.str("code").equals(e.smsCodes.get(mobile))) throw refuse("验证码错误");
            newDemand(r, title).addProperty("mobile", mobile);
            return done(r, "发布成功");
        });
        e.on("addDemand", r -> {
            String name = r.need("name"), mobile = r.need("mobile");
            List<String> names = new ArrayList<>();
            List<Integer> cates = new ArrayList<>();
            for (String id : r.ids("cate_ids")) {
                JsonObject c = r.db.byId("categories", id);
                if (c != null) {
                    names.add(s(c, "name"));
                    cates.add(i(c, "id"));
                }
            }
            if (names.isEmpty()) throw refuse("请选择需求类型");
            JsonObject x = newDemand(r, "定制需求：" + String.join("、", names));
            x.addProperty("cate_id", cates.get(0)); // filed under the first type picked
            x.addProperty("contact", name);
            x.addProperty("mobile", mobile);
            return done(r, "发布成功");
        });
        e.on("subsetDemands", r -> {
            List<JsonObject> list = new ArrayList<>();
            r.db.where("demands", x -> i(x, "status") != -1 && inCate(r.db, s(x, "cate_id"), r.need("cate_id")))
                    .forEach(x -> list.add(pick(x, "title", "digest")));
            return list;
        });
    }

    private static boolean anyCate(Store db, JsonObject provider, String cate) {
        if (cate == null) return true;
        for (JsonElement c : provider.getAsJsonArray("cate_ids")) if (inCate(db, c.getAsString(), cate)) return true;
        return false;
    }

    private static List<JsonObject> serviceOrders(Req r, String side) {
        int uid = r.uid(), type = r.num("type", 0);
        List<JsonObject> list = r.db.where("service_orders", o -> is(o, side, uid) && (type == 0 || i(o, "type") == type));
        Store.sort(list, "id", true);
        return list;
    }

    /** Budget filters of the requirement list: 1 1000-3000, 2 3000-5000, 3 5000-10000, 4 over 10000, 5 negotiable, 6 other. */
    private static boolean inBudget(JsonObject x, int budget) {
        double a;
        try {
            a = Double.parseDouble(s(x, "amount"));
        } catch (Exception e) {
            return budget == 0 || budget == 5;
        }
        switch (budget) {
            case 1: return a >= 1000 && a < 3000;
            case 2: return a >= 3000 && a < 5000;
            case 3: return a >= 5000 && a < 10000;
            case 4: return a >= 10000;
            case 5: return false;
            case 6: return a < 1000;
            default: return true;
        }
    }

    /** A demand as Requirement / FRRequirementDetail: the record with is_owner for the user. */
    private static JsonObject view(Req r, JsonObject x) {
        JsonObject v = x.deepCopy();
        v.addProperty("is_owner", r.user != null && is(x, "uid", s(r.user, "id")) ? 1 : 0);
        return v;
    }

    /** Demands as Demand cards of the category and my-requirement lists. */
    private static List<JsonObject> demandCards(Req r, List<JsonObject> list) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject x : list) {
            JsonObject c = view(r, x);
            int status = i(x, "status");
            c.addProperty("timetip", s(x, "end_time") == null || s(x, "end_time").isEmpty() ? "长期有效" : "截止 " + s(x, "end_time"));
            c.addProperty("remark", s(x, "digest"));
            c.addProperty("tip", status == -1 ? "已取消" : DEMAND_STATUS[Math.max(0, Math.min(3, status))]);
            c.addProperty("city", s(x, "city_name"));
            c.addProperty("score", i(x, "pv"));
            cards.add(c);
        }
        return cards;
    }

    private static JsonObject newDemand(Req r, String title) {
        JsonObject city = r.db.byId("cities", r.str("city_id") != null ? r.str("city_id") : r.user != null ? s(r.user, "city_id") : "1");
        JsonObject x = r.db.add("demands", obj("uid", r.user == null ? 0 : i(r.user, "id"), "cate_id", r.num("cate_id", 0),
                "city_id", i(city, "id"), "city_name", s(city, "name"), "title", title,
                "cover", r.str("cover") != null ? r.str("cover") : s(r.db.config.getAsJsonObject("base"), "demandCover"),
                "digest", r.str("digest") != null ? r.str("digest") : String.valueOf(r.str("content") == null ? title : r.str("content")),
                "note", r.str("note"), "amount", r.str("amount") != null ? r.str("amount") : "面议", "deposit", r.num("deposit", 0),
                "created_at", Store.now(), "end_time", r.str("end_time") == null ? "" : r.str("end_time"), "pv", 0,
                "status", 0, "pay_status", 0, "is_agree", 0, "label", new ArrayList<>(), "speed", new ArrayList<>()));
        x.addProperty("sn", "D" + System.currentTimeMillis() + i(x, "id"));
        return x;
    }
}

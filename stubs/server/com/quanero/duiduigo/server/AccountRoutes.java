/*
 * Stand-in for the app's backend: configuration, sign-in (SMS code printed to the log, or the
 * stored password), the user's profile, verification, addresses, invoices, Q贝 and funds, team,
 * shop applications and messages.
 */
package com.quanero.duiduigo.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static com.quanero.duiduigo.server.Req.refuse;
import static com.quanero.duiduigo.server.Store.d;
import static com.quanero.duiduigo.server.Store.i;
import static com.quanero.duiduigo.server.Store.is;
import static com.quanero.duiduigo.server.Store.obj;
import static com.quanero.duiduigo.server.Store.pick;
import static com.quanero.duiduigo.server.Store.s;

/**
 * Registers each route on the engine as a lambda from a request to its answer data: r.msg carries
 * the answer's message, and throwing refuse() turns the request down. The sms and u/getCode routes
 * keep a six-digit code per mobile in the engine's smsCodes map. checkCode compares against that
 * map, so login by code, bindmobile and u/checkMobileExist only pass after a code has been sent to
 * the same mobile. Most other routes find the signed-in user through r.me() or r.uid(), then read
 * or change that user's records in r.db.
 */
final class AccountRoutes {
    private static final Random RANDOM = new Random();

    static void register(StubServer.Engine e) {
        e.on("baseConfig", r -> r.db.config.get("base"));
        e.on("version", r -> r.db.config.get("version"));
        // Every call gives the same fixed access key, secret and security token, the endpoint from
        // OssListener and an expiry one hour after the call, whereas Alibaba Cloud STS issues new
        // temporary credentials on each request.
        StubServer.Route oss = r -> obj("accessKeyId", "stub-access-key", "accessKeySecret", "stub-access-secret",
                "securityToken", "stub-security-token", "bucket", "uploads", "endpoint", OssListener.endpoint(e),
                "expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(System.currentTimeMillis() + 3600_000)));
        e.on("aliSTS", oss);
        e.on("aliyunstsauth", oss);
        e.on("cityreport", r -> {
            keepCity(r);
            return done(r, "上报成功");
        });

        // sign-in
        StubServer.Route sendCode = r -> {
            String mobile = r.need("mobile");
            if (!mobile.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            e.smsCodes.put(mobile, code);
            System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
            return done(r, "验证码已发送");
        };
        e.on("sms", sendCode);
        e.on("u/getCode", sendCode);
        e.on("u/checkMobileExist", r -> {
            if (!r.need("mobile").equals(s(r.me(), "mobile"))) throw refuse("该手机号不是当前账号绑定的手机号");
            checkCode(e, r);
            return done(r, "验证成功");
        });
        e.on("u/login", r -> login(e, r));
        // WeChat's sign-in service is not rebuilt: the code the app sends stands for the WeChat account
        e.on("wxlogin", r -> {
            String account = r.need("code");
            JsonObject u = r.db.first("users", "wx_account", account);
            if (u == null) {
                u = newUser(e, r.db, "", account);
                u.addProperty("wx_account", account);
            }
            token(u);
            r.msg = "登录成功";
            return obj("uid", i(u, "id"), "token", s(u, "token"), "mobile", s(u, "mobile"));
        });
        e.on("u/logout", r -> {
            r.me().addProperty("token", "");
            return done(r, "已退出登录");
        });
        e.on("bindmobile", r -> {
            JsonObject me = r.me();
            checkCode(e, r);
            JsonObject other = r.db.first("users", "mobile", r.str("mobile"));
            if (other != null && other != me) throw refuse("该手机号已被绑定");
            me.addProperty("mobile", r.str("mobile"));
            return done(r, "绑定成功");
        });

        // profile and verification
        e.on("u/info", r -> userInfo(r.db, r.me()));
        e.on("cardinfo", r -> userInfo(r.db, r.find("users", "target", "用户")));
        e.on("u/showPassword", r -> obj("url", s(r.db.config.getAsJsonObject("base"), "wapLogin"),
                "mobile", s(r.me(), "mobile"), "show_password", s(r.me(), "password")));
        e.on("u/updateInfo", r -> {
            JsonObject me = r.me();
            String key = r.num("type", 0) == 1 ? "nick_name" : r.num("type", 0) == 2 ? "avatar" : null;
            if (key == null) throw refuse("不支持的修改类型");
            me.addProperty(key, r.need("content"));
            return done(r, "修改成功");
        });
        e.on("u/personalAuth", r -> verify(r, 1, "name", "idcard", "card_face", "card_side"));
        e.on("u/companyAuth", r -> verify(r, 2, "company_name", "business_no", "bus_license"));
        e.on("u/isAuth", r -> pick(r.me(), "is_auth", "auth_type"));
        e.on("u/authInfo", r -> r.me().get("auth"));

        // cities
        e.on("serviceCity", r -> cities(r, "city"));
        e.on("u/getCityList", r -> cities(r, "name"));
        e.on("u/changeCity", r -> done(r, "已切换到" + s(keepCity(r), "name")));
        e.on("u/getLocation", r -> {
            if (r.str("longitude") == null || r.str("latitude") == null) return null; // no fix: no data
            double lng = Double.parseDouble(r.need("longitude")), lat = Double.parseDouble(r.need("latitude"));
            JsonObject near = null;
            for (JsonObject c : r.db.all("cities")) {
                if (near == null || dist(c, lat, lng) < dist(near, lat, lng)) near = c;
            }
            List<JsonObject> list = new ArrayList<>();
            if (near != null) list.add(obj("id", i(near, "id"), "city", s(near, "name")));
            return list;
        });

        // addresses and invoices
        e.on("shop/address", r -> {
            List<JsonObject> list = r.db.where("addresses", "uid", r.uid());
            Store.sort(list, "is_default", true);
            return list;
        });
        e.on("shop/editAddress", r -> {
            int uid = r.uid();
            for (String k : new String[]{"consignee", "mobile", "address"}) r.need(k);
            JsonObject a = r.str("id") == null ? r.db.add("addresses", obj("uid", uid)) : mine(r, "addresses", "id", "地址");
            for (String k : new String[]{"consignee", "mobile", "province", "city", "area", "address"}) a.addProperty(k, r.str(k));
            boolean first = r.db.where("addresses", x -> is(x, "uid", uid) && i(x, "is_default") == 1 && x != a).isEmpty();
            if (r.num("is_default", 0) == 1 || first) {
                r.db.where("addresses", "uid", uid).forEach(x -> x.addProperty("is_default", 0));
            }
            a.addProperty("is_default", r.num("is_default", 0) == 1 || first ? 1 : 0);
            return done(r, "保存成功");
        });
        e.on("shop/delAddress", r -> {
            r.db.all("addresses").remove(mine(r, "addresses", "id", "地址"));
            return done(r, "删除成功");
        });
        e.on("invoiceadd", r -> record(r, "invoices", "添加成功", "company", "idnumber"));
        e.on("invoiceedit", r -> {
            JsonObject t = mine(r, "invoices", "id", "发票信息");
            for (String k : new String[]{"company", "idnumber", "address", "phone", "bankname", "bankaccount"}) {
                if (r.str(k) != null) t.addProperty(k, r.str(k));
            }
            return done(r, "修改成功");
        });
        e.on("u/feedback", r -> record(r, "feedbacks", "感谢您的反馈", "content"));
        e.on("u/addNote", r -> record(r, "notes", "提交成功，我们会尽快与您联系", "mobile", "name"));

        // Q贝, funds, payment password
        e.on("u/getAmount", r -> obj("useable_qb_amount", s(r.me(), "qb_amount")));
        e.on("u/getNameByMobile", r -> {
            JsonObject u = r.db.first("users", "mobile", r.need("s_mobile"));
            if (u == null) throw refuse("该手机号未注册");
            r.msg = "查询成功";
            return obj("name", s(u, "nick_name"), "mobile", s(u, "mobile"));
        });
        e.on("u/qbTrans", r -> {
            JsonObject me = r.me(), to = r.db.first("users", "mobile", r.need("s_mobile"));
            double amount = d(r.p, "s_qb_amount");
            if (to == null) throw refuse("该手机号未注册");
            if (to == me) throw refuse("不能转给自己");
            if (r.str("s_name") != null && !r.str("s_name").equals(s(to, "nick_name"))) throw refuse("收款人姓名不符");
            if (amount <= 0) throw refuse("请输入正确的数额");
            if (amount > d(me, "qb_amount")) throw refuse("Q贝余额不足");
            me.addProperty("qb_amount", Store.money(d(me, "qb_amount") - amount));
            to.addProperty("qb_amount", Store.money(d(to, "qb_amount") + amount));
            r.db.add("points", obj("uid", i(me, "id"), "type", 2, "amount", "-" + Store.money(amount), "qb_amount", me.get("qb_amount"),
                    "remark", "转出给" + s(to, "nick_name"), "created_at", Store.now()));
            r.db.add("points", obj("uid", i(to, "id"), "type", 1, "amount", "+" + Store.money(amount), "qb_amount", to.get("qb_amount"),
                    "remark", s(me, "nick_name") + "转入", "created_at", Store.now()));
            return done(r, "转出成功");
        });
        e.on("u/amountTrans", r -> {
            JsonObject me = r.me(), to = r.db.first("users", "mobile", r.need("s_mobile"));
            double amount = d(r.p, "s_amount");
            if (to == null) throw refuse("该手机号未注册");
            if (to == me) throw refuse("不能转给自己");
            if (r.str("s_name") != null && !r.str("s_name").equals(s(to, "nick_name"))) throw refuse("收款人姓名不符");
            if (amount <= 0) throw refuse("请输入正确的金额");
            if (amount > d(me, "rmb_amount")) throw refuse("余额不足");
            me.addProperty("rmb_amount", Store.money(d(me, "rmb_amount") - amount));
            to.addProperty("rmb_amount", Store.money(d(to, "rmb_amount") + amount));
            return done(r, "转出成功");
        });
        e.on("u/qbDetail", r -> {
            int uid = r.uid();
            List<JsonObject> list = r.db.where("points", x -> is(x, "uid", uid) && (r.str("type") == null || is(x, "type", r.str("type"))));
            Store.sort(list, "created_at", true);
            return r.page(list);
        });
        e.on("u/fundCommand", r -> {
            JsonObject me = r.me();
            return obj("amount", s(me, "rmb_amount"), "frozen_amount", s(me, "frozen_amount"), "qb_amount", s(me, "qb_amount"),
                    "frozen_qb_amount", s(me, "frozen_qb_amount"), "is_trans_pwd", s(me, "trans_pwd") == null || s(me, "trans_pwd").isEmpty() ? 0 : 1);
        });
        e.on("u/addTansPwd", r -> {
            JsonObject me = r.me();
            if (!r.need("password").matches("\\d{6}")) throw refuse("支付密码须为6位数字");
            me.addProperty("trans_pwd", r.str("password"));
            return done(r, "支付密码设置成功");
        });
        e.on("u/checkTansPwd", r -> {
            if (!r.need("password").equals(s(r.me(), "trans_pwd"))) throw refuse("支付密码错误");
            return done(r, "验证成功");
        });
        e.on("u/confirmTansPwd", r -> {
            String saved = s(r.me(), "trans_pwd");
            if (saved == null || saved.isEmpty()) throw refuse("请先设置支付密码");
            if (!r.need("password").equals(saved)) throw refuse("支付密码错误");
            return done(r, "验证成功");
        });
        e.on("u/getProfit", r -> r.me().get("agent"));

        // team, managers, shop applications
        e.on("u/inviteUsers", r -> {
            JsonObject me = r.me(), inviter = r.db.byId("users", s(me, "invite_uid"));
            List<JsonObject> team = new ArrayList<>();
            r.db.where("users", "invite_uid", i(me, "id")).forEach(u -> team.add(pick(u, "nick_name", "mobile", "avatar", "is_auth")));
            return obj("invite_info", inviter == null ? null : pick(inviter, "nick_name", "mobile", "avatar"), "team", r.page(team));
        });
        e.on("u/managerList", r -> r.page(r.db.all("managers")));
        // an application's status as the app reads it: 0 in review, 1 passed, 2 refused
        e.on("isApply", r -> r.db.where("applies", x -> is(x, "uid", r.uid()) && i(x, "status") == 1).isEmpty() ? 0 : 1);
        e.on("applyList", r -> {
            int uid = r.uid();
            return r.page(r.db.where("applies", x -> is(x, "uid", uid) && (r.num("type", 1) != 2 || i(x, "status") == 1)));
        });
        e.on("applyInfo", r -> {
            JsonObject a = r.find("applies", "id", "申请");
            if (!is(a, "uid", r.uid()) && !is(a, "agent_uid", r.uid())) throw refuse("申请不存在");
            return a;
        });
        e.on("agentApplyList", r -> {
            int uid = r.uid(), status = r.num("status", 0);
            return r.page(r.db.where("applies", x -> is(x, "agent_uid", uid) && i(x, "status") == status));
        });
        e.on("applyForSP", r -> {
            JsonObject a = add(r, "applies", "提交成功，请等待审核", "mobile", "name");
            a.addProperty("status", 0);
            a.addProperty("statusVal", "审核中");
            return null;
        });

        // messages
        e.on("u/noticeLog", r -> {
            int uid = r.uid();
            String type = r.need("type");
            List<JsonObject> list = r.db.where("messages", x -> is(x, "uid", uid) && is(x, "type", type));
            Store.sort(list, "created_at", true);
            return r.page(list);
        });
        e.on("u/readNotice", r -> {
            mine(r, "messages", "id", "消息").addProperty("is_read", 1);
            return obj("has_unread_msg", unread(r.db, r.uid()).isEmpty() ? 0 : 1);
        });
        e.on("u/readAll", r -> {
            unread(r.db, r.uid()).forEach(x -> x.addProperty("is_read", 1));
            return done(r, "已全部标为已读");
        });
        e.on("u/noticeModule", r -> {
            int uid = r.uid();
            List<JsonObject> modules = new ArrayList<>();
            for (int type : new int[]{1, 2, 3, 4, 7}) {
                List<JsonObject> list = r.db.where("messages", x -> is(x, "uid", uid) && is(x, "type", type));
                if (list.isEmpty()) continue;
                Store.sort(list, "created_at", true);
                boolean allRead = list.stream().allMatch(x -> i(x, "is_read") == 1);
                modules.add(obj("type", type, "is_read", allRead ? 1 : 0, "content", s(list.get(0), "content"), "created_at", s(list.get(0), "created_at")));
            }
            return modules;
        });
    }

    /** Sets the message of an answer without data. */
    static Object done(Req r, String message) {
        r.msg = message;
        return null;
    }

    /** Adds the request's parameters as a record of col (the user's, when signed in), after checking the required ones. */
    static JsonObject add(Req r, String col, String message, String... required) {
        for (String k : required) r.need(k);
        JsonObject o = r.p.deepCopy();
        o.remove("id");
        if (r.user != null) o.addProperty("uid", i(r.user, "id"));
        o.addProperty("created_at", Store.now());
        r.msg = message;
        return r.db.add(col, o);
    }

    /** Adds the record as add() does and answers no data. */
    static Object record(Req r, String col, String message, String... required) {
        add(r, col, message, required);
        return null;
    }

    /** The record of col with the id in parameter key, when it is the signed-in user's. */
    static JsonObject mine(Req r, String col, String key, String what) {
        JsonObject o = r.find(col, key, what);
        if (!is(o, "uid", r.uid())) throw refuse(what + "不存在");
        return o;
    }

    private static List<JsonObject> unread(Store db, int uid) {
        return db.where("messages", x -> is(x, "uid", uid) && i(x, "is_read") == 0);
    }

    private static void checkCode(StubServer.Engine e, Req r) {
        String mobile = r.need("mobile");
        if (!r.need("code").equals(e.smsCodes.get(mobile))) throw refuse("验证码错误");
    }

    private static Object login(StubServer.Engine e, Req r) {
        String mobile = r.need("mobile");
        JsonObject u = r.db.first("users", "mobile", mobile);
        if (r.str("code") != null) {
            checkCode(e, r);
            if (u == null) u = newUser(e, r.db, mobile, mobile);
        } else if (r.str("password") != null) {
            if (u == null || !r.str("password").equals(s(u, "password"))) throw refuse("手机号或密码错误");
        } else {
            throw refuse("请输入验证码或密码");
        }
        token(u);
        r.msg = "登录成功";
        return obj("uid", s(u, "id"), "token", s(u, "token"), "mobile", mobile, "huid", s(u, "id"));
    }

    /** A new user signed in by phone (key is the mobile) or by WeChat (key is the WeChat account). */
    private static JsonObject newUser(StubServer.Engine e, Store db, String mobile, String key) {
        return db.add("users", obj("mobile", mobile, "password", "", "nick_name", "用户" + key.substring(Math.max(0, key.length() - 4)),
                "avatar", e.base + "img/avatar_" + key + ".png", "qb_amount", "0.00", "rmb_amount", "0.00",
                "frozen_amount", "0.00", "frozen_qb_amount", "0.00", "points_amount", 0, "city_id", 1, "city_name", "北京",
                "is_auth", 0, "auth_type", 0, "is_agent", 0, "is_company", 0, "can_release_mov", 1, "vip", 0, "grade", 0));
    }

    private static void token(JsonObject u) {
        if (s(u, "token") == null || s(u, "token").isEmpty()) u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
    }

    private static Object verify(Req r, int type, String... keys) {
        JsonObject me = r.me(), auth = obj("type", type);
        for (String k : keys) auth.addProperty(k, r.need(k));
        me.add("auth", auth);
        me.addProperty("is_auth", 1);
        me.addProperty("auth_type", type);
        return done(r, "认证资料已提交");
    }

    /** Keeps the city of parameter city_id as the signed-in user's city, and gives it. */
    private static JsonObject keepCity(Req r) {
        JsonObject city = r.find("cities", "city_id", "城市");
        r.me().addProperty("city_id", i(city, "id"));
        r.me().addProperty("city_name", s(city, "name"));
        return city;
    }

    private static List<JsonObject> cities(Req r, String nameKey) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : r.db.all("cities")) list.add(obj("id", i(c, "id"), "name", s(c, "name"), nameKey, s(c, "name"), "districts", c.get("districts")));
        return list;
    }

    private static double dist(JsonObject city, double lat, double lng) {
        return Math.pow(d(city, "lat") - lat, 2) + Math.pow(d(city, "lng") - lng, 2);
    }

    /** The user as UserInfo: the stored profile with the counts of orders, messages, collections and demands. */
    static JsonObject userInfo(Store db, JsonObject u) {
        JsonObject o = u.deepCopy();
        for (String k : new String[]{"password", "token", "trans_pwd", "auth", "agent"}) o.remove(k);
        int id = i(u, "id");
        int[] goods = new int[8], local = new int[8];
        for (JsonObject x : db.where("orders", "uid", id)) (is(x, "kind", "local") ? local : goods)[Math.max(0, Math.min(7, i(x, "status")))]++;
        o.add("order", obj("wait_pay_num", goods[1], "wait_shipping_num", goods[2], "wait_receive_num", goods[3], "wait_appraise_num", goods[4]));
        o.add("local_order", obj("wait_pay_num", local[1], "wait_use_num", local[2], "wait_appraise_num", local[4]));
        String[] counts = {"wait_pay_num", "wait_shipping_num", "wait_delivery_num", "wait_receive_num", "wait_appraise_num"};
        int[] values = {goods[1], goods[2], goods[2], goods[3], goods[4]};
        for (int k = 0; k < counts.length; k++) o.addProperty(counts[k], values[k]);
        List<JsonObject> collects = db.where("collects", "uid", id);
        o.addProperty("collect_total", collects.stream().filter(c -> is(c, "kind", "goods_id") || is(c, "kind", "service_id")).count());
        o.addProperty("follow_total", collects.stream().filter(c -> is(c, "kind", "mov_u_id") || is(c, "kind", "provider_id")).count());
        o.addProperty("collect_shops_total", collects.stream().filter(c -> is(c, "kind", "company_id")).count());
        long demands = db.where("demands", x -> is(x, "uid", id) && i(x, "status") != -1).size();
        o.addProperty("demand_total", demands);
        o.addProperty("demands_total", demands);
        o.addProperty("is_demand", demands > 0 ? 1 : 0);
        o.addProperty("like_total", db.where("videos", "uid", id).stream().mapToInt(v -> v.getAsJsonArray("likes").size()).sum());
        o.addProperty("has_unread_msg", unread(db, id).isEmpty() ? 0 : 1);
        return o;
    }
}

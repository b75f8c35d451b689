/*
 * Stand-in for the app's backend: the shop. Categories, banners, goods and shops, collections and
 * follows, the cart, goods and local-service orders, comments, refunds, shop templates, and
 * payment requests (WeChat, Alipay, Q贝), which always leave the order unpaid: only markPaid, a
 * test's own call, marks it paid.
 */
package com.quanero.duiduigo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.quanero.duiduigo.server.AccountRoutes.done;
import static com.quanero.duiduigo.server.AccountRoutes.mine;
import static com.quanero.duiduigo.server.Req.refuse;
import static com.quanero.duiduigo.server.Store.d;
import static com.quanero.duiduigo.server.Store.i;
import static com.quanero.duiduigo.server.Store.is;
import static com.quanero.duiduigo.server.Store.money;
import static com.quanero.duiduigo.server.Store.obj;
import static com.quanero.duiduigo.server.Store.objs;
import static com.quanero.duiduigo.server.Store.pick;
import static com.quanero.duiduigo.server.Store.s;

final class ShopRoutes {
    /** What u/collect and u/cancelCollect act on: parameter and the collection it names. */
    private static final String[][] COLLECTABLE = {{"goods_id", "goods"}, {"service_id", "services"},
            {"mov_u_id", "users"}, {"company_id", "shops"}, {"provider_id", "providers"}};

    /** One goods line of an order being confirmed or placed. */
    private static final class Line {
        JsonObject goods, sku, shop;
        int qty;
    }

    static void register(StubServer.Engine e) {
        // categories and banners
        e.on("shop/cate", r -> children(r.db, 0));
        e.on("sonCate", r -> children(r.db, 0));
        e.on("subsetCate", r -> children(r.db, r.need("cate_id")));
        e.on("shop/allCate", r -> {
            List<JsonObject> tops = new ArrayList<>();
            for (JsonObject c : children(r.db, 0)) {
                JsonObject item = c.deepCopy();
                item.add("list", Store.arr(children(r.db, s(c, "id"))));
                tops.add(item);
            }
            return tops;
        });
        e.on("getCate", r -> {
            List<JsonObject> list = new ArrayList<>(), cates = children(r.db, r.str("id") == null ? "0" : r.str("id"));
            // a category without children is its own one choice, on a list or as the list asked for
            if (cates.isEmpty() && r.str("id") != null) {
                cates = r.db.where("categories", "id", r.str("id"));
            }
            for (JsonObject c : cates) {
                List<JsonObject> child = new ArrayList<>();
                List<JsonObject> sons = children(r.db, s(c, "id"));
                (sons.isEmpty() ? List.of(c) : sons).forEach(x -> child.add(obj("cate_id", i(x, "id"), "name", s(x, "name"))));
                list.add(obj("id", i(c, "id"), "cate_id", i(c, "id"), "name", s(c, "name"), "child", child));
            }
            return list;
        });
        e.on("goodsType", r -> {
            List<JsonObject> cates = new ArrayList<>();
            children(r.db, 0).forEach(c -> cates.add(obj("id", i(c, "id"), "title", s(c, "name"))));
            return obj("goodsCate", cates, "companyType", r.db.config.get("companyType"));
        });
        e.on("companyLevel", r -> r.db.config.get("companyLevel"));
        e.on("indexBanner", r -> r.db.where("banners", "kind", "index"));
        e.on("subsetBanner", r -> cateBanners(r, r.need("cate_id")));
        e.on("cateadv", r -> {
            List<JsonObject> ads = new ArrayList<>();
            cateBanners(r, r.need("cateid")).forEach(b -> ads.add(obj("img", s(b, "image_path"), "type", i(b, "location_type"), "param", s(b, "url"))));
            return ads;
        });
        e.on("getArticle", r -> r.db.where("articles", x -> r.str("type") == null || is(x, "type", r.str("type"))));

        // goods and shops
        e.on("shop/goodsList", r -> {
            String cate = r.str("type_id"), company = r.str("company_id"), key = r.str("name");
            List<JsonObject> list = r.db.where("goods", g -> inCate(r.db, s(g, "cate_id"), cate)
                    && (company == null || is(g, "company_id", company)) && (key == null || s(g, "name").contains(key)));
            // an empty direction sorts ascending, as SQL does; none at all keeps the default, highest first
            String type = s(r.p, "order_type");
            Store.sort(list, r.str("order_by") == null ? "sort" : r.str("order_by"), type == null || "desc".equals(type.trim()));
            return r.page(list);
        });
        e.on("shop/recdGoods", r -> r.page(r.db.where("goods", "is_recd", 1)));
        e.on("shop/goodsInfo", r -> {
            JsonObject g = r.find("goods", "id", "商品"), d = g.deepCopy(), shop = r.db.byId("shops", s(g, "company_id"));
            d.add("company", obj("id", i(shop, "id"), "shops_name", s(shop, "shops_name"), "citys", s(shop, "city_name"),
                    "company_avatar", s(shop, "company_avatar")));
            d.addProperty("rbm_price", s(g, "rmb_price"));
            d.addProperty("is_collect", collected(r, "goods_id", s(g, "id")));
            d.addProperty("is_follow", collected(r, "company_id", s(shop, "id")));
            d.addProperty("can_buy", objs(g.get("sku")).stream().anyMatch(k -> i(k, "stock") > 0) ? 1 : 0);
            List<JsonObject> comments = comments(r.db, s(g, "id"));
            if (!comments.isEmpty()) {
                d.add("comment", pick(comments.get(0), "avatar", "nick_name", "content"));
                d.getAsJsonObject("comment").addProperty("comment_num", comments.size());
            }
            d.add("share_data", obj("desc", s(g, "name")));
            return d;
        });
        e.on("shop/goodsCommentList", r -> r.page(comments(r.db, r.find("goods", "id", "商品").get("id").getAsString())));
        e.on("shop/goodsActivity", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : r.db.where("activities", x -> r.str("type") == null || is(x, "type", r.str("type")))) {
                JsonObject item = pick(a, "id", "title", "intro");
                List<JsonObject> goods = new ArrayList<>();
                a.getAsJsonArray("goods_ids").forEach(id -> goods.add(pick(r.db.byId("goods", id.getAsString()), "id", "name", "cover")));
                item.add("list", Store.arr(goods));
                list.add(item);
            }
            return list;
        });
        e.on("shop/goodsActivitys", r -> {
            List<JsonObject> goods = new ArrayList<>();
            r.find("activities", "id", "活动").getAsJsonArray("goods_ids")
                    .forEach(id -> goods.add(pick(r.db.byId("goods", id.getAsString()), "id", "name", "cover", "rmb_price", "qb_price")));
            return obj("list", r.page(goods));
        });
        e.on("shop/shopsDetail", r -> {
            JsonObject shop = r.find("shops", "id", "店铺").deepCopy();
            shop.addProperty("collect", collected(r, "company_id", s(shop, "id")));
            return shop;
        });

        // collections and follows
        e.on("u/collect", r -> collect(r, true));
        e.on("u/cancelCollect", r -> collect(r, false));
        e.on("u/collectGoods", r -> r.page(collectedRecords(r, "goods_id", "goods")));
        e.on("u/collectPvd", r -> r.page(collectedRecords(r, "provider_id", "providers")));
        e.on("collectdel", r -> collect(r, false));

        // cart
        e.on("shop/cartAdd", r -> {
            int uid = r.uid(), type = r.num("type", 0);
            JsonObject[] gs = sku(r.db, r.need("sku_id"));
            JsonObject line = cartLine(r.db, uid, s(gs[1], "sku_id"));
            int had = line == null ? 0 : i(line, "number");
            int want = type == 1 ? had + 1 : type == 2 ? had - 1 : had + r.num("number", 0);
            if (type == 0 && r.num("number", 0) < 1) throw refuse("请选择购买数量");
            if (want > i(gs[1], "stock")) throw refuse("库存不足");
            if (line == null && want > 0) {
                line = r.db.add("cart", obj("uid", uid, "sku_id", i(gs[1], "sku_id"), "goods_id", i(gs[0], "id")));
            }
            if (want <= 0) r.db.all("cart").remove(line);
            else line.addProperty("number", want);
            r.msg = type == 0 ? "加入购物车成功" : "修改成功";
            List<JsonObject> prices = new ArrayList<>();
            prices.add(obj("price", s(gs[1], "rmb_price")));
            return prices;
        });
        e.on("shop/cartList", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject line : r.db.where("cart", "uid", r.uid())) {
                JsonObject[] gs = sku(r.db, s(line, "sku_id"));
                JsonObject shop = r.db.byId("shops", s(gs[0], "company_id"));
                JsonObject group = groups.computeIfAbsent(s(shop, "id"), k -> obj("company_id", i(shop, "id"),
                        "company_name", s(shop, "company_name"), "shops_name", s(shop, "shops_name"),
                        "company_avatar", s(shop, "company_avatar"), "select_shop", false, "goods", new ArrayList<>()));
                // one goods entry per cart line: each spec is its own row with its own count
                JsonObject goods = obj("id", i(gs[0], "id"), "name", s(gs[0], "name"), "cover", s(gs[0], "cover"),
                        "price", s(gs[0], "rmb_price"), "select", false, "sku", new ArrayList<>());
                group.getAsJsonArray("goods").add(goods);
                JsonObject k = gs[1].deepCopy();
                k.addProperty("number", String.valueOf(i(line, "number")));
                goods.getAsJsonArray("sku").add(k);
            }
            return new ArrayList<>(groups.values());
        });
        e.on("shop/cartDel", r -> {
            int uid = r.uid();
            List<String> skus = r.ids("sku_id");
            if (skus.isEmpty()) throw refuse("请选择要删除的商品");
            r.db.all("cart").removeIf(x -> is(x, "uid", uid) && skus.contains(s(x, "sku_id")));
            return done(r, "删除成功");
        });
        e.on("cartlist", r -> cartTotals(r));
        e.on("cartedit", r -> {
            JsonObject line = mine(r, "cart", "sid", "购物车商品");
            int want = r.str("num") != null ? r.num("num", 1) : i(line, "number") + (r.num("type", 0) == 1 ? 1 : -1);
            if (want < 1) throw refuse("数量不能小于1");
            if (want > i(sku(r.db, s(line, "sku_id"))[1], "stock")) throw refuse("库存不足");
            line.addProperty("number", want);
            r.msg = "修改成功";
            return cartTotals(r);
        });

        // confirming and placing orders
        e.on("shop/confirmOrderList", r -> {
            List<JsonObject> groups = new ArrayList<>();
            for (List<Line> lines : byShop(lines(r)).values()) {
                JsonObject shop = lines.get(0).shop;
                List<JsonObject> goods = new ArrayList<>();
                for (Line l : lines) {
                    JsonObject k = obj("attr", s(l.sku, "attr"), "number", String.valueOf(l.qty), "rmb_price", s(l.sku, "rmb_price"), "qb_price", s(l.sku, "qb_price"));
                    List<JsonObject> skus = new ArrayList<>();
                    skus.add(k);
                    goods.add(obj("id", i(l.goods, "id"), "name", s(l.goods, "name"), "cover", s(l.goods, "cover"), "remarks", s(l.goods, "remarks"), "sku", skus));
                }
                groups.add(obj("company_id", i(shop, "id"), "shops_name", s(shop, "shops_name"), "company_cover", s(shop, "company_avatar"),
                        "area", s(shop, "area"), "count_num", lines.stream().mapToInt(l -> l.qty).sum(),
                        "rmb_amount", total(lines, "rmb_price"), "qb_amount", total(lines, "qb_price"), "goods", goods));
            }
            return groups;
        });
        e.on("shop/cartCountPrice", r -> {
            List<Line> lines = lines(r);
            return obj("service_amount", "0.00", "freight", "0.00", "qb_amount", money(total(lines, "qb_price")), "total_rmb_amount", money(total(lines, "rmb_price")));
        });
        e.on("shop/createOrder", r -> {
            JsonObject address = mine(r, "addresses", "address_id", "收货地址");
            // one order of all the lines sent, the one the app then pays
            JsonObject order = newOrder(r, "goods", lines(r), s(address, "consignee"), s(address, "mobile"),
                    s(address, "province") + s(address, "city") + s(address, "area") + s(address, "address"));
            if (r.str("number") == null) {
                List<String> skus = r.ids("sku_id");
                r.db.all("cart").removeIf(x -> is(x, "uid", r.uid()) && skus.contains(s(x, "sku_id")));
            }
            r.msg = "下单成功";
            return obj("order_id", i(order, "id"));
        });
        e.on("shop/createLocalOrder", r -> {
            List<Line> lines = lines(r);
            if (i(lines.get(0).goods, "type") != 2) throw refuse("该商品不是到店服务");
            String name = r.str("nick_name") == null ? s(r.me(), "nick_name") : r.str("nick_name");
            JsonObject order = newOrder(r, "local", lines, name, r.need("mobile"), s(lines.get(0).shop, "area"));
            r.msg = "下单成功";
            return obj("order_id", i(order, "id"));
        });

        // orders
        e.on("shop/orderList", r -> orders(r, "goods"));
        e.on("shop/orderLocalList", r -> orders(r, "local"));
        e.on("shop/orderInfo", r -> {
            JsonObject order = mine(r, "orders", "order_id", "订单").deepCopy();
            for (JsonObject g : objs(order.get("goods"))) {
                if (s(g, "verify_sn") != null) g.addProperty("qrcode", Base64.getEncoder().encodeToString(StubServer.png("qr-" + s(g, "verify_sn"), 160)));
            }
            return order;
        });
        e.on("shop/orderCancel", r -> {
            JsonObject order = order(r, "当前订单不能取消", 1);
            order.addProperty("status", 5);
            for (JsonObject g : objs(order.get("goods"))) {
                JsonObject k = sku(r.db, s(g, "sku_id"))[1];
                k.addProperty("stock", i(k, "stock") + i(g, "num"));
            }
            return done(r, "订单已取消");
        });
        e.on("shop/orderDelete", r -> {
            r.db.all("orders").remove(order(r, "当前订单不能删除", 4, 5, 6));
            return done(r, "删除成功");
        });
        e.on("shop/noticeShipping", r -> {
            JsonObject order = order(r, "当前订单不能提醒发货", 2);
            if (i(order, "notice_shipping") == 1) throw refuse("您已提醒过商家");
            order.addProperty("notice_shipping", 1);
            return done(r, "已提醒商家尽快发货");
        });
        e.on("shop/orderReceive", r -> {
            order(r, "当前订单不能确认收货", 3).addProperty("status", 4);
            return done(r, "确认收货成功");
        });
        e.on("shop/orderComment", r -> {
            JsonObject order = order(r, "当前订单不能评价", 4), line = null;
            for (JsonObject g : objs(order.get("goods"))) {
                boolean match = (r.str("goods_id") == null || is(g, "goods_id", r.str("goods_id"))) && (r.str("sku_id") == null || is(g, "sku_id", r.str("sku_id")));
                if (match && i(g, "commented") == 0 && line == null) line = g;
            }
            if (line == null) throw refuse("该商品已评价");
            String content = r.need("content");
            JsonObject me = r.me();
            r.db.add("comments", obj("uid", i(me, "id"), "goods_id", i(line, "goods_id"), "sku_id", i(line, "sku_id"), "order_id", i(order, "id"),
                    "avatar", s(me, "avatar"), "nick_name", s(me, "nick_name"), "content", content, "service_star", r.num("start_level", 5),
                    "imgs", r.ids("imgs"), "name", s(line, "goods_name"), "img", s(line, "cover"), "attr", s(line, "sku_attr"),
                    "sku_attr", s(line, "sku_attr"), "created_at", Store.now()));
            line.addProperty("commented", 1);
            if (objs(order.get("goods")).stream().allMatch(g -> i(g, "commented") == 1)) order.addProperty("status", 6);
            return done(r, "评价成功");
        });
        e.on("shop/assessList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : r.db.where("orders", x -> is(x, "uid", r.uid()) && i(x, "status") == 4)) {
                List<JsonObject> goods = new ArrayList<>();
                for (JsonObject g : objs(o.get("goods"))) {
                    if (i(g, "commented") == 0) goods.add(withOrder(pick(g, "goods_id", "sku_id", "cover", "goods_name", "sku_attr", "num"), o));
                }
                list.add(obj("company", pick(o.getAsJsonObject("company"), "shops_name", "company_avatar"), "goods", goods));
            }
            return r.page(list);
        });
        e.on("shop/myComments", r -> {
            List<JsonObject> list = r.db.where("comments", "uid", r.uid());
            Store.sort(list, "id", true);
            return r.page(list);
        });
        e.on("shop/orderRefund", r -> {
            JsonObject order = order(r, "当前订单不能申请退款", 2, 3);
            if (r.db.first("refunds", "order_id", s(order, "id")) != null) throw refuse("已申请过退款");
            List<JsonObject> goods = new ArrayList<>();
            objs(order.get("goods")).forEach(g -> goods.add(pick(g, "goods_id", "cover", "goods_name", "sku_attr", "rmb_amount", "qb_amount")));
            r.db.add("refunds", obj("uid", r.uid(), "order_id", i(order, "id"), "status", 0, "reason", r.str("reason"), "content", r.str("content"), "imgs", r.ids("imgs"), "created_at", Store.now(),
                    "company", pick(order.getAsJsonObject("company"), "company_avatar", "shops_name"), "goods", goods));
            return done(r, "退款申请已提交");
        });
        e.on("shop/refundList", r -> r.db.where("refunds", "uid", r.uid()));
        e.on("shop/refundInfo", r -> mine(r, "refunds", "id", "退款"));
        e.on("shop/localUse", r -> {
            r.me();
            String code = r.need("encrypt_order_id");
            JsonObject order = null;
            for (JsonObject o : r.db.where("orders", "kind", "local")) {
                for (JsonObject g : objs(o.get("goods"))) if (is(g, "verify_sn", code)) order = o;
            }
            if (order == null) throw refuse("核销码无效");
            if (i(order, "status") != 2) throw refuse("该订单当前不能核销");
            order.addProperty("status", 4);
            return done(r, "核销成功");
        });

        // payments: a pay request is made, the order stays unpaid
        e.on("shop/wxPayOrder", r -> {
            JsonObject p = payment(r, "wechat");
            // The sign is fixed text rather than a signature worked out over these fields by
            // WeChat Pay's rules, so the WeChat SDK cannot take this as a real payment request.
            return Store.GSON.toJson(obj("appid", "stub-wechat-app", "partnerid", "1900000109", "prepayid", s(p, "no"),
                    "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub-unsigned"));
        });
        e.on("shop/aliPayCertOrder", r -> {
            JsonObject p = payment(r, "alipay");
            // The sign is fixed text rather than a real Alipay signature over the order string, so
            // the Alipay SDK cannot complete a payment from it.
            return "app_id=stub-alipay-app&method=alipay.trade.app.pay&out_trade_no=" + s(p, "no") + "&total_amount=" + s(p, "amount") + "&sign=stub-unsigned";
        });
        e.on("shop/yuEPayOrder", r -> {
            payable(r, r.need("order_id"));
            throw refuse("Q贝支付暂不可用，订单未支付");
        });

        // shop templates and promotion
        e.on("shop/activity", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : r.db.where("templates", x -> r.str("type") == null || is(x, "type", r.str("type")))) {
                JsonObject item = t.deepCopy();
                item.addProperty("payStatus", r.user != null && paidTemplate(r.db, i(r.user, "id"), s(t, "id")) ? 1 : 0);
                list.add(item);
            }
            return r.page(list);
        });
        e.on("shop/spread", r -> r.db.config.get("spread"));
    }

    static List<JsonObject> children(Store db, Object parent) {
        return db.where("categories", "parent_id", parent);
    }

    /** Whether a record of category recordCate is in category cate (the same, or a sub-category of it); no cate means any. */
    static boolean inCate(Store db, String recordCate, String cate) {
        if (cate == null || cate.equals("0") || cate.equals(recordCate)) return true;
        JsonObject c = db.byId("categories", recordCate);
        return c != null && is(c, "parent_id", cate);
    }

    private static List<JsonObject> cateBanners(Req r, String cate) {
        return r.db.where("banners", b -> is(b, "kind", "cate") && inCate(r.db, s(b, "cate_id"), cate));
    }

    private static List<JsonObject> comments(Store db, String goodsId) {
        List<JsonObject> list = db.where("comments", "goods_id", goodsId);
        Store.sort(list, "id", true);
        return list;
    }

    static int collected(Req r, String kind, String target) {
        return r.user != null && r.db.where("collects", c -> is(c, "uid", s(r.user, "id")) && is(c, "kind", kind) && is(c, "target", target)).size() > 0 ? 1 : 0;
    }

    private static Object collect(Req r, boolean add) {
        int uid = r.uid();
        for (String[] k : COLLECTABLE) {
            String target = r.str(k[0]);
            if (target == null) continue;
            boolean follow = k[0].equals("mov_u_id") || k[0].equals("provider_id") || k[0].equals("company_id");
            if (r.db.byId(k[1], target) == null) throw refuse(follow ? "关注的对象不存在" : "收藏的对象不存在");
            if (k[0].equals("mov_u_id") && target.equals(String.valueOf(uid))) throw refuse("不能关注自己");
            List<JsonObject> had = r.db.where("collects", c -> is(c, "uid", uid) && is(c, "kind", k[0]) && is(c, "target", target));
            if (add && !had.isEmpty()) throw refuse(follow ? "已关注" : "已收藏");
            if (!add && had.isEmpty()) throw refuse(follow ? "尚未关注" : "尚未收藏");
            if (add) r.db.add("collects", obj("uid", uid, "kind", k[0], "target", target));
            else r.db.all("collects").removeAll(had);
            return done(r, (add ? "" : "已取消") + (follow ? "关注" : "收藏") + (add ? "成功" : ""));
        }
        throw refuse("缺少收藏对象");
    }

    private static List<JsonObject> collectedRecords(Req r, String kind, String col) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : r.db.where("collects", x -> is(x, "uid", r.uid()) && is(x, "kind", kind))) {
            JsonObject o = r.db.byId(col, s(c, "target"));
            if (o != null) list.add(o);
        }
        return list;
    }

    /** The goods and the sku whose sku_id is given. */
    private static JsonObject[] sku(Store db, String skuId) {
        for (JsonObject g : db.all("goods")) {
            for (JsonObject k : objs(g.get("sku"))) if (is(k, "sku_id", skuId)) return new JsonObject[]{g, k};
        }
        throw refuse("商品规格不存在");
    }

    private static JsonObject cartLine(Store db, int uid, String skuId) {
        List<JsonObject> l = db.where("cart", x -> is(x, "uid", uid) && is(x, "sku_id", skuId));
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonObject cartTotals(Req r) {
        List<String> ids = r.ids("cart_ids");
        double rmb = 0, qb = 0;
        int count = 0;
        for (JsonObject line : r.db.where("cart", x -> is(x, "uid", r.uid()) && ids.contains(s(x, "id")))) {
            JsonObject k = sku(r.db, s(line, "sku_id"))[1];
            rmb += d(k, "rmb_price") * i(line, "number");
            qb += d(k, "qb_price") * i(line, "number");
            count += i(line, "number");
        }
        return obj("total_rmb_amount", money(rmb), "total_qb_amount", money(qb), "count", count);
    }

    /** The lines of sku_id (comma-separated): with number for a single sku, else the quantities in the cart. */
    private static List<Line> lines(Req r) {
        int uid = r.uid();
        List<String> skus = r.ids("sku_id");
        if (skus.isEmpty()) throw refuse("缺少参数：sku_id");
        List<Line> lines = new ArrayList<>();
        for (String id : skus) {
            Line l = new Line();
            JsonObject[] gs = sku(r.db, id);
            JsonObject cart = cartLine(r.db, uid, id);
            l.goods = gs[0];
            l.sku = gs[1];
            l.shop = r.db.byId("shops", s(gs[0], "company_id"));
            l.qty = r.str("number") != null && skus.size() == 1 ? r.num("number", 0) : cart == null ? 0 : i(cart, "number");
            if (l.qty < 1) throw refuse("请选择购买数量");
            if (l.qty > i(l.sku, "stock")) throw refuse(s(l.goods, "name") + " 库存不足");
            lines.add(l);
        }
        return lines;
    }

    private static Map<String, List<Line>> byShop(List<Line> lines) {
        Map<String, List<Line>> map = new LinkedHashMap<>();
        for (Line l : lines) map.computeIfAbsent(s(l.shop, "id"), k -> new ArrayList<>()).add(l);
        return map;
    }

    private static double total(List<Line> lines, String priceKey) {
        return lines.stream().mapToDouble(l -> d(l.sku, priceKey) * l.qty).sum();
    }

    private static JsonObject newOrder(Req r, String kind, List<Line> lines, String consignee, String mobile, String address) {
        JsonObject shop = lines.get(0).shop;
        JsonArray goods = new JsonArray();
        Set<String> shops = new LinkedHashSet<>(); // an order of several shops names every one
        for (Line l : lines) {
            shops.add(s(l.shop, "shops_name"));
            JsonObject g = obj("goods_id", i(l.goods, "id"), "sku_id", i(l.sku, "sku_id"), "goods_name", s(l.goods, "name"),
                    "cover", s(l.goods, "cover"), "sku_attr", s(l.sku, "attr"), "num", l.qty, "rmb_price", s(l.sku, "rmb_price"),
                    "rmb_amount", money(d(l.sku, "rmb_price") * l.qty), "qb_amount", money(d(l.sku, "qb_price") * l.qty),
                    "service_amount", "0.00", "remarks", s(l.goods, "remarks"), "commented", 0);
            if (kind.equals("local")) g.addProperty("verify_sn", String.format("%08d", (int) (Math.random() * 1e8)));
            goods.add(g);
            l.sku.addProperty("stock", i(l.sku, "stock") - l.qty);
            l.goods.addProperty("buy_num", i(l.goods, "buy_num") + l.qty);
        }
        JsonObject order = r.db.add("orders", obj("uid", r.uid(), "kind", kind, "status", 1, "created_at", Store.now(),
                "consignee", consignee, "mobile", mobile, "address", address, "pay_method", "", "invoice_num", "",
                "fast_url", "", "notice_shipping", 0, "rmb_amount", money(total(lines, "rmb_price")), "qb_amount", money(total(lines, "qb_price")),
                "company", obj("company_id", i(shop, "id"), "shops_name", String.join("、", shops), "company_avatar", s(shop, "company_avatar"),
                        "area", s(shop, "area"), "tel", s(shop, "tel")), "goods", goods));
        order.addProperty("sn", (kind.equals("local") ? "L" : "G") + System.currentTimeMillis() + i(order, "id"));
        return order;
    }

    private static List<JsonObject> orders(Req r, String kind) {
        int uid = r.uid(), status = r.num("status", 0);
        List<JsonObject> list = r.db.where("orders", o -> is(o, "uid", uid) && is(o, "kind", kind) && (status == 0 || i(o, "status") == status));
        Store.sort(list, "id", true);
        return r.page(list);
    }

    /** The user's order of parameter order_id, when it is in one of the given statuses. */
    private static JsonObject order(Req r, String notNow, int... statuses) {
        JsonObject o = mine(r, "orders", "order_id", "订单");
        for (int st : statuses) if (i(o, "status") == st) return o;
        throw refuse(notNow);
    }

    private static JsonObject withOrder(JsonObject line, JsonObject order) {
        line.addProperty("order_id", i(order, "id"));
        return line;
    }

    /** What order_id names and may be paid: an unpaid order, a demand's deposit or a shop template. */
    private static JsonObject[] payable(Req r, String id) {
        int uid = r.uid();
        JsonObject o = r.db.byId("orders", id);
        if (o != null && is(o, "uid", uid)) {
            if (i(o, "status") != 1) throw refuse("订单已支付或已关闭");
            return new JsonObject[]{o, obj("col", "orders", "amount", s(o, "rmb_amount"))};
        }
        o = r.db.byId("demands", id);
        if (o != null) {
            if (i(o, "pay_status") == 1) throw refuse("订单已支付");
            return new JsonObject[]{o, obj("col", "demands", "amount", money(d(o, "deposit")))};
        }
        o = r.db.byId("templates", id);
        if (o != null) {
            if (paidTemplate(r.db, uid, id)) throw refuse("该模板已购买");
            return new JsonObject[]{o, obj("col", "templates", "amount", s(o, "price"))};
        }
        throw refuse("订单不存在");
    }

    private static JsonObject payment(Req r, String method) {
        JsonObject[] target = payable(r, r.need("order_id"));
        JsonObject p = r.db.add("payments", obj("uid", r.uid(), "col", s(target[1], "col"), "target", s(target[0], "id"),
                "amount", s(target[1], "amount"), "method", method, "paid", false));
        p.addProperty("no", "PAY" + System.currentTimeMillis() + i(p, "id"));
        return p;
    }

    private static boolean paidTemplate(Store db, int uid, String templateId) {
        return !db.where("payments", p -> is(p, "uid", uid) && is(p, "col", "templates") && is(p, "target", templateId) && is(p, "paid", true)).isEmpty();
    }

    /** Test-only: marks paid the order whose sn or id is no, or the payment whose number is no. */
    static boolean markPaid(Store db, String no) {
        for (JsonObject o : db.all("orders")) {
            if (is(o, "sn", no) || is(o, "id", no)) return pay(db, o, "orders");
        }
        for (JsonObject p : db.all("payments")) {
            if (is(p, "no", no)) {
                p.addProperty("paid", true);
                JsonObject target = db.byId(s(p, "col"), s(p, "target"));
                return target != null && pay(db, target, s(p, "col"));
            }
        }
        for (JsonObject d : db.all("demands")) {
            if (is(d, "sn", no)) return pay(db, d, "demands");
        }
        return false;
    }

    private static boolean pay(Store db, JsonObject target, String col) {
        if (col.equals("orders") && i(target, "status") == 1) {
            target.addProperty("status", 2);
            target.addProperty("pay_method", "测试支付");
        } else if (col.equals("demands")) {
            target.addProperty("pay_status", 1);
        }
        return true;
    }
}

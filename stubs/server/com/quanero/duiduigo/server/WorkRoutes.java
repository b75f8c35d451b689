/*
 * Stand-in for the app's backend: projects (members, progress, evaluation), tasks, work logs and
 * visit records with their receivers, short videos (likes, comments, follows), financing, and the
 * local features (food, specialties, apartments).
 */
package com.quanero.duiduigo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.quanero.duiduigo.server.AccountRoutes.add;
import static com.quanero.duiduigo.server.AccountRoutes.done;
import static com.quanero.duiduigo.server.AccountRoutes.mine;
import static com.quanero.duiduigo.server.Req.refuse;
import static com.quanero.duiduigo.server.ShopRoutes.collected;
import static com.quanero.duiduigo.server.Store.holds;
import static com.quanero.duiduigo.server.Store.i;
import static com.quanero.duiduigo.server.Store.is;
import static com.quanero.duiduigo.server.Store.obj;
import static com.quanero.duiduigo.server.Store.objs;
import static com.quanero.duiduigo.server.Store.pick;
import static com.quanero.duiduigo.server.Store.s;

final class WorkRoutes {
    static void register(StubServer.Engine e) {
        // projects
        e.on("projectList", r -> {
            int uid = r.uid();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : r.db.where("projects", p -> member(p, uid) && (r.str("tag") == null || is(p, "tag", r.str("tag")))
                    && (r.str("key_word") == null || s(p, "project_name").contains(r.str("key_word"))))) {
                JsonObject v = p.deepCopy();
                v.remove("speeds");
                v.addProperty("project_id", i(p, "id"));
                v.addProperty("is_owner", is(p, "uid", uid) ? 1 : 0);
                list.add(v);
            }
            Store.sort(list, "id", true);
            return r.page(list);
        });
        e.on("projectAdd", r -> {
            JsonObject me = r.me();
            JsonArray members = new JsonArray();
            members.add(obj("uid", i(me, "id"), "u_name", s(me, "nick_name"), "can_view_contract", 1));
            JsonObject p = r.db.add("projects", obj("uid", i(me, "id"), "project_name", r.need("project_name"), "digest", r.str("digest"),
                    "image_path", r.str("image_path"), "begin_time", r.str("begin_time"), "end_time", r.str("end_time"),
                    "interval", r.str("interval"), "status", 1, "tag", "1", "comment", "", "top", 0, "has_new_speed", 0,
                    "provider_name", s(me, "nick_name"), "time", System.currentTimeMillis(), "members", members, "speeds", new JsonArray()));
            p.addProperty("sn", "P" + System.currentTimeMillis() + i(p, "id"));
            r.msg = "项目已创建";
            return obj("pid", i(p, "id"));
        });
        e.on("projectUsers", r -> project(r, "id", false).get("members"));
        e.on("projectSearchUser", r -> {
            JsonObject u = r.db.first("users", "mobile", r.need("mobile"));
            if (u == null) throw refuse("该手机号未注册");
            return obj("uid", i(u, "id"), "name", s(u, "nick_name"));
        });
        e.on("projectAddUser", r -> {
            JsonObject p = project(r, "pid", true), u = r.find("users", "uid", "用户");
            if (member(p, i(u, "id"))) throw refuse("已是项目成员");
            p.getAsJsonArray("members").add(obj("uid", i(u, "id"), "u_name", r.str("u_name") == null ? s(u, "nick_name") : r.str("u_name"),
                    "can_view_contract", r.num("can_view_contract", 0)));
            return done(r, "添加成功");
        });
        e.on("projectDelUser", r -> {
            JsonObject p = project(r, "pid", true);
            String uid = r.need("uid");
            if (is(p, "uid", uid)) throw refuse("不能移除项目创建者");
            if (!member(p, Integer.parseInt(uid))) throw refuse("该用户不是项目成员");
            removeMember(p, uid);
            return done(r, "已移除");
        });
        e.on("projectSpeed", r -> {
            JsonObject p = project(r, "id", false);
            List<JsonObject> speeds = objs(p.get("speeds"));
            Collections.reverse(speeds);
            JsonObject v = pick(p, "project_name", "provider_name", "sn", "begin_time", "end_time");
            v.add("speed_list", Store.arr(r.page(speeds)));
            return v;
        });
        e.on("addSpeed", r -> {
            JsonObject p = project(r, "pid", false), me = r.me();
            String content = r.need("content");
            JsonArray imgs = new JsonArray();
            objs(r.p.get("imgs")).forEach(img -> imgs.add(obj("type", i(img, "type"), "url", s(img, "url"), "thumb_img", s(img, "url"))));
            String now = Store.now();
            // speed ids are unique over all projects, since a comment names its speed by id alone
            int id = r.db.all("projects").stream().flatMap(x -> objs(x.get("speeds")).stream()).mapToInt(x -> i(x, "id")).max().orElse(0) + 1;
            p.getAsJsonArray("speeds").add(obj("id", id, "avatar", s(me, "avatar"), "u_name", s(me, "nick_name"),
                    "content", content, "date", now.substring(0, 10), "time", now.substring(11, 16), "imgs", imgs, "comment_list", new JsonArray()));
            p.addProperty("has_new_speed", 1);
            return done(r, "进度已发布");
        });
        e.on("speedComment", r -> {
            String id = r.need("sp_id"), content = r.need("content");
            for (JsonObject p : r.db.where("projects", x -> member(x, r.uid()))) {
                for (JsonObject speed : objs(p.get("speeds"))) {
                    if (!is(speed, "id", id)) continue;
                    speed.getAsJsonArray("comment_list").add(obj("u_name", s(r.me(), "nick_name"), "content", content));
                    return done(r, "评论成功");
                }
            }
            throw refuse("进度不存在");
        });
        e.on("projectComment", r -> {
            project(r, "id", false).addProperty("comment", r.need("content"));
            return done(r, "评价成功");
        });
        e.on("changeProjectType", r -> {
            project(r, "id", false).addProperty("tag", r.need("tag"));
            return done(r, "修改成功");
        });
        e.on("closeProject", r -> {
            project(r, "id", true).addProperty("status", 2);
            return done(r, "项目已结束");
        });
        e.on("signOutProject", r -> {
            JsonObject p = project(r, "id", false);
            if (is(p, "uid", r.uid())) throw refuse("项目创建者不能退出项目");
            removeMember(p, String.valueOf(r.uid()));
            return done(r, "已退出项目");
        });

        // tasks: type 1 sent by me, 2 I execute, 3 copied to me; status 1 unfinished, 2 finished
        e.on("s/task", r -> {
            int type = r.num("type", 1), status = r.num("status", 1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : r.db.where("tasks", t -> related(r, t, type) && i(t, "status") == status)) {
                JsonObject v = pick(t, "id", "title", "username", "created_at");
                v.addProperty("finish_time", s(t, "end_time"));
                v.addProperty("rest_time", restTime(s(t, "end_time")));
                v.addProperty("status", String.valueOf(i(t, "status")));
                list.add(v);
            }
            Store.sort(list, "id", true);
            return r.page(list);
        });
        e.on("s/taskDetails", r -> {
            JsonObject t = task(r), v = pick(t, "id", "title", "username", "content", "created_at", "comment");
            v.addProperty("finish_time", s(t, "end_time"));
            v.add("execute", names(r, t.get("execute")));
            v.add("copy", names(r, t.get("copy")));
            List<JsonObject> list = new ArrayList<>();
            list.add(v);
            return list;
        });
        e.on("s/finishTask", r -> {
            int status = r.num("status", 0);
            if (status != 1 && status != 2) throw refuse("缺少参数：status");
            task(r).addProperty("status", status);
            return done(r, status == 2 ? "任务已完成" : "任务已改为未完成");
        });
        e.on("s/addTask", r -> {
            JsonObject me = r.me();
            String content = r.need("content"), end = r.need("end_time");
            if (r.ids("execute").isEmpty()) throw refuse("请选择执行人");
            r.db.add("tasks", obj("uid", i(me, "id"), "username", s(me, "nick_name"), "title", content.length() > 20 ? content.substring(0, 20) : content,
                    "content", content, "created_at", Store.now(), "end_time", end, "tips_time", r.str("tips_time"), "type", r.num("type", 1),
                    "url", Store.arr(objs(r.p.get("url"))), "execute", r.ids("execute"), "copy", r.ids("copy"), "status", 1, "comment", new JsonArray()));
            return done(r, "任务已发布");
        });
        e.on("s/addComment", r -> {
            JsonObject me = r.me();
            String content = r.need("content");
            JsonObject target = r.num("type", 1) == 2 ? r.find("tasks", "object_id", "任务") : r.find("logs", "object_id", "日志");
            target.getAsJsonArray("comment").add(obj("nick_name", s(me, "nick_name"), "content", content));
            return done(r, "评论成功");
        });

        // work logs (type 1 daily, 2 weekly, 3 monthly) and visit records (type 4), with their receivers
        e.on("s/work", r -> {
            int type = r.num("type", 1);
            List<JsonObject> list = r.db.where("logs", l -> (is(l, "uid", r.uid()) || receivesLog(r, l))
                    && (type == 4 ? is(l, "kind", "visit") : is(l, "kind", "work") && i(l, "type") == type));
            Store.sort(list, "id", true);
            List<JsonObject> page = r.page(list);
            return obj("work", type == 4 ? new ArrayList<>() : page, "visit", type == 4 ? page : new ArrayList<>());
        });
        e.on("s/addWork", r -> addLog(r, "work", "日志已提交", "finish_work"));
        e.on("s/addVisit", r -> addLog(r, "visit", "拜访记录已提交", "object", "content"));
        e.on("s/receiver", r -> r.page(r.db.where("receivers", x -> is(x, "uid", r.uid()) && (r.str("type") == null || is(x, "type", r.str("type"))))));
        e.on("s/addReceiver", r -> {
            JsonObject me = r.me();
            String name = r.need("name"), phone = r.need("phone");
            JsonObject x = r.str("id") == null ? r.db.add("receivers", obj("uid", i(me, "id"), "company", "", "position", "",
                    "avatar", s(r.db.config.getAsJsonObject("base"), "defaultAvatar"))) : mine(r, "receivers", "id", "联系人");
            x.addProperty("name", name);
            x.addProperty("phone", phone);
            x.addProperty("type", r.num("type", 1));
            return done(r, "保存成功");
        });
        e.on("s/delReceiver", r -> {
            r.db.all("receivers").remove(mine(r, "receivers", "id", "联系人"));
            return done(r, "删除成功");
        });

        // short videos
        e.on("movTypes", r -> r.db.all("movie_cates"));
        e.on("movList", r -> {
            JsonObject cate = r.db.byId("movie_cates", r.str("type"));
            List<JsonObject> list = r.db.where("videos", v -> cate == null || i(cate, "all") == 1 || is(v, "group_id", s(cate, "id")));
            Store.sort(list, "id", true);
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject v : r.page(list)) {
                JsonObject item = pick(v, "id", "name", "url", "cover", "thumb_img", "path");
                item.addProperty("dianzan", r.user != null && holds(v, "likes", s(r.user, "id")));
                page.add(item);
            }
            return page;
        });
        e.on("movInfo", r -> {
            JsonObject v = r.find("videos", "id", "视频"), owner = r.db.byId("users", s(v, "uid")), cate = r.db.byId("movie_cates", s(v, "group_id"));
            v.addProperty("pv", i(v, "pv") + 1);
            return obj("uid", i(v, "uid"), "name", s(v, "name"), "url", s(v, "url"), "avatar", s(owner, "avatar"), "u_name", s(owner, "nick_name"),
                    "group_name", s(cate, "name"), "comment_total", v.getAsJsonArray("comments").size(), "like_total", v.getAsJsonArray("likes").size(),
                    "is_like", r.user != null && holds(v, "likes", s(r.user, "id")) ? 1 : 0, "mov_u_like", collected(r, "mov_u_id", s(v, "uid")));
        });
        e.on("movLike", r -> {
            JsonObject v = r.find("videos", "mov_id", "视频");
            String uid = String.valueOf(r.uid());
            boolean like = r.num("method", 1) == 1;
            if (like == holds(v, "likes", uid)) throw refuse(like ? "已点赞" : "尚未点赞");
            if (like) v.getAsJsonArray("likes").add(uid);
            else v.getAsJsonArray("likes").remove(new JsonPrimitive(uid));
            return done(r, like ? "点赞成功" : "已取消点赞");
        });
        e.on("movComment", r -> {
            JsonObject v = r.find("videos", "mov_id", "视频"), me = r.me();
            v.getAsJsonArray("comments").add(obj("uid", i(me, "id"), "u_avatar", s(me, "avatar"), "u_name", s(me, "nick_name"),
                    "content", r.need("content"), "created_at", Store.now()));
            return done(r, "评论成功");
        });
        e.on("movCommentList", r -> {
            List<JsonObject> list = objs(r.find("videos", "mov_id", "视频").get("comments"));
            Collections.reverse(list);
            return r.page(list);
        });
        e.on("movOwner", r -> {
            JsonObject u = r.find("users", "uid", "用户");
            String uid = s(u, "id");
            List<JsonObject> works = r.db.where("videos", "uid", uid), liked = r.db.where("videos", v -> holds(v, "likes", uid));
            int likes = works.stream().mapToInt(v -> v.getAsJsonArray("likes").size()).sum();
            return obj("id", i(u, "id"), "nick_name", s(u, "nick_name"), "avatar", s(u, "avatar"), "mobile", s(u, "mobile"),
                    "mov_u_like", collected(r, "mov_u_id", uid), "like_total", String.valueOf(likes),
                    "fans_total", String.valueOf(r.db.where("collects", c -> is(c, "kind", "mov_u_id") && is(c, "target", uid)).size()),
                    "follow_total", String.valueOf(r.db.where("collects", c -> is(c, "kind", "mov_u_id") && is(c, "uid", uid)).size()),
                    "works_list", obj("total", works.size(), "list", videoItems(r.page(works))),
                    "like_list", obj("total", liked.size(), "list", videoItems(r.page(liked))));
        });
        e.on("subMov", r -> {
            JsonObject me = r.me();
            if (i(me, "can_release_mov") != 1) throw refuse("暂无发布视频的权限");
            String title = r.need("title"), url = r.need("url");
            JsonObject cate = r.find("movie_cates", "group_id", "视频分类");
            JsonObject v = r.db.add("videos", obj("uid", i(me, "id"), "group_id", i(cate, "id"), "name", title, "url", url, "path", url,
                    "pv", 0, "likes", new JsonArray(), "comments", new JsonArray(), "created_at", Store.now()));
            v.addProperty("cover", e.base + "img/video_" + s(v, "id") + ".png");
            v.addProperty("thumb_img", s(v, "cover"));
            return done(r, "发布成功");
        });
        e.on("movDel", r -> {
            JsonObject v = r.find("videos", "mov_id", "视频");
            if (!is(v, "uid", r.uid())) throw refuse("只能删除自己的视频");
            r.db.all("videos").remove(v);
            return done(r, "删除成功");
        });

        // financing
        e.on("fundList", r -> obj("types", r.db.config.get("fundTypes"),
                "list", r.page(r.db.where("funds", f -> r.str("type_id") == null || is(f, "type_id", r.str("type_id"))))));
        e.on("fundInfo", r -> {
            JsonObject f = r.find("funds", "id", "融资项目").deepCopy();
            f.addProperty("help_url", s(r.db.config.getAsJsonObject("base"), "help_url"));
            return f;
        });
        e.on("addFund", r -> AccountRoutes.record(r, "fund_applies", "提交成功，请等待审核", "title", "u_name", "mobile", "amount"));

        // local features
        e.on("foodTypes", r -> r.db.where("food_cates", "type", r.need("type")));
        e.on("foodList", r -> {
            String type = r.need("type"), foodType = r.str("food_type");
            return r.db.where("foods", f -> is(f, "type", type) && (foodType == null || is(f, "food_type", foodType)));
        });
        e.on("foodInfo", r -> r.find("foods", "id", "店铺"));
        e.on("specInfo", r -> r.find("foods", "id", "特产"));
        e.on("house", r -> {
            String type = r.need("type"), city = r.num("city_id", 0) == 0 ? null : r.str("city_id");
            return r.page(r.db.where("houses", h -> is(h, "type", type) && (city == null || is(h, "city_id", city))));
        });
    }

    private static boolean member(JsonObject project, int uid) {
        return objs(project.get("members")).stream().anyMatch(m -> is(m, "uid", uid));
    }

    private static void removeMember(JsonObject project, String uid) {
        JsonArray members = project.getAsJsonArray("members");
        for (int k = members.size() - 1; k >= 0; k--) if (is(members.get(k).getAsJsonObject(), "uid", uid)) members.remove(k);
    }

    /** The project of parameter key that the user is a member (or, with owner, the creator) of. */
    private static JsonObject project(Req r, String key, boolean owner) {
        JsonObject p = r.find("projects", key, "项目");
        if (!member(p, r.uid())) throw refuse("项目不存在");
        if (owner && !is(p, "uid", r.uid())) throw refuse("只有项目创建者可以操作");
        return p;
    }

    /** Whether the user is the receiver (a contact with the user's mobile) of one of the ids. */
    private static boolean isReceiver(Req r, JsonElement ids) {
        for (JsonElement id : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
            if (is(r.db.byId("receivers", id.getAsString()), "phone", s(r.me(), "mobile"))) return true;
        }
        return false;
    }

    private static boolean related(Req r, JsonObject task, int type) {
        return type == 1 ? is(task, "uid", r.uid()) : isReceiver(r, task.get(type == 2 ? "execute" : "copy"));
    }

    private static boolean receivesLog(Req r, JsonObject log) {
        return isReceiver(r, log.get("receiver"));
    }

    private static JsonObject task(Req r) {
        JsonObject t = r.find("tasks", "id", "任务");
        if (!related(r, t, 1) && !related(r, t, 2) && !related(r, t, 3)) throw refuse("任务不存在");
        return t;
    }

    private static JsonArray names(Req r, JsonElement ids) {
        JsonArray names = new JsonArray();
        if (ids != null) ids.getAsJsonArray().forEach(id -> {
            JsonObject x = r.db.byId("receivers", id.getAsString());
            if (x != null) names.add(s(x, "name"));
        });
        return names;
    }

    private static String restTime(String end) {
        try {
            long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end.substring(0, 10)));
            return days < 0 ? "已逾期" : "剩余" + days + "天";
        } catch (Exception e) {
            return "";
        }
    }

    private static Object addLog(Req r, String kind, String message, String... required) {
        JsonObject me = r.me(), log = add(r, "logs", message, required);
        JsonArray urls = new JsonArray();
        objs(r.p.get("url")).forEach(u -> urls.add(obj("type", i(u, "type"), "urls", s(u, "urls"))));
        log.addProperty("kind", kind);
        log.addProperty("type", kind.equals("visit") ? 4 : r.num("type", 1));
        log.addProperty("username", s(me, "nick_name"));
        log.addProperty("avatar", s(me, "avatar"));
        log.add("url", urls);
        log.add("receiver", Store.arr(r.ids("receiver")));
        if (kind.equals("visit")) { // the visited people by name, as tasks answer theirs
            List<String> visited = new ArrayList<>();
            names(r, Store.arr(r.ids("object"))).forEach(n -> visited.add(n.getAsString()));
            log.addProperty("object", String.join("、", visited));
        }
        log.add("comment", new JsonArray());
        return null;
    }

    private static List<JsonObject> videoItems(List<JsonObject> videos) {
        List<JsonObject> items = new ArrayList<>();
        videos.forEach(v -> items.add(pick(v, "id", "name", "url", "pv", "cover")));
        return items;
    }
}

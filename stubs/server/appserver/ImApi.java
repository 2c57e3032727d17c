package appserver;

import appserver.AppServer.H;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The messenger's HTTP side: follows and friends (a friend is a mutual follow), per-contact
 * settings (remark, shield, do-not-disturb), blacklist, groups with members, managers, mute,
 * invitations and settings, group and personal articles with comments, moments and the IM
 * settings. What the app's IM sync reads (fans/relationlistsmy, group/groupListMy,
 * member/memberLists) is what these calls wrote.
 *
 * Relation of another user to me: 1 friend (both follow), 2 I follow, 3 follows me, 0 none.
 * Member role: "0" owner, "2" manager, "1" member.
 */
final class ImApi {
    private final AppServer s;
    private final Store st;

    /** The highest group id any server of this JVM gave (see the constructor). */
    private static int lastGroupId;

    ImApi(AppServer s) {
        this.s = s;
        this.st = s.store;
        // A group's id is its XMPP room name, and the XMPP server keeps rooms (and the names of
        // destroyed ones) across runs: each start numbers its groups from the clock (seconds),
        // above any group an earlier server of this JVM made.
        synchronized (ImApi.class) {
            Store.Table g = st.t("groups");
            g.nextId = Math.max(g.nextId, Math.max((int) J.now(), lastGroupId + 1));
        }
    }

    static boolean follows(Store st, int a, int b) {
        return st.t("follows").first(f -> J.i(f, "user_id") == a && J.i(f, "target_id") == b) != null;
    }

    static int relation(Store st, int me, int other) {
        boolean a = follows(st, me, other);
        boolean b = follows(st, other, me);
        return a && b ? 1 : a ? 2 : b ? 3 : 0;
    }

    private JsonObject peer(int owner, int target, boolean create) {
        JsonObject p = st.t("peers").first(x -> J.i(x, "owner") == owner && J.i(x, "target") == target);
        if (p == null && create) {
            p = st.t("peers").add(J.obj("owner", owner, "target", target, "remark", "", "background", "", "is_shield", 0,
                    "is_not_disturb", 0));
        }
        return p;
    }

    /** Another user as my contact list holds it (Friends). */
    JsonObject friend(int me, JsonObject u) {
        int id = J.i(u, "id");
        JsonObject p = peer(me, id, false);
        int rel = relation(st, me, id);
        return J.obj("uid", J.str(u, "id"), "account", J.str(u, "id"), "username", J.str(u, "username"),
                "nickname", J.str(u, "nickname"), "remark", J.str(p, "remark"), "avatar", J.str(u, "logo"),
                "background", J.str(p, "background"), "mobile", J.str(u, "mobile"), "relation", rel,
                "is_focus", rel == 1 || rel == 2 ? 1 : 0, "is_shield", J.i(p, "is_shield"),
                "is_not_disturb", J.i(p, "is_not_disturb"), "is_top", 0, "hidden", 0, "synopsis", J.str(u, "synopsis"),
                "sex", J.i(u, "sex"));
    }

    private List<JsonObject> related(int me, int... rels) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.t("users").all()) {
            int id = J.i(u, "id");
            if (id == me) {
                continue;
            }
            int rel = relation(st, me, id);
            for (int r : rels) {
                if (rel == r) {
                    out.add(friend(me, u));
                }
            }
        }
        return out;
    }

    // ---- groups ----

    static JsonObject group(Store st, String id) {
        JsonObject g = st.t("groups").get(id);
        return g == null || J.i(g, "dissolved") == 1 ? null : g;
    }

    static JsonObject member(Store st, String gid, int uid) {
        return st.t("members").first(m -> J.str(m, "group_id").equals(gid) && J.i(m, "user_id") == uid);
    }

    static boolean isMember(Store st, String gid, int uid) {
        return group(st, gid) != null && member(st, gid, uid) != null;
    }

    private List<JsonObject> members(String gid) {
        return st.t("members").where(m -> J.str(m, "group_id").equals(gid));
    }

    private JsonObject myGroup(Req r, String key) {
        JsonObject g = group(st, r.any(key, "id", "group_id", "gid"));
        if (g == null) {
            throw new Resp.Fail("群组不存在");
        }
        return g;
    }

    private JsonObject meIn(JsonObject g, int uid) {
        JsonObject m = member(st, J.str(g, "id"), uid);
        if (m == null) {
            throw new Resp.Fail("您不在该群中");
        }
        return m;
    }

    private static boolean manages(JsonObject m) {
        String role = J.str(m, "role");
        return "0".equals(role) || "2".equals(role);
    }

    JsonObject memberOut(JsonObject m) {
        JsonObject u = st.user(J.i(m, "user_id"));
        long muteLeft = Math.max(0, m.get("mute_until").getAsLong() - J.now());
        return J.obj("gid", J.str(m, "group_id"), "group_id", J.str(m, "group_id"), "uid", J.str(m, "user_id"),
                "account", J.str(m, "user_id"), "username", J.str(u, "username"),
                "nickname", J.str(m, "nickname").isEmpty() ? J.str(u, "nickname") : J.str(m, "nickname"),
                "remark", J.str(m, "nickname"), "avatar", J.str(u, "logo"), "role", J.str(m, "role"),
                "mute_time", muteLeft, "w_time", J.i(m, "w_time"), "chat_group_id", muteLeft > 0 ? "1" : "0");
    }

    JsonObject groupOut(JsonObject g, int me, boolean withMembers) {
        JsonObject m = me > 0 ? member(st, J.str(g, "id"), me) : null;
        List<String> managers = new ArrayList<>();
        for (JsonObject x : members(J.str(g, "id"))) {
            if ("2".equals(J.str(x, "role"))) {
                managers.add(J.str(x, "user_id"));
            }
        }
        JsonObject o = J.obj("group_id", J.str(g, "id"), "name", J.str(g, "name"), "type", J.str(g, "type"),
                "allowinvites", J.i(g, "auth") == 0 ? 1 : 0, "invite_need_confirm", J.i(g, "invite_need_confirm"),
                "auth", J.i(g, "auth"), "avatar", J.str(g, "avatar"), "avatar_origin", J.str(g, "avatar"),
                "desc", J.str(g, "desc"), "owner", J.str(g, "owner"), "w_time", J.i(g, "w_time"),
                "is_shield", J.i(m, "is_shield"), "is_not_disturb", J.i(m, "is_not_disturb"),
                "managers", String.join(",", managers), "is_show_member_info", J.i(g, "is_show_member_info"),
                "can_friend", J.i(g, "can_friend"), "is_top", 0, "member_count", members(J.str(g, "id")).size(),
                "group_notice", J.str(g, "group_notice"), "announcement", J.str(g, "group_notice"),
                "showname", J.str(m, "nickname"), "background", J.str(g, "background"),
                "auth_see", J.i(g, "auth_see"), "in_group", m != null ? 1 : 0, "all_mute", J.i(g, "all_mute"));
        if (withMembers) {
            JsonArray ms = new JsonArray();
            for (JsonObject x : members(J.str(g, "id"))) {
                ms.add(memberOut(x));
            }
            o.add("members", ms);
        }
        return o;
    }

    private void join(JsonObject g, int uid, String role, int inviter) {
        if (member(st, J.str(g, "id"), uid) == null) {
            st.t("members").add(J.obj("group_id", J.str(g, "id"), "user_id", uid, "role", role, "nickname", "",
                    "is_shield", 0, "is_not_disturb", 0, "mute_until", 0, "inviter", inviter, "w_time", J.now()));
        }
    }

    private List<Integer> users(String idStr) {
        List<Integer> out = new ArrayList<>();
        for (String id : idStr.split(",")) {
            JsonObject u = st.findUser(id.trim());
            if (u != null && !out.contains(J.i(u, "id"))) {
                out.add(J.i(u, "id"));
            }
        }
        return out;
    }

    // ---- articles ----

    private JsonObject article(String id) {
        JsonObject a = st.t("articles").get(id);
        if (a == null) {
            throw new Resp.Fail("文章不存在");
        }
        return a;
    }

    private JsonObject articleOut(JsonObject a, int me) {
        JsonObject u = st.user(J.i(a, "user_id"));
        int likes = a.has("likes") ? a.getAsJsonArray("likes").size() : 0;
        return J.obj("id", J.str(a, "id"), "article_id", J.str(a, "id"), "group_id", J.str(a, "group_id"),
                "user_id", J.str(a, "user_id"), "title", J.str(a, "title"), "author", J.str(u, "nickname"),
                "avatar", J.str(u, "logo"), "cover", J.str(a, "cover"), "imgs", J.arr(J.str(a, "cover").isEmpty()
                        ? new ArrayList<>() : Arrays.asList(J.str(a, "cover").split(","))),
                "content", J.str(a, "content"), "remark", "", "audit", 1, "look_num", J.i(a, "look_num"),
                "is_top", J.i(a, "is_top"), "w_time", J.i(a, "w_time"), "u_time", J.i(a, "u_time"),
                "remark_num", st.t("remarks").where(x -> J.str(x, "article_id").equals(J.str(a, "id"))).size(),
                "is_updown", likedBy(a, me) ? 1 : 0, "up_num", likes, "down_num", 0);
    }

    private static boolean likedBy(JsonObject o, int uid) {
        if (!o.has("likes")) {
            return false;
        }
        for (JsonElement e : o.getAsJsonArray("likes")) {
            if (e.getAsInt() == uid) {
                return true;
            }
        }
        return false;
    }

    private static void toggleLike(JsonObject o, int uid, boolean on) {
        if (!o.has("likes")) {
            o.add("likes", new JsonArray());
        }
        JsonArray l = o.getAsJsonArray("likes");
        for (int i = l.size() - 1; i >= 0; i--) {
            if (l.get(i).getAsInt() == uid) {
                l.remove(i);
            }
        }
        if (on) {
            l.add(uid);
        }
    }

    private JsonObject commentOut(JsonObject c, int me, boolean reply) {
        JsonObject u = st.user(J.i(c, "user_id"));
        JsonObject to = st.user(J.i(c, "to_user_id"));
        return J.obj("id", J.str(c, "id"), "uid", J.str(c, "user_id"), "nickname", J.str(u, "nickname"),
                "logo", J.str(u, "logo"), "content", J.str(c, "content"), "to_nickname", J.str(to, "nickname"),
                "to_content", J.str(c, "to_content"), "like_num", c.has("likes") ? c.getAsJsonArray("likes").size() : 0,
                "reply_num", reply ? 0 : st.t("replies").where(x -> J.str(x, "remark_id").equals(J.str(c, "id"))).size(),
                "is_ilike", likedBy(c, me) ? 1 : 0, "is_i", J.i(c, "user_id") == me ? 1 : 0, "w_time", J.i(c, "w_time"));
    }

    private Object saveArticle(Req r, boolean group, boolean edit) {
        int uid = UserApi.uid(r);
        JsonObject a;
        if (edit) {
            a = article(r.s("id"));
            if (J.i(a, "user_id") != uid) {
                throw new Resp.Fail("只能编辑自己的文章");
            }
        } else {
            a = new JsonObject();
            a.addProperty("user_id", uid);
            a.addProperty("w_time", J.now());
            a.addProperty("look_num", 0);
            a.addProperty("is_top", 0);
        }
        if (r.s("title").isEmpty()) {
            throw new Resp.Fail("请输入标题");
        }
        if (group) {
            JsonObject g = myGroup(r, "group_id");
            meIn(g, uid);
            a.addProperty("group_id", J.str(g, "id"));
        } else if (!edit) {
            a.addProperty("group_id", "0");
        }
        a.addProperty("title", r.s("title"));
        a.addProperty("content", r.s("content"));
        a.addProperty("cover", r.s("cover"));
        a.addProperty("u_time", J.now());
        if (!edit) {
            st.t("articles").add(a);
        }
        return J.obj("id", J.str(a, "id"));
    }

    // ---- moments ----

    /** A reply to a moment as the moment's reply list carries it (FriendCircleChatBean). */
    private JsonObject replyOut(JsonObject c, int me) {
        JsonObject from = st.user(J.i(c, "user_id"));
        JsonObject to = st.user(J.i(c, "to_user_id"));
        return J.obj("reply_id", J.str(c, "id"), "uid", J.str(from, "id"), "logo", J.str(from, "logo"),
                "content", J.str(c, "content"), "from_username", J.str(from, "username"),
                "from_nickname", J.str(from, "nickname"), "to_username", J.str(to, "username"),
                "to_nickname", J.str(to, "nickname"), "is_owner", J.i(c, "user_id") == me ? "1" : "0",
                "w_time", J.date(J.i(c, "w_time")));
    }

    private JsonObject topicOut(JsonObject t, int me) {
        JsonObject u = st.user(J.i(t, "user_id"));
        JsonArray thumbs = new JsonArray();
        if (t.has("likes")) {
            for (JsonElement e : t.getAsJsonArray("likes")) {
                JsonObject lu = st.user(e.getAsInt());
                thumbs.add(J.obj("uid", J.str(lu, "id"), "username", J.str(lu, "username"), "nikename", J.str(lu, "nickname")));
            }
        }
        JsonArray replies = new JsonArray();
        for (JsonObject c : st.t("topic_replies").where(x -> J.str(x, "topic_id").equals(J.str(t, "id")))) {
            replies.add(replyOut(c, me));
        }
        JsonArray videos = new JsonArray();
        if (!J.str(t, "videos").isEmpty()) {
            videos.add(J.obj("video", J.str(t, "videos"), "img", J.str(t, "videos_img")));
        }
        List<String> imgs = new ArrayList<>();
        for (String i : J.str(t, "imgs").split(",")) {
            if (!i.isEmpty()) {
                imgs.add(i);
            }
        }
        return J.obj("topic_id", J.str(t, "id"), "uid", J.str(u, "id"), "username", J.str(u, "username"),
                "nickname", J.str(u, "nickname"), "avatar", J.str(u, "logo"), "content", J.str(t, "content"),
                "position", J.str(t, "position"), "w_time", J.date(J.i(t, "w_time")),
                "is_owner", J.i(t, "user_id") == me ? "1" : "0", "is_thumbs_up", likedBy(t, me) ? "1" : "0",
                "is_share", J.str(t, "is_share"), "share_info", J.str(t, "share_info"), "width", J.str(t, "width"), "height", J.str(t, "height"),
                "imgs", imgs, "videos", videos, "thumbs_up_users", thumbs, "reply", replies);
    }

    private boolean canSee(JsonObject t, int me) {
        int owner = J.i(t, "user_id");
        if (owner == me) {
            return true;
        }
        String permit = J.str(t, "permit");
        List<String> ids = Arrays.asList(J.str(t, "uid_str").split(","));
        if ("1".equals(permit)) {
            return false;
        }
        if ("2".equals(permit)) {
            return ids.contains(String.valueOf(me));
        }
        if ("3".equals(permit)) {
            return !ids.contains(String.valueOf(me));
        }
        return true;
    }

    void routes() {
        skills();
        // -- follows and friends --
        H follow = r -> {
            int me = UserApi.uid(r);
            JsonObject other = st.findUser(r.any("id", "uid", "fansId", "target_id"));
            if (other == null) {
                throw new Resp.Fail("用户不存在");
            }
            int to = J.i(other, "id");
            if (to == me) {
                throw new Resp.Fail("不能关注自己");
            }
            boolean on = !"0".equals(r.s("type")) && !"2".equals(r.s("type"));
            st.t("follows").removeWhere(f -> J.i(f, "user_id") == me && J.i(f, "target_id") == to);
            if (on) {
                st.t("follows").add(J.obj("user_id", me, "target_id", to, "w_time", J.now(), "seen", 0));
            }
            return true;
        };
        s.on("fans/follow", follow);
        s.on("user/fans/Follow", follow);
        s.on("app/fans/follow", follow);
        s.on("fans/followProcess", follow);
        s.on("app/fans/cancel", r -> {
            int me = UserApi.uid(r);
            st.t("follows").removeWhere(f -> J.i(f, "user_id") == me && J.str(f, "target_id").equals(r.any("id", "uid")));
            return true;
        });
        s.on("fans/relationlistsmy", r -> {
            int me = UserApi.uid(r);
            int rel = r.i("relation", 0);
            return rel == 0 ? related(me, 1, 2, 3) : related(me, rel);
        });
        s.on("user/fans/FriendListsMy", r -> related(UserApi.uid(r), 1));
        s.on("user/fans/FollowListsMy", r -> related(UserApi.uid(r), 1, 2));
        s.on("user/fans/FansListsMy", r -> related(UserApi.uid(r), 1, 3));
        s.on("app/fans/lists", r -> related(UserApi.uid(r), 1, 3));
        s.on("app/fans/followLists", r -> related(UserApi.uid(r), 1, 2));
        s.on("app/friend/lists", r -> related(UserApi.uid(r), 1));
        H fetch = r -> {
            int me = UserApi.uid(r);
            JsonObject u = st.findUser(r.any("uid", "id", "username"));
            if (u == null) {
                throw new Resp.Fail("用户不存在");
            }
            return friend(me, u);
        };
        s.on("fans/fetch", fetch);
        s.on("app/user/fetch", fetch);
        s.on("fans/getIsFansOnline", r -> {
            int me = UserApi.uid(r);
            JsonObject u = st.findUser(r.any("fansId", "uid", "id"));
            return u == null ? "0" : String.valueOf(relation(st, me, J.i(u, "id")));
        });
        H search = r -> {
            int me = UserApi.uid(r);
            String q = r.any("search_item", "keyword", "name");
            if (q.isEmpty()) {
                return new ArrayList<>();
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : st.t("users").all()) {
                if (J.i(u, "id") != me && (J.str(u, "username").equals(q) || J.str(u, "mobile").equals(q)
                        || J.str(u, "id").equals(q) || J.str(u, "nickname").contains(q))) {
                    out.add(friend(me, u));
                }
            }
            return out;
        };
        s.on("fans/search", search);
        s.on("user/fans/Search", search);
        s.on("app/user/search", search);
        s.on("fans/find", r -> {
            int me = UserApi.uid(r);
            JsonArray notFans = new JsonArray();
            JsonArray friends = new JsonArray();
            for (JsonElement e : J.parse(r.s("list").isEmpty() ? "[]" : r.s("list")).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                String phone = J.str(c, "phone").isEmpty() ? J.str(c, "num") : J.str(c, "phone");
                JsonObject u = st.findUser(phone.replaceAll("[^0-9]", ""));
                if (u == null || J.i(u, "id") == me) {
                    continue;
                }
                int rel = relation(st, me, J.i(u, "id"));
                JsonObject o = J.obj("ico", J.str(u, "logo"), "username", J.str(u, "username"),
                        "nickname", J.str(u, "nickname"), "name", J.str(c, "name"), "phone", phone, "relation", rel,
                        "uid", J.str(u, "id"));
                (rel == 1 || rel == 2 ? friends : notFans).add(o);
            }
            return J.obj("notFans", notFans, "isFans", friends);
        });
        s.on("fans/shield", r -> {
            int me = UserApi.uid(r);
            JsonObject u = st.findUser(r.any("id", "uid"));
            if (u == null) {
                throw new Resp.Fail("用户不存在");
            }
            JsonObject p = peer(me, J.i(u, "id"), true);
            if (r.p.containsKey("is_shield")) {
                p.addProperty("is_shield", r.i("is_shield", 0));
            }
            if (r.p.containsKey("is_not_disturb")) {
                p.addProperty("is_not_disturb", r.i("is_not_disturb", 0));
            }
            return true;
        });
        s.on("member/memberRemark", r -> {
            int me = UserApi.uid(r);
            JsonObject u = st.findUser(r.any("id", "uid"));
            if (u == null) {
                throw new Resp.Fail("用户不存在");
            }
            JsonObject p = peer(me, J.i(u, "id"), true);
            if (r.p.containsKey("remark")) {
                p.addProperty("remark", r.s("remark"));
            }
            if (r.p.containsKey("background")) {
                p.addProperty("background", r.s("background"));
            }
            return true;
        });
        s.on("user/fans/ShieldLists", r -> {
            int me = UserApi.uid(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.t("peers").where(x -> J.i(x, "owner") == me && J.i(x, "is_shield") == 1)) {
                JsonObject u = st.user(J.i(p, "target"));
                out.add(J.obj("uid", J.str(u, "id"), "nickname", J.str(u, "nickname"), "avatar", J.str(u, "logo"),
                        "username", J.str(u, "username")));
            }
            return out;
        });
        s.on("app/friend/getShareData", r -> MiscApi.share(s, r));

        // -- IM settings --
        s.on("chat/chatUser", r -> {
            JsonObject u = UserApi.me(r);
            return imSetting(u);
        });
        s.on("chat/chatUserSet", r -> {
            JsonObject set = imSetting(UserApi.me(r));
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                if (set.has(e.getKey())) {
                    set.addProperty(e.getKey(), J.toInt(e.getValue(), 0));
                }
            }
            for (String k : new String[]{"begin", "end"}) {
                if (r.has(k)) {
                    set.addProperty("not_disturb_" + k, r.i(k, 0));
                }
            }
            return true;
        });

        // -- groups --
        H createGroup = r -> {
            JsonObject u = UserApi.me(r);
            int me = J.i(u, "id");
            String name = r.s("name");
            if (name.isEmpty()) {
                throw new Resp.Fail("请输入群名称");
            }
            String auth = r.s("auth");
            List<Integer> invited = auth.contains(",") || J.toInt(auth, 0) > 2 ? users(auth) : users(r.s("id_str"));
            JsonObject g = st.t("groups").add(J.obj("name", name, "avatar", r.s("avatar"), "owner", String.valueOf(me),
                    "desc", r.s("desc"), "type", r.has("type") ? r.s("type") : "1", "auth", invited.isEmpty() ? J.toInt(auth, 0) : 0,
                    "invite_need_confirm", 0, "group_notice", "", "background", "", "is_show_member_info", 1,
                    "can_friend", 1, "auth_see", 0, "all_mute", 0, "w_time", J.now()));
            synchronized (ImApi.class) {
                lastGroupId = Math.max(lastGroupId, J.i(g, "id"));
            }
            join(g, me, "0", me);
            for (int id : invited) {
                join(g, id, "1", me);
            }
            return groupOut(g, me, true);
        };
        s.on("user/groupchat/GroupAdd", createGroup);
        s.on("app/groupchat/add", createGroup);
        s.on("group/groupListMy", r -> {
            int me = UserApi.uid(r);
            boolean mine = "1".equals(r.s("is_icreate"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.t("members").where(x -> J.i(x, "user_id") == me)) {
                JsonObject g = group(st, J.str(m, "group_id"));
                if (g != null && (!mine || J.str(g, "owner").equals(String.valueOf(me)))) {
                    out.add(groupOut(g, me, false));
                }
            }
            return out;
        });
        s.on("app/groupchat/lists", r -> {
            int me = UserApi.uid(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.t("members").where(x -> J.i(x, "user_id") == me)) {
                JsonObject g = group(st, J.str(m, "group_id"));
                if (g != null) {
                    out.add(groupOut(g, me, false));
                }
            }
            return out;
        });
        s.on("group/groupListsFav", r -> {
            int me = r.user == null ? 0 : UserApi.uid(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.t("groups").whereDesc(x -> J.i(x, "dissolved") == 0 && !"2".equals(J.str(x, "type")))) {
                out.add(groupOut(g, me, false));
            }
            return J.page(out, r.page(), r.limit(10));
        });
        s.on("group/groupList", r -> {
            int me = r.user == null ? 0 : UserApi.uid(r);
            String q = r.any("groupname", "name", "keyword");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.t("groups").where(x -> J.i(x, "dissolved") == 0 && !q.isEmpty()
                    && (J.str(x, "name").contains(q) || J.str(x, "id").equals(q)))) {
                out.add(groupOut(g, me, false));
            }
            return out;
        });
        H info = r -> {
            int me = r.user == null ? 0 : UserApi.uid(r);
            JsonObject g = myGroup(r, "id");
            return groupOut(g, me, "1".equals(r.s("is_get_member")));
        };
        s.on("group/groupInfo", info);
        s.on("app/groupchat/fetch", info);
        s.on("user/groupchat/GroupInfo", r -> {
            int me = r.user == null ? 0 : UserApi.uid(r);
            return groupOut(myGroup(r, "id"), me, true);
        });
        s.on("group/chkUserInGroup", r -> {
            int me = UserApi.uid(r);
            JsonObject g = myGroup(r, "id");
            return groupOut(g, me, false);
        });
        s.on("user/groupchat/GroupAvatar", r -> J.str(myGroup(r, "id"), "avatar"));
        H update = r -> {
            int me = UserApi.uid(r);
            JsonObject g = myGroup(r, "id");
            JsonObject m = meIn(g, me);
            boolean manager = manages(m);
            for (String k : new String[]{"name", "avatar", "background", "group_notice", "desc", "auth", "auth_see",
                    "can_friend", "invite_need_confirm", "is_show_member_info"}) {
                if (!r.p.containsKey(k)) {
                    continue;
                }
                if (!manager && !"background".equals(k) && !"name".equals(k)) {
                    throw new Resp.Fail("只有群主或管理员可以修改");
                }
                if ("name".equals(k) && !manager && J.i(g, "auth") != 0) {
                    throw new Resp.Fail("只有群主或管理员可以修改群名称");
                }
                if ("auth".equals(k) || "auth_see".equals(k) || "can_friend".equals(k) || "invite_need_confirm".equals(k)
                        || "is_show_member_info".equals(k)) {
                    g.addProperty(k, r.i(k, 0));
                } else {
                    g.addProperty(k, r.s(k));
                }
            }
            return true;
        };
        s.on("group/groupUpdate", update);
        s.on("user/groupchat/GroupUpdate", update);
        s.on("app/groupchat/update", update);
        s.on("group/groupSet", r -> {
            JsonObject g = myGroup(r, "id");
            JsonObject m = meIn(g, UserApi.uid(r));
            if (r.p.containsKey("is_shield")) {
                m.addProperty("is_shield", r.i("is_shield", 0));
            }
            if (r.p.containsKey("is_not_disturb")) {
                m.addProperty("is_not_disturb", r.i("is_not_disturb", 0));
            }
            if (r.p.containsKey("nickname")) {
                m.addProperty("nickname", r.s("nickname"));
            }
            return true;
        });
        s.on("member/memberLists", r -> {
            int me = UserApi.uid(r);
            JsonObject g = myGroup(r, "id");
            String only = r.s("id_str");
            List<String> ids = Arrays.asList(only.split(","));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : members(J.str(g, "id"))) {
                if (only.isEmpty() || ids.contains(J.str(m, "user_id"))) {
                    out.add(memberOut(m));
                }
            }
            if (member(st, J.str(g, "id"), me) == null && J.i(g, "is_show_member_info") == 0) {
                throw new Resp.Fail("您不在该群中");
            }
            return out;
        });
        s.on("member/memberListsFlag", r -> {
            List<String> out = new ArrayList<>();
            for (JsonObject m : members(J.str(myGroup(r, "id"), "id"))) {
                out.add(J.str(m, "user_id"));
            }
            return out;
        });
        s.on("member/memberSingle", r -> {
            JsonObject g = myGroup(r, "id");
            JsonObject u = st.findUser(r.any("uid", "user_id"));
            JsonObject m = u == null ? null : member(st, J.str(g, "id"), J.i(u, "id"));
            if (m == null) {
                throw new Resp.Fail("该用户不在群中");
            }
            return memberOut(m);
        });
        s.on("member/managerList", r -> {
            int me = UserApi.uid(r);
            JsonObject g = myGroup(r, "group_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : members(J.str(g, "id"))) {
                if ("2".equals(J.str(m, "role"))) {
                    JsonObject f = friend(me, st.user(J.i(m, "user_id")));
                    f.addProperty("role", "2");
                    out.add(f);
                }
            }
            return out;
        });
        H addManagers = r -> {
            int me = UserApi.uid(r);
            JsonObject g = myGroup(r, "group_id");
            if (!J.str(g, "owner").equals(String.valueOf(me))) {
                throw new Resp.Fail("只有群主可以设置管理员");
            }
            for (int id : users(r.any("id_str", "id", "uid"))) {
                JsonObject m = member(st, J.str(g, "id"), id);
                if (m != null && !"0".equals(J.str(m, "role"))) {
                    m.addProperty("role", "2");
                }
            }
            return true;
        };
        s.on("user/groupchat/ManagerAdd", addManagers);
        s.on("member/memberroleset", r -> {
            int me = UserApi.uid(r);
            JsonObject g = myGroup(r, "group_id");
            if (!J.str(g, "owner").equals(String.valueOf(me))) {
                throw new Resp.Fail("只有群主可以设置管理员");
            }
            JsonObject u = st.findUser(r.s("id"));
            JsonObject m = u == null ? null : member(st, J.str(g, "id"), J.i(u, "id"));
            if (m == null || "0".equals(J.str(m, "role"))) {
                throw new Resp.Fail("该用户不在群中");
            }
            m.addProperty("role", "1".equals(r.s("set_type")) ? "2" : "1");
            return true;
        });
        s.on("group/groupOwner", r -> {
            int me = UserApi.uid(r);
            JsonObject g = myGroup(r, "gid");
            if (!J.str(g, "owner").equals(String.valueOf(me))) {
                throw new Resp.Fail("只有群主可以转让群");
            }
            JsonObject u = st.findUser(r.s("uid"));
            JsonObject m = u == null ? null : member(st, J.str(g, "id"), J.i(u, "id"));
            if (m == null) {
                throw new Resp.Fail("该用户不在群中");
            }
            member(st, J.str(g, "id"), me).addProperty("role", "1");
            m.addProperty("role", "0");
            g.addProperty("owner", J.str(u, "id"));
            return true;
        });
        s.on("user/groupchat/MemberAdd", r -> {
            int me = UserApi.uid(r);
            JsonObject g = myGroup(r, "id");
            List<Integer> ids = users(r.s("id_str"));
            JsonObject mine = member(st, J.str(g, "id"), me);
            boolean self = ids.size() == 1 && ids.get(0) == me;
            if (mine == null && !self) {
                throw new Resp.Fail("您不在该群中");
            }
            if (mine != null && !manages(mine) && J.i(g, "auth") == 2) {
                throw new Resp.Fail("只有群主或管理员可以邀请");
            }
            boolean needConfirm = mine == null ? J.i(g, "invite_need_confirm") == 1
                    : !manages(mine) && (J.i(g, "invite_need_confirm") == 1 || J.i(g, "auth") == 1);
            JsonObject out;
            if (needConfirm) {
                JsonObject inv = st.t("invites").add(J.obj("group_id", J.str(g, "id"), "user_id", me,
                        "targets", J.arr(ids), "status", 0, "w_time", J.now()));
                out = groupOut(g, me, false);
                out.addProperty("invite_id", J.str(inv, "id"));
                out.addProperty("mErrorInfo", "已提交申请，等待群主或管理员确认");
            } else {
                for (int id : ids) {
                    join(g, id, "1", me);
                }
                out = groupOut(g, me, false);
            }
            return out;
        });
        s.on("member/memberInviteInfo", r -> {
            JsonObject inv = st.t("invites").get(r.s("invite_id"));
            if (inv == null) {
                throw new Resp.Fail("邀请不存在");
            }
            JsonObject u = st.user(J.i(inv, "user_id"));
            JsonArray targets = new JsonArray();
            for (JsonElement e : inv.getAsJsonArray("targets")) {
                JsonObject t = st.user(e.getAsInt());
                targets.add(J.obj("user_id", J.str(t, "id"), "user_nick", J.str(t, "nickname"), "user_avatar", J.str(t, "logo")));
            }
            return J.obj("user_id", J.str(u, "id"), "user_nick", J.str(u, "nickname"), "user_avatar", J.str(u, "logo"),
                    "invite_num", String.valueOf(targets.size()), "invite_id", J.i(inv, "id"), "target_users", targets,
                    "status", J.i(inv, "status"), "group_id", J.str(inv, "group_id"));
        });
        s.on("user/groupchat/MemberInviteAudit", r -> {
            int me = UserApi.uid(r);
            JsonObject inv = st.t("invites").get(r.s("invite_id"));
            if (inv == null) {
                throw new Resp.Fail("邀请不存在");
            }
            JsonObject g = myGroup(inv.has("group_id") ? reqOf(r, "id", J.str(inv, "group_id")) : r, "id");
            if (!manages(meIn(g, me))) {
                throw new Resp.Fail("只有群主或管理员可以审核");
            }
            if (J.i(inv, "status") != 0) {
                throw new Resp.Fail("该邀请已处理");
            }
            boolean allow = "1".equals(r.s("is_allow"));
            inv.addProperty("status", allow ? 1 : 2);
            if (allow) {
                for (JsonElement e : inv.getAsJsonArray("targets")) {
                    join(g, e.getAsInt(), "1", J.i(inv, "user_id"));
                }
            }
            return groupOut(g, me, false);
        });
        H removeMembers = r -> {
            int me = UserApi.uid(r);
            JsonObject g = myGroup(r, "id");
            JsonObject mine = meIn(g, me);
            List<Integer> ids = users(r.s("id_str"));
            for (int id : ids) {
                JsonObject m = member(st, J.str(g, "id"), id);
                if (m == null) {
                    continue;
                }
                if (id != me && (!manages(mine) || "0".equals(J.str(m, "role"))
                        || "2".equals(J.str(m, "role")) && !"0".equals(J.str(mine, "role")))) {
                    throw new Resp.Fail("没有权限移除该成员");
                }
                if (id == me && "0".equals(J.str(m, "role"))) {
                    throw new Resp.Fail("群主不能退出群，请先转让或解散");
                }
                st.t("members").remove(J.i(m, "id"));
            }
            return groupOut(g, me, false);
        };
        s.on("user/groupchat/MemberDelete", removeMembers);
        s.on("user/groupchat/GroupDelete", r -> {
            int me = UserApi.uid(r);
            JsonObject g = myGroup(r, "id");
            JsonObject m = meIn(g, me);
            if ("0".equals(J.str(m, "role"))) {
                g.addProperty("dissolved", 1);
                st.t("members").removeWhere(x -> J.str(x, "group_id").equals(J.str(g, "id")));
            } else {
                st.t("members").remove(J.i(m, "id"));
            }
            return true;
        });
        s.on("app/groupchat/delete", r -> {
            int me = UserApi.uid(r);
            JsonObject g = myGroup(r, "id");
            JsonObject m = meIn(g, me);
            st.t("members").remove(J.i(m, "id"));
            return true;
        });
        s.on("member/memberSpeakSet", r -> {
            int me = UserApi.uid(r);
            JsonObject g = myGroup(r, "group_id");
            if (!manages(meIn(g, me))) {
                throw new Resp.Fail("只有群主或管理员可以禁言");
            }
            boolean on = "1".equals(r.s("opt"));
            String idStr = r.s("id_str");
            if (idStr.isEmpty()) {
                g.addProperty("all_mute", on ? 1 : 0);
                return true;
            }
            long secs = on && r.has("mute_time") ? Long.parseLong(r.s("mute_time")) : 365L * 86400;
            for (int id : users(idStr)) {
                JsonObject m = member(st, J.str(g, "id"), id);
                if (m != null && !"0".equals(J.str(m, "role"))) {
                    m.addProperty("mute_until", on ? J.now() + Math.max(60, secs) : 0);
                }
            }
            return true;
        });
        s.on("member/memberNotSpeakLists", r -> {
            JsonObject g = myGroup(r, "group_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : members(J.str(g, "id"))) {
                if (m.get("mute_until").getAsLong() > J.now() || J.i(g, "all_mute") == 1 && !manages(m)) {
                    out.add(memberOut(m));
                }
            }
            return out;
        });
        s.on("group/associative", r -> {
            int me = UserApi.uid(r);
            int invites = 0;
            for (JsonObject inv : st.t("invites").where(x -> J.i(x, "status") == 0)) {
                JsonObject m = member(st, J.str(inv, "group_id"), me);
                if (m != null && manages(m)) {
                    invites++;
                }
            }
            int fans = st.t("follows").where(f -> J.i(f, "target_id") == me && !follows(st, me, J.i(f, "user_id"))).size();
            return J.obj("invites", invites, "fans", fans);
        });

        // -- group articles --
        s.on("user/grouparticle/Add", r -> saveArticle(r, true, false));
        s.on("user/grouparticle/Edit", r -> saveArticle(r, true, true));
        s.on("user/grouparticle/Lists", r -> {
            int me = r.user == null ? 0 : UserApi.uid(r);
            String gid = r.any("group_id", "id");
            String kw = r.any("keyword", "title");
            List<JsonObject> l = st.t("articles").whereDesc(a -> J.str(a, "group_id").equals(gid)
                    && (kw.isEmpty() || J.str(a, "title").contains(kw)));
            l.sort((a, b) -> J.i(b, "is_top") - J.i(a, "is_top"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : l) {
                out.add(articleOut(a, me));
            }
            return J.page(out, r.page(), r.limit(10));
        });
        s.on("user/grouparticle/ListsMy", r -> {
            int me = UserApi.uid(r);
            String gid = r.any("group_id", "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.t("articles").whereDesc(x -> J.i(x, "user_id") == me && !"0".equals(J.str(x, "group_id"))
                    && (gid.isEmpty() || J.str(x, "group_id").equals(gid)))) {
                out.add(articleOut(a, me));
            }
            return J.page(out, r.page(), r.limit(10));
        });
        s.on("user/grouparticle/Del", r -> {
            int me = UserApi.uid(r);
            JsonObject a = article(r.any("id", "article_id"));
            JsonObject m = member(st, J.str(a, "group_id"), me);
            if (J.i(a, "user_id") != me && (m == null || !manages(m))) {
                throw new Resp.Fail("没有权限删除");
            }
            st.t("articles").remove(J.i(a, "id"));
            return true;
        });
        s.on("user/grouparticle/Top", r -> {
            int me = UserApi.uid(r);
            JsonObject a = article(r.any("id", "article_id"));
            JsonObject m = member(st, J.str(a, "group_id"), me);
            if (m == null || !manages(m)) {
                throw new Resp.Fail("只有群主或管理员可以置顶");
            }
            a.addProperty("is_top", r.has("is_top") ? r.i("is_top", 0) : 1 - J.i(a, "is_top"));
            return true;
        });

        // -- personal articles and comments --
        s.on("user/article/Add", r -> saveArticle(r, false, false));
        s.on("user/article/Edit", r -> saveArticle(r, false, true));
        s.on("user/article/Info", r -> articleOut(article(r.any("id", "article_id")), UserApi.uid(r)));
        s.on("user/article/Lists", r -> {
            int me = UserApi.uid(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.t("articles").whereDesc(x -> J.i(x, "user_id") == me && "0".equals(J.str(x, "group_id")))) {
                out.add(articleOut(a, me));
            }
            return J.page(out, r.page(), r.limit(10));
        });
        s.on("user/article/Del", r -> {
            JsonObject a = article(r.any("id", "article_id"));
            if (J.i(a, "user_id") != UserApi.uid(r)) {
                throw new Resp.Fail("没有权限删除");
            }
            st.t("articles").remove(J.i(a, "id"));
            return true;
        });
        s.on("basic/article/Lists", r -> {
            int me = r.user == null ? 0 : UserApi.uid(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.t("articles").whereDesc(x -> "0".equals(J.str(x, "group_id")))) {
                out.add(articleOut(a, me));
            }
            return J.page(out, r.page(), r.limit(10));
        });
        s.on("basic/article/Info", r -> {
            JsonObject a = article(r.any("id", "article_id"));
            a.addProperty("look_num", J.i(a, "look_num") + 1);
            return articleOut(a, r.user == null ? 0 : UserApi.uid(r));
        });
        s.on("user/user/GetSingleArticle", r -> {
            JsonObject a = st.t("articles").get(r.any("id", "article_id"));
            if (a == null) {
                a = st.t("articles").first(x -> J.str(x, "type").equals(r.s("type")) && !r.s("type").isEmpty());
            }
            if (a == null) {
                throw new Resp.Fail("文章不存在");
            }
            return articleOut(a, r.user == null ? 0 : UserApi.uid(r));
        });
        s.on("basic/article/ArticleOperate", r -> {
            int me = UserApi.uid(r);
            JsonObject a = article(r.any("article_id", "id"));
            toggleLike(a, me, !"0".equals(r.s("operate")) && !"cancel".equals(r.s("type")));
            return articleOut(a, me);
        });
        s.on("basic/article/ArticleRemarkLists", r -> {
            int me = r.user == null ? 0 : UserApi.uid(r);
            String aid = r.any("id", "article_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.t("remarks").whereDesc(x -> J.str(x, "article_id").equals(aid))) {
                out.add(commentOut(c, me, false));
            }
            return J.page(out, r.page(), r.limit(10));
        });
        s.on("basic/article/ArticleRemark", r -> {
            int me = UserApi.uid(r);
            JsonObject a = article(r.any("id", "article_id"));
            if (r.s("content").isEmpty()) {
                throw new Resp.Fail("请输入评论内容");
            }
            JsonObject c = st.t("remarks").add(J.obj("article_id", J.str(a, "id"), "user_id", me, "content", r.s("content"),
                    "w_time", J.now()));
            return commentOut(c, me, false);
        });
        s.on("basic/article/ArticleRemarkInfo", r -> {
            JsonObject c = st.t("remarks").get(r.s("id"));
            if (c == null) {
                throw new Resp.Fail("评论不存在");
            }
            return commentOut(c, r.user == null ? 0 : UserApi.uid(r), false);
        });
        s.on("basic/article/ArticleRemarkDelete", r -> {
            JsonObject c = st.t("remarks").get(r.s("id"));
            if (c == null || J.i(c, "user_id") != UserApi.uid(r)) {
                throw new Resp.Fail("评论不存在");
            }
            st.t("remarks").remove(J.i(c, "id"));
            st.t("replies").removeWhere(x -> J.str(x, "remark_id").equals(J.str(c, "id")));
            return true;
        });
        s.on("basic/article/ArticleReplyLists", r -> {
            int me = r.user == null ? 0 : UserApi.uid(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.t("replies").where(x -> J.str(x, "remark_id").equals(r.s("id")))) {
                out.add(commentOut(c, me, true));
            }
            return J.page(out, r.page(), r.limit(10));
        });
        H reply = r -> {
            int me = UserApi.uid(r);
            if (r.s("content").isEmpty()) {
                throw new Resp.Fail("请输入回复内容");
            }
            boolean toReply = r.route.endsWith("replyreply");
            JsonObject target = toReply ? st.t("replies").get(r.s("id")) : st.t("remarks").get(r.s("id"));
            if (target == null) {
                throw new Resp.Fail("评论不存在");
            }
            JsonObject c = st.t("replies").add(J.obj("remark_id", toReply ? J.str(target, "remark_id") : J.str(target, "id"),
                    "user_id", me, "to_user_id", J.i(target, "user_id"), "to_content", J.str(target, "content"),
                    "content", r.s("content"), "w_time", J.now()));
            return commentOut(c, me, true);
        };
        s.on("basic/article/ArticleReply", reply);
        s.on("basic/article/ArticleReplyReply", reply);
        s.on("basic/article/ArticleReplyDelete", r -> {
            JsonObject c = st.t("replies").get(r.s("id"));
            if (c == null || J.i(c, "user_id") != UserApi.uid(r)) {
                throw new Resp.Fail("回复不存在");
            }
            st.t("replies").remove(J.i(c, "id"));
            return true;
        });
        s.on("basic/article/ArticleLike", r -> {
            int me = UserApi.uid(r);
            String type = r.s("type");
            JsonObject o = "reply".equals(type) ? st.t("replies").get(r.s("id")) : "remark".equals(type)
                    ? st.t("remarks").get(r.s("id")) : st.t("articles").get(r.s("id"));
            if (o == null) {
                throw new Resp.Fail("内容不存在");
            }
            boolean on = !likedBy(o, me);
            toggleLike(o, me, on);
            return J.obj("is_ilike", on ? 1 : 0, "like_num", o.getAsJsonArray("likes").size());
        });

        // -- moments --
        s.on("user/fandom/Lists", r -> {
            int me = UserApi.uid(r);
            String uid = r.any("uid", "user_id");
            JsonObject who = uid.isEmpty() ? null : st.findUser(uid);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.t("topics").whereDesc(x -> (who != null ? J.i(x, "user_id") == J.i(who, "id")
                    : J.i(x, "user_id") == me || relation(st, me, J.i(x, "user_id")) == 1) && canSee(x, me))) {
                out.add(topicOut(t, me));
            }
            return J.slice(out, r.page(), r.limit(10));
        });
        s.on("user/fandom/Insert", r -> {
            int me = UserApi.uid(r);
            if (r.s("content").isEmpty() && r.s("imgs").isEmpty() && r.s("videos").isEmpty() && !"1".equals(r.s("is_share"))) {
                throw new Resp.Fail("请输入内容");
            }
            JsonObject t = new JsonObject();
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                t.addProperty(e.getKey(), e.getValue());
            }
            t.remove("id");
            t.addProperty("user_id", me);
            t.addProperty("w_time", J.now());
            // the list sizes a one-picture post from the uploaded picture's width and height
            String files = s.baseSite() + "files/", img = r.s("imgs").split(",")[0];
            if (img.startsWith(files)) {
                java.awt.image.BufferedImage pic = javax.imageio.ImageIO.read(
                        s.dir.resolve("files").resolve(img.substring(files.length())).toFile());
                if (pic != null) {
                    t.addProperty("width", pic.getWidth());
                    t.addProperty("height", pic.getHeight());
                }
            }
            st.t("topics").add(t);
            // AppApiRepository.publishCircle reads a Boolean
            return true;
        });
        s.on("user/fandom/Delete", r -> {
            JsonObject t = st.t("topics").get(r.any("topic_id", "id"));
            if (t == null || J.i(t, "user_id") != UserApi.uid(r)) {
                throw new Resp.Fail("动态不存在");
            }
            st.t("topics").remove(J.i(t, "id"));
            st.t("topic_replies").removeWhere(x -> J.str(x, "topic_id").equals(J.str(t, "id")));
            return true;
        });
        H thumbs = r -> {
            int me = UserApi.uid(r);
            JsonObject t = st.t("topics").get(r.any("topic_id", "id"));
            if (t == null) {
                throw new Resp.Fail("动态不存在");
            }
            toggleLike(t, me, !r.route.endsWith("deletethumbsup"));
            return true;
        };
        s.on("user/fandom/ThumbsUp", thumbs);
        s.on("user/fandom/DeleteThumbsUp", thumbs);
        s.on("user/fandom/Reply", r -> {
            int me = UserApi.uid(r);
            JsonObject t = st.t("topics").get(r.any("topic_id", "id"));
            if (t == null) {
                throw new Resp.Fail("动态不存在");
            }
            if (r.s("content").isEmpty()) {
                throw new Resp.Fail("请输入评论内容");
            }
            JsonObject to = st.findUser(r.any("to_uid", "to_username", "reply_uid"));
            JsonObject c = st.t("topic_replies").add(J.obj("topic_id", J.str(t, "id"), "user_id", me,
                    "to_user_id", to == null ? 0 : J.i(to, "id"), "content", r.s("content"), "w_time", J.now()));
            return replyOut(c, me);
        });
        s.on("user/fandom/DeleteReply", r -> {
            JsonObject c = st.t("topic_replies").get(r.any("reply_id", "id"));
            if (c == null || J.i(c, "user_id") != UserApi.uid(r)) {
                throw new Resp.Fail("评论不存在");
            }
            st.t("topic_replies").remove(J.i(c, "id"));
            return true;
        });
        s.on("user/fandom/EditFandomInfo", r -> {
            JsonObject u = UserApi.me(r);
            u.addProperty("logo_fandom_bg", r.any("logo_fandom_bg", "background", "img"));
            return true;
        });
    }

    /** Skills: the base list, mine, and exchange posts with likes, comments and replies. */
    private void skills() {
        String[] base = {"唱歌", "舞蹈", "绘画", "摄影", "编程", "烹饪", "书法", "乐器"};
        s.on("user/skill/Lists", r -> {
            JsonObject u = UserApi.me(r);
            List<String> mine = mySkills(u);
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < base.length; i++) {
                out.add(J.obj("id", String.valueOf(i + 1), "skill_name", base[i], "isHas", mine.contains(base[i]) ? 1 : 0));
            }
            return out;
        });
        s.on("user/skill/MyLists", r -> {
            List<JsonObject> out = new ArrayList<>();
            int i = 1;
            for (String n : mySkills(UserApi.me(r))) {
                out.add(J.obj("id", String.valueOf(i++), "skill_name", n, "isHas", 1));
            }
            return out;
        });
        s.on("user/skill/Add", r -> {
            JsonObject u = UserApi.me(r);
            List<String> mine = mySkills(u);
            if (r.s("skill_name").isEmpty()) {
                throw new Resp.Fail("请输入技能名称");
            }
            if (!mine.contains(r.s("skill_name"))) {
                mine.add(r.s("skill_name"));
            }
            u.addProperty("skills", String.join(",", mine));
            return true;
        });
        s.on("user/skill/SetMySkill", r -> {
            UserApi.me(r).addProperty("skills", r.s("skill_str"));
            return true;
        });
        s.on("user/skillexchange/Lists", r -> {
            int me = UserApi.uid(r);
            String kw = r.s("keywords");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st.t("skill_posts").whereDesc(p -> kw.isEmpty() || J.str(p, "skill_goodat_str").contains(kw)
                    || J.str(p, "skill_want_str").contains(kw) || J.str(p, "remark").contains(kw))) {
                JsonObject u = st.user(J.i(x, "user_id"));
                JsonArray comments = new JsonArray();
                for (JsonObject c : st.t("skill_comments").where(c -> J.str(c, "post_id").equals(J.str(x, "id")))) {
                    JsonObject cu = st.user(J.i(c, "user_id"));
                    JsonObject to = st.user(J.i(c, "to_user_id"));
                    comments.add(J.obj("type", J.i(c, "type"), "comment_id", J.str(c, "id"), "user_id", J.str(c, "user_id"),
                            "nickname", J.str(cu, "nickname"), "to_nickanme", J.str(to, "nickname"), "content", J.str(c, "content")));
                }
                List<String> thumbs = new ArrayList<>();
                if (x.has("likes")) {
                    for (JsonElement e : x.getAsJsonArray("likes")) {
                        thumbs.add(J.str(st.user(e.getAsInt()), "nickname"));
                    }
                }
                out.add(J.obj("id", J.str(x, "id"), "user_id", J.str(x, "user_id"), "nickname", J.str(u, "nickname"),
                        "avatar", J.str(u, "logo"), "w_time", J.date(J.i(x, "w_time")), "remark", J.str(x, "remark"),
                        "image", split(J.str(x, "img_str")), "skill_goodat", split(J.str(x, "skill_goodat_str")),
                        "skill_want", split(J.str(x, "skill_want_str")), "thumbsup", thumbs,
                        "is_thumbs_up", likedBy(x, me) ? 1 : 0, "comment", comments));
            }
            JsonObject page = J.page(out, r.page(), r.limit(10));
            return page;
        });
        s.on("user/skillexchange/Insert", r -> {
            int me = UserApi.uid(r);
            if (r.s("skill_goodat_str").isEmpty() || r.s("skill_want_str").isEmpty()) {
                throw new Resp.Fail("请选择技能");
            }
            st.t("skill_posts").add(J.obj("user_id", me, "skill_goodat_str", r.s("skill_goodat_str"),
                    "skill_want_str", r.s("skill_want_str"), "img_str", r.s("img_str"), "remark", r.s("remark"), "w_time", J.now()));
            return true;
        });
        s.on("user/skillexchange/Delete", r -> {
            JsonObject x = st.t("skill_posts").get(r.s("skill_exchange_id"));
            if (x == null || J.i(x, "user_id") != UserApi.uid(r)) {
                throw new Resp.Fail("帖子不存在");
            }
            st.t("skill_posts").remove(J.i(x, "id"));
            return true;
        });
        s.on("user/skillexchange/ThumbsUp", r -> {
            JsonObject x = st.t("skill_posts").get(r.s("skill_exchange_id"));
            if (x == null) {
                throw new Resp.Fail("帖子不存在");
            }
            toggleLike(x, UserApi.uid(r), "1".equals(r.s("flag")));
            return true;
        });
        s.on("user/skillexchange/Comment", r -> {
            int me = UserApi.uid(r);
            if ("1".equals(r.s("flag"))) {
                JsonObject x = st.t("skill_posts").get(r.s("skill_exchange_id"));
                if (x == null) {
                    throw new Resp.Fail("帖子不存在");
                }
                return J.str(st.t("skill_comments").add(J.obj("post_id", J.str(x, "id"), "user_id", me, "type", 1,
                        "content", r.s("content"))), "id");
            }
            JsonObject c = st.t("skill_comments").get(r.s("comment_id"));
            if (c == null || J.i(c, "user_id") != me) {
                throw new Resp.Fail("评论不存在");
            }
            st.t("skill_comments").remove(J.i(c, "id"));
            return true;
        });
        s.on("user/skillexchange/Reply", r -> {
            int me = UserApi.uid(r);
            if ("1".equals(r.s("flag"))) {
                JsonObject c = st.t("skill_comments").get(r.s("comment_id"));
                if (c == null) {
                    throw new Resp.Fail("评论不存在");
                }
                return J.str(st.t("skill_comments").add(J.obj("post_id", J.str(c, "post_id"), "user_id", me, "type", 2,
                        "to_user_id", J.i(c, "user_id"), "content", r.s("content"))), "id");
            }
            JsonObject c = st.t("skill_comments").get(r.s("reply_id"));
            if (c == null || J.i(c, "user_id") != me) {
                throw new Resp.Fail("回复不存在");
            }
            st.t("skill_comments").remove(J.i(c, "id"));
            return true;
        });
    }

    private static List<String> mySkills(JsonObject u) {
        return new ArrayList<>(split(J.str(u, "skills")));
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : csv.split(",")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    private static Req reqOf(Req r, String key, String value) {
        r.p.put(key, value);
        return r;
    }

    private static JsonObject imSetting(JsonObject u) {
        if (!u.has("im_setting")) {
            u.add("im_setting", J.obj("is_rec_msg", 1, "is_show_msg", 1, "is_voice", 1, "is_vibrate", 1,
                    "is_not_disturb", 0, "not_disturb_begin", 0, "not_disturb_end", 0, "is_receiver_voice", 0,
                    "is_enter_msg", 0, "is_can_talk", 1, "is_transfer_rec", 0));
        }
        JsonObject set = u.getAsJsonObject("im_setting");
        set.addProperty("owner", J.str(u, "id"));
        return set;
    }
}

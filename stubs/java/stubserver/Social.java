// Part of the backend stand-in (see BackendServer): friends, follows, notices, the discovery feeds with their
// comments and likes, headlines, groups and the location circle chat.
package stubserver;

import amapstub.Place;
import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Q;
import stubserver.BackendServer.Row;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.BackendServer.metres;
import static stubserver.BackendServer.newest;
import static stubserver.BackendServer.now;
import static stubserver.BackendServer.page;

class Social {
    final BackendServer s;
    final Set<String> likes = new HashSet<>(), supports = new HashSet<>();

    Social(BackendServer s) { this.s = s; }

    static void install(BackendServer s) {
        Social x = new Social(s);
        x.friendsApi();
        x.findApi();
        x.newsApi();
        x.groupApi();
        x.chatApi();
    }

    int fuid(Row u) { return u == null ? 0 : u.i("Fuid"); }

    // ---------------------------------------------------------------- friends, follows, notices

    void friendsApi() {
        s.on("User/MyFriends", q -> {
            Row me = s.me(q);
            int a = fuid(me), type = q.i("UserType");
            List<Row> rows = new ArrayList<>();
            for (int b : type == 2 ? s.follows(a, false) : type == 1 ? s.follows(a, true) : s.friends(a)) {
                if (type == 0 && s.shield(a, b).b("FriendsState")) continue;
                Row o = s.users.get(b);
                boolean fan = type == 2;
                rows.add(new Row().with("Fuid", fan ? b : a, "Hy_fuid", fan ? a : b, "Memo_name", s.nameFor(a, o), "NickName", o.s("NickName"),
                        "HeadUrl", o.s("HeadUrl"), "Addtime", s.follow.get(fan ? b + ">" + a : a + ">" + b)));
            }
            return page(q, newest(rows, "Addtime"));
        });
        s.on("User/AddFollow", q -> {
            Row me = s.me(q), o = s.user(q.s("hy_fuid"));
            if (fuid(me) == fuid(o)) throw new Fail("不能关注自己");
            if (s.follow.containsKey(fuid(me) + ">" + fuid(o))) throw new Fail("您已关注该用户");
            s.follow.put(fuid(me) + ">" + fuid(o), now());
            q.msg = "添加关注成功";
            return fuid(o);
        });
        s.on("User/CancelFollow", q -> {
            Row me = s.me(q), o = s.user(q.s("hy_fuid"));
            if (s.follow.remove(fuid(me) + ">" + fuid(o)) == null) throw new Fail("您未关注该用户");
            q.msg = "取消关注成功";
            return fuid(o);
        });
        s.on("User/MemoNameEdit", q -> {
            Row me = s.me(q), o = s.user(q.s("hy_fuid"));
            if (q.s("MemoName").length() > 16) throw new Fail("备注不能超过16个字");
            if (q.s("MemoName").isEmpty()) s.memos.remove(fuid(me) + ">" + fuid(o));
            else s.memos.put(fuid(me) + ">" + fuid(o), q.s("MemoName"));
            q.msg = "备注修改成功";
            return fuid(o);
        });
        s.on("User/GetShieldUserInfo", q -> s.shield(fuid(s.me(q)), fuid(s.user(q.s("hy_fuid")))));
        s.on("User/ShieldUserInfo", q -> {
            Row sh = s.shield(fuid(s.me(q)), fuid(s.user(q.s("hy_fuid"))));
            String key = q.i("Type") == 1 ? "FriendsState" : "IsLook";
            sh.put(key, !sh.b(key));
            q.msg = sh.b(key) ? "屏蔽用户成功" : "已取消屏蔽";
            return q.i("Type");
        });
        s.on("User/ReportUserInfo", q -> {
            Row me = s.me(q), o = s.user(q.s("other_id"));
            if (s.refList("reportReasons").stream().noneMatch(r -> r.s("Id").equals(q.s("ReportId"))))
                throw new Fail("请选择举报原因");
            s.t("reports").add(new Row().with("Id", s.id(), "Fuid", fuid(me), "OtherId", fuid(o), "ReportId", q.i("ReportId"), "Addtime", now()));
            q.msg = "举报成功";
            return fuid(o);
        });
        s.on("User/PhoneSearchUser", q -> {
            Row me = s.who(q), o = s.byPhone(q.s("MobilePhone"));
            if (o == null) throw new Fail("该手机号未注册");
            return s.card(o).with("Memo_name", s.nameFor(fuid(me), o), "isFriends", s.follow.containsKey(fuid(me) + ">" + fuid(o)));
        });
        s.on("User/NickNameSearchUser", q -> {
            Row me = s.me(q);
            String n = q.need("NickName", "请输入昵称");
            return s.users.values().stream().filter(u -> u.s("NickName").contains(n) && fuid(u) != fuid(me))
                    .map(u -> s.card(u).with("Memo_name", s.nameFor(fuid(me), u), "isFriends", s.follow.containsKey(fuid(me) + ">" + fuid(u)))).collect(Collectors.toList());
        });
        s.on("Message/JpushList", q -> {
            Row me = s.who(q);
            if (me == null) throw new Fail("请先登录", 10002, null);
            return page(q, newest(s.where("notices", n -> n.i("Fuid") == fuid(me) && (q.i("JType") == 0 || n.i("JType") == q.i("JType"))), "JAddtime"));
        });
        s.on("Message/JpushModelById", q -> {
            Row n = s.get("notices", "Id", q.i("Id"), "消息不存在");
            if (n.i("Fuid") != fuid(s.me(q))) throw new Fail("消息不存在");
            n.put("IsSee", true);
            return n;
        });
        s.on("Message/GetJpushByfuid", q -> {
            Row me = s.me(q);
            return s.where("notices", n -> n.i("Fuid") == fuid(me) && !n.b("IsSee")).size();
        });
    }

    // ---------------------------------------------------------------- dynamics and road posts

    boolean visible(Row f, int me) {
        int a = f.i("Fuid");
        if (a == me) return true;
        if (s.shield(me, a).b("IsLook")) return false;
        switch (f.i("Powers")) {
            case 1: return s.friends(a).contains(me);
            case 2: return s.follow.containsKey(me + ">" + a);
            case 3: return Arrays.asList(f.s("FuidAll").split(",")).contains(String.valueOf(me));
            case 4: return false;
            default: return true;
        }
    }

    Row findRow(Row f, int me) {
        Row a = s.users.get(f.i("Fuid"));
        int id = f.i("FindId");
        return f.pick("FindId", "Fuid", "Addtime", "FContent", "FUrl", "FileTypeId", "FileType", "ForwardNum", "IsRoad", "Road", "LongGps", "LatGps", "Address",
                "PromptId", "PromptTxt", "FaudioUrl").with("NickName", s.nameFor(me, a), "HeadUrl", a.s("HeadUrl"),
                "IsFollow", s.follow.containsKey(me + ">" + a.i("Fuid")), "IsReview", likes.contains(me + ">" + id), "isShow", false,
                "ReviewNum", likes.stream().filter(l -> l.endsWith(">" + id)).count(), "CommentNum", s.where("replies", r -> r.i("FindId") == id).size());
    }

    List<Row> feed(Q q, int me, boolean road) {
        List<Row> all = s.where("finds", f -> f.b("IsRoad") == !road && visible(f, me));
        String where = q.s("TypeWhere");
        if (where.equals("GZQ")) all.removeIf(f -> !s.follow.containsKey(me + ">" + f.i("Fuid")));
        if (where.equals("FJ") || road)
            all.removeIf(f -> metres(q.d("Lat"), q.d("Long"), f.d("LatGps"), f.d("LongGps")) > Math.max(q.d("distance"), 1000) * (road ? 1000 : 1));
        List<Row> rows = newest(all.stream().map(f -> findRow(f, me)).collect(Collectors.toList()), "Addtime");
        if (where.isEmpty() && !road) rows.sort(Comparator.comparingLong((Row r) -> r.i("ReviewNum") + r.i("CommentNum")).reversed());
        return page(q, rows);
    }

    Row post(Q q, boolean road) {
        Row me = s.me(q);
        List<String> urls = new ArrayList<>();
        String audio = "";
        for (Map.Entry<String, byte[]> e : q.files.entrySet()) {
            String path = s.store(e.getValue(), q.names.get(e.getKey()));
            if (e.getKey().equals("voiceFile")) audio = "/" + path;
            else urls.add(path);
        }
        int type = q.i("FileTypeId");
        if (q.s("fContent").isEmpty() && urls.isEmpty()) throw new Fail("内容不能为空");
        if (type == 1 && urls.isEmpty() || type == 3 && urls.size() != 1) throw new Fail("请选择要上传的文件");
        String prompt = "";
        for (Row p : s.refList("prompts")) if (p.i("PromptId") == q.i("PromptId")) prompt = p.s("PromptName");
        Row f = new Row().with("FindId", s.id(), "Fuid", fuid(me), "FContent", q.s("fContent"), "FUrl", String.join(",", urls), "FileTypeId", type,
                "FileType", type == 1 ? "图片" : type == 3 ? "视频" : "文字", "ForwardNum", 0, "IsRoad", !road, "Road", prompt, "LongGps", q.d("LongGps"),
                "LatGps", q.d("LatGps"), "Address", q.s("Address"), "Powers", q.i("Powers"), "FuidAll", q.s("FuidAll"), "PromptId", q.i("PromptId"),
                "PromptTxt", prompt, "FaudioUrl", audio, "Addtime", now());
        s.t("finds").add(f);
        q.msg = "发布成功";
        return f;
    }

    Object forward(Q q) {
        Row me = s.me(q), o = s.get("finds", "FindId", q.i("FindId"), "动态不存在");
        if (!visible(o, fuid(me))) throw new Fail("动态不存在");
        o.put("ForwardNum", o.i("ForwardNum") + 1);
        Row f = new Row();
        f.putAll(o);
        Row a = s.users.get(o.i("Fuid"));
        f.with("FindId", s.id(), "Fuid", fuid(me), "FContent", q.s("fContent") + "//@" + a.s("NickName") + ":" + o.s("FContent"), "ForwardNum", 0,
                "LongGps", q.d("LongGps"), "LatGps", q.d("LatGps"), "Address", q.s("Address"), "Powers", 0, "Addtime", now(), "ForwardId", o.i("FindId"));
        s.t("finds").add(f);
        q.msg = "转发成功";
        return f.i("FindId");
    }

    Object like(Q q) {
        Row me = s.me(q), f = s.get("finds", "FindId", q.i("FindId"), "动态不存在");
        if (!likes.add(fuid(me) + ">" + f.i("FindId"))) throw new Fail("您已经点过赞了");
        q.msg = "点赞成功";
        return f.i("FindId");
    }

    /** A comment with its replies; the table holds both, replies point at their comment by ParentId. */
    Row comment(String table, Row c, int me, boolean all) {
        int id = c.i("Id");
        List<Row> kids = s.where(table, r -> r.i("ParentId") == id);
        List<Row> list = kids.stream().map(r -> {
            Row a = s.users.get(r.i("Fuid"));
            return r.pick("ReplyContext", "Addtime", "NewId", "Fuid").with("NickName", s.nameFor(me, a), "HeadUrl", a.s("HeadUrl"));
        }).collect(Collectors.toList());
        Row a = s.users.get(c.i("Fuid"));
        long laud = supports.stream().filter(x -> x.endsWith(">" + id)).count();
        boolean mine = supports.contains(me + ">" + id);
        return c.pick("Id", "FindId", "NewId", "Fuid", "ReplyContext", "Addtime").with("ReplyId", id, "NickName", s.nameFor(me, a), "NickNcme", s.nameFor(me, a),
                "HeadUrl", a.s("HeadUrl"), "LaudNum", laud, "ReviewNum", laud, "ReplyNum", kids.size(), "Rm_IsSupport", mine, "rm_IsSupport", mine,
                "zx_IsSupport", mine, "ReplyList", all ? list : list.subList(0, Math.min(4, list.size())));
    }

    Object reply(Q q, String table, String key) {
        Row me = s.me(q);
        String text = q.need("ReplyContext", "评论内容不能为空");
        int parent = q.i("ReplyId");
        if (parent != 0) {
            Row p = s.get(table, "Id", parent, "评论不存在");
            if (p.i("ParentId") != 0) parent = p.i("ParentId");
        }
        Row r = new Row().with("Id", s.id(), key, q.i(key), "ParentId", parent, "Fuid", fuid(me), "ReplyContext", text, "Addtime", now());
        s.t(table).add(r);
        q.msg = parent == 0 ? "评论成功" : "回复成功";
        return r.i("Id");
    }

    Object support(Q q) {
        Row me = s.me(q);
        if (s.find("replies", "Id", q.i("ReplyId")) == null && s.find("newsReplies", "Id", q.i("ReplyId")) == null) throw new Fail("评论不存在");
        if (!supports.add(fuid(me) + ">" + q.i("ReplyId"))) throw new Fail("您已经点过赞了");
        q.msg = "点赞成功";
        return q.i("ReplyId");
    }

    void findApi() {
        s.on("Find/DynamicAdd", q -> post(q, false).i("FindId"));
        s.on("Find/TrafficAdd", q -> post(q, true).i("FindId"));
        s.on("Find/DynamicList", q -> feed(q, fuid(s.who(q)), false));
        s.on("Find/TrafficList", q -> feed(q, fuid(s.who(q)), true));
        s.on("Find/FindPromptAll", q -> s.refList("prompts"));
        s.on("User/MyDynamics", q -> {
            int me = fuid(s.me(q)), other = q.i("OtherId") == 0 ? me : q.i("OtherId");
            return page(q, newest(s.where("finds", f -> f.i("Fuid") == other && visible(f, me)).stream().map(f -> findRow(f, me)).collect(Collectors.toList()), "Addtime"));
        });
        s.on("User/DelDynamics", q -> {
            int me = fuid(s.me(q));
            List<String> ids = Arrays.asList(q.need("FindId", "请选择要删除的动态").split(","));
            List<Row> gone = s.where("finds", f -> ids.contains(f.s("FindId")) && f.i("Fuid") == me);
            if (gone.size() != ids.size()) throw new Fail("只能删除自己的动态");
            s.t("finds").removeAll(gone);
            q.msg = "删除成功";
            return gone.size();
        });
        s.on("User/AboutMe", q -> {
            int me = fuid(s.me(q));
            List<Row> rows = new ArrayList<>();
            for (Row r : s.t("replies")) {
                Row f = s.find("finds", "FindId", r.i("FindId"));
                if (f != null && f.i("Fuid") == me && r.i("Fuid") != me)
                    rows.add(new Row().with("FindId", f.i("FindId"), "NickName", s.nameFor(me, s.users.get(r.i("Fuid"))), "FContent", r.s("ReplyContext"),
                            "Addtime", r.s("Addtime"), "isShow", false));
            }
            return page(q, newest(rows, "Addtime"));
        });
        s.on("Find/FindGiveThumbs", this::like);
        s.on("Find/TrafficGiveThumbs", this::like);
        s.on("Find/FindForwardAdd", this::forward);
        s.on("Find/TrafficForwardAdd", this::forward);
        s.on("Find/FindReplyAdd", q -> {
            s.get("finds", "FindId", q.i("FindId"), "动态不存在");
            return reply(q, "replies", "FindId");
        });
        s.on("Find/FindReplyList", q -> {
            int me = fuid(s.who(q));
            return page(q, newest(s.where("replies", r -> r.i("FindId") == q.i("FindId") && r.i("ParentId") == 0), "Addtime").stream()
                    .map(r -> comment("replies", r, me, false)).collect(Collectors.toList()));
        });
        s.on("Find/FindReplyInfo", q -> {
            Row c = comment("replies", s.get("replies", "Id", q.i("ReplyId"), "评论不存在"), fuid(s.who(q)), true);
            List<Row> list = (List<Row>) c.get("ReplyList");
            c.put("ReplyList", page(q, list));
            return Collections.singletonList(c);
        });
        s.on("Find/FindSupport", this::support);
        s.on("Find/Support", this::support);
        s.on("Find/Reward", q -> {
            Row me = s.me(q), f = s.get("finds", "FindId", q.i("FindId"), "动态不存在"), a = s.users.get(f.i("Fuid"));
            double coin = q.d("Amount");
            if (coin <= 0) throw new Fail("请输入打赏金额");
            if (a == me) throw new Fail("不能打赏自己");
            if (me.d("UserCoin") < coin) throw new Fail("信币不足");
            me.put("UserCoin", me.d("UserCoin") - coin);
            a.put("UserCoin", a.d("UserCoin") + coin);
            Wallet.bill(s, me, 1, -coin, "打赏");
            Wallet.bill(s, a, 1, coin, "收到打赏");
            q.msg = "打赏成功";
            return f.i("FindId");
        });
    }

    // ---------------------------------------------------------------- headlines

    Row news(int id) {
        for (Row n : s.refList("headlines")) if (n.i("NewId") == id) return n;
        throw new Fail("资讯不存在");
    }

    List<Row> newsList(Q q) {
        return page(q, newest(s.refList("headlines"), "Addtime").stream().map(n -> n.pick("NewId", "NewTitle", "OriginName", "SmallPic", "Addtime", "NewTypeId", "NewType")
                .with("UpdateTime", n.s("Addtime"))).collect(Collectors.toList()));
    }

    long count(String table, String col, Object value) { return s.where(table, r -> r.s(col).equals(String.valueOf(value))).size(); }

    void newsApi() {
        s.on("Find/UserFindNewList", this::newsList);
        s.on("Find/UserFindNewRecList", this::newsList);
        s.on("Find/UserFindNewInfo", q -> {
            Row n = news(q.i("NewId"));
            int me = fuid(s.who(q));
            Row t = s.find("newsThumbs", "Key", me + ">" + n.i("NewId"));
            return n.with("UpdateTime", n.s("Addtime"), "NewTypeNmae", n.s("NewType"), "ForwardNum", 0,
                    "PraiseNum", s.where("newsThumbs", r -> r.i("NewId") == n.i("NewId") && r.i("Type") == 1).size(),
                    "BadNum", s.where("newsThumbs", r -> r.i("NewId") == n.i("NewId") && r.i("Type") == 0).size(),
                    "CollectionNum", count("collections", "NewId", n.i("NewId")), "IsClick", t != null, "IsPraise", t != null && t.i("Type") == 1,
                    "IsCollection", s.find("collections", "Key", me + ">" + n.i("NewId")) != null);
        });
        s.on("Find/OperationThumb", q -> {
            Row me = s.me(q), n = news(q.i("NewId"));
            String key = fuid(me) + ">" + n.i("NewId");
            if (s.find("newsThumbs", "Key", key) != null) throw new Fail("您已经评价过了");
            s.t("newsThumbs").add(new Row().with("Key", key, "NewId", n.i("NewId"), "Type", q.i("Type")));
            q.msg = q.i("Type") == 1 ? "点赞成功" : "操作成功";
            return n.i("NewId");
        });
        s.on("Find/NewCollectionAdd", q -> {
            Row me = s.me(q), n = news(q.i("NewId"));
            String key = fuid(me) + ">" + n.i("NewId");
            Row c = s.find("collections", "Key", key);
            if (q.i("Type") == 1 && c == null)
                s.t("collections").add(new Row().with("Key", key, "Fuid", fuid(me), "NewId", n.i("NewId"), "Addtime", now()));
            if (q.i("Type") != 1) s.t("collections").remove(c);
            q.msg = q.i("Type") == 1 ? "收藏成功" : "取消收藏成功";
            return n.i("NewId");
        });
        s.on("User/FindNewCollectionList", q -> {
            Row me = s.me(q);
            return page(q, newest(s.where("collections", c -> c.i("Fuid") == fuid(me)), "Addtime").stream().map(c -> {
                Row n = news(c.i("NewId"));
                return new Row().with("NewId", n.i("NewId"), "NewTitle", n.s("NewTitle"), "NewImg", n.s("SmallPic").split(",")[0], "NickName", n.s("OriginName"),
                        "HeadUrl", "", "Addtime", c.s("Addtime"));
            }).collect(Collectors.toList()));
        });
        s.on("Find/FindNewReplyAdd", q -> {
            news(q.i("NewId"));
            return reply(q, "newsReplies", "NewId");
        });
        s.on("Find/FindNewReplyList", q -> {
            news(q.i("NewId"));
            int me = fuid(s.who(q));
            return page(q, newest(s.where("newsReplies", r -> r.i("NewId") == q.i("NewId") && r.i("ParentId") == 0), "Addtime").stream()
                    .map(r -> comment("newsReplies", r, me, false)).collect(Collectors.toList()));
        });
        s.on("Find/UserFindNewReplyList", q -> {
            news(q.i("NewId"));
            int me = fuid(s.who(q));
            List<Row> all = newest(s.where("newsReplies", r -> r.i("NewId") == q.i("NewId") && r.i("ParentId") == 0), "Addtime").stream()
                    .map(r -> comment("newsReplies", r, me, false)).collect(Collectors.toList());
            List<Row> hot = new ArrayList<>(all);
            hot.sort(Comparator.comparingLong((Row r) -> r.i("ReviewNum")).reversed());
            return new Row().with("Rec_List", page(q, hot), "NewsList", page(q, all));
        });
        s.on("Find/FindNewReplyInfo", q -> {
            Row c = comment("newsReplies", s.get("newsReplies", "Id", q.i("ReplyId"), "评论不存在"), fuid(s.who(q)), true);
            c.put("ReplyList", page(q, (List<Row>) c.get("ReplyList")));
            return Collections.singletonList(c);
        });
    }

    // ---------------------------------------------------------------- groups

    Row group(Q q) {
        Row g = s.find("groups", "GroupId", q.s("GroupId"));
        if (g == null) g = s.find("groups", "Id", q.s("Id"));
        if (g == null) throw new Fail("群不存在");
        return g;
    }

    List<Integer> members(Row g) { return (List<Integer>) g.get("members"); }

    Row groupRow(Row g) {
        Row r = new Row();
        r.putAll(g);
        r.remove("members");
        return r.with("Affiliations_Count", members(g).size());
    }

    /** The user whose session the request carries, whatever its Fuid says. */
    Row actor(Q q) {
        for (Row u : s.users.values()) if (!q.s("Fsbm").isEmpty() && u.s("Fsbm").equals(q.s("Fsbm"))) return u;
        throw new Fail("登录已失效,请重新登录", 10002, null);
    }

    void groupApi() {
        s.on("User/CreateUserGroup", q -> {
            Row me = s.me(q);
            String name = q.need("GroupName", "请输入群名称");
            if (!s.uploaded(q.s("HeadUrl"))) throw new Fail("请上传群头像");
            int id = s.id();
            // the group sits at its address where the place list knows it, else where its owner was last seen
            List<Place> at = q.s("Address").isEmpty() ? Collections.emptyList() : Place.find(q.s("Address"), "", false);
            double lat = at.isEmpty() ? me.d("Lat") : at.get(0).lat, lon = at.isEmpty() ? me.d("Long") : at.get(0).lon;
            Row g = new Row().with("Id", id, "GroupId", String.valueOf(100000000L + id), "GroupName", name, "Description", q.s("desc"), "HeadUrl", q.s("HeadUrl"),
                    "Owner", fuid(me), "MaxUsers", Math.max(q.i("MaxUsers"), 2), "AddRess", q.s("Address"), "Lat", lat, "Long", lon,
                    "GPublic", q.b("Public"), "MembersOnly", q.b("Mebers_Only"), "AllowInvites", q.b("AllowInvites"), "InviteNeed", false, "GroupStatu", 1,
                    "AddTime", now(), "UpdateTime", now(), "members", new ArrayList<>(Collections.singletonList(fuid(me))));
            s.t("groups").add(g);
            q.msg = "创建群成功";
            return id;
        });
        s.on("User/ViewNearGroup", q -> {
            s.me(q);
            List<Row> near = s.where("groups", g -> g.b("GPublic") && metres(q.d("Lat"), q.d("Long"), g.d("Lat"), g.d("Long")) <= q.d("distance"));
            near.sort(Comparator.comparingDouble(g -> metres(q.d("Lat"), q.d("Long"), g.d("Lat"), g.d("Long"))));
            return page(q, near.stream().map(this::groupRow).collect(Collectors.toList()));
        });
        s.on("User/ViewAllGroup", q -> page(q, s.where("groups", g -> g.b("GPublic")).stream().map(this::groupRow).collect(Collectors.toList())));
        s.on("User/ViewJoinGroup", q -> {
            Row me = s.me(q);
            return page(q, s.where("groups", g -> members(g).contains(fuid(me))).stream().map(this::groupRow).collect(Collectors.toList()));
        });
        s.on("User/GetIdByGroupId", q -> group(q).i("Id"));
        s.on("User/InfoAboutGroup", q -> {
            Row g = group(q);
            return groupRow(g).with("isMember", members(g).contains(fuid(s.who(q))));
        });
        s.on("User/ViewAllGroupNumber", q -> {
            Row g = group(q);
            return page(q, members(g).stream().map(f -> {
                Row u = s.users.get(f);
                return u.pick("Fuid", "HeadUrl", "MobilePhone", "NickName", "Sex", "US_City").with("IsRname", u.i("IsRname"));
            }).collect(Collectors.toList()));
        });
        s.on("User/JoinGroup", q -> {
            Row me = s.me(q), g = group(q);
            if (members(g).contains(fuid(me))) throw new Fail("您已在群中");
            if (!g.b("GPublic")) throw new Fail("该群为私有群,需群成员邀请");
            if (members(g).size() >= g.i("MaxUsers")) throw new Fail("群成员已满");
            members(g).add(fuid(me));
            q.msg = "加入群成功";
            return g.i("Id");
        });
        s.on("User/InviteGroup", q -> {
            Row me = s.me(q), g = group(q), o = s.user(q.s("InviteeFuid"));
            if (!members(g).contains(fuid(me)) || !g.b("AllowInvites") && g.i("Owner") != fuid(me)) throw new Fail("您没有邀请权限");
            if (members(g).contains(fuid(o))) throw new Fail("该用户已在群中");
            if (members(g).size() >= g.i("MaxUsers")) throw new Fail("群成员已满");
            members(g).add(fuid(o));
            s.notice(fuid(o), 9000, 1, "群邀请", new Row().with("Msg", me.s("NickName") + "邀请您加入群" + g.s("GroupName"), "GroupId", g.s("GroupId"), "id", g.s("Id"), "Success", true));
            q.msg = "邀请成功";
            return g.i("Id");
        });
        s.on("User/ExitGroup", q -> {
            Row me = actor(q), g = group(q);
            int who = q.i("Fuid");
            if (!members(g).contains(who)) throw new Fail("该用户不在群中");
            if (who != fuid(me) && g.i("Owner") != fuid(me)) throw new Fail("只有群主可以移除成员");
            if (who == g.i("Owner")) throw new Fail("群主不能退出群,请解散群");
            members(g).remove((Integer) who);
            q.msg = who == fuid(me) ? "已退出群聊" : "移除成功";
            return who;
        });
        s.on("User/DelUserGroup", q -> {
            Row me = s.me(q), g = group(q);
            if (g.i("Owner") != fuid(me)) throw new Fail("只有群主可以解散群");
            s.t("groups").remove(g);
            q.msg = "群已解散";
            return g.i("Id");
        });
        s.on("User/EditGroup", q -> {
            Row me = s.me(q), g = group(q);
            if (g.i("Owner") != fuid(me)) throw new Fail("只有群主可以编辑群信息");
            if (q.i("MaxUsers") > 0 && q.i("MaxUsers") < members(g).size()) throw new Fail("群人数上限不能少于现有成员数");
            g.with("GroupName", q.need("GroupName", "请输入群名称"), "Description", q.s("Des"), "AddRess", q.s("Address"), "Lat", q.d("Lat"), "Long", q.d("Long"),
                    "UpdateTime", now());
            if (q.i("MaxUsers") > 0) g.put("MaxUsers", q.i("MaxUsers"));
            if (s.uploaded(q.s("HeadUrl"))) g.put("HeadUrl", q.s("HeadUrl"));
            q.msg = "修改成功";
            return g.i("Id");
        });
        s.on("User/sendMsgTxt", q -> {
            Row me = s.me(q);
            String text = q.need("msgtxt", "消息不能为空");
            List<String> targets = Arrays.asList(q.need("target", "请选择发送对象").split(","));
            boolean ok = true;
            for (String t : targets) {
                if (q.s("target_type").equals("chatgroups")) {
                    Row g = s.find("groups", "GroupId", t);
                    ok &= g != null && members(g).contains(fuid(me));
                } else ok &= s.users.containsKey((int) BackendServer.num(t));
            }
            if (ok) s.t("messages").add(new Row().with("Id", s.id(), "From", fuid(me), "Target", q.s("target"), "TargetType", q.s("target_type"), "Msg", text, "Addtime", now()));
            q.msg = ok ? "发送成功" : "发送失败";
            return new Row().with("Data", new Row().with("AllSuccess", ok), "data", new Row().with("allSuccess", ok));
        });
    }

    // ---------------------------------------------------------------- circle chat

    static String dist(double m) { return m < 1000 ? Math.round(m) + "m" : Math.round(m / 100) / 10.0 + "km"; }

    Row info(Row i, int me, double lat, double lon) {
        Row a = s.users.get(i.i("Fuid")), r = s.find("ochat", "InfoId", i.i("ReplyId"));
        return i.pick("InfoId", "Fuid", "FuidAll", "IContent", "IUrl", "FaudioUrl", "FileTypeId", "Lat", "Long", "Address", "RTPAddress", "AddTime", "ParentId", "ReplyId", "IsReply", "Title")
                .with("FaudioUr", i.s("FaudioUrl"), "NickName", s.nameFor(me, a), "HeadUrl", a.s("HeadUrl"),
                        "RNickName", r == null ? "" : s.nameFor(me, s.users.get(r.i("Fuid"))), "distance", lat == 0 && lon == 0 ? "" : dist(metres(lat, lon, i.d("Lat"), i.d("Long"))));
    }

    boolean sees(Row i, int me) {
        return i.i("Fuid") == me || !i.b("IsReply") || Arrays.asList(i.s("FuidAll").split(",")).contains(String.valueOf(me))
                || s.find("ochat", "InfoId", i.i("ReplyId")) != null && s.find("ochat", "InfoId", i.i("ReplyId")).i("Fuid") == me;
    }

    void chatApi() {
        s.on("OChat/GetUserRTP", q -> {
            Row me = s.me(q);
            me.with("RTPAddress", q.s("RTPAddress"), "RTPLat", q.d("RTPLat"), "RTPLong", q.d("RTPLong"), "RTPTime", now(), "Lat", q.d("RTPLat"), "Long", q.d("RTPLong"));
            return me.pick("Fuid", "RTPLat", "RTPLong", "NickName", "HeadUrl", "RTPAddress").with("AddTime", me.s("RTPTime"));
        });
        s.on("OChat/ClaerRTP", q -> {
            Row me = s.me(q);
            me.remove("RTPTime");
            q.msg = "清除位置信息成功";
            return me.s("Fuid");
        });
        s.on("OChat/GetOChatUserList", q -> {
            Row me = s.me(q);
            List<Row> near = s.users.values().stream().filter(u -> u.get("RTPTime") != null
                    && metres(q.d("RTPLat"), q.d("RTPLong"), u.d("RTPLat"), u.d("RTPLong")) <= q.d("distance")).collect(Collectors.toList());
            near.sort(Comparator.comparingDouble(u -> metres(q.d("RTPLat"), q.d("RTPLong"), u.d("RTPLat"), u.d("RTPLong"))));
            return page(q, near.stream().map(u -> u.pick("Fuid", "RTPAddress", "RTPLat", "RTPLong", "HeadUrl").with("AddTime", u.s("RTPTime"), "NickName", s.nameFor(fuid(me), u),
                    "distance", dist(metres(q.d("RTPLat"), q.d("RTPLong"), u.d("RTPLat"), u.d("RTPLong"))))).collect(Collectors.toList()));
        });
        s.on("OChat/SendCircleInfo", q -> {
            Row me = s.me(q);
            int type = q.i("FileTypeId");
            String url = q.s("IURL"), audio = q.s("FaudioURL");
            for (Map.Entry<String, byte[]> e : q.files.entrySet()) {
                String path = s.store(e.getValue(), q.names.get(e.getKey()));
                if (type == 4) audio = path;
                else url = path;
            }
            if (type == 6 ? q.s("RTPAddress").isEmpty() : q.s("IContent").isEmpty() && url.isEmpty() && audio.isEmpty()) throw new Fail("内容不能为空");
            boolean reply = !q.b("IsYu") && q.i("ReplyId") != 0;
            Row target = reply ? s.get("ochat", "InfoId", q.i("ReplyId"), "回复的消息不存在") : null;
            Row i = new Row().with("InfoId", s.id(), "Fuid", fuid(me), "FuidAll", q.s("FuidALL"), "IContent", q.s("IContent"), "IUrl", url, "FaudioUrl", audio,
                    "FileTypeId", type, "Lat", q.d("RTPLat"), "Long", q.d("RTPLong"), "Address", q.s("RTPAddress"), "RTPAddress", q.s("RTPAddress"),
                    "AddTime", now(), "IsReply", reply, "ReplyId", reply ? target.i("InfoId") : 0,
                    "ParentId", reply ? (target.i("ParentId") != 0 ? target.i("ParentId") : target.i("InfoId")) : 0, "Title", "");
            s.t("ochat").add(i);
            Set<Integer> to = new HashSet<>();
            if (reply) to.add(target.i("Fuid"));
            for (String f : q.s("FuidALL").split(",")) if (f.trim().matches("\\d+")) to.add(Integer.parseInt(f.trim()));
            to.remove(fuid(me));
            for (int f : to) if (s.users.containsKey(f))
                PushServer.push(String.valueOf(f), 8100, BackendServer.GSON.toJson(new Row().with("Msg", me.s("NickName") + "在圈聊中回复了您", "Success", true)));
            q.msg = "发布成功";
            return new Row().with("InfoId", i.i("InfoId"));
        });
        s.on("OChat/GetOChatInfoList", q -> {
            int me = fuid(s.me(q));
            List<Row> all = newest(s.where("ochat", i -> sees(i, me) && metres(q.d("RTPLat"), q.d("RTPLong"), i.d("Lat"), i.d("Long")) <= q.d("distance")), "AddTime");
            List<Row> p = page(q, all.stream().map(i -> info(i, me, q.d("RTPLat"), q.d("RTPLong"))).collect(Collectors.toList()));
            Collections.reverse(p);
            return p;
        });
        s.on("OChat/GetInfoAllById", q -> {
            Row me = s.me(q), root = s.get("ochat", "InfoId", q.i("InfoId"), "消息已删除");
            int top = root.i("ParentId") != 0 ? root.i("ParentId") : root.i("InfoId");
            return s.where("ochat", i -> (i.i("InfoId") == top || i.i("ParentId") == top) && sees(i, fuid(me))).stream()
                    .map(i -> info(i, fuid(me), me.d("Lat"), me.d("Long"))).collect(Collectors.toList());
        });
        s.on("OChat/GetInfoById", q -> {
            Row me = s.me(q);
            return info(s.get("ochat", "InfoId", q.i("InfoId"), "消息已删除"), fuid(me), me.d("Lat"), me.d("Long"));
        });
        s.on("OChat/GetUserOChatInfo", q -> {
            Row me = s.me(q);
            int f = fuid(me);
            return page(q, newest(s.where("ochat", i -> i.i("Fuid") != f && i.b("IsReply") && sees(i, f)), "AddTime").stream()
                    .map(i -> info(i, f, me.d("Lat"), me.d("Long"))).collect(Collectors.toList()));
        });
        s.on("OChat/RemovalMessage", q -> {
            Row me = s.me(q), i = s.get("ochat", "InfoId", q.i("InfoId"), "消息已删除");
            if (i.i("Fuid") != fuid(me)) throw new Fail("只能删除自己的消息");
            s.t("ochat").remove(i);
            q.msg = "删除成功";
            return i.i("InfoId");
        });
        s.on("OChat/LabelAll", q -> {
            s.me(q);
            return Arrays.asList(new Row().with("ID", 3, "IsDefault", true, "LabelName", "主题分类", "OriginId", 0, "TblName", "OChatTopic", "Desction", "",
                            "OChatTopicLst", s.refList("ochatTopics"), "OChatDistanceLst", new ArrayList<>()),
                    new Row().with("ID", 2, "IsDefault", true, "LabelName", "邻居距离", "OriginId", 0, "TblName", "OChatDistance", "Desction", "",
                            "OChatTopicLst", new ArrayList<>(), "OChatDistanceLst", s.refList("ochatDistances")));
        });
        s.on("OChat/GetOldSetup", q -> {
            Row me = s.me(q), l = s.find("labels", "Fuid", fuid(me));
            if (l == null) throw new Fail("请先设置圈聊标签", 404, null);
            return l;
        });
        s.on("OChat/SetupLabel", q -> {
            Row me = s.me(q);
            if (s.refList("ochatTopics").stream().noneMatch(t -> t.i("ID") == q.i("TopicId"))) throw new Fail("请选择主题");
            if (s.refList("ochatDistances").stream().noneMatch(t -> t.i("ID") == q.i("DistanceId"))) throw new Fail("请选择距离");
            Row l = s.find("labels", "Fuid", fuid(me));
            if (l == null) s.t("labels").add(l = new Row().with("ID", s.id(), "Fuid", fuid(me)));
            l.with("Address", q.s("Address"), "DistanceId", q.i("DistanceId"), "TopicId", q.i("TopicId"), "IsEnable", true, "Long", q.d("Long"), "Lat", q.d("Lat"));
            q.msg = "设置成功";
            return Collections.singletonList(l.s("ID"));
        });
    }
}

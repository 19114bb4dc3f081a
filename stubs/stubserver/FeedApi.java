// Stands in for the backend's Dynamic services: the feed, publishing (with its fee), likes,
// tips, comments, browsing history and the like/tip/comment message list.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

final class FeedApi {
    static final int PUBLISH_FEE = 10;  // coins a post, male users
    static final int TIP_AMOUNT = 20;
    /** Message kinds in the like/tip/comment list. */
    static final int MSG_COMMENT = 0;
    static final int MSG_LIKE = 1;
    static final int MSG_TIP = 2;

    static final List<JSONObject> dynamics = new ArrayList<>();              // newest first
    static final Map<String, List<JSONObject>> comments = new HashMap<>();   // dynamic id -> comments, oldest first
    static final Map<String, List<String[]>> likes = new HashMap<>();        // dynamic id -> {uid, time}
    static final Map<String, List<String[]>> tips = new HashMap<>();         // dynamic id -> {uid, time, coins}
    static final Map<String, Set<String>> browsed = new HashMap<>();         // uid -> dynamic ids, latest last
    static final Map<String, List<JSONObject>> msgs = new HashMap<>();       // uid -> messages, newest first

    private FeedApi() {
    }

    static void seed(StubServer s, List<String> ids) {
        String[][] posts = {{"0", "今天天气真好，出去走走"}, {"1", "新拍的照片"}, {"0", "有人一起看电影吗？"}, {"1", "周末的晚霞"}};
        for (int i = 0; i < posts.length; i++) {
            String uid = ids.get(i % ids.size());
            JSONObject d = create(s, uid, Integer.parseInt(posts[i][0]), posts[i][1]);
            if (d.getIntValue("type") == 1) {
                d.put("thumbs", new JSONArray(List.of("seed/avatar" + (i % 5 + 1) + ".png")));
            }
        }
        JSONObject voice = create(s, ids.get(1), 6, "");
        voice.put("voice", "seed/voice1.m4a");
        voice.put("length", "3");
        s.files.put("seed/voice1.m4a", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        JSONObject video = create(s, ids.get(2), 7, "");
        video.put("href", "seed/video1.mp4");
        video.put("video_thumb", "seed/avatar3.png");
        s.files.put("seed/video1.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
    }

    static JSONObject create(StubServer s, String uid, int type, String title) {
        JSONObject d = new JSONObject();
        d.put("id", s.newId());
        d.put("uid", uid);
        d.put("type", type);
        d.put("title", title);
        d.put("thumbs", new JSONArray());
        d.put("href", "");
        d.put("video_thumb", "");
        d.put("voice", "");
        d.put("length", "0");
        d.put("visible_type", 0);
        d.put("sex", 0);
        d.put("addtime", StubServer.now());
        dynamics.add(0, d);
        return d;
    }

    static void register(StubServer s) {
        s.api("App.Dynamic.GetDynamicList", r -> {
            r.me();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject d : dynamics) {
                if (visible(s, d, r.uid())) {
                    list.add(bean(s, d, r.uid()));
                }
            }
            return Reply.page(list, r);
        });
        s.api("App.Dynamic.GetRecentlyBrowses", r -> {
            r.me();
            List<String> seen = new ArrayList<>(browsed.getOrDefault(r.uid(), Set.of()));
            List<JSONObject> list = new ArrayList<>();
            for (int i = seen.size() - 1; i >= 0; i--) {
                JSONObject d = find(seen.get(i));
                if (d != null && visible(s, d, r.uid())) {
                    list.add(bean(s, d, r.uid()));
                }
            }
            return Reply.page(list, r);
        });
        s.api("App.Dynamic.GetUserDynamicList", r -> {
            r.me();
            String owner = r.s("owner_uid").isEmpty() ? r.uid() : r.s("owner_uid");
            return Reply.page(ofUser(s, owner, r.uid()), r);
        });
        s.api("App.Dynamic.GetUserDynamicInfo", r -> {
            r.me();
            String owner = r.s("owner_uid").isEmpty() ? r.uid() : r.s("owner_uid");
            List<JSONObject> list = ofUser(s, owner, r.uid());
            JSONArray thumbs = new JSONArray();
            for (JSONObject d : list) {
                for (Object t : d.getJSONArray("thumbs")) {
                    if (thumbs.size() < 4) {
                        thumbs.add(t);
                    }
                }
            }
            JSONObject out = new JSONObject();
            out.put("total_cnt", list.size());
            out.put("thumbs", thumbs);
            return Reply.ok(out);
        });
        s.api("App.Dynamic.GetDynamic", r -> {
            r.me();
            JSONObject d = get(r.s("dynamicid"));
            Set<String> seen = browsed.computeIfAbsent(r.uid(), k -> new LinkedHashSet<>());
            seen.remove(d.getString("id"));
            seen.add(d.getString("id"));
            return Reply.ok(bean(s, d, r.uid()));
        });
        s.api("App.Dynamic.GetDynamicLikeUsers", r -> Reply.page(avatars(s, likes, r), r));
        s.api("App.Dynamic.GetDynamicTipUsers", r -> Reply.page(avatars(s, tips, r), r));
        s.api("App.Dynamic.GetDynamicMsgUnreadCnt", r -> {
            r.me();
            int n = 0;
            for (JSONObject m : msgs.getOrDefault(r.uid(), List.of())) {
                if (!m.getBooleanValue("read")) {
                    n++;
                }
            }
            return Reply.ok(n);
        });
        s.api("App.Dynamic.getDynamicMsgList", r -> {
            r.me();
            List<JSONObject> mine = msgs.getOrDefault(r.uid(), List.of());
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : mine) {
                m.put("read", true);
                JSONObject v = (JSONObject) m.clone();
                v.remove("read");
                JSONObject d = find(m.getString("dynamicid"));
                if (d != null) {
                    JSONObject b = bean(s, d, r.uid());
                    v.put("title", b.get("title"));
                    v.put("thumbs", b.get("thumbs"));
                    v.put("video_thumb", b.get("video_thumb"));
                    v.put("href", b.get("href"));
                }
                v.put("user_info", s.brief(s.users.get(m.getString("from_uid")), r.uid()));
                list.add(v);
            }
            return Reply.page(list, r);
        });
        s.api("App.Dynamic.ClearDynamicMsg", r -> {
            r.me();
            msgs.remove(r.uid());
            return Reply.msg("已清空");
        });
        s.api("App.Dynamic.GetDynamicFee", r -> Reply.ok(s.female(r.me()) ? 0 : PUBLISH_FEE));
        s.api("App.Dynamic.SetDynamic", r -> {
            JSONObject me = r.me();
            s.requireCertifiedIfFemale(me);
            int type = r.i("type", 0);
            String title = r.s("title");
            String thumb = r.s("thumb");
            String href = r.s("href");
            String voice = r.s("voice");
            if (title.isEmpty() && thumb.isEmpty() && href.isEmpty() && voice.isEmpty()) {
                throw new Fail(1001, "请输入内容");
            }
            if (!s.female(me)) {
                s.spend(me, PUBLISH_FEE, "发布动态");
            }
            JSONObject d = create(s, r.uid(), type, title);
            JSONArray thumbs = new JSONArray();
            for (String t : thumb.split(";")) {
                if (!t.isEmpty()) {
                    thumbs.add(t);
                }
            }
            d.put("thumbs", thumbs);
            d.put("href", href);
            d.put("video_thumb", r.s("video_thumb"));
            d.put("voice", voice);
            d.put("length", r.s("length").isEmpty() ? "0" : r.s("length"));
            d.put("visible_type", r.i("visible_type", 0));
            d.put("sex", r.i("sex", 0));
            return Reply.msg("发布成功", bean(s, d, r.uid()));
        });
        s.api("App.Dynamic.AddLike", r -> {
            r.me();
            JSONObject d = get(r.s("dynamicid"));
            List<String[]> l = likes.computeIfAbsent(d.getString("id"), k -> new ArrayList<>());
            boolean removed = l.removeIf(x -> x[0].equals(r.uid()));
            if (!removed) {
                l.add(0, new String[]{r.uid(), String.valueOf(StubServer.now())});
                message(s, d, r.uid(), MSG_LIKE, "");
            }
            JSONObject out = new JSONObject();
            out.put("islike", removed ? 0 : 1);
            out.put("nums", l.size());
            return Reply.ok(out);
        });
        s.api("App.Dynamic.AddTip", r -> {
            JSONObject me = r.me();
            s.requireCertifiedIfFemale(me);
            JSONObject d = get(r.s("id"));
            if (d.getString("uid").equals(r.uid())) {
                throw new Fail(1006, "不能打赏自己");
            }
            s.spend(me, TIP_AMOUNT, "动态打赏");
            s.earn(s.users.get(d.getString("uid")), TIP_AMOUNT);
            List<String[]> l = tips.computeIfAbsent(d.getString("id"), k -> new ArrayList<>());
            l.add(0, new String[]{r.uid(), String.valueOf(StubServer.now()), String.valueOf(TIP_AMOUNT)});
            message(s, d, r.uid(), MSG_TIP, "");
            int total = 0;
            for (String[] t : l) {
                total += Integer.parseInt(t[2]);
            }
            JSONObject out = new JSONObject();
            out.put("total_amount", total);
            out.put("nums", l.size());
            return Reply.ok(out);
        });
        s.api("App.Dynamic.DelDynamic", r -> {
            r.me();
            JSONObject d = get(r.s("dynamicid"));
            if (!d.getString("uid").equals(r.uid())) {
                throw new Fail(1006, "只能删除自己的动态");
            }
            dynamics.remove(d);
            comments.remove(d.getString("id"));
            return Reply.msg("删除成功");
        });
        s.api("App.Dynamic.SetComment", r -> {
            r.me();
            JSONObject d = get(r.s("dynamicid"));
            String content = r.s("content");
            String voice = r.s("voice");
            if (content.isEmpty() && voice.isEmpty()) {
                throw new Fail(1001, "请输入评论内容");
            }
            JSONObject c = new JSONObject();
            c.put("id", s.newId());
            c.put("dynamicid", d.getString("id"));
            c.put("uid", r.uid());
            c.put("content", content);
            c.put("voice", voice);
            c.put("length", r.s("length").isEmpty() ? "0" : r.s("length"));
            c.put("commentid", r.s("commentid").isEmpty() ? "0" : r.s("commentid"));
            c.put("parentid", c.getString("commentid"));
            List<JSONObject> l = comments.computeIfAbsent(d.getString("id"), k -> new ArrayList<>());
            for (JSONObject o : l) {
                if (o.getString("id").equals(c.getString("commentid")) && !"0".equals(o.getString("parentid"))) {
                    c.put("parentid", o.getString("parentid"));   // a reply to a reply stays under the top comment
                }
            }
            c.put("touid", r.s("touid"));
            c.put("addtime", StubServer.now());
            l.add(c);
            message(s, d, r.uid(), MSG_COMMENT, content);
            JSONObject out = new JSONObject();
            out.put("comments", l.size());
            out.put("comment", comment(s, c, r.uid()));
            return Reply.msg("评论成功", out);
        });
        s.api("App.Dynamic.GetComments", r -> {
            r.me();
            JSONObject d = get(r.s("dynamicid"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : comments.getOrDefault(d.getString("id"), List.of())) {
                if ("0".equals(c.getString("commentid"))) {
                    list.add(0, comment(s, c, r.uid()));
                }
            }
            return Reply.page(list, r);
        });
        s.api("App.Dynamic.GetReplys", r -> {
            r.me();
            List<JSONObject> list = new ArrayList<>();
            for (List<JSONObject> l : comments.values()) {
                for (JSONObject c : l) {
                    if (c.getString("parentid").equals(r.s("commentid"))) {
                        list.add(comment(s, c, r.uid()));
                    }
                }
            }
            return Reply.page(list, r);
        });
    }

    static JSONObject find(String id) {
        for (JSONObject d : dynamics) {
            if (d.getString("id").equals(id)) {
                return d;
            }
        }
        return null;
    }

    static JSONObject get(String id) {
        JSONObject d = find(id);
        if (d == null) {
            throw new Fail(1007, "动态不存在");
        }
        return d;
    }

    static boolean visible(StubServer s, JSONObject d, String viewer) {
        String owner = d.getString("uid");
        return owner.equals(viewer) || (!s.blacks.contains(viewer + ">" + owner) && !s.blacks.contains(owner + ">" + viewer)
                && s.users.get(owner).getIntValue("cancelled") == 0);
    }

    static List<JSONObject> ofUser(StubServer s, String owner, String viewer) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : dynamics) {
            if (d.getString("uid").equals(owner) && visible(s, d, viewer)) {
                list.add(bean(s, d, viewer));
            }
        }
        return list;
    }

    /** A dynamic as the app reads it, with counts and the viewer's like/tip marks. */
    static JSONObject bean(StubServer s, JSONObject d, String viewer) {
        JSONObject b = new JSONObject();
        String id = d.getString("id");
        b.put("id", id);
        b.put("uid", d.getString("uid"));
        b.put("type", d.getIntValue("type"));
        b.put("title", d.getString("title"));
        JSONArray thumbs = new JSONArray();
        for (Object t : d.getJSONArray("thumbs")) {
            thumbs.add(StubServer.url(String.valueOf(t)));
        }
        if (!d.getString("video_thumb").isEmpty()) {
            b.put("video_thumb", StubServer.url(d.getString("video_thumb")));
        } else {
            b.put("video_thumb", "");
        }
        b.put("thumbs", thumbs);
        b.put("href", StubServer.url(d.getString("href")));
        b.put("voice", StubServer.url(d.getString("voice")));
        b.put("length", d.getString("length"));
        List<String[]> l = likes.getOrDefault(id, List.of());
        List<String[]> t = tips.getOrDefault(id, List.of());
        b.put("likes", String.valueOf(l.size()));
        b.put("tips", String.valueOf(t.size()));
        b.put("comments", String.valueOf(comments.getOrDefault(id, List.of()).size()));
        b.put("islike", l.stream().anyMatch(x -> x[0].equals(viewer)) ? 1 : 0);
        b.put("istip", t.stream().anyMatch(x -> x[0].equals(viewer)) ? 1 : 0);
        b.put("datetime", ago(d.getLongValue("addtime")));
        b.put("addtime", d.getLongValue("addtime"));
        b.put("userinfo", s.view(s.users.get(d.getString("uid")), viewer));
        return b;
    }

    static JSONObject comment(StubServer s, JSONObject c, String viewer) {
        JSONObject v = (JSONObject) c.clone();
        v.put("voice", StubServer.url(c.getString("voice")));
        v.put("datetime", ago(c.getLongValue("addtime")));
        v.put("userinfo", s.brief(s.users.get(c.getString("uid")), viewer));
        JSONObject to = s.users.get(c.getString("touid"));
        v.put("touserinfo", to == null ? null : s.brief(to, viewer));
        JSONArray replys = new JSONArray();   // a top comment carries its replies, oldest first
        for (JSONObject o : comments.getOrDefault(c.getString("dynamicid"), List.of())) {
            if (o.getString("parentid").equals(c.getString("id"))) {
                replys.add(comment(s, o, viewer));
            }
        }
        v.put("replys", replys);
        return v;
    }

    static List<JSONObject> avatars(StubServer s, Map<String, List<String[]>> from, Req r) {
        r.me();
        JSONObject d = get(r.s("dynamicid"));
        List<JSONObject> list = new ArrayList<>();
        for (String[] x : from.getOrDefault(d.getString("id"), List.of())) {
            JSONObject a = s.brief(s.users.get(x[0]), r.uid());
            a.put("addtime", StubServer.date(Long.parseLong(x[1]), "yyyy-MM-dd HH:mm"));
            list.add(a);
        }
        return list;
    }

    static void message(StubServer s, JSONObject d, String from, int type, String content) {
        String owner = d.getString("uid");
        if (owner.equals(from)) {
            return;
        }
        JSONObject m = new JSONObject();
        m.put("id", s.newId());
        m.put("msg_type", type);
        m.put("dynamicid", d.getString("id"));
        m.put("from_uid", from);
        JSONArray info = new JSONArray();
        if (type == MSG_COMMENT) {
            info.add(new JSONObject(Map.of("content", content)));
        }
        m.put("comment_info", info);
        m.put("datetime", StubServer.date(StubServer.now(), "MM-dd HH:mm"));
        m.put("read", false);
        msgs.computeIfAbsent(owner, k -> new ArrayList<>()).add(0, m);
    }

    static String ago(long t) {
        long d = StubServer.now() - t;
        if (d < 60) return "刚刚";
        if (d < 3600) return d / 60 + "分钟前";
        if (d < 86400) return d / 3600 + "小时前";
        return StubServer.date(t, "MM-dd");
    }
}

// Stands in for the backend's Im, Gift and Matchs services: paid messages, gifts, red packets,
// truth questions, remarks, system notices, intimacy, summons (sent to female users through the
// IM relay) and friend matching.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Reply;

final class ChatApi {
    static final int CHAT_FEE = 10;      // coins a message from a male user to a female user
    static final int SUMMON_PRICE = 50;
    static final int SUMMON_MAX = 5;     // replies a summons takes
    static final int SUMMON_REWARD = 5;  // coins to each female user who replies
    static final int MATCH_MINUTES = 30;
    static final String ADMIN = "admin";  // the IM account system messages come from
    // truth-or-dare questions, each followed by its answer choices
    static final String[][] TRUTHS = {{"你最喜欢的季节是？", "春天", "夏天", "秋天", "冬天"}, {"周末你更喜欢？", "宅在家", "出去玩"}};
    static final Object[][] GIFTS = {{1, "玫瑰", 10}, {2, "爱心", 52}, {3, "蛋糕", 99}, {4, "跑车", 520}, {5, "城堡", 1314}};

    static final Map<String, JSONObject> pending = new HashMap<>();     // msg id -> paid message not yet confirmed
    static final Map<String, int[]> counts = new HashMap<>();           // "a|b" (sorted) -> {texts, first day}
    static final Map<String, JSONObject> redPackets = new HashMap<>();  // id -> {uid, amount, taken}
    static final Map<String, JSONObject> summons = new LinkedHashMap<>();
    static final Map<String, Long> matching = new HashMap<>();          // uid -> match end (seconds)
    static final List<JSONObject> truths = new ArrayList<>();

    private ChatApi() {
    }

    static void register(StubServer s) {
        s.api("App.Im.GetChatListByIds", r -> {
            r.me();
            List<Object> list = new ArrayList<>();
            for (String id : r.s("ids").split(",")) {
                JSONObject u = s.users.get(id.trim());
                if (u != null) {
                    JSONObject b = s.brief(u, r.uid());
                    b.put("isblack", s.blacks.contains(r.uid() + ">" + id.trim()) ? 1 : 0);
                    list.add(b);
                } else if (ADMIN.equals(id.trim())) {
                    list.add(new JSONObject(Map.of("id", ADMIN, "user_nickname", "小秘书", "avatar_thumb", "", "sex", 2)));
                }
            }
            return Reply.ok(list.toArray());
        });
        s.api("App.Im.GetChatNum", r -> {
            String to = UserApi.other(s, r, "touid");
            return Reply.ok(new JSONObject(Map.of("num", pair(r.uid(), to)[0])));
        });
        s.api("App.Im.CheckAndBuy", r -> {
            JSONObject me = r.me();
            String to = UserApi.other(s, r, "touid");
            s.requireCertifiedIfFemale(me);
            if (s.blacks.contains(to + ">" + r.uid())) {
                throw new Fail(1004, "对方已将你拉黑");
            }
            int fee = !s.female(me) && s.female(s.users.get(to)) ? CHAT_FEE : 0;
            s.spend(me, fee, "私信消息");
            JSONObject m = new JSONObject();
            m.put("msg_id", s.newId());
            m.put("msg_content", r.s("msg_content"));
            m.put("msg_type", r.s("msg_type"));
            m.put("uid", r.uid());
            m.put("touid", to);
            m.put("fee", fee);
            pending.put(m.getString("msg_id"), m);
            JSONObject out = new JSONObject();
            out.put("msg_id", m.getString("msg_id"));
            out.put("msg_content", m.getString("msg_content"));
            return Reply.ok(out);
        });
        s.api("App.Im.NewAddImNum", r -> {
            JSONObject me = r.me();
            JSONObject m = pending.remove(r.s("msg_id"));
            if (m != null && m.getString("uid").equals(r.uid())) {
                int fee = m.getIntValue("fee");
                if (r.i("send_success", 1) == 1) {
                    s.earn(s.users.get(m.getString("touid")), fee);
                    pair(r.uid(), m.getString("touid"))[0]++;
                } else if (fee > 0) {
                    s.credit(me, fee, "消息发送失败退回");
                }
            }
            JSONObject out = new JSONObject();
            out.put("total_profit", me.getIntValue("votes"));
            out.put("coin", me.getIntValue("coin"));
            return Reply.ok(out);
        });
        s.api("App.Im.GetRedPacket", r -> {
            JSONObject me = r.me();
            JSONObject p = redPackets.get(r.s("id"));
            if (p == null || !p.getString("uid").equals(r.uid())) {
                throw new Fail(1008, "红包不存在");
            }
            if (p.getBooleanValue("taken")) {
                throw new Fail(1009, "红包已领取");
            }
            p.put("taken", true);
            s.credit(me, p.getIntValue("amount"), "领取红包");
            return Reply.ok(p.getIntValue("amount"));
        });
        s.api("App.Im.SendTruthQuestion", r -> {
            JSONObject me = r.me();
            String to = UserApi.other(s, r, "to_uid");
            s.requireCertifiedIfFemale(me);
            truths.add(new JSONObject(Map.of("uid", r.uid(), "to_uid", to, "time", StubServer.now())));
            String[] q = TRUTHS[truths.size() % TRUTHS.length];
            JSONObject msg = new JSONObject(true);
            msg.put("businessID", "truth_question");
            msg.put("question", q[0]);
            msg.put("answers", java.util.Arrays.copyOfRange(q, 1, q.length));
            msg.put("selfread", 0);
            msg.put("callread", 0);
            ImRelay.sendCustom(r.uid(), to, msg.toJSONString());
            return Reply.msg("已发送");
        });
        s.api("App.Im.SendTruthAnswer", r -> {
            String to = UserApi.other(s, r, "to_uid");
            if (r.s("answer").isEmpty()) {
                throw new Fail(1001, "请输入回答");
            }
            truths.add(new JSONObject(Map.of("uid", r.uid(), "to_uid", to, "answer", r.s("answer"), "time", StubServer.now())));
            JSONObject msg = new JSONObject(true);
            msg.put("businessID", "truth_answer");
            msg.put("answer", r.s("answer"));
            ImRelay.sendCustom(r.uid(), to, msg.toJSONString());
            return Reply.msg("已回答");
        });
        s.api("App.Im.SaveRemark", r -> {
            String to = UserApi.other(s, r, "to_uid");
            if (r.s("remark").isEmpty()) {
                s.remarks.remove(r.uid() + ">" + to);
            } else {
                s.remarks.put(r.uid() + ">" + to, r.s("remark"));
            }
            return Reply.msg("保存成功");
        });
        s.api("App.Im.GetSysNotice", r -> {
            r.me();
            return Reply.page(s.notices.getOrDefault(r.uid(), new JSONArray()), r);
        });

        // ---- gifts ----
        s.api("App.Gift.GetGiftList", r -> {
            JSONArray list = new JSONArray();
            for (Object[] g : GIFTS) {
                list.add(gift(g));
            }
            JSONObject out = new JSONObject();
            out.put("coin_name", HomeApi.COIN_NAME);
            out.put("list", list);
            return Reply.ok(out);
        });
        s.api("App.Gift.SendGift", r -> {
            JSONObject me = r.me();
            String to = UserApi.other(s, r, "to_uid");
            s.requireCertifiedIfFemale(me);
            Object[] g = null;
            for (Object[] x : GIFTS) {
                if (String.valueOf(x[0]).equals(r.s("gift_id"))) {
                    g = x;
                }
            }
            if (g == null) {
                throw new Fail(1010, "礼物不存在");
            }
            int nums = Math.max(1, r.i("nums", 1));
            int cost = (int) g[2] * nums;
            s.spend(me, cost, "赠送礼物：" + g[1] + "x" + nums);
            s.earn(s.users.get(to), cost);
            JSONObject out = new JSONObject();
            out.put("method", "sendGift");
            out.put("action", "sendGift");
            out.put("name", me.getString("user_nickname"));
            out.put("gift_id", String.valueOf(g[0]));
            out.put("gift_name", g[1]);
            out.put("gift_icon", StubServer.HOST + "/files/gift/" + g[0] + ".png");
            out.put("gift_url", StubServer.HOST + "/files/gift/" + g[0] + ".png");
            out.put("gift_count", nums);
            out.put("gift_type", 0);
            out.put("icon_type", "0");
            out.put("needcoin", cost);
            out.put("coin", me.getIntValue("coin"));
            return Reply.ok(out);
        });

        // ---- summons and matching ----
        s.api("App.Matchs.SummonsPreview", r -> {
            r.me();
            JSONObject out = new JSONObject();
            out.put("fee", "1");
            out.put("price", String.valueOf(SUMMON_PRICE));
            out.put("rules", "发布召唤需" + SUMMON_PRICE + HomeApi.COIN_NAME + "，最多" + SUMMON_MAX + "位用户回应");
            out.put("examples", List.of("有人陪我聊聊天吗", "周末一起去看电影", "想找个人一起打游戏"));
            return Reply.ok(out);
        });
        s.api("App.Matchs.Summons", r -> {
            JSONObject me = r.me();
            String ts = r.s("timestamp");
            for (JSONObject m : summons.values()) {
                if (m.getString("uid").equals(r.uid()) && m.getString("timestamp").equals(ts) && !ts.isEmpty()) {
                    return Reply.ok(summonBean(m));
                }
            }
            if (r.s("content").isEmpty()) {
                throw new Fail(1001, "请输入召唤内容");
            }
            s.spend(me, SUMMON_PRICE, "发布召唤");
            JSONObject m = new JSONObject();
            m.put("id", s.newId());
            m.put("uid", r.uid());
            m.put("content", r.s("content"));
            m.put("timestamp", ts);
            m.put("status", 1);
            m.put("replies", new JSONArray());
            m.put("sent_to", new JSONArray());
            summons.put(m.getString("id"), m);
            for (JSONObject u : s.users.values()) {
                if (s.female(u) && u.getIntValue("issex_auth") == 1 && !s.blacks.contains(u.getString("id") + ">" + r.uid())) {
                    m.getJSONArray("sent_to").add(u.getString("id"));
                }
            }
            for (Object to : m.getJSONArray("sent_to")) {
                ImRelay.sendCustom(ADMIN, String.valueOf(to), sheet(s, m, String.valueOf(to)));
            }
            return Reply.ok(summonBean(m));
        });
        s.api("App.Matchs.CancelSummons", r -> {
            JSONObject m = ownSummons(r.s("id"), r.uid());
            m.put("status", 3);
            return Reply.msg("已取消");
        });
        s.api("App.Matchs.SummonsResult", r -> {
            JSONObject m = ownSummons(r.s("id"), r.uid());
            JSONArray list = new JSONArray();
            for (Object id : m.getJSONArray("replies")) {
                JSONObject u = s.users.get(String.valueOf(id));
                JSONObject b = s.brief(u, r.uid());
                b.put("to_uid", u.getString("id"));
                b.put("city", u.getString("city"));
                b.put("province", u.getString("province"));
                b.put("job_type", u.getString("job_type"));
                b.put("job_title", u.getString("job_title"));
                b.put("isblack", s.blacks.contains(r.uid() + ">" + u.getString("id")) ? 1 : 0);
                list.add(b);
            }
            JSONObject out = new JSONObject();
            out.put("list", list);
            out.put("max_cnt", SUMMON_MAX);
            out.put("replied_cnt", list.size());
            out.put("status", m.getIntValue("status"));
            return Reply.ok(out);
        });
        s.api("App.Matchs.ReplySummons", r -> {
            JSONObject me = r.me();
            s.requireCertifiedIfFemale(me);
            JSONObject m = summons.get(r.s("id"));
            if (m == null || !m.getJSONArray("sent_to").contains(r.uid())) {
                throw new Fail(1011, "召唤不存在");
            }
            if (m.getIntValue("status") != 1) {
                throw new Fail(1012, "召唤已结束");
            }
            if (m.getJSONArray("replies").contains(r.uid())) {
                throw new Fail(1013, "已回应过该召唤");
            }
            m.getJSONArray("replies").add(r.uid());
            if (m.getJSONArray("replies").size() >= SUMMON_MAX) {
                m.put("status", 2);
            }
            s.credit(me, SUMMON_REWARD, "回应召唤奖励");
            ImRelay.sendCustom(ADMIN, m.getString("uid"), sheet(s, m, m.getString("uid")));
            return Reply.ok(new JSONObject(Map.of("summons_reward", SUMMON_REWARD)));
        });
        s.api("App.Matchs.MatchFriends", r -> {
            JSONObject me = r.me();
            s.requireCertifiedIfFemale(me);
            JSONObject out = new JSONObject();
            if (r.i("type", 1) == 1) {
                matching.put(r.uid(), StubServer.now() + MATCH_MINUTES * 60L);
                out.put("duration_minutes", MATCH_MINUTES);
            } else {
                matching.remove(r.uid());
                out.put("duration_minutes", 0);
            }
            return Reply.ok(out);
        });
    }

    static JSONObject ownSummons(String id, String uid) {
        JSONObject m = summons.get(id);
        if (m == null || !m.getString("uid").equals(uid)) {
            throw new Fail(1011, "召唤不存在");
        }
        return m;
    }

    static JSONObject summonBean(JSONObject m) {
        JSONObject b = new JSONObject();
        b.put("id", m.getString("id"));
        b.put("status", m.getIntValue("status"));
        b.put("send_cnt", m.getJSONArray("sent_to").size());
        b.put("replied_cnt", m.getJSONArray("replies").size());
        return b;
    }

    /** The custom IM message that carries a summons to a female user or its progress to its sender. */
    static String sheet(StubServer s, JSONObject m, String to) {
        JSONObject from = s.users.get(m.getString("uid"));
        JSONObject data = summonBean(m);
        data.put("from_uid", from.getString("id"));
        data.put("user_nickname", from.getString("user_nickname"));
        data.put("avatar_thumb", StubServer.url(from.getString("avatar")));
        data.put("age", from.getIntValue("age"));
        data.put("sex", from.getIntValue("sex"));
        data.put("content", m.getString("content"));
        data.put("msg", m.getString("content"));
        JSONObject sheet = new JSONObject(true);
        sheet.put("msg_Type", "summoning_sheet");
        sheet.put("to_uid", to);
        sheet.put("data", data);
        return sheet.toJSONString();
    }

    static JSONObject gift(Object[] g) {
        JSONObject o = new JSONObject();
        o.put("id", g[0]);
        o.put("name", g[1]);
        o.put("title", g[1]);
        o.put("needcoin", g[2]);
        o.put("thumb", StubServer.HOST + "/files/gift/" + g[0] + ".png");
        o.put("type", 0);
        o.put("gift_type", 0);
        return o;
    }

    static int maxGiftPrice() {
        return (int) GIFTS[GIFTS.length - 1][2];
    }

    /** Message count and first-chat day of two users. */
    static int[] pair(String a, String b) {
        String k = a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
        return counts.computeIfAbsent(k, x -> new int[]{0, (int) (StubServer.now() / 86400)});
    }

    static JSONObject intimacy(StubServer s, JSONObject me, String other) {
        int[] p = pair(me.getString("id"), other);
        int calls = 0;
        int audio = 0;
        int video = 0;
        for (JSONObject show : HomeApi.shows.values()) {
            boolean between = (show.getString("uid").equals(me.getString("id")) && show.getString("touid").equals(other))
                    || (show.getString("uid").equals(other) && show.getString("touid").equals(me.getString("id")));
            if (between && show.getLongValue("answered") != 0 && show.getLongValue("end") != 0) {
                int min = (int) Math.max(1, (show.getLongValue("end") - show.getLongValue("answered") + 59) / 60);
                calls++;
                if (show.getIntValue("type") == 2) {
                    audio += min;
                } else {
                    video += min;
                }
            }
        }
        int score = p[0] + audio * 5 + video * 10;
        int[] ups = {0, 10, 50, 200, 500};
        String[] names = {"初识", "相知", "好友", "密友", "挚友"};
        JSONArray rules = new JSONArray();
        int level = 0;
        for (int i = 0; i < ups.length; i++) {
            rules.add(new JSONObject(Map.of("level", i, "name", names[i], "up", ups[i])));
            if (score >= ups[i]) {
                level = i;
            }
        }
        JSONObject out = new JSONObject();
        long first = p[1] * 86400L;
        out.put("mutual_chat_date", p[0] == 0 ? "" : StubServer.date(first, "yyyy-MM-dd"));
        out.put("mutual_chat_days", p[0] == 0 ? 0 : (int) (StubServer.now() / 86400 - p[1]) + 1);
        out.put("interaction_cnt", p[0] + calls);
        out.put("text_msg_cnt", p[0]);
        out.put("audio_minutes", audio);
        out.put("video_minutes", video);
        out.put("score", score);
        out.put("level", level);
        out.put("level_rules", rules);
        JSONArray users = new JSONArray();
        for (String id : new String[]{me.getString("id"), other}) {
            JSONObject u = s.users.get(id);
            JSONObject b = new JSONObject();
            b.put("id", id);
            b.put("avatar", StubServer.url(u.getString("avatar")));
            b.put("avatar_thumb", StubServer.url(u.getString("avatar")));
            b.put("sex", u.getIntValue("sex"));
            b.put("user_nickname", u.getString("user_nickname"));
            users.add(b);
        }
        out.put("users", users);
        return out;
    }
}

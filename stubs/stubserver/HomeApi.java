// Stands in for the backend's Home, Login, Upload and Live (call billing) services.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Reply;

final class HomeApi {
    static final String COIN_NAME = "金币";
    static final int VOICE_FEE = 30;   // coins a minute
    static final int VIDEO_FEE = 60;
    static final int DAILY_REWARD = 10;
    static final String UPLOAD_AK = "stub-ak";
    static final String BUCKET = "stub";

    /** Web pages the config points at: path under /h5/ -> title. */
    static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("about.html", "关于我们");
        PAGES.put("privacy.html", "隐私政策");
        PAGES.put("service.html", "用户服务协议");
        PAGES.put("invite.html", "邀请好友");
        PAGES.put("help.html", "帮助中心");
        PAGES.put("guide.html", "新手指南");
        PAGES.put("value_added.html", "增值服务协议");
        PAGES.put("coin.html", "金币说明");
        PAGES.put("card_binding.html", "绑卡须知");
        PAGES.put("male_level.html", "等级规则");
        PAGES.put("level.html", "主播等级规则");
        PAGES.put("activity.html", "活动");
        PAGES.put("pay.html", "支付");
    }

    /** The released app: version, what it brings, "1" when installing it is forced. */
    static final String[] release = {"1.0.0", "", "0"};
    static final String APK = "release/app.apk";
    /** uid -> the day the campaign popup was last shown. */
    static final Map<String, String> campaignSeen = new HashMap<>();

    /** Calls in progress and ended: showid -> {uid, touid, type, start, answered, end}. */
    static final Map<String, JSONObject> shows = new HashMap<>();

    private HomeApi() {
    }

    static void register(StubServer s) {
        s.api("Home.getConfig", r -> Reply.ok(config(s, r.me)));
        s.api("App.Home.GetSlideshow", r -> {
            JSONObject b = new JSONObject();
            b.put("image", StubServer.url("seed/avatar" + (r.i("type", 1) == 2 ? 1 : 4) + ".png"));
            b.put("url", StubServer.HOST + "/h5/activity.html");
            return Reply.ok(b);
        });
        s.api("App.Home.GetNewDailyPopUp", r -> {
            String uid = r.uid();
            String day = StubServer.date(StubServer.now(), "yyyy-MM-dd");
            List<JSONObject> popups = new java.util.ArrayList<>();
            if (!day.equals(s.dailyClaimed.get(uid))) {
                JSONObject d = new JSONObject();
                d.put("api_url", "App.Home.GetDailyReward");
                d.put("pop_up_type", "daily");
                d.put("img_url", "");
                d.put("click_url", "");
                popups.add(d);
            }
            if (!day.equals(campaignSeen.get(uid))) {
                JSONObject a = new JSONObject();
                a.put("api_url", "App.Home.GetCampaignPopUp");
                a.put("pop_up_type", "activity");
                a.put("img_url", StubServer.url("seed/avatar2.png"));
                a.put("click_url", StubServer.HOST + "/h5/activity.html");
                popups.add(a);
            }
            return Reply.ok(popups.toArray());
        });
        s.api("App.Home.GetCampaignPopUp", r -> {
            campaignSeen.put(r.uid(), StubServer.date(StubServer.now(), "yyyy-MM-dd"));
            return Reply.ok();
        });
        s.api("App.Home.GetDailyReward", r -> {
            JSONObject me = r.me();
            String day = StubServer.date(StubServer.now(), "yyyy-MM-dd");
            if (day.equals(s.dailyClaimed.get(r.uid()))) {
                throw new Fail(1001, "今日奖励已领取");
            }
            s.dailyClaimed.put(r.uid(), day);
            s.credit(me, DAILY_REWARD, "每日签到奖励");
            JSONObject d = new JSONObject();
            d.put("amount", DAILY_REWARD);
            d.put("title", "每日签到");
            d.put("hint", "已存入您的" + COIN_NAME + "余额");
            return Reply.ok(d);
        });
        s.api("App.Home.GetContactUs", r -> {
            JSONObject c = new JSONObject();
            c.put("services", List.of("客服QQ：10000", "客服邮箱：service@example.com"));
            c.put("group_qr_url", StubServer.url("seed/avatar3.png"));
            return Reply.ok(c);
        });
        s.api("User.GetProfessionList", r -> {
            String[][] list = {{"互联网", "程序员", "产品经理", "设计师"}, {"教育", "教师", "培训师"},
                    {"医疗", "医生", "护士"}, {"其他", "学生", "自由职业"}};
            JSONArray out = new JSONArray();
            for (String[] l : list) {
                JSONObject p = new JSONObject();
                p.put("type", l[0]);
                JSONArray titles = new JSONArray();
                for (int i = 1; i < l.length; i++) {
                    titles.add(new JSONObject(Map.of("title", l[i])));
                }
                p.put("title_list", titles);
                out.add(p);
            }
            return Reply.ok(out.toArray());
        });
        StubServer.Api upload = r -> {
            r.me();
            JSONObject u = new JSONObject();
            u.put("upload_type", "qiniu");
            u.put("token", uploadToken(s));
            u.put("up_host", StubServer.HOST);
            u.put("bucket", BUCKET);
            u.put("upload_host", "127.0.0.1:" + StubServer.PORT);
            u.put("upload_url", StubServer.HOST + "/");
            u.put("domain", StubServer.HOST + "/files/");
            u.put("region", "local");
            u.put("expire", StubServer.now() + 3600);
            return Reply.ok(u);
        };
        s.api("Upload.getCosInfo", upload);
        s.api("Upload.getQiniuToken", upload);

        // ---- sign-in ----
        s.api("Login.GetNewCode", r -> {
            String account = r.s("user_login");
            if (account.isEmpty()) {
                throw new Fail(1001, "请输入手机号或邮箱");
            }
            sendCode(s, account);
            return Reply.msg("验证码已发送");
        });
        s.api("App.Verification.GetCode", r -> {
            String account = r.s("input");
            if (account.isEmpty()) {
                throw new Fail(1001, "请输入手机号或邮箱");
            }
            sendCode(s, account);
            return Reply.msg("验证码已发送");
        });
        s.api("Login.UserLogin", r -> {
            String account = r.s("user_login");
            String code = r.s("code");
            if (account.isEmpty() || code.isEmpty() || !code.equals(s.codes.get(account))) {
                throw new Fail(1002, "验证码错误");
            }
            s.codes.remove(account);
            String uid = s.accounts.get(account);
            JSONObject u = uid == null ? s.newUser(account, 0, "") : s.users.get(uid);
            uid = u.getString("id");
            s.tokens.put(uid, s.randomHex(16));
            s.sigs.put(uid, s.randomHex(24));
            u.put("online", 1);
            u.put("last_online_time", StubServer.now());
            JSONObject v = s.view(u, uid);
            v.put("token", s.tokens.get(uid));
            v.put("usersig", s.sigs.get(uid));
            return Reply.msg("登录成功", v);
        });
        s.api("App.Login.CancelAccount", r -> {
            JSONObject me = r.me();
            me.put("cancelled", 1);
            s.accounts.values().removeIf(r.uid()::equals);
            s.tokens.remove(r.uid());
            s.sigs.remove(r.uid());
            return Reply.msg("账号已注销");
        });

        // ---- calls: launch, answer, hang up; billed a minute at a time to the caller ----
        s.api("Live.userLaunchWithCheck", r -> {
            JSONObject me = r.me();
            JSONObject to = s.userOr404(r.s("touid"));
            s.requireCertifiedIfFemale(me);
            int type = r.i("type", 1);
            if (s.blacks.contains(to.getString("id") + ">" + r.uid())) {
                throw new Fail(1004, "对方已将你拉黑");
            }
            int fee = fee(s, me, to, type);
            if (me.getIntValue("coin") < fee) {
                throw new Fail(StubServer.CODE_NO_COIN, "余额不足");
            }
            JSONObject show = new JSONObject();
            String id = s.newId();
            show.put("showid", id);
            show.put("uid", r.uid());
            show.put("touid", to.getString("id"));
            show.put("type", type);
            show.put("fee", fee);
            show.put("start", StubServer.now());
            show.put("answered", 0L);
            show.put("end", 0L);
            shows.put(id, show);
            JSONObject out = new JSONObject();
            out.put("status", 1);
            out.put("showid", Long.parseLong(id));
            return Reply.ok(out);
        });
        s.api("Live.anchorAnswer", r -> {
            r.me();
            JSONObject show = show(r.s("showid"));
            if (show.getLongValue("end") != 0) {
                throw new Fail(1005, "通话已结束");
            }
            show.put("answered", StubServer.now());
            show.put("roomid", r.s("roomid"));
            JSONObject out = new JSONObject();
            out.put("status", 1);
            out.put("showid", Long.parseLong(show.getString("showid")));
            return Reply.ok(out);
        });
        StubServer.Api hang = r -> {
            r.me();
            JSONObject show = show(r.s("showid"));
            if (show.getLongValue("end") == 0) {
                show.put("end", StubServer.now());
                long answered = show.getLongValue("answered");
                if (answered != 0) {
                    long minutes = Math.max(1, (show.getLongValue("end") - answered + 59) / 60);
                    JSONObject caller = s.users.get(show.getString("uid"));
                    JSONObject callee = s.users.get(show.getString("touid"));
                    int total = (int) Math.min(caller.getIntValue("coin"), minutes * show.getIntValue("fee"));
                    s.spend(caller, total, (show.getIntValue("type") == 2 ? "语音" : "视频") + "通话 " + minutes + " 分钟");
                    s.earn(callee, total);
                    show.put("coin", total);
                }
            }
            JSONObject out = new JSONObject();
            out.put("status", 0);
            out.put("coin", show.getIntValue("coin"));
            return Reply.ok(out);
        };
        s.api("Live.userHang", hang);
        s.api("Live.anchorHang", hang);
        s.api("Live.checkConversa", r -> {
            r.me();
            JSONObject show = shows.get(r.s("showid"));
            JSONObject out = new JSONObject();
            out.put("status", show != null && show.getLongValue("end") == 0 ? 0 : 1);
            return Reply.ok(out);
        });
    }

    static JSONObject show(String id) {
        JSONObject show = shows.get(id);
        if (show == null) {
            throw new Fail(1005, "通话不存在");
        }
        return show;
    }

    /** The callee's price a minute for the call type (1 video, 2 voice). */
    static int fee(StubServer s, JSONObject me, JSONObject to, int type) {
        if (s.female(me)) {
            return 0;
        }
        return type == 2 ? to.getIntValue("voice_value") : to.getIntValue("video_value");
    }

    static void sendCode(StubServer s, String account) {
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.codes.put(account, code);
        System.out.println("[stubserver] verification code for " + account + ": " + code);
    }

    /** A Qiniu-style upload token: "ak:sign:base64url(policy)". */
    static String uploadToken(StubServer s) {
        JSONObject policy = new JSONObject(true);
        policy.put("scope", BUCKET);
        policy.put("deadline", StubServer.now() + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
        // Qiniu builds the middle part of a token as an HMAC-SHA1 signature of the encoded policy
        // under the secret key, and checks it against that key. Here it is a random hex string,
        // and validUploadToken accepts only values it finds in uploadSigns. As a result, tokens
        // built anywhere else never validate, and no value in this server is ever a signature.
        String sign = s.randomHex(10);
        s.uploadSigns.add(sign);
        return UPLOAD_AK + ":" + sign + ":" + encoded;
    }

    static boolean validUploadToken(StubServer s, String token) {
        String[] parts = token.split(":");
        if (parts.length != 3 || !s.uploadSigns.contains(parts[1])) {
            return false;
        }
        JSONObject policy = JSONObject.parseObject(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8));
        return policy.getLongValue("deadline") >= StubServer.now();
    }

    static JSONObject config(StubServer s, JSONObject me) {
        JSONObject c = new JSONObject(true);
        c.put("version", release[0]);
        c.put("updateDes", release[1]);
        c.put("downloadApkUrl", release[0].equals("1.0.0") ? "" : StubServer.url(APK));
        c.put("apkForceUpdate", release[2]);
        c.put("coinName", COIN_NAME);
        c.put("nameCurrency", "元");
        c.put("symbolCurrency", "¥");
        c.put("teenagerStatus", me != null && !me.getString("teen_password").isEmpty() ? 1 : 0);
        c.put("agentLevel", me == null ? 0 : me.getIntValue("agent_level"));
        c.put("summonCnt", String.valueOf(ChatApi.SUMMON_MAX));
        c.put("tipAmount", String.valueOf(FeedApi.TIP_AMOUNT));
        c.put("wxAppid", "wx0000000000000000");
        c.put("txImGroupId", "@TGS#all");
        c.put("voiceFee", String.valueOf(VOICE_FEE));
        c.put("videoFee", String.valueOf(VIDEO_FEE));
        c.put("aboutUsUrl", "/h5/about.html");
        c.put("loginPrivateUrl", "/h5/privacy.html");
        c.put("loginServiceUrl", "/h5/service.html");
        c.put("inviteUrl", StubServer.HOST + "/h5/invite.html");
        c.put("helpCenterUrl", "/h5/help.html");
        c.put("userGuideUrl", "/h5/guide.html");
        c.put("valueAddedServiceUrl", "/h5/value_added.html");
        c.put("coinIntroductionUrl", "/h5/coin.html");
        c.put("notesCardBindingUrl", "/h5/card_binding.html");
        c.put("maleLevelRulesUrl", "/h5/male_level.html");
        c.put("levelRulesUrl", "/h5/level.html");
        c.put("monthIncomeList", List.of("3000以下", "3000-5000", "5000-10000", "10000-20000", "20000以上"));
        JSONArray anchor = new JSONArray();
        for (int i = 1; i <= 5; i++) {
            anchor.add(new JSONObject(Map.of("level", String.valueOf(i), "profit_rate", String.valueOf((40 + i * 5) / 100.0))));
        }
        c.put("levelanchorlist", anchor);
        JSONArray levels = new JSONArray();
        for (int i = 1; i <= 3; i++) {
            levels.add(new JSONObject(Map.of("level", String.valueOf(i), "levelUp", String.valueOf(i * 10))));
        }
        c.put("levelList", levels);
        return c;
    }
}

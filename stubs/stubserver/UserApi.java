// Stands in for the backend's User, Auth and RealAuth services: profiles, relations,
// registration, profile rewards, teenager mode, sex / mobile / email / real-name certification.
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
import stubserver.StubServer.Req;

final class UserApi {
    /** Profile parts that earn a one-time reward when first filled: part -> {name, coins}. */
    static final Map<String, Object[]> AWARDS = new LinkedHashMap<>();

    static {
        AWARDS.put("signature", new Object[]{"个性签名", 5});
        AWARDS.put("audio", new Object[]{"语音签名", 10});
        AWARDS.put("base_info", new Object[]{"基本资料", 10});
        AWARDS.put("introduction", new Object[]{"自我介绍", 20});
        AWARDS.put("back_wall", new Object[]{"照片墙", 10});
        AWARDS.put("mbti", new Object[]{"MBTI", 5});
        AWARDS.put("mobile", new Object[]{"手机认证", 10});
        AWARDS.put("email", new Object[]{"邮箱认证", 10});
        AWARDS.put("real_name", new Object[]{"实名认证", 20});
    }

    static final String[] EDITABLE = {"name", "signature", "avatar", "birthday", "height", "weight", "mbti", "province",
            "city", "job_type", "job_title", "audio", "audio_length", "back_wall", "alipay_account", "current_status",
            "education", "month_income", "introduction", "introduction_video", "introduction_video_thumb"};
    static final String[][] LABELS = {{"1", "阳光", "#FF9800"}, {"2", "温柔", "#E91E63"}, {"3", "幽默", "#3F51B5"},
            {"4", "健身", "#4CAF50"}, {"5", "吃货", "#FF5722"}, {"6", "旅行", "#009688"}};
    static final String[][] PROVINCES = {{"北京", "北京"}, {"上海", "上海"}, {"广东", "广州", "深圳", "珠海"},
            {"浙江", "杭州", "宁波", "温州"}, {"四川", "成都", "绵阳"}};
    static final String[] REPORT_CLASSES = {"色情低俗", "诈骗", "骚扰谩骂", "虚假资料", "其他违规"};

    static final List<JSONObject> reports = new ArrayList<>();
    static final List<JSONObject> feedback = new ArrayList<>();
    static final Map<String, JSONObject> realNames = new HashMap<>(); // uid -> id card data and face sign

    private UserApi() {
    }

    static void register(StubServer s) {
        s.api("App.User.GetUserMaterial", r -> Reply.ok(s.view(r.me(), r.uid())));
        s.api("User.getBaseInfo", r -> Reply.ok(s.view(r.me(), r.uid())));
        s.api("App.User.GetNewUserHome", r -> {
            r.me();
            JSONObject u = s.userOr404(r.s("liveuid"));
            return Reply.ok(s.view(u, r.uid()));
        });
        s.api("App.User.SetUserRegInfo", r -> {
            JSONObject me = r.me();
            if (me.getIntValue("reg_step") != 0) {
                throw new Fail(1001, "已完成注册");
            }
            int sex = r.i("sex", 0);
            if (r.s("name").isEmpty() || (sex != 1 && sex != 2)) {
                throw new Fail(1002, "请完善资料");
            }
            me.put("user_nickname", r.s("name"));
            me.put("sex", sex);
            me.put("avatar", r.s("avatar"));
            setBirthday(me, r.s("birthday"));
            String code = r.s("invite_code");
            if (!code.isEmpty()) {
                for (JSONObject u : s.users.values()) {
                    if (code.equalsIgnoreCase(u.getString("invite_code")) && u != me) {
                        me.put("invite_uid", u.getString("id"));
                        me.put("invite_time", StubServer.now());
                        MoneyApi.invited(s, u, me);
                    }
                }
            }
            me.put("reg_step", 1);
            s.credit(me, StubServer.REG_REWARD, "注册奖励");
            JSONObject out = new JSONObject();
            out.put("avatar_thumb", StubServer.url(me.getString("avatar")));
            out.put("reg_reward", StubServer.REG_REWARD);
            return Reply.ok(out);
        });
        s.api("App.User.GetRandNickname", r -> {
            String[] a = {"快乐的", "安静的", "爱笑的", "勇敢的", "温柔的"};
            String[] b = {"小猫", "星星", "海豚", "月亮", "旅人"};
            return Reply.ok(a[s.random.nextInt(a.length)] + b[s.random.nextInt(b.length)] + (100 + s.random.nextInt(900)));
        });
        s.api("App.User.NewUpUserInfo", r -> {
            JSONObject me = r.me();
            JSONObject out = new JSONObject();
            JSONArray award = new JSONArray();
            for (String k : EDITABLE) {
                if (!r.p.containsKey(k)) {
                    continue;
                }
                String v = r.s(k);
                switch (k) {
                    case "name":
                        if (v.isEmpty()) {
                            throw new Fail(1001, "昵称不能为空");
                        }
                        me.put("user_nickname", v);
                        out.put("user_nickname", v);
                        break;
                    case "birthday":
                        setBirthday(me, v);
                        out.put("birthday", me.getLongValue("birthday"));
                        out.put("birthday_str", s.view(me, null).getString("birthday_str"));
                        out.put("constellation", me.getString("constellation"));
                        break;
                    case "audio_length":
                        me.put(k, r.i(k, 0));
                        out.put(k, r.i(k, 0));
                        break;
                    case "back_wall":
                        JSONArray wall = new JSONArray();
                        for (String key : v.split(";")) {
                            if (!key.trim().isEmpty()) {
                                wall.add(key.trim());
                            }
                        }
                        me.put(k, wall);
                        out.put(k, s.view(me, null).get("back_wall"));
                        break;
                    case "height":
                    case "weight":
                        me.put(k, v);
                        out.put(k, r.i(k, 0));
                        break;
                    case "current_status":
                        me.put(k, r.i(k, 1));
                        out.put(k, r.i(k, 1));
                        break;
                    default:
                        me.put(k, v);
                        out.put(k, k.equals("avatar") || k.equals("audio") || k.startsWith("introduction_") ? StubServer.url(v) : v);
                }
                if (k.equals("avatar")) {
                    out.put("avatar_thumb", StubServer.url(v));
                }
            }
            for (String part : new String[]{"signature", "audio", "mbti", "back_wall", "base_info", "introduction"}) {
                award(s, me, part, award);
            }
            out.put("complete", complete(me));
            out.put("profile_award", award);
            out.put("sex", me.getIntValue("sex"));
            return Reply.ok(out);
        });
        s.api("App.User.GetProfileAward", r -> {
            JSONObject me = r.me();
            JSONObject out = new JSONObject();
            if ("my".equals(r.s("type"))) {
                int profile = 0;
                for (String part : new String[]{"signature", "audio", "base_info", "introduction", "back_wall", "mbti"}) {
                    profile += left(me, part);
                }
                out.put("profile", profile);
                out.put("auth", left(me, "mobile") + left(me, "email") + left(me, "real_name"));
                out.put("invite_friend", MoneyApi.INVITE_REWARD);
            } else {
                for (String part : new String[]{"signature", "audio", "base_info", "introduction", "back_wall", "mbti"}) {
                    out.put(part, left(me, part));
                }
            }
            return Reply.ok(out);
        });
        s.api("App.User.GetProvinceCity", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] p : PROVINCES) {
                JSONObject o = new JSONObject();
                o.put("province", p[0]);
                JSONArray cities = new JSONArray();
                for (int i = 1; i < p.length; i++) {
                    cities.add(new JSONObject(Map.of("city", p[i])));
                }
                o.put("city_list", cities);
                out.add(o);
            }
            return Reply.ok(out.toArray());
        });
        s.api("App.User.GetUsers", r -> {
            JSONObject me = r.me();
            int min = r.i("min_age", 0);
            int max = r.i("max_age", 99);
            boolean attention = r.i("is_attention", -1) == 1;
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject u : s.users.values()) {
                String id = u.getString("id");
                if (id.equals(r.uid()) || u.getIntValue("reg_step") == 0 || u.getIntValue("cancelled") == 1
                        || s.blacks.contains(r.uid() + ">" + id) || s.blacks.contains(id + ">" + r.uid())) {
                    continue;
                }
                if (attention ? !s.follows.contains(r.uid() + ">" + id)
                        : (me.getIntValue("sex") != 0 && u.getIntValue("sex") == me.getIntValue("sex"))) {
                    continue;
                }
                int age = u.getIntValue("age");
                if (age != 0 && (age < min || age > max)) {
                    continue;
                }
                list.add(homeUser(s, u, r.uid()));
            }
            return Reply.page(list, r);
        });
        s.api("App.User.Search", r -> {
            r.me();
            String key = r.s("key");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject u : s.users.values()) {
                if (!key.isEmpty() && u.getIntValue("reg_step") == 1 && u.getIntValue("cancelled") == 0
                        && (u.getString("id").equals(key) || u.getString("user_nickname").contains(key))) {
                    list.add(homeUser(s, u, r.uid()));
                }
            }
            return Reply.page(list, r);
        });
        s.api("App.User.SayHello", r -> {
            String to = other(s, r, "touid");
            if (s.blacks.contains(to + ">" + r.uid())) {
                throw new Fail(1004, "对方已将你拉黑");
            }
            s.hellos.add(r.uid() + ">" + to);
            return Reply.msg("打招呼成功");
        });
        s.api("App.User.SetAttent", r -> {
            String to = other(s, r, "touid");
            String k = r.uid() + ">" + to;
            boolean now = !s.follows.remove(k);
            if (now) {
                s.follows.add(k);
            }
            return Reply.ok(new JSONObject(Map.of("isattent", now ? 1 : 0)));
        });
        s.api("App.User.SetBlack", r -> {
            String to = other(s, r, "touid");
            String k = r.uid() + ">" + to;
            boolean now = !s.blacks.remove(k);
            if (now) {
                s.blacks.add(k);
                s.follows.remove(k);
            }
            return Reply.ok(new JSONObject(Map.of("isblack", now ? 1 : 0)));
        });
        s.api("App.User.GetBlackList", r -> {
            r.me();
            List<JSONObject> list = new ArrayList<>();
            for (String k : s.blacks) {
                if (k.startsWith(r.uid() + ">")) {
                    list.add(s.view(s.users.get(k.substring(k.indexOf('>') + 1)), r.uid()));
                }
            }
            return Reply.page(list, r);
        });
        s.api("App.User.GetRelationList", r -> {
            r.me();
            int type = r.i("type", 1);
            List<JSONObject> list = new ArrayList<>();
            java.util.Set<String> rel = type == 3 ? s.hellos : s.follows;
            for (String k : rel) {
                String a = k.substring(0, k.indexOf('>'));
                String b = k.substring(k.indexOf('>') + 1);
                // 1: whom I follow; 2: my fans; 3: who said hello to me
                String other = type == 1 ? (a.equals(r.uid()) ? b : null) : (b.equals(r.uid()) ? a : null);
                if (other != null && s.users.containsKey(other)) {
                    list.add(s.brief(s.users.get(other), r.uid()));
                }
            }
            return Reply.page(list, r);
        });
        s.api("App.User.GetRelationInfo", r -> {
            String to = other(s, r, "touid");
            JSONObject out = new JSONObject();
            out.put("is_attention", s.follows.contains(r.uid() + ">" + to) ? 1 : 0);
            out.put("is_black", s.blacks.contains(r.uid() + ">" + to) ? 1 : 0);
            return Reply.ok(out);
        });
        s.api("App.User.GetInteractionIntimacy", r -> Reply.ok(ChatApi.intimacy(s, r.me(), other(s, r, "target_uid"))));
        s.api("App.User.GetFemaleInfo", r -> Reply.ok(femaleInfo(s, r.me())));
        s.api("App.User.GetBackWall", r -> {
            JSONObject out = new JSONObject();
            out.put("default_url", StubServer.url(r.me().getString("avatar")));
            out.put("data", s.view(r.me(), null).getJSONObject("back_wall").get("data"));
            return Reply.ok(out);
        });
        s.api("App.User.UpIntroduction", r -> {
            JSONObject me = r.me();
            String text = r.s("introduction");
            String video = r.s("introduction_video");
            if (text.isEmpty() && video.isEmpty()) {
                throw new Fail(1001, "请填写自我介绍");
            }
            me.put("introduction", text);
            if (!video.isEmpty()) {
                me.put("introduction_video", video);
                me.put("introduction_video_thumb", r.s("introduction_video_thumb"));
            }
            JSONArray award = new JSONArray();
            award(s, me, "introduction", award);
            JSONObject out = new JSONObject();
            out.put("introduction", text);
            out.put("introduction_video", StubServer.url(me.getString("introduction_video")));
            out.put("introduction_video_thumb", StubServer.url(me.getString("introduction_video_thumb")));
            out.put("complete", complete(me));
            out.put("profile_award", award);
            return Reply.ok(out);
        });
        s.api("App.User.GetLabelList", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] l : LABELS) {
                out.add(new JSONObject(Map.of("id", l[0], "name", l[1], "color", l[2])));
            }
            return Reply.ok(out.toArray());
        });
        s.api("App.User.UpLabel", r -> {
            JSONObject me = r.me();
            JSONArray labels = new JSONArray();
            for (String id : r.s("label_ids").split(",")) {
                for (String[] l : LABELS) {
                    if (l[0].equals(id.trim())) {
                        labels.add(new JSONObject(Map.of("id", l[0], "name", l[1], "color", l[2])));
                    }
                }
            }
            me.put("label_list", labels);
            return Reply.msg("保存成功");
        });
        s.api("App.User.GetReportClass", r -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < REPORT_CLASSES.length; i++) {
                // the last class ("other") is id 0: the app asks for a reason and evidence for it
                out.add(new JSONObject(Map.of("id", i + 1 < REPORT_CLASSES.length ? i + 1 : 0, "name", REPORT_CLASSES[i])));
            }
            return Reply.ok(out.toArray());
        });
        s.api("App.User.setReport", r -> {
            String to = other(s, r, "touid");
            if (r.s("content").isEmpty()) {
                throw new Fail(1001, "请填写举报内容");
            }
            JSONObject rep = new JSONObject();
            rep.put("uid", r.uid());
            rep.put("touid", to);
            rep.put("content", r.s("content"));
            rep.put("image", r.s("image"));
            rep.put("video", r.s("video"));
            rep.put("addtime", StubServer.now());
            reports.add(rep);
            return Reply.msg("举报成功");
        });
        s.api("App.User.SetFeedback", r -> {
            r.me();
            if (r.s("content").isEmpty()) {
                throw new Fail(1001, "请填写反馈内容");
            }
            feedback.add(new JSONObject(Map.of("uid", r.uid(), "content", r.s("content"))));
            return Reply.msg("反馈成功，感谢您的建议");
        });
        s.api("App.User.SetTeenagerPassword", r -> {
            String pw = r.s("password");
            if (!pw.matches("\\d{4}")) {
                throw new Fail(1001, "请输入4位数字密码");
            }
            r.me().put("teen_password", pw);
            return Reply.msg("青少年模式已开启");
        });
        s.api("App.User.CloseTeenager", r -> {
            JSONObject me = r.me();
            if (me.getString("teen_password").isEmpty() || !me.getString("teen_password").equals(r.s("password"))) {
                throw new Fail(1001, "密码错误");
            }
            me.put("teen_password", "");
            return Reply.msg("青少年模式已关闭");
        });
        s.api("App.User.SetWxOpenId", r -> {
            if (r.s("code").isEmpty()) {
                throw new Fail(1001, "授权失败");
            }
            String openid = "o" + StubServer.hash(r.s("code").getBytes()).substring(0, 20);
            r.me().put("openid", openid);
            return Reply.ok(new JSONObject(Map.of("openid", openid)));
        });

        // ---- certification ----
        s.api("App.Auth.GetAuthInfo", r -> {
            JSONObject me = r.me();
            JSONObject out = new JSONObject();
            out.put("isauth", me.getIntValue("isauth"));
            out.put("sex_auth_status", me.getIntValue("sex_auth_status"));
            out.put("is_mobile_auth", me.getIntValue("is_mobile_auth"));
            out.put("is_email_auth", me.getIntValue("is_email_auth"));
            return Reply.ok(out);
        });
        s.api("App.Auth.GetSexAuthInfo", r -> {
            JSONObject me = r.me();
            int st = me.getIntValue("sex_auth_status");
            JSONObject out = new JSONObject();
            out.put("photo", StubServer.url(me.getString("sex_auth_photo")));
            out.put("status", st);
            out.put("status_name", st == -1 ? "未认证" : st == 0 ? "审核中" : st == 1 ? "已认证" : "未通过");
            out.put("reason", me.getString("sex_auth_reason") == null ? "" : me.getString("sex_auth_reason"));
            out.put("avatar_thumb", StubServer.url(me.getString("avatar")));
            return Reply.ok(out);
        });
        s.api("App.Auth.FemaleAuth", r -> {
            JSONObject me = r.me();
            if (r.s("photo").isEmpty()) {
                throw new Fail(1001, "请上传认证照片");
            }
            if (me.getIntValue("sex_auth_status") == 1) {
                throw new Fail(1002, "已认证");
            }
            me.put("sex_auth_photo", r.s("photo"));
            me.put("sex_auth_status", 0);
            me.put("sex_auth_reason", "");
            return Reply.msg("提交成功，请等待审核");
        });
        s.api("App.Auth.MobileAuth", r -> contactAuth(s, r, r.s("mobile"), "mobile"));
        s.api("App.Auth.EmailAuth", r -> contactAuth(s, r, r.s("email"), "email"));
        s.api("App.RealAuth.GetInfo", r -> {
            JSONObject me = r.me();
            JSONObject rn = realNames.get(r.uid());
            JSONObject out = new JSONObject();
            String card = rn == null ? "" : rn.getString("id_card");
            out.put("name", rn == null ? "" : rn.getString("name"));
            out.put("id_card", card.length() > 8 ? card.substring(0, 4) + "**********" + card.substring(card.length() - 4) : card);
            out.put("is_auth", String.valueOf(me.getIntValue("isauth")));
            out.put("is_face", rn == null ? 0 : rn.getIntValue("is_face"));
            return Reply.ok(out);
        });
        s.api("App.RealAuth.GetSign", r -> {
            r.me();
            JSONObject out = new JSONObject();
            out.put("order_no", "ocr" + s.newId());
            out.put("app_id", "stub_app");
            out.put("version", "1.0.0");
            out.put("nonce", s.randomHex(16));
            out.put("sign", s.randomHex(20));
            return Reply.ok(out);
        });
        s.api("App.RealAuth.UploadIdCard", r -> {
            JSONObject me = r.me();
            if (!r.s("id_card").matches("\\d{17}[\\dXx]") || r.s("name").isEmpty()) {
                throw new Fail(1001, "身份证信息有误");
            }
            JSONObject rn = new JSONObject();
            for (String k : new String[]{"id_card", "name", "authority", "valid_date", "sex"}) {
                rn.put(k, r.s(k));
            }
            rn.put("front", r.s("front_crop").length());
            rn.put("back", r.s("back_crop").length());
            rn.put("is_face", 0);
            realNames.put(r.uid(), rn);
            me.put("isauth", 0);
            return Reply.msg("上传成功");
        });
        s.api("App.RealAuth.GetFaceSign", r -> {
            r.me();
            JSONObject rn = realNames.get(r.uid());
            if (rn == null) {
                throw new Fail(1001, "请先上传身份证");
            }
            JSONObject out = new JSONObject();
            out.put("face_id", "face" + s.newId());
            out.put("order_no", "order" + s.newId());
            out.put("app_id", "stub_app");
            out.put("version", "1.0.0");
            out.put("nonce", s.randomHex(16));
            out.put("sign", s.randomHex(20));
            out.put("license", "stub-license");
            rn.put("face_sign", out.getString("sign"));
            return Reply.ok(out);
        });
        s.api("App.RealAuth.UpdateStatus", r -> {
            JSONObject me = r.me();
            JSONObject rn = realNames.get(r.uid());
            if (rn == null || r.s("sign").isEmpty() || !r.s("sign").equals(rn.getString("face_sign"))) {
                throw new Fail(1001, "人脸核身校验失败");
            }
            rn.put("is_face", 1);
            me.put("isauth", 1);
            JSONArray award = new JSONArray();
            award(s, me, "real_name", award);
            return award.isEmpty() ? Reply.msg("认证成功") : Reply.msg("认证成功", award.get(0));
        });
    }

    static Reply contactAuth(StubServer s, Req r, String account, String kind) {
        JSONObject me = r.me();
        if (account.isEmpty() || !r.s("code").equals(s.codes.get(account))) {
            throw new Fail(1002, "验证码错误");
        }
        String owner = s.accounts.get(account);
        if (owner != null && !owner.equals(r.uid())) {
            throw new Fail(1003, "该账号已被绑定");
        }
        s.codes.remove(account);
        s.accounts.put(account, r.uid());
        me.put(kind.equals("mobile") ? "mobile" : "user_email", account);
        me.put(kind.equals("mobile") ? "is_mobile_auth" : "is_email_auth", 1);
        JSONArray award = new JSONArray();
        award(s, me, kind, award);
        return award.isEmpty() ? Reply.msg("认证成功") : Reply.msg("认证成功", award.get(0));
    }

    /** The id of another existing user named by param, or a failure. */
    static String other(StubServer s, Req r, String param) {
        r.me();
        String to = r.s(param);
        s.userOr404(to);
        if (to.equals(r.uid())) {
            throw new Fail(1006, "不能对自己操作");
        }
        return to;
    }

    static JSONObject homeUser(StubServer s, JSONObject u, String viewer) {
        JSONObject h = s.brief(u, viewer);
        h.put("introduction", u.getString("introduction"));
        h.put("current_status", u.getIntValue("current_status"));
        h.put("is_new", StubServer.now() - u.getLongValue("addtime") < 7 * 86400 ? 1 : 0);
        h.put("is_say_hello", s.hellos.contains(viewer + ">" + u.getString("id")) ? 1 : 0);
        h.put("is_mobile_auth", u.getIntValue("is_mobile_auth"));
        h.put("is_email_auth", u.getIntValue("is_email_auth"));
        return h;
    }

    static void setBirthday(JSONObject u, String value) {
        String day = value;
        if (value.matches("\\d{9,13}")) {
            long t = Long.parseLong(value);
            day = StubServer.date(value.length() > 11 ? t / 1000 : t, "yyyy-MM-dd");
        }
        if (!day.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return;
        }
        String[] p = day.split("-");
        int y = Integer.parseInt(p[0]);
        int m = Integer.parseInt(p[1]);
        int d = Integer.parseInt(p[2]);
        java.time.LocalDate b = java.time.LocalDate.of(y, m, d);
        u.put("birthday", b.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
        u.put("age", java.time.Period.between(b, java.time.LocalDate.now()).getYears());
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
        int[] edges = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        u.put("constellation", signs[d < edges[m - 1] ? m - 1 : m % 12]);
    }

    static boolean filled(JSONObject u, String part) {
        switch (part) {
            case "base_info":
                return !u.getString("height").isEmpty() && !u.getString("weight").isEmpty()
                        && !u.getString("job_title").isEmpty() && !u.getString("city").isEmpty();
            case "back_wall":
                return !u.getJSONArray("back_wall").isEmpty();
            case "introduction":
                return !u.getString("introduction").isEmpty() || !u.getString("introduction_video").isEmpty();
            default:
                return u.getString(part) != null && !u.getString(part).isEmpty();
        }
    }

    /** Profile completeness in percent. */
    static int complete(JSONObject u) {
        String[] parts = {"avatar", "signature", "audio", "base_info", "introduction", "back_wall", "mbti"};
        int n = 0;
        for (String p : parts) {
            if (filled(u, p)) {
                n++;
            }
        }
        return n * 100 / parts.length;
    }

    /** Coins still to be earned for a part. */
    static int left(JSONObject u, String part) {
        return u.getBooleanValue("award_" + part) ? 0 : (int) AWARDS.get(part)[1];
    }

    /** Pays a part's one-time reward once it is done, adding {name, amount, field} to the list. */
    static void award(StubServer s, JSONObject u, String part, JSONArray into) {
        boolean done = part.equals("mobile") ? u.getIntValue("is_mobile_auth") == 1
                : part.equals("email") ? u.getIntValue("is_email_auth") == 1
                : part.equals("real_name") ? u.getIntValue("isauth") == 1 : filled(u, part);
        if (!done || u.getBooleanValue("award_" + part)) {
            return;
        }
        Object[] a = AWARDS.get(part);
        u.put("award_" + part, true);
        s.credit(u, (int) a[1], "完善资料奖励：" + a[0]);
        JSONObject o = new JSONObject();
        o.put("name", a[0]);
        o.put("amount", a[1]);
        o.put("field", part);
        into.add(o);
    }

    static JSONObject femaleInfo(StubServer s, JSONObject me) {
        JSONObject f = new JSONObject();
        String day = StubServer.date(StubServer.now(), "yyyy-MM-dd");
        int level = me.getIntValue("level_anchor");
        f.put("avatar", StubServer.url(me.getString("avatar")));
        f.put("avatar_thumb", StubServer.url(me.getString("avatar")));
        f.put("current_status", me.getIntValue("current_status"));
        f.put("exchange_chat_fee", String.valueOf(ChatApi.CHAT_FEE));
        f.put("exchange_rate", String.valueOf(MoneyApi.VOTES_PER_YUAN));
        f.put("exchange_video_fee", me.getString("video_value"));
        f.put("exchange_voice_fee", me.getString("voice_value"));
        f.put("issex_auth", me.getIntValue("issex_auth"));
        f.put("level", String.valueOf(level));
        f.put("manual_review_time", "24小时");
        f.put("max_gift_price", ChatApi.maxGiftPrice());
        f.put("max_month_income_amount", "20000");
        f.put("month_income", String.valueOf(me.getIntValue("month_income_amount") / MoneyApi.VOTES_PER_YUAN));
        f.put("next_level", String.valueOf(level + 1));
        int next = level * 1000;
        f.put("next_level_amount", String.valueOf(next));
        int total = me.getIntValue("votestotal");
        f.put("upgrade_diff_amount", String.valueOf(Math.max(0, next - total)));
        f.put("upgrade_progress", Math.min(100, total * 100 / next));
        f.put("sex_auth_status", me.getIntValue("sex_auth_status"));
        f.put("symbol_currency", "¥");
        f.put("today_income", String.valueOf(day.equals(me.getString("income_day")) ? me.getIntValue("today_income") : 0));
        return f;
    }
}

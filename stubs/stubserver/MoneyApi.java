// Stands in for the backend's Charge, MemberCenter, Cash and Invite services. Orders stay unpaid
// until a test calls StubServer.markOrderPaid; withdrawals wait for review.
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

/**
 * Answers the coin, membership, withdrawal and agent endpoints from fixed price tables and static
 * in-memory collections, so every StubServer in the JVM shares one set of orders, cards,
 * withdrawals and earnings. getThirdOrder only records an order with status 0. markPaid then moves
 * it to status 1 once and either credits coins (item coins plus bonus) or extends vip_expire from
 * the later of now and the current expiry. It also pays an inviter who is an agent 5 + 5×level
 * percent of the price; a 98-yuan order under a level-1 agent gives 98×10/100 = 9. A withdrawal
 * deducts the votes as soon as it is filed.
 */
final class MoneyApi {
    static final int VOTES_PER_YUAN = 1;  // the app shows votes as money (MyIncomeActivity "balance (yuan)")
    static final int INVITE_REWARD = 20;
    static final int MIN_WITHDRAW = 10;  // yuan
    /** Coin items: id, coins, price (yuan), bonus coins. */
    static final int[][] ITEMS = {{1, 60, 6, 0}, {2, 300, 30, 10}, {3, 980, 98, 50}, {4, 1980, 198, 150}};
    /** Membership packages: id, days, price, original price. */
    static final int[][] PACKAGES = {{11, 7, 18, 30}, {12, 30, 58, 120}, {13, 90, 148, 360}};
    /** The coin bag (recharge activity): id, price, original price, coins now, coins a day, days. */
    static final int[] BAG = {21, 30, 60, 300, 20, 15};
    static final String[] BANKS = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行"};
    static final String[] AGENT_LEVELS = {"普通用户", "初级代理", "中级代理", "高级代理"};

    static final Map<String, JSONObject> orders = new LinkedHashMap<>();
    static final List<JSONObject> withdrawals = new ArrayList<>();          // newest first
    static final Map<String, List<JSONObject>> cards = new HashMap<>();     // uid -> bank cards
    static final Map<String, List<JSONObject>> memberRecords = new HashMap<>();
    static final Map<String, List<JSONObject>> earnings = new HashMap<>();  // inviter uid -> invite earnings

    private MoneyApi() {
    }

    static void register(StubServer s) {
        s.api("App.Charge.GetBalanceRules", r -> {
            JSONObject me = r.me();
            JSONArray rules = new JSONArray();
            for (int[] it : ITEMS) {
                JSONObject o = new JSONObject();
                o.put("id", String.valueOf(it[0]));
                o.put("coin", String.valueOf(it[1]));
                o.put("money", String.valueOf(it[2]));
                o.put("name", it[1] + HomeApi.COIN_NAME);
                o.put("give", String.valueOf(it[3]));
                o.put("is_give", it[3] > 0 ? 1 : 0);
                o.put("coin_paypal", String.valueOf(it[1]));
                rules.add(o);
            }
            JSONObject out = new JSONObject();
            out.put("coin", String.valueOf(me.getIntValue("coin")));
            out.put("coin_name", HomeApi.COIN_NAME);
            out.put("consumption", me.getIntValue("consumption"));
            out.put("rules", rules);
            out.put("pay_list", payList());
            out.put("recharge_activity", bag());
            return Reply.ok(out);
        });
        s.api("App.Charge.GetRechargeActivity", r -> {
            r.me();
            JSONObject out = new JSONObject();
            out.put("recharge_activity", bag());
            out.put("pay_list", payList());
            return Reply.ok(out);
        });
        s.api("App.Charge.getThirdOrder", r -> {
            JSONObject me = r.me();
            String channel = r.s("channel_code");
            if (!channel.equals("ali") && !channel.equals("ali_h5") && !channel.equals("wx")) {
                throw new Fail(1020, "不支持的支付方式");
            }
            int type = r.i("type", 0);
            String item = r.s("change_id");
            JSONObject o = new JSONObject();
            int money;
            String subject;
            if (type == 0) {
                int[] it = find(ITEMS, item);
                money = it[2];
                subject = it[1] + HomeApi.COIN_NAME;
            } else if (type == 1) {
                if (!item.equals(String.valueOf(BAG[0]))) {
                    throw new Fail(1021, "商品不存在");
                }
                money = BAG[1];
                subject = "加油包";
            } else {
                int[] pk = find(PACKAGES, item);
                money = pk[2];
                subject = pk[1] + "天视频卡";
            }
            String id = "O" + StubServer.date(StubServer.now(), "yyyyMMddHHmmss") + s.newId();
            o.put("order_id", id);
            o.put("uid", r.uid());
            o.put("type", type);
            o.put("item", item);
            o.put("money", money);
            o.put("subject", subject);
            o.put("channel", channel);
            o.put("status", 0);
            o.put("addtime", StubServer.now());
            orders.put(id, o);
            System.out.println("[stubserver] order " + id + " created unpaid (" + subject + ", " + money + " yuan, uid " + me.getString("id") + ")");
            JSONObject pay = new JSONObject();
            if (channel.equals("wx")) {
                JSONObject wx = new JSONObject(true);
                wx.put("appId", "wx0000000000000000");
                wx.put("partnerId", "0000000000");
                wx.put("prepayId", "wx" + id);
                wx.put("package", "Sign=WXPay");
                wx.put("nonceStr", s.randomHex(16));
                wx.put("timeStamp", String.valueOf(StubServer.now()));
                // The sign here is random hex. In real WeChat Pay app parameters, sign is a
                // signature the merchant server computes over the other fields, and WeChat rejects
                // one that does not match, so this payment cannot complete through WeChat.
                wx.put("sign", s.randomHex(16));
                pay.put("order_info", wx.toJSONString());
            } else {
                // This order string has no sign or sign_type, and it puts out_trade_no,
                // total_amount and subject at the top level. Alipay's app payment string carries
                // those inside biz_content and is signed by the merchant server.
                pay.put("order_info", "app_id=0000000000000000&method=alipay.trade.app.pay&out_trade_no=" + id
                        + "&total_amount=" + money + "&subject=" + subject);
            }
            pay.put("payment_url", StubServer.HOST + "/h5/pay.html?order=" + id);
            pay.put("order_id", id);
            return Reply.ok(pay);
        });
        s.api("App.Charge.MyBalance", r -> {
            JSONObject me = r.me();
            JSONObject out = new JSONObject();
            out.put("coin", String.valueOf(me.getIntValue("coin")));
            out.put("withdrawal_balance", yuan(me.getIntValue("votes")));
            out.put("non_withdraw_balance", "0");
            out.put("withdrawal_currency", yuan(me.getIntValue("votes")));  // MyCoinActivity hands it on as the withdrawable votes
            out.put("recharge_activity", bag());
            return Reply.ok(out);
        });
        s.api("App.Charge.GetNewBalance", r -> {
            JSONObject me = r.me();
            JSONObject out = new JSONObject();
            out.put("coin", String.valueOf(me.getIntValue("coin")));
            out.put("votes", yuan(me.getIntValue("votes")));
            return Reply.ok(out);
        });
        s.api("App.Charge.GetCoinBill", r -> Reply.page(s.bills.getOrDefault(r.uid(), new JSONArray()), r));
        s.api("App.MemberCenter.GetPackages", r -> {
            JSONObject me = r.me();
            JSONArray list = new JSONArray();
            for (int[] pk : PACKAGES) {
                list.add(pack(pk));
            }
            JSONObject out = new JSONObject();
            long exp = me.getLongValue("vip_expire");
            out.put("expired_date", exp > StubServer.now() ? StubServer.date(exp, "yyyy-MM-dd") : "");
            out.put("packages", list);
            out.put("pay_list", payList());
            return Reply.ok(out);
        });
        s.api("App.MemberCenter.GetMinPackage", r -> {
            r.me();
            return Reply.ok(pack(PACKAGES[0]));
        });
        s.api("App.MemberCenter.GetValidCnt", r -> {
            long exp = r.me().getLongValue("vip_expire");
            long days = exp > StubServer.now() ? (exp - StubServer.now() + 86399) / 86400 : 0;
            return Reply.ok(new JSONObject(Map.of("count", days)));
        });
        s.api("App.MemberCenter.GetRecords", r -> {
            r.me();
            return Reply.page(memberRecords.getOrDefault(r.uid(), List.of()), r);
        });

        // ---- withdrawals ----
        s.api("App.Cash.GetWithdrawMethod", r -> {
            r.me();
            // The app pays out to Alipay (1) and WeChat (3) only.
            return Reply.ok(method("ali", "支付宝", 1), method("wx", "微信", 3));
        });
        s.api("App.Cash.GetUserAccountList", r -> {
            r.me();
            return Reply.ok(cards.getOrDefault(r.uid(), List.of()).toArray());
        });
        s.api("App.Cash.ApplyWithdrawal", r -> {
            JSONObject me = r.me();
            if (me.getIntValue("isauth") != 1) {
                throw new Fail(StubServer.CODE_NOT_AUTH, "请先完成实名认证");
            }
            double amount;
            try {
                amount = Double.parseDouble(r.s("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            int votes = (int) Math.round(amount * VOTES_PER_YUAN);
            int type = r.i("account_type", 1);
            if (amount < MIN_WITHDRAW) {
                throw new Fail(1030, "最低提现" + MIN_WITHDRAW + "元");
            }
            if (votes > me.getIntValue("votes")) {
                throw new Fail(1031, "可提现余额不足");
            }
            String account;
            if (type == 1) {
                account = me.getString("alipay_account");
            } else if (type == 3) {
                account = me.getString("openid");
            } else {
                // account_id 0: the first bank card
                List<JSONObject> mine = cards.getOrDefault(r.uid(), List.of());
                JSONObject card = r.i("account_id", 0) == 0 ? (mine.isEmpty() ? null : mine.get(0)) : card(r.uid(), r.s("account_id"));
                account = card == null ? "" : card.getString("account");
            }
            if (account == null || account.isEmpty()) {
                throw new Fail(1032, "请先绑定提现账号");
            }
            me.put("votes", me.getIntValue("votes") - votes);
            JSONObject w = new JSONObject();
            w.put("id", s.newId());
            w.put("order_no", "W" + w.getString("id"));
            w.put("uid", r.uid());
            w.put("money", String.format("%.2f", amount));
            w.put("account_type", type);
            w.put("account", account);
            w.put("short_account", shortAccount(account));
            w.put("status", 0);
            w.put("status_name", "审核中");
            w.put("addtime", StubServer.date(StubServer.now(), "yyyy-MM-dd HH:mm"));
            withdrawals.add(0, w);
            return Reply.msg("提现申请已提交，请等待审核", new JSONObject(Map.of("votes", yuan(me.getIntValue("votes")))));
        });
        s.api("App.Cash.GetList", r -> {
            r.me();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject w : withdrawals) {
                if (w.getString("uid").equals(r.uid())) {
                    list.add(w);
                }
            }
            return Reply.page(list, r);
        });
        s.api("App.Cash.GetBanks", r -> {
            List<Object> list = new ArrayList<>();
            for (String b : BANKS) {
                list.add(new JSONObject(Map.of("name", b)));
            }
            return Reply.ok(list.toArray());
        });
        s.api("App.Cash.SetUserAct", r -> {
            r.me();
            checkCard(r);
            JSONObject c = new JSONObject();
            c.put("id", s.newId());
            fillCard(c, r);
            cards.computeIfAbsent(r.uid(), k -> new ArrayList<>()).add(c);
            return Reply.msg("添加成功", new JSONObject(Map.of("id", c.getString("id"), "short_account", c.getString("short_account"))));
        });
        s.api("App.Cash.UpUserAct", r -> {
            r.me();
            JSONObject c = card(r.uid(), r.s("id"));
            if (c == null) {
                throw new Fail(1033, "账号不存在");
            }
            checkCard(r);
            fillCard(c, r);
            return Reply.msg("修改成功", new JSONObject(Map.of("short_account", c.getString("short_account"))));
        });
        s.api("App.Cash.DelUserAccount", r -> {
            r.me();
            JSONObject c = card(r.uid(), r.s("id"));
            if (c == null) {
                throw new Fail(1033, "账号不存在");
            }
            cards.get(r.uid()).remove(c);
            return Reply.msg("删除成功");
        });
        s.api("App.Cash.GetTotalProfit", r -> Reply.ok(new JSONObject(Map.of("total_profit", yuan(r.me().getIntValue("votes"))))));
        s.api("App.Cash.GetWxConfirmReceipt", r -> {
            r.me();
            JSONObject w = null;
            for (JSONObject x : withdrawals) {
                if (x.getString("order_no").equals(r.s("order_no")) && x.getString("uid").equals(r.uid())) {
                    w = x;
                }
            }
            if (w == null) {
                throw new Fail(1034, "提现记录不存在");
            }
            JSONObject out = new JSONObject();
            out.put("pay_status", w.getIntValue("status"));
            out.put("status_name", w.getString("status_name"));
            out.put("mch_id", "0000000000");
            out.put("app_id", "wx0000000000000000");
            out.put("package_info", w.getIntValue("status") == 1 ? "pkg_" + w.getString("order_no") : "");
            out.put("uid", r.uid());
            return Reply.ok(out);
        });

        // ---- invite / agents ----
        s.api("App.Invite.GetStats", r -> {
            JSONObject me = r.me();
            String today = StubServer.date(StubServer.now(), "yyyy-MM-dd");
            String month = StubServer.date(StubServer.now(), "yyyy-MM");
            int total = 0, todayCnt = 0, monthCnt = 0, todayEarn = 0, monthEarn = 0, allEarn = 0;
            for (JSONObject u : s.users.values()) {
                if (r.uid().equals(u.getString("invite_uid"))) {
                    String d = StubServer.date(u.getLongValue("invite_time"), "yyyy-MM-dd");
                    total++;
                    todayCnt += d.equals(today) ? 1 : 0;
                    monthCnt += d.startsWith(month) ? 1 : 0;
                }
            }
            for (JSONObject e : earnings.getOrDefault(r.uid(), List.of())) {
                int a = e.getIntValue("reward_amount");
                allEarn += a;
                todayEarn += e.getString("add_date").equals(today) ? a : 0;
                monthEarn += e.getString("add_date").startsWith(month) ? a : 0;
            }
            int withdrawn = 0;
            for (JSONObject w : withdrawals) {
                if (w.getString("uid").equals(r.uid())) {
                    withdrawn += (int) w.getDoubleValue("money");
                }
            }
            JSONObject out = new JSONObject();
            out.put("user_level", me.getIntValue("agent_level"));
            out.put("level", me.getIntValue("agent_level"));
            out.put("level_name", AGENT_LEVELS[me.getIntValue("agent_level")]);
            out.put("total_invite_cnt", total);
            out.put("today_invite_cnt", todayCnt);
            out.put("month_invite_cnt", monthCnt);
            out.put("today_earnings", String.valueOf(todayEarn));
            out.put("month_earnings", String.valueOf(monthEarn));
            out.put("total_income", String.valueOf(allEarn));
            out.put("withdrawal_balance", yuan(me.getIntValue("votes")));
            out.put("total_withdraw", String.valueOf(withdrawn));
            return Reply.ok(out);
        });
        s.api("App.Invite.GetUpgradeInfo", r -> {
            JSONObject me = r.me();
            int level = me.getIntValue("agent_level");
            int next = Math.min(level + 1, AGENT_LEVELS.length - 1);
            int need = next * 10;
            int have = invitees(s, r.uid());
            JSONObject out = new JSONObject();
            out.put("curr_level_name", AGENT_LEVELS[level]);
            out.put("next_level_name", AGENT_LEVELS[next]);
            out.put("next_rule", "累计邀请" + need + "人");
            out.put("diff_content", have >= need ? "已满足升级条件" : "还差" + (need - have) + "人");
            out.put("percent", Math.min(100, have * 100 / need));
            return Reply.ok(out);
        });
        s.api("App.Invite.UpgradeAgent", r -> {
            JSONObject me = r.me();
            int level = me.getIntValue("agent_level");
            if (level == 0) {
                throw new Fail(1040, "请先申请成为代理");
            }
            if (level + 1 >= AGENT_LEVELS.length || invitees(s, r.uid()) < (level + 1) * 10) {
                throw new Fail(1041, "未满足升级条件");
            }
            me.put("agent_level", level + 1);
            return Reply.msg("升级成功", new JSONObject(Map.of("status_name", AGENT_LEVELS[level + 1])));
        });
        s.api("App.Invite.ApplyAgent", r -> {
            JSONObject me = r.me();
            if (me.getIntValue("agent_level") == 0) {
                me.put("agent_level", 1);
                me.put("agent_status", 1);
            }
            return Reply.msg("申请成功", new JSONObject(Map.of("status_name", AGENT_LEVELS[me.getIntValue("agent_level")])));
        });
        s.api("App.Invite.GetAgentLevelRules", r -> {
            JSONObject me = r.me();
            JSONArray rules = new JSONArray();
            for (int i = 1; i < AGENT_LEVELS.length; i++) {
                JSONObject o = new JSONObject();
                o.put("level", i);
                o.put("name", AGENT_LEVELS[i]);
                o.put("first_rate", String.valueOf(5 + i * 5));
                o.put("second_rate", String.valueOf(2 + i));
                o.put("third_rate", String.valueOf(i));
                rules.add(o);
            }
            int level = me.getIntValue("agent_level");
            // status 1: the button applies (level 0) or upgrades; 0: nothing to do yet
            boolean top = level + 1 >= AGENT_LEVELS.length;
            boolean canUpgrade = !top && invitees(s, r.uid()) >= (level + 1) * 10;
            JSONObject out = new JSONObject();
            out.put("level", level);
            out.put("name", AGENT_LEVELS[level]);
            out.put("notes", "邀请好友注册并充值，即可获得分成奖励");
            out.put("status", level == 0 || canUpgrade ? 1 : 0);
            out.put("status_name", level == 0 ? "申请成为代理" : canUpgrade ? "立即升级" : top ? "已是最高等级" : "未满足升级条件");
            out.put("rules", rules);
            return Reply.ok(out);
        });
        s.api("App.Invite.GetInvitationEarnings", r -> {
            r.me();
            String from = r.s("start_date");
            String to = r.s("end_date");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject e : earnings.getOrDefault(r.uid(), List.of())) {
                String d = e.getString("add_date");
                if ((from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0)) {
                    list.add(e);
                }
            }
            return Reply.page(list, r);
        });
    }

    /** Called at registration with an invite code: the inviter gets the invite reward. */
    static void invited(StubServer s, JSONObject inviter, JSONObject invitee) {
        s.credit(inviter, INVITE_REWARD, "邀请好友奖励");
        earning(inviter, invitee, INVITE_REWARD);
    }

    static void earning(JSONObject inviter, JSONObject invitee, int amount) {
        JSONObject e = new JSONObject();
        e.put("add_date", StubServer.date(StubServer.now(), "yyyy-MM-dd"));
        e.put("invitee_id", invitee.getString("id"));
        e.put("level", 1);
        e.put("reward_amount", amount);
        e.put("user_nickname", invitee.getString("user_nickname"));
        earnings.computeIfAbsent(inviter.getString("id"), k -> new ArrayList<>()).add(0, e);
    }

    static boolean markPaid(StubServer s, String orderId) {
        JSONObject o = orders.get(orderId);
        if (o == null || o.getIntValue("status") != 0) {
            return false;
        }
        o.put("status", 1);
        o.put("paytime", StubServer.now());
        JSONObject u = s.users.get(o.getString("uid"));
        int type = o.getIntValue("type");
        if (type == 0) {
            int[] it = find(ITEMS, o.getString("item"));
            s.credit(u, it[1] + it[3], "充值" + it[1] + HomeApi.COIN_NAME + (it[3] > 0 ? "（赠送" + it[3] + "）" : ""));
        } else if (type == 1) {
            s.credit(u, BAG[3], "加油包");
        } else {
            int[] pk = find(PACKAGES, o.getString("item"));
            long base = Math.max(StubServer.now(), u.getLongValue("vip_expire"));
            u.put("vip_expire", base + pk[1] * 86400L);
            u.put("isvip", 1);
            JSONObject rec = new JSONObject();
            long t = StubServer.now();
            rec.put("desc", pk[1] + "天视频卡");
            rec.put("amount", String.valueOf(pk[2]));
            rec.put("coin", "");
            rec.put("status", 1);
            rec.put("status_name", "已支付");
            rec.put("add_time", StubServer.date(t, "yyyy-MM-dd HH:mm:ss"));
            rec.put("add_date", StubServer.date(t, "yyyy-MM-dd"));
            memberRecords.computeIfAbsent(u.getString("id"), k -> new ArrayList<>()).add(0, rec);
        }
        JSONObject inviter = s.users.get(u.getString("invite_uid"));
        if (inviter != null && inviter.getIntValue("agent_level") > 0) {
            int share = o.getIntValue("money") * VOTES_PER_YUAN * (5 + inviter.getIntValue("agent_level") * 5) / 100;
            s.earn(inviter, share);
            earning(inviter, u, share);
        }
        System.out.println("[stubserver] order " + orderId + " marked paid");
        return true;
    }

    static int invitees(StubServer s, String uid) {
        int n = 0;
        for (JSONObject u : s.users.values()) {
            n += uid.equals(u.getString("invite_uid")) ? 1 : 0;
        }
        return n;
    }

    static int[] find(int[][] table, String id) {
        for (int[] row : table) {
            if (String.valueOf(row[0]).equals(id)) {
                return row;
            }
        }
        throw new Fail(1021, "商品不存在");
    }

    static String yuan(int votes) {
        return String.valueOf(votes / VOTES_PER_YUAN);
    }

    static JSONArray payList() {
        JSONArray l = new JSONArray();
        l.add(method("ali", "支付宝", 1));
        l.add(method("wx", "微信支付", 3));
        l.add(method("ali_h5", "支付宝网页支付", 1));
        return l;
    }

    static JSONObject method(String code, String name, int accountType) {
        JSONObject o = new JSONObject();
        o.put("id", code);
        o.put("channel_code", code);
        o.put("name", name);
        o.put("account_type", accountType);
        return o;
    }

    static JSONObject bag() {
        JSONObject b = new JSONObject();
        b.put("id", String.valueOf(BAG[0]));
        b.put("name", "加油包");
        b.put("description", "立得" + BAG[3] + HomeApi.COIN_NAME + "，连续" + BAG[5] + "天每天再领" + BAG[4]);
        b.put("current_price", String.valueOf(BAG[1]));
        b.put("original_price", String.valueOf(BAG[2]));
        b.put("get_now", String.valueOf(BAG[3]));
        b.put("daily_rebate", String.valueOf(BAG[4]));
        b.put("duration_day", String.valueOf(BAG[5]));
        return b;
    }

    static JSONObject pack(int[] pk) {
        JSONObject o = new JSONObject();
        o.put("id", String.valueOf(pk[0]));
        o.put("duration_day", String.valueOf(pk[1]));
        o.put("price", String.valueOf(pk[2]));
        o.put("original_price", String.valueOf(pk[3]));
        o.put("average_price", String.format("%.1f", pk[2] / (double) pk[1]));
        o.put("saved_amount", String.valueOf(pk[3] - pk[2]));
        o.put("daily_rebate", "0");
        return o;
    }

    static JSONObject card(String uid, String id) {
        for (JSONObject c : cards.getOrDefault(uid, List.of())) {
            if (c.getString("id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    static void checkCard(Req r) {
        if (!r.s("account").matches("\\d{12,19}") || r.s("name").isEmpty() || r.s("account_bank").isEmpty()) {
            throw new Fail(1035, "请填写正确的银行卡信息");
        }
    }

    static void fillCard(JSONObject c, Req r) {
        c.put("account", r.s("account"));
        c.put("name", r.s("name"));
        c.put("account_bank", r.s("account_bank"));
        c.put("short_account", shortAccount(r.s("account")));
        c.put("addtime", StubServer.date(StubServer.now(), "yyyy-MM-dd"));
    }

    static String shortAccount(String account) {
        return account.length() > 4 ? "****" + account.substring(account.length() - 4) : account;
    }
}

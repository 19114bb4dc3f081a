/*
 * Drives the wallet screen and its coin bill against the stub server, taking expected values
 * straight from the server's data. The first test checks the balance, the subtitle and the
 * video-card line, then checks that the withdraw button passes the user's votes on. The second
 * test seeds more paid orders than one page holds, then follows the bill from the recharge screen
 * through one load-more.
 */
package com.online.main.activity;

import static com.online.main.activity.MoneyScreens.openNext;
import static com.online.main.activity.MoneyScreens.withText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.online.common.utils.WordUtil;
import com.online.common.custom.LoadMoreListener;
import com.online.common.http.HttpCallback;
import com.online.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.AppApi;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** My coins (male wallet) and its coin bill. */
@RunWith(AppTestRunner.class)
public class MyCoinActivityTest {

    @Test
    public void walletShowsBalanceAndVideoCards() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        StubServer server = Host.server();
        MyCoinActivity wallet = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        // balance is set once the wallet's data has arrived; reading the text views before that
        // would compare against empty views.
        Host.await(() -> wallet.balance != null);
        assertEquals(String.valueOf(server.coins(uid)), wallet.amountText.getText().toString());
        assertEquals("加油包", wallet.subtitleText.getText().toString());
        long expire = JSON.parseObject(server.userJson(uid)).getLongValue("vip_expire");
        long now = System.currentTimeMillis() / 1000;
        // Remaining days round up. With expire - now = 90000 s, (90000 + 86399) / 86400 = 2, so a
        // part day counts as a whole day. An expiry at or before now selects the not-available
        // text.
        String cards = expire > now
                ? String.format(WordUtil.getString(R.string.video_card_num), (expire - now + 86399) / 86400)
                : WordUtil.getString(R.string.video_card_not_available);
        // This line is awaited rather than asserted, so it may fill in after balance is already
        // set.
        Host.await(() -> cards.equals(wallet.extraText.getText().toString()));

        wallet.findViewById(R.id.tv_withdraw).performClick();
        Intent withdraw = Host.nextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(String.valueOf(server.votes(uid)), withdraw.getStringExtra("votes"));
    }

    @Test
    public void coinBillListsPaidRechargesPageByPage() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        StubServer server = Host.server();
        for (int i = 0; i < 21; i++) {   // more than a page of bills
            String[] reply = new String[1];
            // Each round creates an order through the app's API and waits for its reply. It then
            // marks the order paid, so the order counts as a paid recharge in the bill.
            AppApi.getThirdOrder("ali", 1, 0, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    reply[0] = info[0];
                }
            });
            Host.await(() -> reply[0] != null);
            StubServer.markOrderPaid(JSON.parseObject(reply[0]).getString("order_id"));
        }

        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        recharge.findViewById(R.id.tv_revenue_and_expenditure).performClick();
        RevenueAndExpenditureActivity bill = openNext(RevenueAndExpenditureActivity.class).get();
        // The first page holds 20 of the 21 seeded bills; the 21st arrives only through the
        // load-more call below.
        Host.await(() -> bill.billList.size() == 20);
        Host.await(() -> withText(bill.getWindow().getDecorView(), "充值60金币") != null);
        // what the list's SmartRefreshLayout calls when scrolled to the end
        new LoadMoreListener(bill.refreshView).onLoadMore((SmartRefreshLayout) bill.refreshView.getChildAt(0));
        Host.await(() -> bill.billList.size() > 20);
    }
}

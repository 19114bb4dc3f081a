/*
 * Drives the recharge screens reached from My coins against the stub server. Orders are checked
 * through the server's newest-order record rather than through screen state. Each test starts
 * signed in, with the wallet open and its balance loaded. nextOrder turns an asynchronous purchase
 * into a wait for a new order id. Coins change only when a test marks an order paid.
 */
package com.online.main.activity;

import static com.online.main.activity.MoneyScreens.clearToast;
import static com.online.main.activity.MoneyScreens.latestDialog;
import static com.online.main.activity.MoneyScreens.openNext;
import static com.online.main.activity.MoneyScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.AppResources;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/** Coins from My coins: recharge packages and the coin bag; orders stay unpaid until marked paid. */
@RunWith(AppTestRunner.class)
public class RechargeActivityTest {
    /**
     * Shared by the helpers and the tests, and set up again by signIn before every test.
     */
    StubServer server;
    String uid;
    MyCoinActivity wallet;

    @Before
    public void signIn() throws Exception {
        uid = Host.signIn("13800000004", "mobile");
        server = Host.server();
        wallet = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        Host.await(() -> wallet.balance != null);
    }

    /** The user's newest order on the server, or null. */
    JSONObject lastOrder() {
        String json = server.lastOrderJson(uid);
        // Parses afresh on each call, so callers always see the server's current newest order.
        return json == null ? null : JSON.parseObject(json);
    }

    /** Waits for an order newer than the one given (null: any). */
    JSONObject nextOrder(JSONObject before) throws InterruptedException {
        String old = before == null ? "" : before.getString("order_id");
        // lastOrder is read twice per check, and each read queries the server again.
        Host.await(() -> lastOrder() != null && !lastOrder().getString("order_id").equals(old));
        return lastOrder();
    }

    @Test
    public void rechargeOrderStaysUnpaidUntilPaidThenBalanceShowsCoins() throws Exception {
        int coins = server.coins(uid);
        JSONObject before = lastOrder();
        wallet.findViewById(R.id.tv_recharge).performClick();
        ActivityController<RechargeActivity> c = openNext(RechargeActivity.class);
        RechargeActivity screen = c.get();
        Host.await(() -> screen.rechargeBean != null);
        assertEquals(String.valueOf(coins), screen.balanceText.getText().toString());

        screen.recyclerView.getChildAt(1).performClick();   // 300 coins, 10 given
        screen.findViewById(R.id.fl_confirm_pay).performClick();
        latestDialog().findViewById(R.id.fl_confirm).performClick();   // first channel: Alipay
        JSONObject order = nextOrder(before);
        // Row 1 is ordered as item "2", a recharge of type 0 with status 0. The balance stays
        // unchanged until payment.
        assertEquals("2", order.getString("item"));
        assertEquals(0, order.getIntValue("type"));
        assertEquals(0, order.getIntValue("status"));
        assertEquals(coins, server.coins(uid));
        // Alipay's served SDK finds no wallet app: the code only logs the unfinished result
        Host.await(() -> !ShadowLog.getLogsForTag("RechargeActivity").isEmpty());
        assertNotEquals("handleMessage: 9000", ShadowLog.getLogsForTag("RechargeActivity").get(0).msg);

        StubServer.markOrderPaid(order.getString("order_id"));
        // Pausing and resuming the screen brings the balance back from the server. It should then
        // read coins + 300 + 10; for example, 50 coins before gives 360.
        c.pause().resume();
        Host.await(() -> screen.balanceText.getText().toString().equals(String.valueOf(coins + 310)));
    }

    @Test
    public void coinBagFromMyCoinsIsOrderedWithTypeOne() throws Exception {
        JSONObject before = lastOrder();
        wallet.findViewById(R.id.cl_rl2).performClick();
        RechargeActActivity screen = openNext(RechargeActActivity.class).get();
        // rechargeActivity is the loaded coin bag offer; the screen's name text must show the same
        // subtitle as the wallet.
        Host.await(() -> screen.rechargeActivity != null);
        assertEquals("加油包", screen.nameText.getText().toString());
        screen.findViewById(R.id.fl_confirm_pay).performClick();
        latestDialog().findViewById(R.id.fl_confirm).performClick();
        JSONObject order = nextOrder(before);
        assertEquals(1, order.getIntValue("type"));
        // A coin bag order carries type 1 and the offer's changeId as its item, unlike type 0
        // recharges.
        assertEquals(String.valueOf(screen.changeId), order.getString("item"));
        assertEquals(0, order.getIntValue("status"));
    }

    @Test
    public void payingNeedsAnAmountAndWeChatNeedsItsApp() throws Exception {
        JSONObject before = lastOrder();
        wallet.findViewById(R.id.tv_recharge).performClick();
        RechargeActivity screen = openNext(RechargeActivity.class).get();
        Host.await(() -> screen.rechargeBean != null);

        clearToast();
        // Confirming before any package is picked yields the choose-amount toast.
        screen.findViewById(R.id.fl_confirm_pay).performClick();
        assertEquals(WordUtil.getString(AppResources.string.place_choose_recharge_amount), toast());

        screen.recyclerView.getChildAt(0).performClick();
        screen.findViewById(R.id.fl_confirm_pay).performClick();
        android.app.Dialog dialog = latestDialog();
        RecyclerView channels = dialog.findViewById(R.id.rv_pay_method);
        // Channel rows arrive asynchronously; row 0 is the first channel and row 1 is WeChat.
        Host.await(() -> channels.getChildCount() > 1);
        channels.getChildAt(1).performClick();   // WeChat: no WeChat app here
        dialog.findViewById(R.id.fl_confirm).performClick();
        assertEquals(WordUtil.getString(AppResources.string.no_wx), toast());
        JSONObject after = lastOrder();
        // The newest order id is compared null-safely and is unchanged, so the WeChat refusal
        // created no order.
        assertEquals(before == null ? null : before.getString("order_id"), after == null ? null : after.getString("order_id"));
    }

    @Test
    public void agreementLinkKeepsItsTextBesideTheCoinBagOffer() throws Exception {
        Locale before = Locale.getDefault();
        // The locale is saved first and restored in finally, together with removing the stored
        // language preference, so later tests are unaffected.
        Locale.setDefault(Locale.CHINA);   // the recharge agreement shows in Chinese only
        try {
            wallet.findViewById(R.id.tv_recharge).performClick();
            RechargeActivity screen = openNext(RechargeActivity.class).get();
            Host.await(() -> screen.rechargeBean != null);
            String agreement = WordUtil.getString(AppResources.string.user_service_agreement);
            assertTrue(screen.agreementText.getText().toString().endsWith(agreement));
            assertFalse(screen.coinText.getText().toString().contains(agreement));
            ((Spanned) screen.agreementText.getText()).getSpans(0, 1000, ClickableSpan.class)[0].onClick(screen.agreementText);
            assertEquals(StubServer.HOST + "/h5/service.html", Host.nextStartedActivity().getStringExtra("url"));
        } finally {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("language").commit();
            Locale.setDefault(before);
        }
    }
}

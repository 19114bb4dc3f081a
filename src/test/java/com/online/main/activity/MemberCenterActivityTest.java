/*
 * Reaches MemberCenterActivity from MyCoinActivity's member link and waits until its package list
 * has rows. One test orders with a channel chosen and the agreement ticked, sees the order stay
 * unpaid, and marks it paid on the stub server. It then follows the shown expiry until the
 * membership lapses and finds the package in the records list. The other test checks that a
 * missing channel or an unticked agreement only shows a toast and creates no order.
 */
package com.online.main.activity;

import static com.online.main.activity.MoneyScreens.clearToast;
import static com.online.main.activity.MoneyScreens.openNext;
import static com.online.main.activity.MoneyScreens.toast;
import static com.online.main.activity.MoneyScreens.withText;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.AppResources;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/** The video-call membership from My coins: packages, an unpaid order, then a paid one that expires. */
@RunWith(AppTestRunner.class)
public class MemberCenterActivityTest {
    /**
     * Filled by open() before each test; center keeps the controller so that tests can pause and
     * resume the screen.
     */
    StubServer server;
    String uid;
    ActivityController<MemberCenterActivity> center;

    @Before
    public void open() throws Exception {
        uid = Host.signIn("13800000004", "mobile");
        server = Host.server();
        MyCoinActivity wallet = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        wallet.findViewById(R.id.tv_member_rule).performClick();
        center = openNext(MemberCenterActivity.class);
        // Packages load from the server asynchronously; once pay_rv has children, the list is
        // filled.
        Host.await(() -> center.get().findViewById(R.id.pay_rv) != null
                && ((androidx.recyclerview.widget.RecyclerView) center.get().findViewById(R.id.pay_rv)).getChildCount() > 0);
    }

    /**
     * The newest order the stub server holds for this user, parsed from JSON, or null when there
     * is none.
     */
    JSONObject lastOrder() {
        String json = server.lastOrderJson(uid);
        return json == null ? null : JSON.parseObject(json);
    }

    @Test
    public void packageOrderStaysUnpaidUntilPaidThenMembershipShowsUntilItExpires() throws Exception {
        MemberCenterActivity screen = center.get();
        org.junit.Assert.assertTrue(screen.findViewById(R.id.pay_rv).getGlobalVisibleRect(new android.graphics.Rect()));   // the packages show under the tabs
        // Orders are told apart by id: a new order's id must differ from the one present before
        // the click, or from an empty string if there was none.
        String before = lastOrder() == null ? "" : lastOrder().getString("order_id");
        screen.findViewById(R.id.ali_layout).performClick();
        ((CheckBox) screen.findViewById(R.id.cb)).setChecked(true);
        screen.findViewById(R.id.sure).performClick();
        Host.await(() -> lastOrder() != null && !lastOrder().getString("order_id").equals(before));
        JSONObject order = lastOrder();
        // Type 2 is the same type the records list below is read under, and status 0 is the unpaid
        // state.
        assertEquals(2, order.getIntValue("type"));
        assertEquals("11", order.getString("item"));   // the first package, preselected
        assertEquals(0, order.getIntValue("status"));
        // Alipay's served SDK finds no wallet app: the code only logs the unfinished result
        Host.await(() -> !ShadowLog.getLogsForTag("MemberCenterActivity").stream()
                .filter(l -> l.msg.startsWith("handleMessage")).findAny().isEmpty());
        TextView expiry = screen.findViewById(R.id.end_tv);
        assertEquals(WordUtil.getString(AppResources.string.no_video_membership), expiry.getText().toString());

        // After the order is marked paid, a pause and resume makes the screen load membership
        // again. The shown expiry then ends with the expired resource string.
        StubServer.markOrderPaid(order.getString("order_id"));
        center.pause().resume();
        Host.await(() -> expiry.getText().toString().endsWith(WordUtil.getString(AppResources.string.expired)));

        // once its expiry has passed, the membership reads as none, on the screen and the server
        server.setVipExpire(uid, System.currentTimeMillis() / 1000 - 60);
        center.pause().resume();
        Host.await(() -> expiry.getText().toString().equals(WordUtil.getString(AppResources.string.no_video_membership)));
        // The server also reports isvip as 0 for the lapsed membership.
        assertEquals(0, JSON.parseObject(server.userJson(uid)).getIntValue("isvip"));

        // the records list (type 2) shows the paid package
        screen.findViewById(R.id.tv_revenue_and_expenditure).performClick();
        RevenueAndExpenditureActivity records = openNext(RevenueAndExpenditureActivity.class).get();
        Host.await(() -> withText(records.getWindow().getDecorView(), "7天视频卡") != null);
    }

    @Test
    public void payingNeedsAChannelAndTheAgreement() throws Exception {
        MemberCenterActivity screen = center.get();
        String before = lastOrder() == null ? "" : lastOrder().getString("order_id");
        ((CheckBox) screen.findViewById(R.id.cb)).setChecked(true);
        clearToast();
        // With the agreement ticked but no channel chosen, the channel prompt is the toast shown.
        screen.findViewById(R.id.sure).performClick();
        assertEquals(WordUtil.getString(AppResources.string.select_payment_channel), toast());

        screen.findViewById(R.id.ali_layout).performClick();
        ((CheckBox) screen.findViewById(R.id.cb)).setChecked(false);
        screen.findViewById(R.id.sure).performClick();
        // With a channel chosen but the agreement unticked, the agreement prompt is shown instead.
        assertEquals(WordUtil.getString(AppResources.string.please_agree_to_the_value_added_services_agreement_first), toast());
        Host.await(() -> true);
        // Neither refused attempt created an order.
        assertEquals(before, lastOrder() == null ? "" : lastOrder().getString("order_id"));
    }
}

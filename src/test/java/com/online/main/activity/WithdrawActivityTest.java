/*
 * Drives the withdrawal flow end to end against the shared stub server: myIncome seeds the
 * account's balance and certification, signs in and opens My income, and withdraw taps through to
 * WithdrawActivity and waits until its certification info and two pay channels have loaded. Each
 * test then works the screen's widgets and checks the result both on screen and in the server's
 * user and withdrawal JSON. The account's seeded state is kept on the server between tests, so the
 * @After hook puts certification back to 0, and the test that binds accounts permanently uses its
 * own account.
 */
package com.online.main.activity;

import static com.online.main.activity.MoneyScreens.clearToast;
import static com.online.main.activity.MoneyScreens.latestDialog;
import static com.online.main.activity.MoneyScreens.openNext;
import static com.online.main.activity.MoneyScreens.shownDialog;
import static com.online.main.activity.MoneyScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** A female user's income and its withdrawal (from the Mine tab's asset entry). */
@RunWith(AppTestRunner.class)
public class WithdrawActivityTest {
    /**
     * Set by myIncome and read by restoreSeededUser, so every test must call myIncome before it
     * ends.
     */
    StubServer server;
    String uid;
    /**
     * Kept so a test can pause and resume My income after visiting later screens.
     */
    ActivityController<MyIncomeActivity> income;
    /**
     * The seeded account each test signs in with; a test may replace it before calling myIncome.
     */
    String account = "13800000001";

    /** Signs in with this income and certification, and opens My income as the Mine tab does. */
    MyIncomeActivity myIncome(int votes, int realAuth) throws Exception {
        // Host.server also clears earlier tests' tap times, so the first click of this test is not
        // taken as a double tap.
        server = Host.server();
        uid = server.uidOf(account);
        server.setVotes(uid, votes);
        server.setRealAuth(uid, realAuth);
        Host.signIn(account, "mobile");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyIncomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The balance is passed from the signed-in user bean, so it reflects the votes just set on
        // the server (120 gives "120").
        intent.putExtra("votes", CommonAppConfig.getInstance().getUserBean().getVotes());
        income = Robolectric.buildActivity(MyIncomeActivity.class, intent).setup();
        return income.get();
    }

    /**
     * Tests seed realAuth 1 for this account, and the server outlives the test, so it is set back
     * to 0 for the next test.
     */
    @After
    public void restoreSeededUser() {
        server.setRealAuth(uid, 0);
    }

    /**
     * Waits for both the certification info and exactly two channel items, because the tests read
     * authText and index channel rows 0 and 1 right away.
     */
    WithdrawActivity withdraw(MyIncomeActivity income) throws Exception {
        income.findViewById(R.id.btn_withdraw).performClick();
        WithdrawActivity screen = openNext(WithdrawActivity.class).get();
        Host.await(() -> screen.authInfo != null && screen.payChannelAdapter.items.size() == 2);
        return screen;
    }

    @Test
    public void incomeIsWithdrawnToTheBoundAlipayAccountAndWaitsForReview() throws Exception {
        MyIncomeActivity myIncome = myIncome(120, 1);
        assertEquals("120", myIncome.balanceValue.getText().toString());
        WithdrawActivity screen = withdraw(myIncome);
        assertEquals("120", screen.votes);
        assertEquals(WordUtil.getString(AppResources.string.is_auth), screen.authText.getText().toString());
        // Once the channels have loaded, the first method (Alipay) is selected by default, which
        // is why binding Alipay next is enough to withdraw.
        assertEquals(1, screen.accountType);   // the first method, Alipay

        screen.findViewById(R.id.bind_alipay_layout).performClick();
        BindAlipayActivity bind = openNext(BindAlipayActivity.class).get();
        bind.alipayAccountInput.setText("xiaoyu@example.com");
        bind.submitText.performClick();
        Host.await(bind::isFinishing);
        assertEquals("xiaoyu@example.com", JSON.parseObject(server.userJson(uid)).getString("alipay_account"));

        screen.amountInput.setText("50");
        screen.agreeCheckBox.setChecked(true);
        screen.submitButton.performClick();
        // The screen's votes drop from 120 to 70 only after the server accepts the 50 withdrawal,
        // so this waits for the reply as well as the request.
        Host.await(() -> "70".equals(screen.votes));
        assertEquals(70, server.votes(uid));
        assertTrue(screen.availableText.getText().toString().contains("70"));
        // Index 0 is taken as the newest record; the amount comes back with two decimals and
        // status 0, the state of a new withdrawal.
        JSONObject record = JSON.parseArray(server.withdrawalsJson(uid)).getJSONObject(0);
        assertEquals("50.00", record.getString("money"));
        assertEquals(0, record.getIntValue("status"));
        assertEquals("xiaoyu@example.com", record.getString("account"));

        income.pause().resume();   // back on My income, the balance is asked for again
        Host.await(() -> "70".equals(income.get().balanceValue.getText().toString()));
    }

    @Test
    public void payoutMethodsAreTickedOneAtATime() throws Exception {
        WithdrawActivity screen = withdraw(myIncome(120, 1));
        // Bank is ticked before each method, so every round starts with a box already ticked: the
        // click must move the tick rather than add one, and in bank's own round the second click
        // must leave it ticked rather than clear it.
        for (android.widget.CheckBox method : new android.widget.CheckBox[]{screen.bankCheckBox, screen.aliCheckBox, screen.wxCheckBox}) {
            screen.bankCheckBox.performClick();
            method.performClick();
            assertEquals(1, (screen.wxCheckBox.isChecked() ? 1 : 0) + (screen.aliCheckBox.isChecked() ? 1 : 0) + (screen.bankCheckBox.isChecked() ? 1 : 0));
            assertTrue(method.isChecked());
        }
    }

    @Test
    public void eachTickedChannelRowIsWhereTheMoneyGoes() throws Exception {
        account = "13800000002";   // binds both accounts for good
        WithdrawActivity screen = withdraw(myIncome(120, 1));
        // Bound through the server as another device of the user would, so the open screen learns
        // of both accounts only by refreshing its channel list.
        Host.call(uid, "App.User.NewUpUserInfo&alipay_account=xiaoyu@example.com");
        Host.call(uid, "App.User.SetWxOpenId&code=c" + uid);
        Host.await(() -> screen.payChannelList.getChildCount() == 2);   // Alipay and WeChat, the channels the app pays to
        // Goes from row 1 down to row 0, so each of the two channels receives one withdrawal of 10
        // from the balance of 120.
        for (int row = 1; row >= 0; row--) {
            // A row's view holder may be stale until the adapter's pending updates are laid out,
            // and clicking a stale one would tick the wrong item.
            Host.await(() -> !screen.payChannelList.hasPendingAdapterUpdates());   // rows laid out since their last refresh
            screen.payChannelList.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cb_WithDraw).performClick();
            assertTrue(screen.payChannelAdapter.items.get(row).isChecked());
            int before = server.withdrawals(uid).size();
            screen.amountInput.setText("10");
            screen.agreeCheckBox.setChecked(true);
            screen.submitButton.performClick();
            // Counts the records instead of reading the balance, because each round adds exactly
            // one record whichever channel it used.
            Host.await(() -> server.withdrawals(uid).size() == before + 1);
            // The newest record's account_type must match the ticked row's type.
            assertEquals(screen.payChannelAdapter.items.get(row).getAccountType(),
                    JSON.parseArray(server.withdrawalsJson(uid)).getJSONObject(0).getIntValue("account_type"));
        }
    }

    @Test
    public void amountAboveTheBalanceIsRefused() throws Exception {
        WithdrawActivity screen = withdraw(myIncome(120, 1));
        screen.amountInput.setText("500");
        // The input keeps to the balance on screen (500 becomes 120), so only a server-side check
        // can refuse this amount.
        assertEquals("120", screen.amountInput.getText().toString());   // the field keeps to the balance

        // The screen still shows 120 while the server now holds 30. Submitting 120 is therefore
        // refused by the server, and the balance stays at 30.
        server.setVotes(uid, 30);   // spent elsewhere since the screen opened
        clearToast();
        screen.agreeCheckBox.setChecked(true);
        screen.submitButton.performClick();
        Host.await(() -> toast() != null);
        assertEquals("可提现余额不足", toast());
        assertEquals(30, server.votes(uid));

        clearToast();
        // Checked with no await: an empty amount is refused on the screen before any request is
        // sent.
        screen.amountInput.setText("");
        screen.submitButton.performClick();
        assertEquals(WordUtil.getString(com.online.common.R.string.please_input_amount), toast());
    }

    @Test
    public void uncertifiedUserIsSentToRealNameVerification() throws Exception {
        // Seeded with realAuth 0, so the screen shows the uncertified text and the auth row leads
        // to ID upload with source 1.
        WithdrawActivity screen = withdraw(myIncome(120, 0));
        assertEquals(WordUtil.getString(AppResources.string.no_auth), screen.authText.getText().toString());
        screen.findViewById(R.id.auth_layout).performClick();
        Intent upload = Host.nextStartedActivity();
        assertEquals(UploadIDCardActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(1, upload.getIntExtra("source", 0));

        // applying anyway: the server answers 2001 and the code offers certification
        Host.router();
        screen.amountInput.setText("50");
        screen.agreeCheckBox.setChecked(true);
        screen.submitButton.performClick();
        Host.await(() -> shownDialog() != null && shownDialog().findViewById(R.id.btn_confirm) != null);
        latestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent certify = Host.nextStartedActivity();
        assertEquals(MyCertificationActivity.class.getName(), certify.getComponent().getClassName());
        // The refused application leaves the balance at the seeded 120.
        assertEquals(120, server.votes(uid));
    }

    @Test
    public void weChatBindingFindsNoWeChatAppAndBindsNothing() throws Exception {
        WithdrawActivity screen = withdraw(myIncome(120, 1));
        screen.findViewById(R.id.wx_auth_layout).performClick();   // SendAuth through the served SDK
        Host.await(() -> true);
        assertEquals("", JSON.parseObject(server.userJson(uid)).getString("openid"));   // App.User.SetWxOpenId never ran
    }
}

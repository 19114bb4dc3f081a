/*
 * Checks the withdrawal record list against the server's records. The test seeds a balance of 40
 * with certification, binds Alipay through its own screen, then opens WithdrawActivity directly
 * with the matching votes extra and withdraws 12. It then opens the record screen from there. The
 * list must first show the 12.00 record as pending, and after the server settles it and the list
 * reloads, show it as arrived. The @After hook sets certification back to 0, because the server's
 * state carries over to later tests.
 */
package com.online.main.activity;

import static com.online.main.activity.MoneyScreens.openNext;
import static com.online.main.activity.MoneyScreens.withText;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Withdrawal records from the withdraw screen: a new one waits for review, then shows reviewed. */
@RunWith(AppTestRunner.class)
public class WithdrawRecordActivityTest {

    @After
    public void restoreSeededUser() {
        StubServer server = Host.server();
        server.setRealAuth(server.uidOf("13800000001"), 0);
    }

    @Test
    public void recordsShowAWithdrawalPendingThenReviewed() throws Exception {
        StubServer server = Host.server();
        String uid = server.uidOf("13800000001");
        // The votes extra passed later must match this seeded balance of 40, since the screen caps
        // amounts at it.
        server.setVotes(uid, 40);
        server.setRealAuth(uid, 1);
        Host.signIn("13800000001", "mobile");
        // Built directly rather than reached from the withdraw screen, so the Alipay account is
        // already bound when WithdrawActivity loads its channels.
        BindAlipayActivity bind = Robolectric.buildActivity(BindAlipayActivity.class).setup().get();
        bind.alipayAccountInput.setText("xiaoyu@example.com");
        bind.submitText.performClick();
        Host.await(bind::isFinishing);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class);
        intent.putExtra("votes", "40");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        // accountType becomes 1 only once the bound channels have loaded; submitting earlier would
        // have no channel chosen.
        Host.await(() -> withdraw.accountType == 1);   // Alipay
        // Counted before submitting, so the wait below sees exactly one new record whatever
        // earlier tests left.
        int count = JSON.parseArray(server.withdrawalsJson(uid)).size();
        withdraw.amountInput.setText("12");
        withdraw.agreeCheckBox.setChecked(true);
        withdraw.submitButton.performClick();
        Host.await(() -> JSON.parseArray(server.withdrawalsJson(uid)).size() == count + 1);

        withdraw.findViewById(R.id.tv_withdraw_record).performClick();
        WithdrawRecordActivity records = openNext(WithdrawRecordActivity.class).get();
        // The amount is shown with two decimals (12 becomes "12.00"), alongside its pending status
        // text.
        Host.await(() -> withText(records.getWindow().getDecorView(), "12.00") != null
                && withText(records.getWindow().getDecorView(), "审核中") != null);

        // The newest record, at index 0, is marked settled on the server. The list does not watch
        // the server, so initData reloads it.
        server.reviewWithdrawal(JSON.parseArray(server.withdrawalsJson(uid)).getJSONObject(0).getString("id"), true);
        records.refreshView.initData();
        Host.await(() -> withText(records.getWindow().getDecorView(), "已到账") != null);
    }
}

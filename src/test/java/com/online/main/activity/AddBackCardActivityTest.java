/*
 * Walks the bank card screens over the stub server. Setup opens the withdraw screen with zero
 * votes, waits for its cards and taps through to the card list, which every test then uses as
 * select. Tests add, edit and delete cards through AddBackCardActivity. They compare the server's
 * card JSON before and after, counting cards rather than assuming an empty list. Results are
 * handed back to the list by hand with receiveResult, because Robolectric does not deliver
 * activity results itself.
 */
package com.online.main.activity;

import static com.online.main.activity.MoneyScreens.clearToast;
import static com.online.main.activity.MoneyScreens.latestDialog;
import static com.online.main.activity.MoneyScreens.openNext;
import static com.online.main.activity.MoneyScreens.shownDialog;
import static com.online.main.activity.MoneyScreens.toast;
import static com.online.main.activity.MoneyScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ClickUtil;
import com.online.common.http.HttpClient;
import com.online.common.AppResources;
import com.online.main.R;
import com.online.main.bean.BackCard;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Bank cards for withdrawal: the card list from the withdraw screen, adding a card, its checks. */
@RunWith(AppTestRunner.class)
public class AddBackCardActivityTest {
    /**
     * Set fresh in openCardList before each test; select is the card list that every test starts
     * from.
     */
    StubServer server;
    String uid;
    SelectBankCardActivity select;

    @Before
    public void openCardList() throws Exception {
        server = Host.server();
        uid = Host.signIn("13800000001", "mobile");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WithdrawActivity.class);
        intent.putExtra("votes", "0");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        Host.await(() -> withdraw.cards != null);
        withdraw.findViewById(R.id.rl_select_bank_card).performClick();
        select = openNext(SelectBankCardActivity.class).get();
    }

    /**
     * Taps the add row on the list and returns the add screen, built from the intent that tap
     * started.
     */
    AddBackCardActivity addCard() throws Exception {
        select.findViewById(R.id.ll_add_bank_card).performClick();
        return openNext(AddBackCardActivity.class).get();
    }

    @Test
    public void cardIsAddedWithABankFromTheListAndShownInTheCardList() throws Exception {
        // Counted first because cards added by other tests stay on the same account.
        int before = JSON.parseArray(server.cardsJson(uid)).size();
        AddBackCardActivity add = addCard();
        add.bankText.performClick();   // App.Cash.GetBanks, then the wheel
        Host.await(() -> shownDialog() != null && withText(shownDialog().getWindow().getDecorView(), "OK") != null);
        withText(latestDialog().getWindow().getDecorView(), "OK").performClick();
        assertEquals("中国工商银行", add.bankText.getText().toString());
        add.accountEdit.setText("6222020200112233445");
        add.nameEdit.setText("小雨");
        add.confirmButton.performClick();
        Host.await(add::isFinishing);

        JSONArray cards = JSON.parseArray(server.cardsJson(uid));
        assertEquals(before + 1, cards.size());
        // The new card is read at index before, so the server is expected to append it after the
        // earlier ones.
        assertEquals("6222020200112233445", cards.getJSONObject(before).getString("account"));
        assertEquals("中国工商银行", cards.getJSONObject(before).getString("account_bank"));
        Intent result = shadowOf(add).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        BackCard card = result.getParcelableExtra("bank_card");
        // The short form keeps only the last four digits: 6222020200112233445 gives ****3445.
        assertEquals("****3445", card.getShortAccount());

        // Hands the add screen's result back to the list as the reply to the request it started,
        // which makes the list show the new card.
        shadowOf(select).receiveResult(shadowOf(select).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        // List rows are labelled name(short account), here 小雨(****3445).
        Host.await(() -> withText(select.getWindow().getDecorView(), "小雨(****3445)") != null);
    }

    @Test
    public void cardNumberTheServerRejectsAndEmptyFieldsAreRefused() throws Exception {
        int before = JSON.parseArray(server.cardsJson(uid)).size();
        AddBackCardActivity add = addCard();
        add.bankText.setText("中国银行");
        clearToast();
        add.confirmButton.performClick();
        // With no card number the refusal happens locally, and the toast is the input hint built
        // for the card number field.
        assertEquals(AddBackCardActivity.buildInputHint(AppResources.string.bank_card_no), toast());

        // A non-empty but malformed number passes the local check and is refused by the server.
        // The toast arrives asynchronously, the screen stays open and the card count is unchanged.
        add.accountEdit.setText("6222-abc");
        add.nameEdit.setText("小雨");
        clearToast();
        add.confirmButton.performClick();
        Host.await(() -> toast() != null);
        assertEquals("请填写正确的银行卡信息", toast());
        assertFalse(add.isFinishing());
        assertEquals(before, JSON.parseArray(server.cardsJson(uid)).size());
    }

    @Test
    public void listedCardIsUpdatedThenDeleted() throws Exception {
        String[] added = new String[1];
        // Creates the card straight through the API, so this test does not depend on the add
        // screen; the new card's id comes from the first info entry.
        HttpClient.getInstance().get("App.Cash.SetUserAct", "test")
                .params("uid", uid).params("token", server.tokenOf(uid))
                .params("account", "6217000011112222").params("name", "小雨").params("account_bank", "招商银行")
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        added[0] = JSON.parseObject(info[0]).getString("id");
                    }
                });
        Host.await(() -> added[0] != null);
        // Reloads the list so the card added behind its back appears.
        select.cardList.initData();
        Host.await(() -> withText(select.getWindow().getDecorView(), "小雨(****2222)") != null);
        // The label's parent is the row, and the row's arrow opens the card for editing.
        View row = (View) withText(select.getWindow().getDecorView(), "小雨(****2222)").getParent();
        // Zeroing the last click time keeps the arrow tap from being dropped as a repeat.
        ClickUtil.lastClickTime = 0;
        row.findViewById(R.id.iv_arrow_right).performClick();
        AddBackCardActivity edit = openNext(AddBackCardActivity.class).get();
        assertEquals("6217000011112222", edit.accountEdit.getText().toString());
        edit.accountEdit.setText("6217000011113333");
        edit.confirmButton.performClick();
        Host.await(edit::isFinishing);
        assertEquals("6217000011113333", card(added[0]).getString("account"));
        // Feeding the edit result back makes the list show the new last four digits, 3333.
        shadowOf(select).receiveResult(shadowOf(select).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        Host.await(() -> withText(select.getWindow().getDecorView(), "小雨(****3333)") != null);

        Thread.sleep(500);   // the list takes one tap per half second (ClickUtil)
        ((View) withText(select.getWindow().getDecorView(), "小雨(****3333)").getParent())
                .findViewById(R.id.iv_arrow_right).performClick();
        AddBackCardActivity delete = openNext(AddBackCardActivity.class).get();
        delete.deleteButton.performClick();
        Host.await(delete::isFinishing);
        // Deleting from the edit screen removes the card from the server, so the lookup by id
        // finds nothing.
        assertEquals(null, card(added[0]));
    }

    /**
     * Searches the server's current card list linearly by id and returns null when no card has
     * that id.
     */
    JSONObject card(String id) {
        for (Object c : JSON.parseArray(server.cardsJson(uid))) {
            if (id.equals(((JSONObject) c).getString("id"))) {
                return (JSONObject) c;
            }
        }
        return null;
    }
}

/*
 * Drives the one-to-one chat screen end to end against a stub server and an IM relay. Each test
 * signs in an account, logs into IM, opens the chat through the app's own start method, acts on
 * the screen, and then checks both the UI and the server or relay state. Helpers find the input
 * box, count relayed messages, and decide whether a text is visible among the newest rows by
 * scrolling the list to its end and forcing a measure and layout. Most waits poll with Host.await,
 * because results arrive only after server or relay round trips.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.online.common.CommonAppContext;
import com.online.im.utils.ImMessageUtil;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.i.SingleCallEngine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloud.tuikit.tuichat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ImRelay;
import stubserver.StubServer;

/**
 * The one-to-one chat (jobs 30, 32, 33): text goes through the server's check to the partner and
 * the partner's reply shows; gifts are bought and shown; calls start through the server's check.
 */
@RunWith(AppTestRunner.class)
public class TUIC2CChatActivityTest {
    /**
     * Holds the signed-in user for the current test. openChat sets it, as do tests that sign in
     * themselves, and lambdas and ring read it. A second openChat in the same test overwrites it.
     */
    private String uid;

    /** Signs in, logs into IM as the app's start does and opens the chat with peer as the app does. */
    private TUIC2CChatActivity openChat(String phone, String peer, String name) throws Exception {
        uid = Host.signIn(phone, "mobile");
        // IM login is asynchronous; the await makes sure the SDK reports this uid as logged in
        // before anything is sent to it.
        CommonAppContext.getInstance().wakeupTxIM();
        Host.await(() -> uid.equals(V2TIMManager.getInstance().getLoginUser()));
        // The throwaway activity only serves to capture the Intent that startChatActivity builds.
        // The chat activity is then built from that Intent, so it gets the same extras the app
        // passes.
        TUIC2CChatActivity.startChatActivity(Robolectric.buildActivity(android.app.Activity.class).setup().get(), peer, name, "", true);
        Intent intent = Host.nextStartedActivity();
        TUIC2CChatActivity chat = Robolectric.buildActivity(TUIC2CChatActivity.class, intent).setup().get();
        // The fragment and its chat view appear after setup returns, hence the wait.
        Host.await(() -> chat.chatFragment != null && chat.chatFragment.getChatView() != null);
        return chat;
    }

    private static View root(TUIC2CChatActivity chat) {
        return chat.getWindow().getDecorView();
    }

    /**
     * Depth-first search in child order that returns the first EditText found, or null when the
     * tree has none; tests use it as the message box.
     */
    private static EditText input(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = input(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** How many messages the relay holds between user and peer (their read flags change on their own). */
    private static int count(String user, String peer) {
        // Parses the relay's JSON array on every call. Tests compare counts rather than the raw
        // JSON because read flags inside it change.
        return com.alibaba.fastjson.JSON.parseArray(ImRelay.messagesJson(user, peer)).size();
    }

    /** Whether the newest messages (the list scrolled to its end) show this text. */
    private static boolean shown(TUIC2CChatActivity chat, String text) {
        androidx.recyclerview.widget.RecyclerView list = chat.chatFragment.getChatView().getMessageLayout();
        // Scrolling to the last position, then measuring and laying out at the list's current
        // size, binds the newest rows at once, so findText sees them without waiting for a frame.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return Host.findText(list, text) != null;
    }

    /**
     * Whether the newest messages show this text whole, as a phone draws it: all its lines inside
     * its view, and the view not cut by its bubble or its row.
     */
    private static boolean whole(TUIC2CChatActivity chat, String text) {
        if (!shown(chat, text)) {
            return false;
        }
        android.widget.TextView view = newest(chat.chatFragment.getChatView().getMessageLayout(), text, null);
        android.text.Layout lines = view.getLayout();
        for (int i = 0; i < lines.getLineCount(); i++) {
            // Each line must fit the width left after the total padding. For example, a 300 px
            // view with 20 px of padding on each side allows lines up to 260 px.
            if (lines.getLineWidth(i) > view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight()) {
                return false;
            }
        }
        android.graphics.Rect seen = new android.graphics.Rect();
        // The height must hold the text layout plus top and bottom padding. The visible rect must
        // also span the view's full width, which fails if a parent clips it sideways.
        return view.getHeight() >= lines.getHeight() + view.getTotalPaddingTop() + view.getTotalPaddingBottom()
                && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth();
    }

    /** The lowest shown view under v with this text (the newest message's), or found when it is lower. */
    private static android.widget.TextView newest(View v, String text, android.widget.TextView found) {
        // Matches the whole text, not a substring, and only views that are actually shown.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString()) && v.isShown()) {
            int[] at = new int[2];
            int[] before = new int[2];
            v.getLocationOnScreen(at);
            if (found != null) {
                found.getLocationOnScreen(before);
            }
            // The larger screen y, meaning lower on screen, wins; on a tie the view found earlier
            // is kept.
            return found == null || at[1] > before[1] ? (android.widget.TextView) v : found;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // found is passed through the recursion, so each subtree is compared against the
                // best match so far.
                found = newest(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
        return found;
    }

    @Test
    public void textReachesPartnerAndReplyShows() throws Exception {
        TUIC2CChatActivity chat = openChat("13800000004", "1001", "小雨");
        // The balance is read first; the later assertion expects exactly 10 coins charged for one
        // text.
        int coins = StubServer.get().coins(uid);
        // The nanoTime suffix makes the text unique, so messages from earlier runs stored in the
        // relay cannot satisfy the waits.
        String text = "hello " + System.nanoTime();
        input(root(chat)).setText(text);
        Host.findText(root(chat), "➤").performClick();
        // The text appearing in the partner's relay history shows it passed the server's check and
        // was delivered.
        Host.await(() -> ImRelay.messagesJson("1001", uid).contains(text));
        Host.await(() -> shown(chat, text));
        assertEquals(coins - 10, StubServer.get().coins(uid));

        String reply = "reply " + System.nanoTime();
        // The reply is injected through the relay as the partner, so it arrives like a real
        // incoming message.
        ImRelay.sendText("1001", uid, reply);
        Host.await(() -> shown(chat, reply));
    }

    @Test
    public void heldMicButtonSendsAVoiceMessage() throws Exception {
        TUIC2CChatActivity chat = openChat("13800000004", "1001", "小雨");
        int before = count("1001", uid);
        // Tapping the mic symbol switches the input to voice mode, which exposes the
        // chat_voice_input button.
        Host.findText(root(chat), "🎤").performClick();
        View mic = root(chat).findViewById(R.id.chat_voice_input);
        // without the microphone the press only asks for it
        mic.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Without the permission, the first press must only request RECORD_AUDIO, checked as the
        // first requested permission.
        assertEquals(android.Manifest.permission.RECORD_AUDIO, org.robolectric.Shadows.shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        org.robolectric.Shadows.shadowOf(chat.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        mic.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // After the grant, a down, 1500 ms of looper time and an up record a message that the
        // relay stores with duration 1.
        Host.idleFor(1500);
        mic.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1500, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        Host.await(() -> count("1001", uid) > before);
        com.alibaba.fastjson.JSONArray all = com.alibaba.fastjson.JSON.parseArray(ImRelay.messagesJson("1001", uid));
        assertEquals(1, all.getJSONObject(all.size() - 1).getIntValue("duration"));
    }

    @Test
    public void titleBarFollowsReportsAndOpensProfileRemarkAndIntimacy() throws Exception {
        TUIC2CChatActivity chat = openChat("13800000004", "1002", "Mia");
        // The heart button toggles, so the state is read first and the await checks only that it
        // flipped; the test passes from either starting state.
        boolean following = StubServer.get().isFollowing(uid, "1002");
        Host.findText(root(chat), "♡").performClick();
        Host.await(() -> StubServer.get().isFollowing(uid, "1002") != following);
        Host.findText(root(chat), "⋯").performClick();
        // The menu is a dialog, so the report entry is searched in the latest dialog's window, not
        // the activity's.
        Host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.report)).performClick();
        Intent report = Host.nextStartedActivity();
        assertEquals(SetReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1002", report.getStringExtra("touid"));
        Host.findText(root(chat), "👤").performClick();
        assertEquals(AllUserHomeActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());

        // the partner's name opens the remark screen, the intimacy score next to it the intimacy page
        Host.router();
        View name = Host.findText(root(chat), "Mia");
        name.performClick();
        Intent remark = Host.nextStartedActivity();
        assertEquals(RemakeActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals("1002", remark.getStringExtra("userID"));
        ViewGroup bar = (ViewGroup) name.getParent();
        // The intimacy control is taken as the name view's next sibling in the same parent.
        bar.getChildAt(bar.indexOfChild(name) + 1).performClick();
        Intent intimacy = Host.nextStartedActivity();
        assertEquals(IntimacyActivity.class.getName(), intimacy.getComponent().getClassName());
        assertEquals("1002", intimacy.getStringExtra("chatId"));
    }

    @Test
    public void manBlocksHerFromTheChatMenuAndFindsHerInBlockedUsers() throws Exception {
        TUIC2CChatActivity chat = openChat("13800000005", "1001", "小雨");
        Host.findText(root(chat), "⋯").performClick();
        Host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.chat_block)).performClick();
        Host.await(() -> StubServer.get().isBlocked(uid, "1001"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(com.online.main.R.id.btn_black_list).performClick();
        BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class, Host.nextStartedActivity()).setup().get();
        // The blacklist items' ids are compared via String.valueOf because getId() is not a string
        // here.
        Host.await(() -> list.blackListAdapter != null && list.blackListAdapter.getList().stream().anyMatch(u -> String.valueOf(u.getId()).equals("1001")));
        // the menu now offers to unblock her
        Host.findText(root(chat), "⋯").performClick();
        Host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.chat_unblock)).performClick();
        Host.await(() -> !StubServer.get().isBlocked(uid, "1001"));
    }

    @Test
    public void emojiPickedFromTheFacePanelIsSent() throws Exception {
        TUIC2CChatActivity chat = openChat("13800000004", "1001", "小雨");
        // The first face string from FaceUtil; the face panel tags each face view with its string,
        // which findViewWithTag relies on.
        String face = com.tencent.qcloud.tuikit.timcommon.util.FaceUtil.getFaceList().get(0);
        String text = "face " + System.nanoTime();
        input(root(chat)).setText(text);
        // The cursor at the end makes the face insert after the text, so the box must read text +
        // face.
        input(root(chat)).setSelection(text.length());
        Host.findText(root(chat), "☺").performClick();
        Host.await(() -> root(chat).findViewWithTag(face) != null);
        root(chat).findViewWithTag(face).performClick();
        assertEquals(text + face, input(root(chat)).getText().toString());
        root(chat).findViewById(R.id.btn_send).performClick();
        Host.await(() -> ImRelay.messagesJson("1001", uid).contains(text + face));
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        TUIC2CChatActivity chat = openChat("13800000004", "1002", "Mia");
        int before = count("1002", uid);
        int coins = StubServer.get().coins(uid);
        // Whitespace-only text; 300 ms after tapping send, neither the relay count nor the coins
        // may change.
        input(root(chat)).setText("   ");
        Host.findText(root(chat), "➤").performClick();
        Host.idleFor(300);
        assertEquals(before, count("1002", uid));
        assertEquals(coins, StubServer.get().coins(uid));
    }

    @Test
    public void giftIsBoughtAndShownInChat() throws Exception {
        TUIC2CChatActivity chat = openChat("13800000005", "1003", "Yuki");
        // Fixing the balance at 100 makes the cost exact: the first gift takes 10 coins from the
        // sender and adds 10 votes to the recipient.
        StubServer.get().setCoins(uid, 100);
        int coins = 100;
        int income = StubServer.get().votes("1003");
        pickFirstGift(chat);
        Host.await(() -> ImRelay.messagesJson("1003", uid).contains("玫瑰"));
        Host.await(() -> chat.chatFragment.getChatView().getMessageLayout().findViewById(R.id.iv_gift) != null);
        assertEquals(coins - 10, StubServer.get().coins(uid));
        assertEquals(income + 10, StubServer.get().votes("1003"));
    }

    @Test
    public void giftPastBalanceAsksToRecharge() throws Exception {
        TUIC2CChatActivity chat = openChat("13800000005", "1002", "Mia");
        // With 5 coins the first gift is unaffordable, so an insufficient-balance dialog must
        // appear while coins and message count stay unchanged.
        StubServer.get().setCoins(uid, 5);
        int before = count("1002", uid);
        pickFirstGift(chat);
        Host.await(() -> ShadowDialog.getLatestDialog() != null
                && Host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                chat.getString(com.online.common.R.string.insufficient_balance)) != null);
        assertEquals(5, StubServer.get().coins(uid));
        assertEquals(before, count("1002", uid));
    }

    private void pickFirstGift(TUIC2CChatActivity chat) throws Exception {
        Host.findText(root(chat), "🎁").performClick();
        Host.await(() -> Host.findText(root(chat), "玫瑰") != null);
        View gift = Host.findText(root(chat), "玫瑰");
        // Climbs from the gift's label to the view that is a direct child of the RecyclerView, so
        // the click goes to the list item itself.
        while (!(gift.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            gift = (View) gift.getParent();
        }
        gift.performClick();
        // Picking a gift opens a dialog whose send button completes the purchase.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_send_gift).performClick();
    }

    @Test
    public void voiceCallStartsThroughTheServersCheckAndNotPastTheBalance() throws Exception {
        TUIC2CChatActivity chat = openChat("13800000004", "1003", "Yuki");
        StubServer.get().setCoins(uid, 500);
        TUICallKit callKit = TUICallKit.createInstance(chat);
        // The call-record count is taken first so that only this test's new record is examined.
        int calls = callKit.callRecords.size();
        Host.findText(root(chat), "📞").performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // The choice dialog's per-minute texts must contain the video and voice fees from the chat
        // info.
        assertTrue(((android.widget.TextView) choice.findViewById(R.id.video_coins_minute)).getText().toString().contains(chat.chatFragment.getChatInfo().getVideoFee()));
        assertTrue(((android.widget.TextView) choice.findViewById(R.id.voice_coins_minute)).getText().toString().contains(chat.chatFragment.getChatInfo().getVoiceFee()));
        choice.findViewById(R.id.ll_voice).performClick();
        Host.await(() -> callKit.callRecords.size() == calls + 1);
        // Each call record is an array of callee id followed by media type.
        assertEquals("1003", callKit.callRecords.get(calls)[0]);
        assertEquals(TUICallDefine.MediaType.Audio, callKit.callRecords.get(calls)[1]);
        Host.await(() -> ImRelay.messagesJson("1003", uid).contains("launch_call_audio"));
        // The show id is read after the launch. After hangup, the server's show record must no
        // longer contain "end":0.
        String show = String.valueOf(ImMessageUtil.getInstance().getShowId());
        callKit.hangup();
        Host.await(() -> !StubServer.get().showJson(show).contains("\"end\":0"));

        // With zero coins, choosing video must show the toast and add no call record, leaving the
        // count at calls + 1.
        StubServer.get().setCoins(uid, 0);
        Host.findText(root(chat), "📞").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_video).performClick();
        Host.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(calls + 1, callKit.callRecords.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the cards' words measured as a phone measures them
    public void callRecordsShowInChatAfterACall() throws Exception {
        TUIC2CChatActivity chat = openChat("13800000004", "1002", "Mia");
        StubServer.get().setCoins(uid, 500);
        TUICallKit callKit = TUICallKit.createInstance(chat);
        int calls = callKit.callRecords.size();
        Host.findText(root(chat), "📞").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_voice).performClick();
        Host.await(() -> callKit.callRecords.size() == calls + 1);
        String show = String.valueOf(ImMessageUtil.getInstance().getShowId());
        callKit.hangup();
        Host.await(() -> !StubServer.get().showJson(show).contains("\"end\":0"));
        // the caller's own call record (this call's) shows in the chat still open
        com.alibaba.fastjson.JSONArray all = com.alibaba.fastjson.JSON.parseArray(ImRelay.messagesJson("1002", uid));
        // After hangup, the relay's last message is taken as this call's record, and the presenter
        // must hold a message with its id.
        String record = all.getJSONObject(all.size() - 1).getString("msgID");
        Host.await(() -> chat.chatFragment.getPresenter().getMessages().stream().anyMatch(m -> record.equals(m.getId())));
        Host.await(() -> whole(chat, chat.getString(R.string.launch_call_self)));
        // A different duration each run. For example, nanoTime % 50 == 7 gives "00:17".
        String content = "00:" + (System.nanoTime() % 50 + 10);
        ImRelay.sendCustom("1002", uid, "{\"businessID\":\"call_interrupted\",\"content\":\"" + content + "\",\"type\":1}");
        // The interruption card reads the string resource followed directly by the content.
        Host.await(() -> whole(chat, chat.getString(R.string.stop_call_interruption) + content));
    }

    @Test
    public void userCardAndSystemNoticesShowAndTheCardOpensTheProfile() throws Exception {
        TUIC2CChatActivity chat = openChat("13800000001", "admin", "小秘书");
        String n = String.valueOf(System.nanoTime());
        // Both system and fake_system notices render their content field; the user_card shows its
        // profile and carries uid 1003.
        ImRelay.sendCustom("admin", uid, "{\"businessID\":\"system\",\"name\":\"通知\",\"content\":\"sys " + n + "\"}");
        Host.await(() -> shown(chat, "sys " + n));
        ImRelay.sendCustom("admin", uid, "{\"businessID\":\"fake_system\",\"name\":\"通知\",\"content\":\"fake " + n + "\"}");
        Host.await(() -> shown(chat, "fake " + n));
        ImRelay.sendCustom("admin", uid, "{\"businessID\":\"user_card\",\"name\":\"Yuki\",\"profile\":\"card " + n
                + "\",\"uid\":1003,\"action\":13}");
        Host.await(() -> shown(chat, "card " + n));
        chat.chatFragment.getChatView().getMessageLayout().findViewById(R.id.ll_user_card).performClick();
        // Clicking the card opens a screen whose chatId is the card's uid.
        assertEquals("1003", Host.nextStartedActivity().getStringExtra("chatId"));
    }

    @Test
    public void incomingCallIsAnsweredOrRefused() throws Exception {
        Host.signIn("13800000004", "mobile");
        // The caller is given 500 coins so the server's launch check passes; both show ids are
        // created before the callee's chat opens.
        StubServer.get().setCoins("1004", 500);
        String answered = launchCall("1004", "1001");
        String refused = launchCall("1004", "1001");
        TUIC2CChatActivity chat = openChat("13800000001", "1004", "阿杰");
        TUICallKit callKit = TUICallKit.createInstance(chat);

        // ring sends the call message from 1004 and waits until the call engine reaches Waiting,
        // when the incoming view exists.
        ring(answered);
        Host.findText(callKit.incomingView, "接听").performClick();
        Host.await(() -> !StubServer.get().showJson(answered).contains("\"answered\":0"));
        // Hangup goes through a fresh createInstance call, and then the show must be marked ended.
        TUICallKit.createInstance(chat).hangup();
        Host.await(() -> !StubServer.get().showJson(answered).contains("\"end\":0"));

        // The incoming view is cleared after the first call ends, so the second ring builds a new
        // one.
        assertNull(callKit.incomingView);
        ring(refused);
        Host.findText(callKit.incomingView, "拒绝").performClick();
        Host.await(() -> !StubServer.get().showJson(refused).contains("\"end\":0"));
        assertNull(callKit.incomingView);
        // The refused show is ended, but its answered flag stays 0.
        assertTrue(StubServer.get().showJson(refused).contains("\"answered\":0"));
    }

    /** The caller's side of a voice call: the server's check, then the call message to the callee. */
    private void ring(String show) throws Exception {
        // type 2 matches the type=2 used in launchCall's server request; showid ties the message
        // to that server record.
        ImRelay.sendCustom("1004", uid, "{\"businessID\":\"launch_call_audio\",\"method\":\"launch_call_audio\",\"action\":0,"
                + "\"type\":2,\"showid\":\"" + show + "\",\"id\":\"1004\"}");
        Host.await(() -> SingleCallEngine.getInstance().callInfo.status.get() == TUICallDefine.Status.Waiting);
    }

    private static String launchCall(String from, String to) throws Exception {
        String reply = Host.call(from, "Live.userLaunchWithCheck&touid=" + to + "&type=2");
        // The reply's data.info[0] is itself a JSON string, so it is parsed a second time to read
        // showid.
        String info = com.alibaba.fastjson.JSON.parseObject(reply).getJSONObject("data").getJSONArray("info").getString(0);
        return com.alibaba.fastjson.JSON.parseObject(info).getString("showid");
    }

    @Test
    public void redPacketInChatIsClaimedOnce() throws Exception {
        TUIC2CChatActivity chat = openChat("13800000001", "1005", "Tom");
        // A 20-coin packet is created on the server for this user and delivered as a red_envelope
        // message with is_click "0".
        String packet = StubServer.get().createRedPacket(uid, 20);
        int coins = StubServer.get().coins(uid);
        String content = "red packet " + packet;
        ImRelay.sendCustom("1005", uid, "{\"businessID\":\"red_envelope\",\"action\":17,\"action_id\":" + packet
                + ",\"content\":\"" + content + "\",\"is_click\":\"0\"}");
        Host.await(() -> shown(chat, content));
        View row = Host.findText(root(chat), content);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Host.await(() -> StubServer.get().coins(uid) == coins + 20);
        // The relay stores the custom data as an escaped JSON string, so the match uses escaped
        // quotes; claiming sets is_click to "1" on the stored message.
        Host.await(() -> ImRelay.messagesJson(uid, "1005").contains("\\\"is_click\\\":\\\"1\\\""));
        // A second click 300 ms later must leave the balance at +20, so the packet pays out only
        // once.
        row.performClick();
        Host.idleFor(300);
        assertEquals(coins + 20, StubServer.get().coins(uid));
    }

    @Test
    public void aRedEnvelopeArrivingWhileAnotherIsOpenShowsOnTheNextScreen() throws Exception {
        openChat("13800000001", "1005", "Tom");
        // The envelope is pushed to the app's IM group id from its config.
        String group = com.online.common.CommonAppConfig.getInstance().getConfig().getTxImGroupId();
        // pushed until the group join at IM login has reached the relay
        for (int i = 0; i < 20 && !envelopeShows("5"); i++) {
            ImRelay.pushGroupData(group, "{\"method\":\"summoning_red\",\"coin\":\"5\"}");
            Host.idleFor(500);
        }
        assertTrue(envelopeShows("5"));
        // The second envelope arrives while the first one's dialog is still open.
        ImRelay.pushGroupData(group, "{\"method\":\"summoning_red\",\"coin\":\"7\"}");
        // the client polls the relay once a second
        Host.idleFor(2500);
        // Dismissing the first dialog and building a new activity gives the waiting envelope a
        // next screen to appear on.
        ShadowDialog.getLatestDialog().dismiss();
        Host.idleFor(100);
        Robolectric.buildActivity(android.app.Activity.class).setup();
        Host.await(() -> envelopeShows("7"));
        ShadowDialog.getLatestDialog().dismiss();
        Host.idleFor(100);
    }

    private static boolean envelopeShows(String coins) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog must be showing and have a tv_amount text equal to the expected coins.
        return d != null && d.isShowing() && d.findViewById(com.online.common.R.id.tv_amount) != null
                && coins.equals(((android.widget.TextView) d.findViewById(com.online.common.R.id.tv_amount)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wxPayoutReceiptCardShowsTheServersStatus() throws Exception {
        uid = Host.signIn("13800000003", "mobile");
        // Sets up a payable withdrawal: 100 votes, real-name auth and a bound open id. It then
        // applies for 20 with account type 3 and approves the first withdrawal listed.
        StubServer.get().setVotes(uid, 100);
        StubServer.get().setRealAuth(uid, 1);
        Host.call(uid, "App.User.SetWxOpenId&code=c" + uid);
        Host.call(uid, "App.Cash.ApplyWithdrawal&account_type=3&amount=20");
        com.alibaba.fastjson.JSONObject w = com.alibaba.fastjson.JSON.parseArray(StubServer.get().withdrawalsJson(uid)).getJSONObject(0);
        StubServer.get().reviewWithdrawal(w.getString("id"), true);
        // she is in IM when the card is sent, and its new-message event lands only after she confirmed it
        CommonAppContext.getInstance().wakeupTxIM();
        Host.await(() -> ImMessageUtil.getInstance().isLoginIM() && uid.equals(V2TIMManager.getInstance().getLoginUser()));
        // Holding events keeps the relay from delivering the card's new-message event until
        // released below.
        ImRelay.holdEvents(uid, true);
        String card = ImRelay.sendCustom("admin", uid, "{\"businessID\":\"wx_payment\",\"name\":\"微信收款\",\"title\":\"提现\",\"amount\":\"20.00\","
                + "\"content\":\"待收款\",\"action_id\":\"" + w.getString("order_no") + "\",\"pay_status\":0}");
        // the assistant's row on the Message tab opens its chat
        Robolectric.buildActivity(com.online.xtbapp.activity.LauncherActivity.class).setup();
        FemaleMainActivity main = Robolectric.buildActivity(FemaleMainActivity.class, Host.nextStartedActivity()).setup().get();
        main.tabGroup.performClick(3);
        Host.await(() -> Host.findText(main.getWindow().getDecorView(), "小秘书") != null);
        View row = Host.findText(main.getWindow().getDecorView(), "小秘书");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intent = Host.nextStartedActivity();
        assertEquals("admin", intent.getStringExtra("chatId"));
        TUIC2CChatActivity chat = Robolectric.buildActivity(TUIC2CChatActivity.class, intent).setup().get();
        Host.await(() -> chat.chatFragment != null && chat.chatFragment.getChatView() != null);
        Host.await(() -> whole(chat, "待收款"));
        // Clicking the card's background confirms receipt, and the card's status text changes.
        lastRow(chat).findViewById(R.id.iv_model_bg).performClick();
        Host.await(() -> whole(chat, "已到账"));
        // her confirmation has reached the service before the card's new-message event lands
        Host.await(() -> com.alibaba.fastjson.JSON.parseArray(ImRelay.messagesJson(uid, "admin")).stream()
                .map(m -> (com.alibaba.fastjson.JSONObject) m)
                .anyMatch(m -> card.equals(m.getString("msgID")) && m.getString("data").contains("\"pay_status\":1")));
        // One-element array, so the anonymous listener can set it; |= keeps it true once the
        // card's id has arrived.
        boolean[] landed = new boolean[1];
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new com.tencent.imsdk.v2.V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(com.tencent.imsdk.v2.V2TIMMessage msg) {
                landed[0] |= card.equals(msg.getMsgID());
            }
        });
        // Releasing the held events lets the late event land; the card must still show the
        // confirmed status afterwards.
        ImRelay.holdEvents(uid, false);
        Host.await(() -> landed[0]);
        Host.idleFor(100);
        assertTrue(whole(chat, "已到账"));
        assertEquals("已到账", ((android.widget.TextView) lastRow(chat).findViewById(R.id.tv_type)).getText().toString());
    }

    /** The newest message's row (a rerun's chat holds the earlier runs' cards above it). */
    private static View lastRow(TUIC2CChatActivity chat) {
        androidx.recyclerview.widget.RecyclerView list = chat.chatFragment.getChatView().getMessageLayout();
        return list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void sexCertificationRewardPromptPopsUp() throws Exception {
        TUIC2CChatActivity chat = openChat("13800000002", "admin", "小秘书");
        // data is a JSON string holding an array with an amount of 30; the popup's tv_amount must
        // read "30".
        ImRelay.sendCustom("admin", uid, "{\"businessID\":\"sex_auth\",\"name\":\"真人认证通过\",\"pop_up\":1,"
                + "\"data\":\"[{\\\"name\\\":\\\"真人认证\\\",\\\"amount\\\":30}]\"}");
        Host.await(() -> shown(chat, "真人认证通过"));
        Host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(com.online.common.R.id.tv_amount)).getText().toString().equals("30"));
    }

    @Test
    public void uncertifiedWomanIsAskedToCertifyBeforeSending() throws Exception {
        TUIC2CChatActivity chat = openChat("13800000002", "1004", "阿杰");
        // The account is set uncertified only inside try, and finally restores 1 so later tests
        // using this account still pass.
        StubServer.get().reviewSexAuth(uid, 0);
        try {
            int before = count(uid, "1004");
            input(root(chat)).setText("hi");
            Host.findText(root(chat), "➤").performClick();
            Host.await(() -> ShadowDialog.getLatestDialog() != null && Host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    chat.getString(com.online.common.R.string.sex_auth_dialog_title)) != null);
            assertEquals(before, count(uid, "1004"));
        } finally {
            StubServer.get().reviewSexAuth(uid, 1);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void truthQuestionIsAskedAndAnswered() throws Exception {
        TUIC2CChatActivity asker = openChat("13800000005", "1002", "Mia");
        // Keeps the first account's uid, because the second openChat overwrites the field.
        String man = uid;
        Host.findText(root(asker), "?").performClick();
        Host.await(() -> ImRelay.messagesJson("1002", man).contains("truth_question"));
        // Takes the data of the last truth_question message in the relay history and reads its
        // question.
        String question = com.alibaba.fastjson.JSON.parseArray(ImRelay.messagesJson(man, "1002")).stream()
                .map(m -> ((com.alibaba.fastjson.JSONObject) m).getString("data"))
                .filter(data -> data != null && data.contains("truth_question")).reduce((first, last) -> last)
                .map(data -> com.alibaba.fastjson.JSON.parseObject(data).getString("question")).get();
        Host.await(() -> whole(asker, question));   // his own card, on the right

        TUIC2CChatActivity chat = openChat("13800000002", man, "Tom");
        // The receiver's card shows the question with either of its two option labels.
        Host.await(() -> whole(chat, question) && (shown(chat, "冬天") || shown(chat, "出去玩")));
        View answer = Host.findText(root(chat), shown(chat, "冬天") ? "冬天" : "出去玩");
        // Climbs to the first ancestor with a tag; that tag is the answer string the click sends.
        while (answer.getTag() == null) {
            answer = (View) answer.getParent();
        }
        String chosen = (String) answer.getTag();
        answer.performClick();
        // The answer shows up escaped inside the relay's JSON for the messages between the asker
        // and the answerer.
        Host.await(() -> ImRelay.messagesJson(man, uid).contains("\\\"answer\\\":\\\"" + chosen + "\\\""));
        View list = chat.chatFragment.getChatView().getMessageLayout();
        Host.await(() -> list.findViewById(R.id.tv_answer) != null && whole(chat, chosen));   // her answer's card
    }
}

/*
 * Runs summons from both sides against the stub server. The male flow is preview screen, send,
 * waiting screen, then either cancel or a reply that opens the results screen and from there the
 * chat. The female flow is a summons arriving from another user's call, which opens the sheet,
 * then a voice reply, a miss or a report. The other side's actions are made as real service calls
 * with that user's own uid and token through callAs. The static helpers are package-visible, and
 * the sticky events and the start flag are cleared before each test because the sheet tests check
 * that flag.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.CommonAppConfig;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.im.utils.ImMessageUtil;
import com.online.main.R;
import com.online.main.custom.PublishVoiceView;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.FileOutputStream;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Send a summons, wait for replies or cancel, its results, and answering one. */
@RunWith(AppTestRunner.class)
public class SummonTest {

    /**
     * Clears leftovers from earlier tests: sticky events that a new screen would pick up, and the
     * start flag that the miss test expects to go from true to false.
     */
    @Before
    public void clearEvents() {
        EventBus.getDefault().removeAllStickyEvents();
        CommonAppConfig.getInstance().setStart(false);
    }

    /**
     * Reads a summons from the stub server as JSON; the send test calls it with a null id right
     * after sending and reads the result as that user's newest summons.
     */
    static JSONObject summons(String id, String uid) {
        return JSON.parseObject(Host.server().summonsJson(id, uid));
    }

    /** The app's IM login for the signed-in user, as the main screen does it. */
    static void imLogin(String uid) throws Exception {
        ImMessageUtil.getInstance().loginImClient();
        // Checks the login user as well as the flag, so an IM session left from an earlier
        // signed-in user does not end the wait.
        Host.await(() -> ImMessageUtil.getInstance().isLoginIM() && uid.equals(V2TIMManager.getInstance().getLoginUser()));
    }

    /** ARouter as the app's start leaves it, navigating from this test's application. */
    static void routeFromThisApp() {
        Host.router();
    }

    /** Another user's own call (their app, another device): service with their session. */
    static void callAs(String uid, String service, String... params) throws Exception {
        // A one-element array, because the callback can only write to a captured effectively-final
        // reference.
        boolean[] done = new boolean[1];
        // The request carries the other user's uid and the token the server holds for them, so it
        // acts as that user rather than the one signed in here.
        com.lzy.okgo.request.GetRequest<com.online.common.http.JsonBean> r = HttpClient.getInstance().get(service, "test")
                .params("uid", uid).params("token", Host.server().tokenOf(uid));
        // Extra parameters come as name, value pairs; an odd count would make params[i + 1] run
        // past the end of the array.
        for (int i = 0; i < params.length; i += 2) {
            r.params(params[i], params[i + 1]);
        }
        // Only onSuccess sets the flag, so an error reply never ends the wait below.
        r.execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                done[0] = true;
            }
        });
        Host.await(() -> done[0]);
    }

    static UserSummonActivity openSummonScreen() throws Exception {
        UserSummonActivity a = Robolectric.buildActivity(UserSummonActivity.class).setup().get();
        // Ready once the preview is loaded and the balance label shows digits only, not its
        // placeholder.
        Host.await(() -> a.summonInfo != null && a.balanceText.getText().toString().matches("\\d+"));
        return a;
    }

    @Test
    public void helpTappedBeforeThePreviewArrivesWaitsForItsRules() throws Exception {
        Host.signIn("13800000004", "mobile");
        // the preview (with the rules) is asked for on resume
        ActivityController<UserSummonActivity> c = Robolectric.buildActivity(UserSummonActivity.class).create().start();
        // This tap comes while summonInfo is still null; the rules dialog checked below comes from
        // the second tap, after resume loaded the preview.
        c.get().findViewById(R.id.iv_help).performClick();
        c.resume().visible();
        Host.await(() -> c.get().summonInfo != null);
        c.get().findViewById(R.id.iv_help).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals(c.get().summonInfo.getRules(), ((android.widget.TextView) rules.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void sendSummonsChargesItsFeeAndWaits() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        // 500 coins is enough for the fee, so the send goes through.
        Host.server().setCoins(uid, 500);
        UserSummonActivity a = openSummonScreen();
        assertEquals("500", a.balanceText.getText().toString());
        // The hint must start with the price followed by a space.
        assertTrue(a.coinHintText.getText().toString().startsWith(a.summonInfo.getPrice() + " "));   // the price, not the fee status
        a.contentEdit.setText("有人一起看电影吗");
        a.findViewById(R.id.tv_send).performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals(SummoningActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("有人一起看电影吗", next.getStringExtra("content"));
        JSONObject m = summons(null, uid);
        assertEquals("有人一起看电影吗", m.getString("content"));
        // Status is 1 right after sending; the cancel test below expects 3 for a cancelled
        // summons.
        assertEquals(1, m.getIntValue("status"));
        assertFalse(m.getJSONArray("sent_to").isEmpty());
        // The fee is the preview's price; with a price of 100, for example, the balance goes from
        // 500 to 400.
        assertEquals(500 - Integer.parseInt(a.summonInfo.getPrice()), Host.server().coins(uid));
    }

    @Test
    public void summonsPastTheBalanceAsksToRecharge() throws Exception {
        String uid = Host.signIn("13800000005", "mobile");
        // With zero coins the send must end at the recharge prompt.
        Host.server().setCoins(uid, 0);
        String before = Host.server().summonsJson(null, uid);
        UserSummonActivity a = openSummonScreen();
        a.contentEdit.setText("周末有空吗");
        // The dialog shown before the tap is remembered so the wait can tell when a new one
        // appears.
        Dialog shown = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.tv_send).performClick();
        Host.await(() -> ShadowDialog.getLatestDialog() != shown);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(com.online.common.R.id.btn_confirm).performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        // Both the summons record and the balance must be unchanged, so nothing was sent or
        // charged.
        assertEquals(before, Host.server().summonsJson(null, uid));
        assertEquals(0, Host.server().coins(uid));
    }

    @Test
    public void waitingScreenCancelsItsSummons() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        Host.server().setCoins(uid, 500);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummoningActivity.class)
                .putExtra("content", "一起吃饭吗").putExtra("timestamp", System.currentTimeMillis() / 1000 + 11);
        SummoningActivity a = Robolectric.buildActivity(SummoningActivity.class, intent).setup().get();
        Host.await(() -> a.summonBean != null);
        a.findViewById(R.id.close_button).performClick();
        Host.await(a::isFinishing);
        // Status 3 is the value this test expects for a cancelled summons.
        assertEquals(3, summons(String.valueOf(a.summonBean.getId()), uid).getIntValue("status"));
    }

    @Test
    public void replyOpensResultsAndARowOpensTheChat() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        Host.server().setCoins(uid, 500);
        imLogin(uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummoningActivity.class)
                .putExtra("content", "聊聊天").putExtra("timestamp", System.currentTimeMillis() / 1000 + 22);
        SummoningActivity waiting = Robolectric.buildActivity(SummoningActivity.class, intent).setup().get();
        Host.await(() -> waiting.summonBean != null);
        String female = Host.server().uidOf("13800000002");
        // The female user replies through her own session; the male's waiting screen should then
        // open the results screen for this summons id.
        callAs(female, "App.Matchs.ReplySummons", "id", String.valueOf(waiting.summonBean.getId()));

        Intent next = Host.nextStartedActivity();
        assertEquals(SummonResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(waiting.summonBean.getId(), next.getIntExtra("id", 0));
        SummonResultActivity result = Robolectric.buildActivity(SummonResultActivity.class, next).setup().get();
        Host.await(() -> result.resultAdapter != null && result.resultAdapter.getItemCount() == 1);
        RecyclerView list = result.resultList.getRecyclerView();
        // Measuring and laying out the list at a fixed 1080x1920 makes the RecyclerView create row
        // views; without that, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_go_chat).performClick();
        next = Host.nextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("TUIC2CChatActivity"));
        // toUri(0) flattens the extras into one string, so the partner's uid counts wherever the
        // chat intent carries it.
        assertTrue(next.toUri(0).contains(female));
    }

    /** A summons from a male user reaches this female user's app and opens the summons sheet. */
    static SummoningSheetActivity openSheet(String male, String content) throws Exception {
        // The summons arrives through the router, which has to be in place before the service
        // call.
        routeFromThisApp();
        Host.server().setCoins(male, 500);
        // nanoTime gives each call its own timestamp, so repeated runs make separate summonses.
        callAs(male, "App.Matchs.Summons", "content", content, "timestamp", String.valueOf(System.nanoTime()));
        Intent next = Host.nextStartedActivity();
        assertEquals(SummoningSheetActivity.class.getName(), next.getComponent().getClassName());
        SummoningSheetActivity sheet = Robolectric.buildActivity(SummoningSheetActivity.class, next).setup().get();
        assertEquals(content, sheet.contentText.getText().toString());
        return sheet;
    }

    /** The summons sheet, accepted, with the voice reply dialog open. */
    static SummoningSheetActivity receiveSummons(String male, String content) throws Exception {
        SummoningSheetActivity sheet = openSheet(male, content);
        // Record permission is granted before accepting, so the voice dialog opened by the replay
        // tap can record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        sheet.acceptButton.performClick();
        sheet.replayButton.performClick();
        return sheet;
    }

    /** Records seconds of voice in the sheet's voice view (the test stands in for the microphone). */
    static PublishVoiceView record(SummoningSheetActivity sheet, int seconds) throws Exception {
        // The voice view is the first child of the dialog's content root.
        PublishVoiceView voice = (PublishVoiceView) ((android.view.ViewGroup) sheet.voiceDialog.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        voice.actionButton.performClick();
        // 2048 zero bytes are written to the recorder's output file, so the reply uploads a
        // non-empty file.
        try (FileOutputStream out = new FileOutputStream(voice.audioRecorder.outputFile)) {
            out.write(new byte[2048]);
        }
        // Moving the main looper forward by the given seconds sets how long the recording runs
        // before the second tap stops it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        voice.actionButton.performClick();
        return voice;
    }

    @Test
    public void femaleAnswersASummonsWithAVoiceReply() throws Exception {
        String male = Host.server().uidOf("13800000004");
        String uid = Host.signIn("13800000001", "mobile");
        imLogin(uid);
        // The balance before replying; a successful reply must raise it.
        int coins = Host.server().coins(uid);
        SummoningSheetActivity sheet = receiveSummons(male, "有人陪我聊聊天吗");
        String id = String.valueOf(sheet.sheetBean.getData().getId());
        PublishVoiceView voice = record(sheet, 3);
        voice.sendText.performClick();
        Host.await(sheet::isFinishing);
        // The male's summons record must list this user among its replies.
        assertTrue(summons(id, male).getJSONArray("replies").contains(uid));
        assertTrue(Host.server().coins(uid) > coins);
    }

    @Test
    public void missClosesTheSheetWithoutAReply() throws Exception {
        String male = Host.server().uidOf("13800000004");
        String uid = Host.signIn("13800000002", "mobile");
        imLogin(uid);
        SummoningSheetActivity sheet = openSheet(male, "晚上一起散步吗");
        String id = String.valueOf(sheet.sheetBean.getData().getId());
        // The open sheet sets the start flag; missing must clear it and close the sheet without a
        // reply.
        assertTrue(CommonAppConfig.getInstance().isStart());
        sheet.missButton.performClick();
        assertTrue(sheet.isFinishing());
        assertFalse(CommonAppConfig.getInstance().isStart());
        assertFalse(summons(id, male).getJSONArray("replies").contains(uid));
    }

    @Test
    public void reportOpensTheReportScreen() throws Exception {
        String male = Host.server().uidOf("13800000005");
        String uid = Host.signIn("13800000001", "mobile");
        imLogin(uid);
        SummoningSheetActivity sheet = openSheet(male, "有人听歌吗");
        sheet.reportButton.performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals(SetReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(male, next.getStringExtra("touid"));
        SetReportActivity report = Robolectric.buildActivity(SetReportActivity.class, next).setup().get();
        // The report screen must load its reasons; opening it must not close the sheet behind it.
        Host.await(() -> report.reportItems.size() > 1);
        assertFalse(sheet.isFinishing());
    }

    @Test
    public void voiceReplyShorterThanTwoSecondsIsRefused() throws Exception {
        String male = Host.server().uidOf("13800000005");
        String uid = Host.signIn("13800000003", "mobile");
        imLogin(uid);
        SummoningSheetActivity sheet = receiveSummons(male, "想找个人一起打游戏");
        String id = String.valueOf(sheet.sheetBean.getData().getId());
        // One second is under the two-second minimum, so the send is refused.
        PublishVoiceView voice = record(sheet, 1);
        voice.sendText.performClick();
        // Idling lets the refusal's toast post before ToastUtil.lastMessage is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WordUtil.getString(com.online.common.R.string.reply_time_prompt), ToastUtil.lastMessage);
        assertFalse(summons(id, male).getJSONArray("replies").contains(uid));
        assertFalse(sheet.isFinishing());
    }
}

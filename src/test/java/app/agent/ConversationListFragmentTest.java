/*
 * Robolectric tests that drive the message tab against the stub server and the IM relay. Each test
 * signs a phone account in, seeds conversations through ImRelay or server notices, lets
 * LauncherActivity pick the main screen, builds that screen from the started intent, waits for the
 * IM login and opens tab 3, then finds rows by their visible text. rowOf and dot climb from a
 * found text to its list row and to that row's unread dot.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.online.common.utils.SpUtil;
import com.online.main.activity.FemaleMainActivity;
import com.online.main.activity.MainActivity;
import com.online.main.activity.SysNoticeActivity;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;
import com.online.xtbapp.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ImRelay;

/**
 * The message tab: the conversation list shows each partner with the last message and
 * its unread count, a long press deletes a conversation, and the header opens the system notices.
 */
@RunWith(AppTestRunner.class)
public class ConversationListFragmentTest {

    @Test
    public void messageTabListsConversationsDeletesAndOpensNotices() throws Exception {
        String uid = Host.signIn("13800000005", "mobile");
        // nanoTime makes the text unique, so a search by text finds this run's row and not one
        // left by an earlier test.
        String text = "hi " + System.nanoTime();
        // The message is sent before the app starts, so it is already waiting when the list first
        // loads.
        ImRelay.sendText("1003", uid, text);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent next = Host.nextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The tab opens only after the IM session belongs to this account, so the conversations
        // listed are this user's.
        Host.await(() -> uid.equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()));
        main.tabButtonGroup.performClick(3);

        Host.await(() -> Host.findText(main.getWindow().getDecorView(), text) != null);
        View row = rowOf(Host.findText(main.getWindow().getDecorView(), text));
        assertNotNull(Host.findText(row, "Yuki"));
        // One message was sent and none read, so the badge reads "1".
        assertEquals("1", ((TextView) row.findViewById(com.online.main.R.id.tvUnreadCnt)).getText().toString());

        row.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.findText(dialog.getWindow().getDecorView(), main.getString(com.online.main.R.string.delete)).performClick();
        // The server's record empties first; the row leaves the screen afterwards, with the
        // delete's IM event.
        Host.await(() -> "[]".equals(ImRelay.messagesJson(uid, "1003")));
        Host.await(() -> Host.findText(main.getWindow().getDecorView(), text) == null);

        rowOf(Host.findText(main.getWindow().getDecorView(), main.getString(com.online.main.R.string.sys_notice))).performClick();
        Intent notices = Host.nextStartedActivity();
        assertEquals(SysNoticeActivity.class.getName(), notices.getComponent().getClassName());
        Activity noticeScreen = Robolectric.buildActivity(SysNoticeActivity.class, notices).setup().get();
        // The notice screen shows the server's welcome notice once its list loads.
        Host.await(() -> Host.findText(noticeScreen.getWindow().getDecorView(), "欢迎来到这里，请文明交友。") != null);
    }

    @Test
    public void deletingOneOfThreeAfterALiveMessageLeavesTheOtherTwo() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        String[] texts = new String[3];
        for (int i = 0; i < 3; i++) {
            texts[i] = "hi " + i + " " + System.nanoTime();
            // Senders 1001, 1002 and 1003 each start one conversation with the signed-in user.
            ImRelay.sendText("100" + (i + 1), uid, texts[i]);
        }
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Host.nextStartedActivity()).setup().get();
        Host.await(() -> uid.equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()));
        main.tabButtonGroup.performClick(3);
        View decor = main.getWindow().getDecorView();
        Host.await(() -> Host.findText(decor, texts[0]) != null && Host.findText(decor, texts[2]) != null);

        // A live message from 1001 arrives while the list is shown and can move that row, so the
        // delete that follows checks that removal tracks the conversation rather than its old
        // position.
        texts[0] = "live " + System.nanoTime();
        ImRelay.sendText("1001", uid, texts[0]);
        Host.await(() -> Host.findText(decor, texts[0]) != null);
        rowOf(Host.findText(decor, texts[2])).performLongClick();
        Host.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(com.online.main.R.string.delete)).performClick();
        Host.await(() -> Host.findText(decor, texts[2]) == null);
        // The pause lets any late list change land before the two remaining rows are checked.
        Host.idleFor(500);
        assertNotNull(Host.findText(decor, texts[0]));
        assertNotNull(Host.findText(decor, texts[1]));
    }

    @Test
    public void assistantMessageArrivingWhileListedShowsItsRow() throws Exception {
        // This account is registered as an invitee first, and the launcher then starts
        // FemaleMainActivity for it.
        Host.registerInvitee("13900002001", "");
        String uid = Host.signIn("13900002001", "mobile");
        ImRelay.sendText("1004", uid, "hi");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        FemaleMainActivity main = Robolectric.buildActivity(FemaleMainActivity.class, Host.nextStartedActivity()).setup().get();
        main.tabGroup.performClick(3);
        View decor = main.getWindow().getDecorView();
        Host.await(() -> Host.findText(decor, "hi") != null);

        // A server notice makes the little_secretary row appear while the list is open.
        Host.server().sendNotice(uid, "提现", "notice " + System.nanoTime());
        String name = main.getString(com.online.main.R.string.little_secretary);
        Host.await(() -> Host.findText(decor, name) != null);
        rowOf(Host.findText(decor, name)).performClick();
        // That row opens a chat whose id is "admin".
        assertEquals("admin", Host.nextStartedActivity().getStringExtra("chatId"));
    }

    @Test
    public void serverNoticeRaisesHeaderDotUntilOpened() throws Exception {
        String uid = Host.signIn("13800000002", "mobile");
        // Resetting the stored count keeps the dot hidden at the start, so the first notice shows
        // "1".
        SpUtil.getInstance().setIntValue("systemMsgNum", 0);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Host.nextStartedActivity()).setup().get();
        Host.await(() -> uid.equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()));
        main.tabButtonGroup.performClick(3);
        String title = main.getString(com.online.main.R.string.sys_notice);
        Host.await(() -> Host.findText(main.getWindow().getDecorView(), title) != null);

        Host.server().sendNotice(uid, "提现", "notice " + System.nanoTime());
        Host.await(() -> dot(main).getVisibility() == View.VISIBLE && "1".contentEquals(dot(main).getText()));
        rowOf(Host.findText(main.getWindow().getDecorView(), title)).performClick();
        // Opening the notices clears the dot.
        Host.await(() -> dot(main).getVisibility() == View.GONE);
    }

    static TextView dot(MainActivity main) {
        // The dot is the view_point view inside the system notice header row.
        return rowOf(Host.findText(main.getWindow().getDecorView(), main.getString(com.online.main.R.string.sys_notice)))
                .findViewById(com.online.main.R.id.view_point);
    }

    /** The list row (direct child of the RecyclerView) holding this view. */
    static View rowOf(View v) {
        // The view must sit inside a RecyclerView; otherwise the climb leaves the view tree and
        // fails.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}

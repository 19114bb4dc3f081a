/*
 * Drives the app from launch to IM logout against the stub server. It signs in, starts the
 * launcher, builds whichever activity the launcher starts, and waits until IM reports a login as
 * the signed-in uid. Unread state is first zeroed by marking everything read, so later counts
 * start from a known base. Messages are injected through ImRelay, and the test checks, in order,
 * the unread count, the main tab's badge, the launcher badge broadcast and the summons screen. A
 * sticky LogoutEvent is posted last and then removed.
 */
package com.online.im.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.online.common.CommonAppConfig;
import com.online.common.event.LogoutEvent;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;
import com.online.xtbapp.activity.LauncherActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.ImRelay;

/**
 * IM login after the app's login and the event pump: the app's start logs the signed-in
 * user into IM with the stored sig; what others send raises the unread count on the main tab and
 * the app icon, a summons the server pushes opens its sheet; logging out of the app logs out of IM.
 */
@RunWith(AppTestRunner.class)
public class ImMessageUtilTest {

    @Test
    public void appStartLogsIntoImAndMessagesArrive() throws Exception {
        String uid = Host.signIn("13800000001", "mobile");
        // The badger keeps the first app it served; this test's app is a new one.
        org.robolectric.util.ReflectionHelpers.setStaticField(me.leolin.shortcutbadger.ShortcutBadger.class, "mShortcutBadger", null);
        Host.router();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Robolectric does not launch started activities, so the test reads the launcher's next
        // intent and builds its target class by name with that intent.
        Intent next = Host.nextStartedActivity();
        Activity main = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        // Both conditions are needed: the util's flag must be set, and the SDK's login user must
        // match the uid that signed in.
        Host.await(() -> ImMessageUtil.getInstance().isLoginIM() && uid.equals(V2TIMManager.getInstance().getLoginUser()));
        boolean[] read = new boolean[1];
        V2TIMManager.getMessageManager().markAllMessageAsRead(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                read[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // The callback only sets the flag on success, so this waits for both the callback and an
        // unread count of "0".
        Host.await(() -> read[0] && "0".equals(ImMessageUtil.getInstance().getAllUnReadMsgCount()));

        ImRelay.sendText("1004", uid, "hello");
        TextView badge = main.findViewById(com.online.main.R.id.unread_tv);
        Host.await(() -> "1".equals(ImMessageUtil.getInstance().getAllUnReadMsgCount()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // Of all broadcasts sent, the last badge update wins, so icon holds the newest count; icon
        // stays null if no badge update was sent.
        Intent icon = null;
        for (Intent sent : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) {
                icon = sent;
            }
        }
        assertEquals(1, icon.getIntExtra("badge_count", 0));

        // The summons arrives as a custom message whose JSON names its type and target uid, and
        // the app is expected to start the sheet screen carrying that payload.
        ImRelay.sendCustom("admin", uid, "{\"msg_Type\":\"summoning_sheet\",\"to_uid\":" + uid
                + ",\"data\":{\"id\":77,\"from_uid\":1004,\"content\":\"hi\"}}");
        Intent sheet = Host.nextStartedActivity();
        assertEquals("com.online.main.activity.SummoningSheetActivity", sheet.getComponent().getClassName());
        assertTrue(sheet.getStringExtra(CommonAppConfig.KEY_SUMMONING_SHEET_BEAN).contains("\"content\":\"hi\""));

        EventBus.getDefault().postSticky(new LogoutEvent(""));
        Host.await(() -> !ImMessageUtil.getInstance().isLoginIM());
        // Removing the sticky event keeps it from being redelivered to subscribers that register
        // in later tests.
        EventBus.getDefault().removeStickyEvent(LogoutEvent.class);
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }
}

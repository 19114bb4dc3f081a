/*
 * Opens the remark screen through the router, as a chat would, and saves a new remark for another
 * user. It then checks both the remark stored on the stub server and the sticky RemakeEvent left
 * on EventBus for other screens.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.online.common.AppResources;
import com.tencent.qcloud.tuikit.timcommon.event.RemakeEvent;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A remark name for a chat partner (/main/RemakeActivity, App.Im.SaveRemark). */
@RunWith(AppTestRunner.class)
public class RemakeActivityTest {

    @Test
    public void remarkIsSavedAndAnnounced() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        String her = Host.server().uidOf("13800000002");
        Host.router().build("/main/RemakeActivity").withString("chatName", "Nick")
                .withString("chatRemarkName", "").withString("userID", her).navigation(RuntimeEnvironment.getApplication());
        // The router only starts an intent; the activity is built from that intent so its extras
        // reach it.
        Intent intent = Host.nextStartedActivity();
        RemakeActivity a = Robolectric.buildActivity(RemakeActivity.class, intent).setup().get();
        a.remarkEdit.setText("Sis");
        a.findViewById(AppResources.id.tv_sure).performClick();
        // The screen finishes after saving, so isFinishing marks that the request has completed.
        Host.await(a::isFinishing);
        assertEquals("Sis", Host.server().remarkOf(me, her));
        RemakeEvent event = EventBus.getDefault().getStickyEvent(RemakeEvent.class);
        assertEquals(her, event.getUserId());
    }
}

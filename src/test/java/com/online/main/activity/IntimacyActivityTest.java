/*
 * Opens IntimacyActivity through its router path, passing another user's id as chatId, and waits
 * for the intimacy data to load. It then checks that the second loaded user is that partner and
 * that the list shows one row per level rule.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Intimacy with a chat partner (/main/IntimacyActivity, GetInteractionIntimacy). */
@RunWith(AppTestRunner.class)
public class IntimacyActivityTest {

    @Test
    public void intimacyOfTheChatPartnerIsShown() throws Exception {
        Host.signIn("13800000004", "mobile");
        String her = Host.server().uidOf("13800000001");
        // Navigation goes through the router, so the path-to-activity mapping is exercised and not
        // only the activity itself.
        Host.router().build("/main/IntimacyActivity").withString("chatId", her).navigation(RuntimeEnvironment.getApplication());
        Intent intent = Host.nextStartedActivity();
        assertEquals(IntimacyActivity.class.getName(), intent.getComponent().getClassName());
        IntimacyActivity a = Robolectric.buildActivity(IntimacyActivity.class, intent).setup().get();
        Host.await(() -> a.intimacyBean != null);
        // Index 1 of getUsers is expected to be the partner, and the numeric id is compared as a
        // string.
        assertEquals(her, String.valueOf(a.intimacyBean.getUsers().get(1).getId()));
        assertNotNull(a.intimacyList.getAdapter());
        assertEquals(a.intimacyBean.getLevelRules().size(), a.intimacyList.getAdapter().getItemCount());
    }
}

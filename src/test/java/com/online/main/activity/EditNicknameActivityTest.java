/*
 * Checks the nickname editor both when reached from the profile editor and when opened on its own.
 * A saved name must reach the server's user JSON and come back to the profile through the activity
 * result. An emptied name must instead be refused with a toast, keeping the editor open and the
 * server's name unchanged. The result is handed to the profile by hand with receiveResult, since
 * one activity's result is not delivered to another here.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.common.utils.WordUtil;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The nickname editor, opened from the profile editor; an empty nickname is refused. */
@RunWith(AppTestRunner.class)
public class EditNicknameActivityTest {

    @Test
    public void newNicknameIsSavedAndShownOnTheProfile() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        Host.forgetEarlierTaps();
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)).setup().get();
        // Lets the profile screen load the user's data before its rows are tapped.
        Host.idleFor(600);
        // The row is found by its raw id; the intent it starts is taken below as the nickname
        // editor's.
        profile.findViewById(2131362907).performClick();
        Intent intent = Host.nextStartedActivity();
        // Built from the very intent the profile started, so the editor gets the same extras as a
        // real launch.
        EditNicknameActivity nick = Robolectric.buildActivity(EditNicknameActivity.class, intent).setup().get();
        nick.etNickname.setText("Nick J3");
        nick.findViewById(AppResources.id.tv_sure).performClick();
        Host.await(nick::isFinishing);
        assertEquals("Nick J3", JSON.parseObject(Host.server().userJson(me)).getString("user_nickname"));
        // Replays the editor's result into the profile, where the new name must then show in
        // nicknameText.
        shadowOf(profile).receiveResult(intent, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        assertEquals("Nick J3", profile.nicknameText.getText().toString());
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        String me = Host.signIn("13800000005", "mobile");
        Host.forgetEarlierTaps();
        String before = JSON.parseObject(Host.server().userJson(me)).getString("user_nickname");
        EditNicknameActivity nick = Robolectric.buildActivity(EditNicknameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditNicknameActivity.class).putExtra("nickname", before)).setup().get();
        // The field starts with the current nickname; this raw-id view is tapped before saving,
        // and the toast below expects the input to be empty by then.
        nick.findViewById(2131362709).performClick();
        nick.findViewById(AppResources.id.tv_sure).performClick();
        // Gives any save call time to run, so an unchanged name on the server really shows nothing
        // was sent.
        Host.idleFor(200);
        assertEquals(WordUtil.getString(AppResources.string.please_input_nickname), ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        assertEquals(before, JSON.parseObject(Host.server().userJson(me)).getString("user_nickname"));
    }
}

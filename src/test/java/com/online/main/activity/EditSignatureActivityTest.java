/*
 * Tests the signature editor in two ways. Opened from the profile's row, its saved text must reach
 * the server and come back to the profile through a replayed activity result. Opened directly, it
 * must cut the input at 30 characters, both in the counter and in what is saved.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.online.common.AppResources;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The signature editor, opened from the profile editor, saves and hands the text back. */
@RunWith(AppTestRunner.class)
public class EditSignatureActivityTest {

    @Test
    public void signatureIsSavedAndShownOnTheProfile() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        Host.forgetEarlierTaps();
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)).setup().get();
        // Lets the profile load before its signature row is tapped.
        Host.idleFor(600);
        // The row is found by its raw id; the intent it starts is taken as the editor's.
        profile.findViewById(2131362937).performClick();
        Intent intent = Host.nextStartedActivity();
        EditSignatureActivity sign = Robolectric.buildActivity(EditSignatureActivity.class, intent).setup().get();
        sign.signatureEdit.setText("Hello from J3");
        sign.findViewById(AppResources.id.tv_sure).performClick();
        Host.await(sign::isFinishing);
        assertEquals("Hello from J3", JSON.parseObject(Host.server().userJson(me)).getString("signature"));
        // Replays the editor's result into the profile, which must then show the new text in
        // signatureText.
        shadowOf(profile).receiveResult(intent, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        assertEquals("Hello from J3", profile.signatureText.getText().toString());
    }

    @Test
    public void signatureStopsAtThirtyCharacters() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        // Opened without extras, since this test needs only the editor.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSignatureActivity.class);
        EditSignatureActivity sign = Robolectric.buildActivity(EditSignatureActivity.class, intent).setup().get();
        // 41 characters are typed; the field keeps 30, so the counter reads 30/30 and exactly 30
        // a's are saved.
        sign.signatureEdit.setText("a".repeat(41));
        assertEquals("30/30", sign.tvSign.getText().toString());
        sign.findViewById(AppResources.id.tv_sure).performClick();
        Host.await(sign::isFinishing);
        assertEquals("a".repeat(30), JSON.parseObject(Host.server().userJson(me)).getString("signature"));
    }
}

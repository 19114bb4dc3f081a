/*
 * Runs the self-introduction screen under Robolectric against the stub server and checks three
 * paths. A valid text is saved to the user's server record and handed back to the edit-profile
 * screen as an activity result. Empty or too-short text is refused with a toast, the screen stays
 * open and the stored value is unchanged. A recorded video is uploaded together with the text,
 * along with its thumbnail. Each test signs in with its own account and calls
 * Host.forgetEarlierTaps before any click.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.AppResources;
import com.online.common.utils.WordUtil;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The self-introduction (App.User.UpIntroduction, 30 to 300 characters). */
@RunWith(AppTestRunner.class)
public class SelfIntroductionActivityTest {

    /**
     * About 58 characters, so it falls inside the accepted length range and every submit of it is
     * expected to succeed.
     */
    private static final String TEXT = "I like hiking, films and long talks about books and music.";

    @Test
    public void introductionIsSavedAndShownOnTheProfile() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        Host.forgetEarlierTaps();
        // The edit-profile screen is built first so it can take the intro screen's result at the
        // end, just as the real flow returns to it.
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)).setup().get();
        Host.idleFor(600);
        // The intent this tap starts is kept: it builds the intro screen and is also passed to
        // receiveResult below, where it identifies the request being answered.
        profile.findViewById(2131362889).performClick();
        Intent intent = Host.nextStartedActivity();
        SelfIntroductionActivity intro = Robolectric.buildActivity(SelfIntroductionActivity.class, intent).setup().get();
        intro.introInput.setText(TEXT);
        intro.submitButton.performClick();
        // The screen finishes only after a successful submit, so the server record is read only
        // once this wait is over.
        Host.await(intro::isFinishing);
        assertEquals(TEXT, JSON.parseObject(Host.server().userJson(me)).getString("introduction"));
        // Separately built Robolectric activities do not pass results to each other, so the intro
        // screen's result intent is delivered to the profile by hand as RESULT_OK.
        shadowOf(profile).receiveResult(intent, Activity.RESULT_OK, shadowOf(intro).getResultIntent());
        assertEquals(TEXT, profile.introductionText.getText().toString());
    }

    @Test
    public void emptyOrShortIntroductionIsRefused() throws Exception {
        String me = Host.signIn("13800000005", "mobile");
        Host.forgetEarlierTaps();
        // The stored value before either attempt; the last assertion compares against it to prove
        // neither refused submit reached the server.
        String before = JSON.parseObject(Host.server().userJson(me)).getString("introduction");
        SelfIntroductionActivity intro = Robolectric.buildActivity(SelfIntroductionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelfIntroductionActivity.class)).setup().get();
        // Two different refusals: an empty field gets the "please input" toast, and "Too short."
        // (10 characters) gets the minimum-length toast.
        intro.introInput.setText("");
        intro.submitButton.performClick();
        assertEquals(WordUtil.getString(AppResources.string.please_input_self_introduction), ShadowToast.getTextOfLatestToast());
        intro.introInput.setText("Too short.");
        intro.submitButton.performClick();
        assertEquals(WordUtil.getString(AppResources.string.self_introduction_least), ShadowToast.getTextOfLatestToast());
        // Gives any request that slipped through 200 ms to land, so the checks that follow are not
        // passing only because they ran too early.
        Host.idleFor(200);
        assertFalse(intro.isFinishing());
        assertEquals(before, JSON.parseObject(Host.server().userJson(me)).getString("introduction"));
    }

    @Test
    public void aRecordedVideoIsUploadedWithTheIntroduction() throws Exception {
        String me = Host.signIn("13800000001", "mobile");
        Host.forgetEarlierTaps();
        ActivityController<SelfIntroductionActivity> screen = Robolectric.buildActivity(SelfIntroductionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelfIntroductionActivity.class)).setup();
        SelfIntroductionActivity intro = screen.get();
        // The video button opens selectDialog, and picking its record entry makes a recording; the
        // button's tag turns to "video_play" once one exists, which the wait below relies on.
        intro.videoButton.performClick();
        DynamicDetailsActivityTest.clickItem(intro.selectDialog, AppResources.string.video_record);
        Host.await(() -> "video_play".equals(intro.videoButton.getTag()));
        intro.introInput.setText(TEXT);
        intro.submitButton.performClick();
        Host.await(intro::isFinishing);
        JSONObject user = JSON.parseObject(Host.server().userJson(me));
        assertEquals(TEXT, user.getString("introduction"));
        // Both the video and its thumbnail must name files on the server with a non-zero size,
        // which shows the uploads finished before the profile was saved.
        assertTrue(Host.server().fileSize(user.getString("introduction_video")) > 0);
        assertTrue(Host.server().fileSize(user.getString("introduction_video_thumb")) > 0);
        screen.destroy();   // a finished screen stays subscribed to later UploadInfoEvents in a test
    }
}

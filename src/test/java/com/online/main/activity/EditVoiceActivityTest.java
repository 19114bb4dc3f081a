/*
 * Drives the voice recorder through its states on the main looper's fake clock: recordState is 0
 * before recording, 1 while recording and 2 once a long enough recording has stopped. A stop after
 * about 3 s is refused with the too-short toast and recording goes on; after about 6 s it stops.
 * Saving uploads the recorder's file and stores the audio key and the counted seconds, which then
 * reach the profile through a replayed activity result. A second test denies the microphone and
 * checks that the first tap only asks for it.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.AppResources;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The voice signature: record (at least 5 s), upload through Qiniu, save audio and its length. */
@RunWith(AppTestRunner.class)
public class EditVoiceActivityTest {

    @Test
    public void recordedVoiceIsUploadedAndSaved() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        Host.forgetEarlierTaps();
        // Granted up front so the first tap starts recording instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<EditProfileActivity> profileScreen = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)).setup();
        EditProfileActivity profile = profileScreen.get();
        Host.idleFor(600);
        profile.audioEmptyView.performClick();
        Intent intent = Host.nextStartedActivity();
        ActivityController<EditVoiceActivity> voiceScreen = Robolectric.buildActivity(EditVoiceActivity.class, intent).setup();
        EditVoiceActivity voice = voiceScreen.get();
        voice.controlImage.performClick();
        assertEquals(1, voice.recordState);
        // the microphone's part: the recorder's output file gets the recorded bytes
        try (FileOutputStream out = new FileOutputStream(voice.audioRecorder.outputFile)) {
            // 4096 bytes are written; the server's stored file must later have exactly this size.
            out.write(new byte[4096]);
        }
        // 3.1 s of fake time runs the recorder's timer; this is under 5 s, so the next stop must
        // be refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        voice.controlImage.performClick();
        assertEquals(1, voice.recordState);
        assertEquals(RuntimeEnvironment.getApplication().getString(AppResources.string.im_record_audio_too_short), ShadowToast.getTextOfLatestToast());
        // 3 s more makes about 6.1 s, past the minimum, so the next tap stops recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        voice.controlImage.performClick();
        assertEquals(2, voice.recordState);
        // Read right after stopping; the same count must appear as audio_length on the server and
        // as voiceDuration on the profile.
        int seconds = voice.recordSeconds;
        voice.findViewById(AppResources.id.tv_sure).performClick();
        Host.await(voice::isFinishing);
        JSONObject user = JSON.parseObject(Host.server().userJson(me));
        assertEquals(seconds, user.getIntValue("audio_length"));
        assertEquals(4096, Host.server().fileSize(user.getString("audio")));
        shadowOf(profile).receiveResult(intent, Activity.RESULT_OK, shadowOf(voice).getResultIntent());
        assertEquals(seconds, profile.voiceDuration);
        // Once the voice has been handed back, the profile marks the audio field as completed.
        assertTrue(profile.completedFields.get("audio"));
        // finished screens stay subscribed in a test; closed, they hear no later UploadInfoEvent
        profileScreen.destroy();
        voiceScreen.destroy();
    }

    @Test
    public void recordingAsksForTheMicrophoneFirst() throws Exception {
        Host.signIn("13800000004", "mobile");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<EditVoiceActivity> screen = Robolectric.buildActivity(EditVoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditVoiceActivity.class)).setup();
        EditVoiceActivity voice = screen.get();
        voice.controlImage.performClick();
        // A denied permission keeps the state at 0: nothing records.
        assertEquals(0, voice.recordState);
        // The tap must have asked for the microphone first.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(voice).getLastRequestedPermission().requestedPermissions[0]);
        // Destroyed so the closed screen hears no later UploadInfoEvent.
        screen.destroy();
    }
}

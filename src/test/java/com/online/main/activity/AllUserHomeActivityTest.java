/*
 * Opens AllUserHomeActivity for another user by passing her uid as chatId, waits for its user
 * data, and checks the screen against the stub server's profile and follow records. The follow
 * test reads the starting state first and taps twice. That way it works from either state and
 * leaves the server as it found it.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Another user's profile (GetNewUserHome) and following them from it (SetAttent). */
@RunWith(AppTestRunner.class)
public class AllUserHomeActivityTest {

    @Test
    public void profileShowsTheUserAndFollowToggles() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        Host.forgetEarlierTaps();
        String her = Host.server().uidOf("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllUserHomeActivity.class).putExtra("chatId", her);
        AllUserHomeActivity a = Robolectric.buildActivity(AllUserHomeActivity.class, intent).setup().get();
        Host.await(() -> a.user != null);
        assertEquals(JSON.parseObject(Host.server().userJson(her)).getString("user_nickname"), a.nicknameText.getText().toString());
        assertEquals(View.VISIBLE, a.backWallRecycler.getVisibility());
        String before = a.followText.getText().toString();
        boolean following = Host.server().isFollowing(me, her);
        // The label follows the server's state: Following when already following, Follow
        // otherwise.
        assertEquals(following ? "Following" : "Follow", before);
        a.followText.performClick();
        // Each tap is checked twice: first that the server flipped, then that the label did.
        Host.await(() -> Host.server().isFollowing(me, her) != following);
        Host.await(() -> a.followText.getText().toString().equals(following ? "Follow" : "Following"));
        a.followText.performClick();
        Host.await(() -> Host.server().isFollowing(me, her) == following);
        Host.await(() -> a.followText.getText().toString().equals(before));
        a.chatLayout.performClick();
        // Only checks that the chat row starts some activity.
        assertNotEquals(null, Host.nextStartedActivity().getComponent());
    }

    @Test
    public void chatOpensWithAUserWhoHasNoAvatarYet() throws Exception {
        // A freshly registered user owns the profile, and the chat row must still start a screen
        // carrying her uid.
        String her = Host.registerInvitee("13900003001", "");
        Host.signIn("13800000004", "mobile");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllUserHomeActivity.class).putExtra("chatId", her);
        AllUserHomeActivity a = Robolectric.buildActivity(AllUserHomeActivity.class, intent).setup().get();
        Host.await(() -> a.user != null);
        a.chatLayout.performClick();
        assertEquals(her, Host.nextStartedActivity().getStringExtra("chatId"));
    }
}

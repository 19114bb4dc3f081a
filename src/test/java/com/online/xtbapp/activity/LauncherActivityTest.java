/*
 * Rebuilds the app's start from what it stored, to check where a returning user lands. restart
 * drops the in-memory CommonAppConfig so that LauncherActivity must read everything back from
 * storage, then returns the class of the activity it starts. A fully registered account must land
 * on the main screen with its own id restored. An account whose registration is unfinished must
 * land on FinishRegisterActivity.
 */
package com.online.xtbapp.activity;

import static org.junit.Assert.assertEquals;

import com.online.common.CommonAppConfig;
import com.online.main.activity.FinishRegisterActivity;
import com.online.main.activity.MainActivity;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Starting the app again with a stored session. */
@RunWith(AppTestRunner.class)
public class LauncherActivityTest {

    /** A new process: only what the app stored survives. */
    private String restart() throws InterruptedException {
        // Clearing the singleton mimics a fresh process: only values written to storage survive
        // into getInstance's next instance.
        CommonAppConfig.instance = null;
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return Host.nextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void storedSessionGoesToTheMainScreenOrUnfinishedRegistration() throws Exception {
        CommonAppConfig.getInstance().clearLoginInfo(); // no earlier test's account left stored
        String uid = Host.signIn("13800000004", "mobile");
        assertEquals(MainActivity.class.getName(), restart());
        // The id must come back from storage, since the in-memory user was dropped by restart.
        assertEquals(uid, CommonAppConfig.getInstance().getUserBean().getId());

        CommonAppConfig.getInstance().clearLoginInfo(); // logged out
        // This account's registration is unfinished, so the launcher must send it to finish
        // registering instead of the main screen.
        Host.signIn("13900000401", "mobile");
        assertEquals(FinishRegisterActivity.class.getName(), restart());
    }
}

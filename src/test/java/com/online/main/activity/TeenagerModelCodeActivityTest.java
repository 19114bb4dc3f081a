/*
 * Drives teenager mode end to end through Robolectric, building each screen from the intent the
 * previous screen started and read back with Host.nextStartedActivity, so started intents must be
 * consumed in the order the app produces them. openPasswordScreen walks from settings to the mode
 * screen to its password screen. Each test then checks two stores: the password saved in the
 * server's user record, read through storedPassword, and the local teenager status in
 * CommonAppConfig. The wrong-password test turns the mode back off in a finally block so later
 * tests start with it off.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.common.utils.ClickUtil;
import com.online.common.utils.ToastUtil;
import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Teenager mode: turned on with a password from settings, turned off with the same password. */
@RunWith(AppTestRunner.class)
public class TeenagerModelCodeActivityTest {

    /** Settings → teenager mode → its password screen. */
    private TeenagerModelCodeActivity openPasswordScreen() throws InterruptedException {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        // The click time is static, so it is zeroed before this click so that a click made earlier
        // in the same process does not carry over.
        ClickUtil.lastClickTime = 0;
        settings.findViewById(R.id.btn_teenager).performClick();
        // Building each screen from the intent its predecessor started tests the extras the app
        // really passes, not a hand-made intent.
        TeenagerModelActivity mode = Robolectric.buildActivity(TeenagerModelActivity.class, Host.nextStartedActivity()).setup().get();
        mode.actionText.performClick();
        return Robolectric.buildActivity(TeenagerModelCodeActivity.class, Host.nextStartedActivity()).setup().get();
    }

    private String storedPassword(String uid) {
        // Reads the password from the server's copy of the user, so assertions see what the server
        // stored and not only local state.
        return JSON.parseObject(Host.server().userJson(uid)).getString("teen_password");
    }

    @Test
    public void turnedOnAndOffWithItsPassword() throws Exception {
        String uid = Host.signIn("13800000005", "mobile");
        TeenagerModelCodeActivity on = openPasswordScreen();
        on.passwordInput.setText("1234");
        on.submitButton.performClick();
        // Submitting starts the mode screen; its intent is kept as locked and used again later to
        // rebuild that screen.
        Intent locked = Host.nextStartedActivity();
        assertEquals(TeenagerModelActivity.class.getName(), locked.getComponent().getClassName());
        assertEquals("1234", storedPassword(uid));
        assertEquals(1, CommonAppConfig.getInstance().getConfig().getTeenagerStatus());
        // while on, other screens are covered by its notice, which leads to the mode screen
        Host.router();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.teenagerDialog.isShowing());
        main.teenagerDialog.findViewById(R.id.btn_confirm).performClick();
        // Confirming starts navigation but leaves the notice showing, so it cannot be dismissed
        // from there.
        assertTrue(main.teenagerDialog.isShowing());
        Intent routed = Host.nextStartedActivity();
        // MainActivity may start other activities during setup, so intents are skipped until the
        // one for the mode screen comes up.
        while (!TeenagerModelActivity.class.getName().equals(routed.getComponent().getClassName())) {
            routed = Host.nextStartedActivity(); // what the main screen itself started
        }
        // the mode screen offers only to close it
        TeenagerModelActivity mode = Robolectric.buildActivity(TeenagerModelActivity.class, locked).setup().get();
        // With the mode on there is no back button, so leaving requires the password screen.
        assertEquals(View.GONE, mode.backButton.getVisibility());
        mode.actionText.performClick();

        TeenagerModelCodeActivity off = Robolectric.buildActivity(TeenagerModelCodeActivity.class, Host.nextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, off.logoutButton.getVisibility());
        off.passwordInput.setText("1234");
        off.submitButton.performClick();
        // The correct password routes to MainActivity and clears both the server password and the
        // local status, which goes from 1 to 0.
        assertEquals(MainActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        assertEquals("", storedPassword(uid));
        assertEquals(0, CommonAppConfig.getInstance().getConfig().getTeenagerStatus());
    }

    @Test
    public void backLeavesThePasswordScreen() throws Exception {
        Host.signIn("13800000005", "mobile");
        TeenagerModelCodeActivity screen = openPasswordScreen();
        screen.findViewById(R.id.back_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        TeenagerModelCodeActivity on = openPasswordScreen();
        on.passwordInput.setText("4321");
        on.submitButton.performClick();
        // Drops the mode-screen intent that turning the mode on started, so it cannot be mistaken
        // for a later one; the off screen is then built from a plain intent.
        Host.nextStartedActivity();
        TeenagerModelCodeActivity off = Robolectric.buildActivity(TeenagerModelCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeenagerModelCodeActivity.class)).setup().get();
        try {
            ToastUtil.lastMessage = null;
            off.passwordInput.setText("1111");
            off.submitButton.performClick();
            // The check is asynchronous, so the test waits for this toast text, then confirms the
            // screen stays open and both stores still hold the mode as on with the old password.
            Host.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(off.isFinishing());
            assertEquals("4321", storedPassword(uid));
            assertEquals(1, CommonAppConfig.getInstance().getConfig().getTeenagerStatus());
        } finally {
            off.passwordInput.setText("4321");
            off.submitButton.performClick();
            Host.await(off::isFinishing);
        }
        assertTrue(storedPassword(uid).isEmpty());
    }
}

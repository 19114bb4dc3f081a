/*
 * Runs the settings screen over a started main screen, which handles logout. Logout must clear the
 * stored and in-memory token, end the IM login and return to login. Cancelling the account must
 * make the server drop the user. The plain rows (music switch, cache clearing, keep-alive, the web
 * pages) must do what they are labelled to do. The version check must show the update dialog for a
 * newer release and a "latest" toast otherwise. The helpers drain intents that were started
 * earlier and reset the click throttle, so each assertion sees only the effect of its own tap.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.online.common.CommonAppConfig;
import com.online.common.utils.ClickUtil;
import com.online.common.utils.SpUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.VersionUtil;
import com.online.im.utils.ImMessageUtil;
import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Settings: logout, cancel account, the plain settings and the version check. */
@RunWith(AppTestRunner.class)
public class SettingActivityTest {

    /** The main screen (which handles logout) with settings opened over it. */
    private SettingActivity openSettings() {
        // The main screen is started first because logout goes through it; without it the logout
        // test would not reach the login screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        // The empty loop drains every intent started while the two screens were set up, so later
        // calls to Host.nextStartedActivity return only what the taps start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the settings start from here on counts
        }
        return settings;
    }

    private void click(SettingActivity settings, int id) {
        // ClickUtil lets one click through each 500 ms
        ClickUtil.lastClickTime = 0;
        settings.findViewById(id).performClick();
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() throws Exception {
        Host.signIn("13800000004", "mobile");
        SettingActivity settings = openSettings();
        // Logout is also expected to end the IM login, so the test waits for that login first;
        // otherwise the check at the end would pass without logout doing anything.
        Host.await(() -> ImMessageUtil.getInstance().isLoginIM()); // the main screen logged into IM
        click(settings, R.id.btn_logout);
        // the dialog's cancel button carries "log out"
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals(LoginActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        // Logout leaves the saved token as an empty string, while the config's in-memory token
        // becomes null.
        assertEquals("", SpUtil.getInstance().getStringValue("token"));
        assertNull(CommonAppConfig.getInstance().getToken());
        Host.await(() -> !ImMessageUtil.getInstance().isLoginIM());
    }

    @Test
    public void cancelAccountMakesTheServerForgetIt() throws Exception {
        // This account is used only here, because after this test the server knows neither the
        // phone number nor a token for the old uid.
        String uid = Host.signIn("13900000501", "mobile");
        SettingActivity settings = openSettings();
        click(settings, R.id.btn_cancel_account);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals(LoginActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        assertNull(Host.server().uidOf("13900000501"));
        assertNull(Host.server().tokenOf(uid));
        assertEquals("", SpUtil.getInstance().getStringValue("uid"));
    }

    @Test
    public void plainSettingsDoWhatTheySay() throws Exception {
        Host.signIn("13800000004", "mobile");
        SettingActivity settings = openSettings();
        // The label is "jinh02_" followed by the app version.
        assertEquals("jinh02_" + VersionUtil.getVersion(), settings.versionText.getText().toString());

        // The switch starts on; one tap must store chatMusicClose as true.
        assertTrue(settings.musicSwitch.isChecked());
        settings.musicSwitch.performClick();
        assertTrue(SpUtil.getInstance().getBooleanValue("chatMusicClose", false));

        click(settings, R.id.btn_clear_cache);
        // Waits 2100 ms for the cache clearing to post its toast before reading it.
        Host.idleFor(2100);
        assertEquals(settings.getString(R.string.setting_clear_cache), ShadowToast.getTextOfLatestToast());

        click(settings, R.id.btn_keep_alive);
        // no auto-start screen on this device: app details, then the battery exemption
        assertEquals(java.util.Set.of(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS),
                java.util.Set.of(Host.nextStartedActivity().getAction(), Host.nextStartedActivity().getAction()));

        // Each row keeps a view id and its page path together; the id is stored as a string so the
        // pair fits one String array and is parsed back when clicked.
        String[][] pages = {{"" + R.id.btn_about_us, "/h5/about.html"}, {"" + R.id.btn_service, "/h5/service.html"},
                {"" + R.id.btn_privacy, "/h5/privacy.html"}};
        for (String[] page : pages) {
            click(settings, Integer.parseInt(page[0]));
            Intent web = Host.nextStartedActivity();
            assertEquals(com.online.common.activity.WebViewActivity.class.getName(), web.getComponent().getClassName());
            // The url is also the failure message, and it must begin with the stub server's host
            // followed by the page's path.
            assertTrue(web.getStringExtra("url"), web.getStringExtra("url").startsWith(StubServer.HOST + page[1]));
        }
    }

    /** The shown update dialog (other dialogs of the main screen may come and go meanwhile). */
    private static Dialog updateDialog(SettingActivity settings) {
        // Scans every dialog shown so far instead of the latest one, because the main screen may
        // have opened others in the meantime. It returns the first one still showing that has the
        // update title, or null.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView title = d.findViewById(R.id.title);
            if (d.isShowing() && title != null && settings.getString(R.string.version_update).equals(title.getText().toString())) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void versionCheckOffersANewReleaseOrSaysLatest() throws Exception {
        Host.signIn("13800000004", "mobile");
        SettingActivity settings = openSettings();
        try {
            // A release above the current version makes the check offer an update showing this
            // release note.
            Host.server().publishRelease("9.9.9", "修复问题", false);
            click(settings, R.id.btn_check_update);
            Host.await(() -> updateDialog(settings) != null);
            Dialog update = updateDialog(settings);
            assertEquals("修复问题", ((TextView) update.findViewById(R.id.content)).getText().toString());
            update.findViewById(R.id.btn_cancel).performClick();

            // A release equal to the current version must produce the "latest" toast instead of a
            // dialog.
            Host.server().publishRelease(VersionUtil.getVersion(), "", false);
            ToastUtil.lastMessage = null;
            click(settings, R.id.btn_check_update);
            Host.await(() -> settings.getString(R.string.version_latest).equals(ShadowToast.getTextOfLatestToast()));
            // The earlier dialog, cancelled, must not come back for a release that is not newer.
            assertFalse(update.isShowing());
        } finally {
            // The release is put back to 1.0.0 in every case, so later version checks in other
            // tests are not offered an update.
            Host.server().publishRelease("1.0.0", "", false);
        }
    }
}

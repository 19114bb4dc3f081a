/*
 * Robolectric tests of FemaleInfoPanel, the female main screen's third tab, run against the stub
 * server. openPanel goes through the launcher, builds FemaleMainActivity from its intent, opens
 * tab 2 and waits for the panel and its femaleInfo. The tests then change chat mode through the
 * mode dialog and read current_status back from the server (cl_chat gives 3, ll_voice 2, ll_video
 * 1), drive the match countdown with Robolectric's main-looper clock, and check that an
 * uncertified account is sent to certification.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.activity.FemaleMainActivity;
import com.online.main.activity.LevelRulesActivity;
import com.online.main.activity.MyCertificationActivity;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;
import com.online.xtbapp.activity.LauncherActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The female dashboard panel (banner, figures, chat mode, level rules) and matching. */
@RunWith(AppTestRunner.class)
public class FemaleInfoPanelTest {

    /** The app's start for the signed-in user, then the panel's tab of the female main screen. */
    static FemaleInfoPanel openPanel() throws Exception {
        // The launcher must route this signed-in account to FemaleMainActivity; the assert fails
        // otherwise.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent next = Host.nextStartedActivity();
        assertEquals(FemaleMainActivity.class.getName(), next.getComponent().getClassName());
        FemaleMainActivity main = Robolectric.buildActivity(FemaleMainActivity.class, next).setup().get();
        main.tabGroup.performClick(2);
        // The page holder is filled after the tab click, so the test waits for it before the cast.
        Host.await(() -> main.pageHolders[2] != null);
        FemaleInfoPanel panel = (FemaleInfoPanel) main.pageHolders[2];
        Host.await(() -> panel.femaleInfo != null);
        return panel;
    }

    @Test
    public void chatOnlyModeKeepsTheChatIconWhenThePanelLoadsAgain() throws Exception {
        String uid = Host.signIn("13800000003", "mobile");
        FemaleInfoPanel panel = openPanel();
        panel.chatModelLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cl_chat).performClick();
        Host.await(() -> JSON.parseObject(Host.server().userJson(uid)).getIntValue("current_status") == 3);
        // A fresh panel loads the mode from the server again, which is the case the icon check
        // covers.
        FemaleInfoPanel again = openPanel();
        try {
            assertEquals(com.online.common.AppResources.mipmap.icon_comment, shadowOf(again.chatModelIcon.getDrawable()).getCreatedFromResId());
        } finally {
            again.chatModelLayout.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_video).performClick();
            Host.await(() -> JSON.parseObject(Host.server().userJson(uid)).getIntValue("current_status") == 1);
        }
    }

    @Test
    public void dashboardShowsBannerFiguresAndChangesChatMode() throws Exception {
        String uid = Host.signIn("13800000002", "mobile");
        FemaleInfoPanel panel = openPanel();
        Host.await(() -> panel.bannerLoaded);
        assertEquals(1, panel.bannerList.size());
        assertTrue(panel.levelTitle.getText().toString().contains(String.valueOf(panel.femaleInfo.getLevel())));
        assertTrue(panel.stateView.getText().toString().endsWith(String.valueOf(panel.femaleInfo.getTodayIncome())));

        panel.chatModelLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_voice).performClick();
        Host.await(() -> JSON.parseObject(Host.server().userJson(uid)).getIntValue("current_status") == 2);
        // The label shows can_voice once the server's status is 2.
        Host.await(() -> WordUtil.getString(R.string.can_voice).contentEquals(panel.chatModelText.getText()));

        panel.levelButton.performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals(LevelRulesActivity.class.getName(), next.getComponent().getClassName());
        LevelRulesActivity rules = Robolectric.buildActivity(LevelRulesActivity.class, next).setup().get();
        assertFalse(rules.levelList.isEmpty());
    }

    @Test
    public void matchingRunsForItsCountdown() throws Exception {
        String uid = Host.signIn("13800000003", "mobile");
        FemaleInfoPanel panel = openPanel();
        panel.matchButton.performClick();
        Host.await(() -> Host.server().isMatching(uid));
        // matchType 2 is the running countdown, shown as two-digit minutes and seconds.
        Host.await(() -> panel.matchType == 2);
        assertTrue(panel.matchButton.getText().toString().matches("\\d\\d:\\d\\d"));
        String started = panel.matchButton.getText().toString();
        // Robolectric's main-looper clock advances ten seconds without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Fixed two-digit mm:ss text sorts like the time it shows, so "05:00" becoming "04:50"
        // compares lower.
        assertTrue(panel.matchButton.getText().toString().compareTo(started) < 0);
        // A click during matching does not stop it: both the type and the server state stay.
        panel.matchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, panel.matchType);
        assertTrue(Host.server().isMatching(uid));

        // Thirty minutes outlasts the countdown; the type then returns to 1, and the button is
        // enabled and shows its original text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals(1, panel.matchType);
        assertTrue(panel.matchButton.isEnabled());
        assertEquals(panel.matchButton.originalText, panel.matchButton.getText().toString());
        // Matching can start again after it ends.
        panel.matchButton.performClick();
        Host.await(() -> panel.matchType == 2);
    }

    @Test
    public void matchingWhenNotCertifiedAsksToCertify() throws Exception {
        String uid = Host.signIn("13900007008", "mobile");
        boolean[] done = new boolean[1];
        // The account gets a name, sex and birthday first, so the panel opens for a registered but
        // uncertified user.
        HttpClient.getInstance().post("App.User.SetUserRegInfo", "test").params("uid", uid)
                .params("token", Host.server().tokenOf(uid)).params("name", "J7b").params("sex", "2")
                .params("birthday", "946684800").execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        done[0] = true;
                    }
                });
        Host.await(() -> done[0]);
        // Signing in again takes a session after the profile is set.
        Host.signIn("13900007008", "mobile");
        FemaleInfoPanel panel = openPanel();
        // Dialogs already shown are remembered, so only a new dialog with a confirm button counts.
        java.util.List<Dialog> before = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
        panel.matchButton.performClick();
        Dialog[] asked = new Dialog[1];
        Host.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                asked[0] = before.contains(d) || d.findViewById(com.online.common.R.id.btn_confirm) == null ? asked[0] : d;
            }
            return asked[0] != null;
        });
        asked[0].findViewById(com.online.common.R.id.btn_confirm).performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals(MyCertificationActivity.class.getName(), next.getComponent().getClassName());
        // Matching never started, so the server has no match and the type stays 1.
        assertFalse(Host.server().isMatching(uid));
        assertEquals(1, panel.matchType);
    }
}

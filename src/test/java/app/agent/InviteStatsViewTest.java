/*
 * Drives the invite tab of the male main screen against the stub server. openInviteTab signs in,
 * opens tab 2 of MainActivity and waits until the view has loaded both its promotion and upgrade
 * data. The tests then read its text views, click its entries and take each intent they started
 * from Host.nextStartedActivity. The upgrade test changes the agent level on the shared server and
 * puts it back in a finally block, so later tests see the level they expect.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppConfig;
import com.online.main.R;
import com.online.main.activity.AgentIntroductionActivity;
import com.online.main.activity.MainActivity;
import com.online.main.activity.ProfitListActivity;
import com.online.main.activity.PromotionLevelRulesActivity;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The male invite tab: promotion stats, the level rules, earnings and agent screens it opens, upgrading. */
@RunWith(AppTestRunner.class)
public class InviteStatsViewTest {

    private static InviteStatsView openInviteTab() throws InterruptedException {
        Host.signIn("13800000004", "mobile");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabButtonGroup.tabButtons[2].performClick();
        InviteStatsView stats = (InviteStatsView) main.pages[2];
        // Both fields must be loaded before returning, so that every later assertion compares
        // against the loaded figures and not against empty views.
        Host.await(() -> stats.promotionInfo != null && stats.upgradeInfo != null);
        return stats;
    }

    private static String started() throws InterruptedException {
        return Host.nextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void statsCountInviteesAndEntriesOpenTheirScreens() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        String code = JSON.parseObject(Host.server().userJson(uid)).getString("invite_code");
        // Registering an invitee with this user's own invite code before the tab opens is what
        // guarantees the count checked below is at least 1; openInviteTab then signs in again as
        // the same account.
        Host.registerInvitee("13800000051", code);
        InviteStatsView stats = openInviteTab();
        assertEquals(stats.promotionInfo.getTotalInviteCnt(), stats.totalInviteText.getText().toString());
        // The count arrives as a string, so it is parsed before the lower-bound check.
        int total = Integer.parseInt(stats.promotionInfo.getTotalInviteCnt());
        assertTrue(total >= 1);
        assertEquals("¥" + stats.promotionInfo.getTotalIncome(), stats.totalIncomeText.getText().toString());

        stats.findViewById(R.id.tv_level).performClick();
        Intent rules = Host.nextStartedActivity();
        assertEquals(PromotionLevelRulesActivity.class.getName(), rules.getComponent().getClassName());
        // Robolectric only records started intents, so the rules screen is built from the captured
        // intent to inspect its list and web view.
        PromotionLevelRulesActivity rulesScreen = Robolectric.buildActivity(PromotionLevelRulesActivity.class, rules).setup().get();
        // a header row, then one row per level of the config
        assertEquals(CommonAppConfig.getInstance().getConfig().getLevelList().size() + 1, rulesScreen.adapter.getItemCount());
        assertEquals(CommonAppConfig.getInstance().getMaleLevelRulesUrl(), shadowOf(rulesScreen.webView).getLastLoadedUrl());

        // Each click is followed at once by reading the next started intent, so the two entries
        // cannot be confused.
        stats.findViewById(R.id.withdrawal_layout).performClick();
        assertEquals(ProfitListActivity.class.getName(), started());
        stats.findViewById(R.id.agent_intro_layout).performClick();
        assertEquals(AgentIntroductionActivity.class.getName(), started());
    }

    @Test
    public void upgradeRefusedWithoutEnoughInvitees() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        Host.server().setAgentLevel(uid, 1);
        try {
            InviteStatsView stats = openInviteTab();
            stats.upgradeButton.performClick();
            Host.await(() -> "未满足升级条件".equals(ShadowToast.getTextOfLatestToast()));
            // The level is read back from the server record, not from the view, so a refused
            // upgrade must leave it unchanged at 1.
            assertEquals(1, JSON.parseObject(Host.server().userJson(uid)).getIntValue("agent_level"));
        } finally {
            // Resets the level so later tests on the same server start from level 0, even when an
            // assertion above fails.
            Host.server().setAgentLevel(uid, 0);
        }
    }
}

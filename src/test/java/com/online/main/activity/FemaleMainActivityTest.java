/*
 * Checks the female main screen's tab wiring and one incoming IM message. Tabs are tapped in
 * order, and after each one the pager position, the class of the page holder and the parent of its
 * content view are compared. The agent test raises the user's agent level on the server, signs in
 * again so the app reads it, pages the agent tab's inner pager by tapping indicator titles, and
 * lowers the level again in finally. The last test starts the app from the launcher, waits for IM
 * login and sends a custom message that must pop a reward dialog.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.online.common.CommonAppConfig;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import app.agent.AgentPagerView;
import app.agent.DailyPopupView;
import app.agent.FemaleInfoPanel;
import app.agent.InviteStatsView;
import app.agent.MessageHomeView;
import app.agent.MineFragment;
import app.agent.PublishPageFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The female main screen: five tabs, and tab 2 paging between her panel and the invite stats when she is an agent. */
@RunWith(AppTestRunner.class)
public class FemaleMainActivityTest {

    @Test
    public void everyTabOpensItsPage() throws Exception {
        Host.signIn("13800000001", "mobile");
        FemaleMainActivity main = Robolectric.buildActivity(FemaleMainActivity.class).setup().get();
        // Tab 2's page depends on the signed-in config: any non-zero agent level expects
        // AgentPagerView, zero expects FemaleInfoPanel.
        boolean agent = CommonAppConfig.getInstance().getConfig().getAgentLevel() != 0;
        Class<?>[] pages = {DailyPopupView.class, PublishPageFragment.class,
                agent ? AgentPagerView.class : FemaleInfoPanel.class, MessageHomeView.class, MineFragment.class};
        for (int i = 0; i < pages.length; i++) {
            main.tabGroup.tabButtons[i].performClick();
            // Gives the pager time to switch and create the page before it is checked.
            Host.idleFor(300);
            assertEquals(i, main.viewPager.getCurrentItem());
            assertTrue(pages[i].isInstance(main.pageHolders[i]));
            // The holder's content view must sit directly in the frame the activity keeps for that
            // position.
            assertSame(main.pageFrames.get(i), main.pageHolders[i].contentView.getParent());
        }
    }

    @Test
    public void agentTabPagesBetweenPanelAndStats() throws Exception {
        String uid = Host.signIn("13800000002", "mobile");
        Host.server().setAgentLevel(uid, 1);
        try {
            // Signing in again makes the app fetch the raised level; the first sign-in only
            // supplied the uid.
            Host.signIn("13800000002", "mobile");
            FemaleMainActivity main = Robolectric.buildActivity(FemaleMainActivity.class).setup().get();
            main.tabGroup.tabButtons[2].performClick();
            Host.idleFor(300);
            AgentPagerView agent = (AgentPagerView) main.pageHolders[2];
            assertTrue(agent.pages[0] instanceof FemaleInfoPanel);
            CommonNavigator titles = (CommonNavigator) agent.indicator.getNavigator();
            ((View) titles.getPagerTitleView(1)).performClick();
            Host.idleFor(300);
            assertEquals(1, agent.viewPager.getCurrentItem());
            InviteStatsView stats = (InviteStatsView) agent.pages[1];
            Host.idleFor(1000);
            // Both infos load from the server; user level 1 must match the agent level set above.
            Host.await(() -> stats.promotionInfo != null && stats.upgradeInfo != null);
            assertEquals(1, stats.promotionInfo.getUserLevel());
            ((View) titles.getPagerTitleView(0)).performClick();
            Host.idleFor(200);
            assertEquals(0, agent.viewPager.getCurrentItem());
        } finally {
            // In finally, so later tests see this user as a non-agent even if an assertion failed.
            Host.server().setAgentLevel(uid, 0);
        }
    }

    @Test
    public void certificationRewardCardOnTheMainScreenShowsTheRewardDialog() throws Exception {
        String uid = Host.signIn("13800000002", "mobile");
        // The launcher starts the next screen itself; that intent builds the main screen, as a
        // real launch would, and IM login follows.
        Robolectric.buildActivity(com.online.xtbapp.activity.LauncherActivity.class).setup();
        Robolectric.buildActivity(FemaleMainActivity.class, Host.nextStartedActivity()).setup();
        // The message below is only received once IM is logged in as this user.
        Host.await(() -> uid.equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()));
        // The data field is a JSON string inside the JSON, hence the doubled escapes; its one
        // entry carries amount 30, which the dialog must show.
        stubserver.ImRelay.sendCustom("admin", uid, "{\"businessID\":\"sex_auth\",\"name\":\"真人认证通过\",\"pop_up\":1,"
                + "\"data\":\"[{\\\"name\\\":\\\"真人认证\\\",\\\"amount\\\":30}]\"}");
        android.app.Dialog[] reward = new android.app.Dialog[1];
        // All shown dialogs are scanned, not only the latest, since others may open too; the
        // one-element array lets the lambda hand the match out.
        Host.await(() -> (reward[0] = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && d.findViewById(com.online.common.R.id.tv_amount) != null
                && "30".equals(((android.widget.TextView) d.findViewById(com.online.common.R.id.tv_amount)).getText().toString()))
                .findFirst().orElse(null)) != null);
        // the envelope opens on a tap and shows the amount
        reward[0].findViewById(com.online.common.R.id.cl_red_envelope_close).performClick();
        // isShown also requires every parent to be visible, so the amount is really on screen
        // after the tap.
        org.junit.Assert.assertTrue(reward[0].findViewById(com.online.common.R.id.tv_amount).isShown());
    }
}

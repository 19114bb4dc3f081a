/*
 * Checks the agent screen against the stub server's agent_level for one account. open waits for
 * the agent info to load. Each test sets the level first and resets it to 0 in finally, so the
 * shared account ends every test at level 0.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Applying to become an agent, and the upgrade button that stays inert until the rules are met. */
@RunWith(AppTestRunner.class)
public class AgentIntroductionActivityTest {

    /**
     * Reads agent_level fresh from the server's user JSON on each call, so await can poll it.
     */
    private static int agentLevel(String uid) {
        return JSON.parseObject(Host.server().userJson(uid)).getIntValue("agent_level");
    }

    private static AgentIntroductionActivity open() throws InterruptedException {
        AgentIntroductionActivity screen = Robolectric.buildActivity(AgentIntroductionActivity.class).setup().get();
        Host.await(() -> screen.agentInfo != null);
        return screen;
    }

    @Test
    public void applyMakesTheUserAnAgent() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        Host.server().setAgentLevel(uid, 0);
        try {
            AgentIntroductionActivity screen = open();
            // a header row, then one row per level
            assertEquals(screen.agentInfo.getRules().size() + 1, screen.rulesView.getAdapter().getItemCount());
            // Before applying, the button is labelled with the status name.
            assertEquals(screen.agentInfo.getStatusName(), screen.applyButton.getText().toString());
            screen.applyButton.performClick();
            Host.await(() -> agentLevel(uid) == 1);
            // After the server level changes, the screen is expected to relabel the button.
            Host.await(() -> !screen.applyButton.getText().toString().equals(screen.agentInfo.getStatusName()));
        } finally {
            Host.server().setAgentLevel(uid, 0);
        }
    }

    @Test
    public void upgradeButtonInertUntilRulesMet() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        Host.server().setAgentLevel(uid, 1);
        try {
            AgentIntroductionActivity screen = open();
            assertEquals(0, screen.agentInfo.getStatus());
            String label = screen.applyButton.getText().toString();
            screen.applyButton.performClick();
            // Idles 300 ms so that any request the tap made has time to land before the test
            // checks that nothing changed.
            Host.idleFor(300);
            assertEquals(label, screen.applyButton.getText().toString());
            assertEquals(1, agentLevel(uid));
        } finally {
            Host.server().setAgentLevel(uid, 0);
        }
    }
}

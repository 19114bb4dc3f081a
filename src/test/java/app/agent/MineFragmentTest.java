/*
 * Checks the Mine tab for male and female accounts. openMineTab builds the matching main activity,
 * clicks tab 4, lets it idle and then empties the started-activity queue, so each later open call
 * reads exactly the intent its own click produced. The tests compare the header texts with the
 * user's server record and walk every entry through assertOpens, which compares the started
 * component's class name with the expected screen. The entries must be clicked one at a time,
 * because each call takes only the next queued intent.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.CommonAppConfig;
import com.online.common.activity.WebViewActivity;
import com.online.main.R;
import com.online.main.activity.AgentIntroductionActivity;
import com.online.main.activity.EditProfileActivity;
import com.online.main.activity.FeedbackActivity;
import com.online.main.activity.FemaleMainActivity;
import com.online.main.activity.MainActivity;
import com.online.main.activity.MemberCenterActivity;
import com.online.main.activity.MyCertificationActivity;
import com.online.main.activity.MyCoinActivity;
import com.online.main.activity.MyDynamicActivity;
import com.online.main.activity.MyIncomeActivity;
import com.online.main.activity.PhotoAlbumActivity;
import com.online.main.activity.PromotionLevelRulesActivity;
import com.online.main.activity.SettingActivity;
import com.online.main.activity.UserSummonActivity;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The Mine tab: the user's header and figures, and the screen each entry opens. */
@RunWith(AppTestRunner.class)
public class MineFragmentTest {

    /**
     * female selects FemaleMainActivity, whose fragments are kept in pageHolders, instead of
     * MainActivity and its pages array; both put the Mine tab at index 4.
     */
    private MineFragment openMineTab(boolean female) throws InterruptedException {
        MineFragment mine;
        if (female) {
            FemaleMainActivity main = Robolectric.buildActivity(FemaleMainActivity.class).setup().get();
            main.tabGroup.tabButtons[4].performClick();
            // Gives the tab 300 ms of scheduled work before its fragment is read.
            Host.idleFor(300);
            mine = (MineFragment) main.pageHolders[4];
        } else {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.tabButtonGroup.tabButtons[4].performClick();
            Host.idleFor(300);
            mine = (MineFragment) main.pages[4];
        }
        // getNextStartedActivity removes the intent it returns, so calling it until it gives null
        // drains whatever the activity and tab launched while setting up.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the tab starts from here on counts
        }
        return mine;
    }

    /** Clicks the entry and returns the intent of the screen it opened. */
    private Intent open(MineFragment mine, int id) throws InterruptedException {
        mine.findViewById(id).performClick();
        return Host.nextStartedActivity();
    }

    /**
     * Compares by class name because the intent holds only the component name, not a Class object.
     */
    private void assertOpens(MineFragment mine, int id, Class<?> screen) throws InterruptedException {
        assertEquals(screen.getName(), open(mine, id).getComponent().getClassName());
    }

    @Test
    public void headerShowsTheUserAndEveryEntryOpensItsScreen() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        MineFragment mine = openMineTab(false);
        JSONObject me = JSON.parseObject(Host.server().userJson(uid));
        // The nickname only matches once the user info has been applied, so the test polls for it;
        // the later header checks run only after this wait.
        Host.await(() -> me.getString("user_nickname").equals(mine.nicknameView.getText().toString()));
        // the coins as the server reported them (the day's first main screen may add a daily reward)
        assertEquals(mine.userBean.getCoin() + CommonAppConfig.getInstance().getConfig().getCoinName(), mine.assetView.getText().toString());
        assertEquals(me.getString("signature"), mine.signatureView.getText().toString());

        assertOpens(mine, R.id.setting, SettingActivity.class);
        assertOpens(mine, R.id.edit, EditProfileActivity.class);
        assertOpens(mine, R.id.rl_certification, MyCertificationActivity.class);
        assertOpens(mine, R.id.feedback, FeedbackActivity.class);
        assertOpens(mine, R.id.my_activity, MyDynamicActivity.class);
        assertOpens(mine, R.id.choiceness, MyCoinActivity.class);
        assertOpens(mine, R.id.summon_layout, UserSummonActivity.class);
        assertOpens(mine, R.id.member_center_layout, MemberCenterActivity.class);
        assertOpens(mine, R.id.agent_layout, AgentIntroductionActivity.class);
        assertOpens(mine, R.id.level_button, PromotionLevelRulesActivity.class);
        Intent help = open(mine, R.id.help);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        // The help entry passes its page in the url extra with the uid and the current token
        // appended, in the form HOST/h5/help.html?uid=<uid>&token=<token>.
        assertEquals(StubServer.HOST + "/h5/help.html?uid=" + uid + "&token=" + CommonAppConfig.getInstance().getToken(),
                help.getStringExtra("url"));
        Intent invite = open(mine, R.id.invite_layout);
        // Only the prefix up to the token parameter is checked; the message argument prints the
        // full URL if the assertion fails.
        assertTrue(invite.getStringExtra("url"), invite.getStringExtra("url").startsWith(StubServer.HOST + "/h5/invite.html?token="));
    }

    @Test
    public void femaleUserSeesHerIncomeAndAlbum() throws Exception {
        String uid = Host.signIn("13800000001", "mobile");
        MineFragment mine = openMineTab(true);
        JSONObject me = JSON.parseObject(Host.server().userJson(uid));
        // Waits for userBean because the asset text is built from it.
        Host.await(() -> mine.userBean != null);
        assertEquals(me.getString("votes") + CommonAppConfig.getInstance().getConfig().getNameCurrency(), mine.assetView.getText().toString());
        assertOpens(mine, R.id.album_layout, PhotoAlbumActivity.class);
        Intent income = open(mine, R.id.choiceness);
        assertEquals(MyIncomeActivity.class.getName(), income.getComponent().getClassName());
        // The income screen receives the votes as a string extra, which must equal the bean's
        // value.
        assertEquals(mine.userBean.getVotes(), income.getStringExtra("votes"));
    }
}

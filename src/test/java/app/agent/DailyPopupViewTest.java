/*
 * Robolectric tests of the home tab's SummonHomeView pages, checked against StubServer data.
 * loaded waits for a page's user list and returns the adapter's own list, and row scrolls an
 * adapter position into sight before taking its view. List index i sits at adapter position i + 1,
 * because position 0 holds the summon header. The tests cover the listed users and opening a
 * profile, the Attention list after a follow, the hello button turning into private chat, and the
 * daily coin and campaign popups.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.online.common.activity.WebViewActivity;
import com.online.common.http.HttpCallback;
import com.online.main.R;
import com.online.main.activity.AllUserHomeActivity;
import com.online.main.activity.MainActivity;
import com.online.main.activity.TUIC2CChatActivity;
import com.online.main.bean.HomeUserBean;
import com.online.common.utils.WordUtil;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import app.api.AppApi;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** The home tab: the "All" and "Attention" user lists, saying hello from a row, the daily popups. */
@RunWith(AppTestRunner.class)
public class DailyPopupViewTest {

    private static List<HomeUserBean> loaded(SummonHomeView page) throws InterruptedException {
        // A non-empty list only shows that the data arrived; the short idle lets the rows bind
        // before they are read.
        Host.await(() -> page.userAdapter != null && page.userAdapter.getList() != null && !page.userAdapter.getList().isEmpty());
        Host.idleFor(200);
        return page.userAdapter.getList();
    }

    /** The view of adapter position pos, scrolled into sight. */
    private static View row(SummonHomeView page, int pos) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // scroll and the idle come first.
        page.refreshView.recyclerView.scrollToPosition(pos);
        Host.idleFor(100);
        return page.refreshView.recyclerView.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void listsShowServerUsersAndRowOpensProfile() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        StubServer server = Host.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // pageHolders[0] is the All page and pageHolders[1] the Attention page.
        SummonHomeView all = (SummonHomeView) main.homePage.pageHolders[0];
        List<HomeUserBean> users = loaded(all);
        for (HomeUserBean u : users) {
            assertEquals(2, JSON.parseObject(server.userJson(u.getIdStr())).getIntValue("sex"));
        }
        // row 0 is the summon header
        View row = row(all, 1);
        assertEquals(users.get(0).getUserNickname(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals(AllUserHomeActivity.class.getName(), next.getComponent().getClassName());
        // The profile intent carries the clicked user's id as chatId.
        assertEquals(users.get(0).getIdStr(), next.getStringExtra("chatId"));

        ((View) ((CommonNavigator) main.homePage.indicator.getNavigator()).getPagerTitleView(1)).performClick();
        Host.idleFor(200);
        assertEquals(1, main.homePage.viewPager.getCurrentItem());
        SummonHomeView attention = (SummonHomeView) main.homePage.pageHolders[1];
        for (HomeUserBean u : loaded(attention)) {
            assertTrue(server.isFollowing(uid, u.getIdStr()));
        }

        // following someone new, then refreshing the list, brings them in
        HomeUserBean other = null;
        for (HomeUserBean u : users) {
            // Keeps the last listed user not yet followed; other stays null when all are followed,
            // and then the follow check is skipped.
            other = server.isFollowing(uid, u.getIdStr()) ? other : u;
        }
        if (other != null) {
            String id = other.getIdStr();
            // The callback is empty; the test waits on the server's follow state instead.
            AppApi.setAttent(id, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                }
            });
            Host.await(() -> server.isFollowing(uid, id));
            // what the pull-down listener (RefreshListener) runs
            attention.refreshView.refresh();
            Host.await(() -> attention.userAdapter.getList().stream().anyMatch(u -> id.equals(((HomeUserBean) u).getIdStr())));
            // unfollow again: other tests count this user's relations
            AppApi.setAttent(id, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                }
            });
            Host.await(() -> !server.isFollowing(uid, id));
        }
    }

    @Test
    public void sayHelloSwitchesRowToChat() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SummonHomeView all = (SummonHomeView) main.homePage.pageHolders[0];
        List<HomeUserBean> users = loaded(all);
        int i = 0;
        // Finds the first listed user not yet greeted; the assert below fails if all users were
        // greeted.
        while (i < users.size() && users.get(i).isSayHello()) {
            i++;
        }
        assertTrue("a user not greeted yet", i < users.size());
        HomeUserBean user = users.get(i);
        TextView hello = row(all, i + 1).findViewById(R.id.tv_say_hello);
        assertEquals(WordUtil.getString(com.online.common.R.string.say_hello_2), hello.getText().toString());
        hello.performClick();
        // The greeting is recorded on the server before the label is checked.
        Host.await(() -> Host.server().saidHello(uid, user.getIdStr()));
        Host.idleFor(300);
        // The row is looked up again after the idle, since the label must be read from the view
        // now bound at that position.
        hello = row(all, i + 1).findViewById(R.id.tv_say_hello);
        assertEquals(WordUtil.getString(com.online.common.R.string.private_chat), hello.getText().toString());
        hello.performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void dailyPopupsCreditCoinsThenShowCampaign() throws Exception {
        // a new account has not had today's popups yet
        String uid = Host.signIn("13800000042", "mobile");
        // The balance before the popup, used to check that the server credited 10 coins.
        int coins = Host.server().coins(uid);
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_coin_num) != null);
        Dialog coin = ShadowDialog.getLatestDialog();
        assertEquals("10", ((TextView) coin.findViewById(R.id.tv_send_coin_num)).getText().toString());
        // The coins are already credited on the server by the time the popup shows.
        assertEquals(coins + 10, Host.server().coins(uid));

        // Submitting closes the coin popup, and the campaign popup follows it.
        coin.findViewById(R.id.tv_send_coin_submit).performClick();
        assertFalse(coin.isShowing());
        Host.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_campaign) != null);
        Dialog campaign = ShadowDialog.getLatestDialog();
        campaign.findViewById(R.id.iv_campaign).performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getExtras());
        // The intent's extras name the campaign page on the stub server's host.
        assertTrue(next.getExtras().toString().contains(StubServer.HOST + "/h5/activity.html"));
    }
}

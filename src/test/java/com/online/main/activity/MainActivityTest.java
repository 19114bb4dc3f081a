/*
 * Exercises MainActivity for a signed-in account. Tab buttons switch the pager, and each page sits
 * in the layout held for its index. TaskCenterEvent posts on the default EventBus move to the tab
 * and nested sub-tab a task needs, and a second back press exits. The unread badge follows the IM
 * total, and a newer release on the stub server brings up an update dialog whose button queues a
 * download. Because the stub server is shared, the update test restores the published release in
 * finally.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;

import com.online.common.CommonAppConfig;
import com.online.common.event.TaskCenterEvent;
import com.online.common.utils.WordUtil;
import com.online.im.utils.ReadCountChangedUtil;
import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import app.agent.DailyPopupView;
import app.agent.InviteStatsView;
import app.agent.MessageHomeView;
import app.agent.MineFragment;
import app.agent.PublishPageFragment;
import app.agent.TabbedPagerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The male main screen: its five tabs, task-event tab switching, back-press exit, update check. */
@RunWith(AppTestRunner.class)
public class MainActivityTest {

    @Test
    public void everyTabOpensItsPage() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Expected page types in tab order; entry i must match the page at pager item i.
        Class<?>[] pages = {DailyPopupView.class, PublishPageFragment.class, InviteStatsView.class,
                MessageHomeView.class, MineFragment.class};
        for (int i = 0; i < pages.length; i++) {
            main.tabButtonGroup.tabButtons[i].performClick();
            // 300 ms of idling lets the pager switch and page creation finish.
            Host.idleFor(300);
            assertEquals(i, main.viewPager.getCurrentItem());
            assertTrue(pages[i].isInstance(main.pages[i]));
            // Each page's content view must be attached to the layout held for its index.
            assertSame(main.pageLayouts.get(i), main.pages[i].contentView.getParent());
        }
        // The agent tab is visible only when the server's agent_level is non-zero; otherwise it is
        // GONE.
        boolean agent = JSON.parseObject(Host.server().userJson(uid)).getIntValue("agent_level") != 0;
        assertEquals(agent ? View.VISIBLE : View.GONE, main.agentTab.getVisibility());
    }

    @Test
    public void taskEventsSwitchTabsAndBackTwiceExits() throws Exception {
        Host.signIn("13800000004", "mobile");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // LIKE_DYNAMIC leads to main tab 1.
        EventBus.getDefault().post(new TaskCenterEvent(TaskCenterEvent.TaskType.LIKE_DYNAMIC));
        Host.idleFor(200);
        assertEquals(1, main.viewPager.getCurrentItem());
        // MSG_RELATION_FANS goes three levels deep: main tab 3, then that page's inner pager item
        // 1, then the nested TabbedPagerView's item 2.
        EventBus.getDefault().post(new TaskCenterEvent(TaskCenterEvent.TaskType.MSG_RELATION_FANS));
        Host.idleFor(200);
        assertEquals(3, main.viewPager.getCurrentItem());
        assertEquals(1, main.mainTabsPage.viewPager.getCurrentItem());
        assertEquals(2, ((TabbedPagerView) main.mainTabsPage.pageViews[1]).viewPager.getCurrentItem());
        // RETURN_HOME brings the pager back to tab 0.
        EventBus.getDefault().post(new TaskCenterEvent(TaskCenterEvent.TaskType.RETURN_HOME));
        Host.idleFor(200);
        assertEquals(0, main.viewPager.getCurrentItem());

        // The first back press only shows the exit hint toast; a second press straight after
        // finishes the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(WordUtil.getString(R.string.main_click_next_exit), ShadowToast.getTextOfLatestToast());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void unreadBadgeFollowsImTotal() throws Exception {
        Host.signIn("13800000004", "mobile");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            // what IM's conversation listener reports when the total unread count changes
            ReadCountChangedUtil.unReadCountChanged(3);
            Host.idleFor(100);
            assertEquals(View.VISIBLE, main.unreadBadge.getVisibility());
            assertEquals("3", main.unreadBadge.getText().toString());
        } finally {
            // The count is reported through a static call shared by the whole process, so it is
            // reset to 0 in finally to keep a count of 3 from leaking into other tests.
            ReadCountChangedUtil.unReadCountChanged(0);
        }
        Host.idleFor(100);
        // A zero count hides the badge as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.unreadBadge.getVisibility());
    }

    /**
     * Returns the last shown dialog that holds the update close button, or null. Scanning all
     * shown dialogs keeps the newest one when several MainActivity instances have each shown one.
     */
    private static Dialog updateDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.iv_update_close) != null) {
                found = d;
            }
        }
        return found;
    }

    @Test
    public void newerReleaseShowsUpdateDialogAndDownloadsFromServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The shadow package manager reports that package installs may be requested, for the
        // update flow below.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        try {
            // A non-forced release above the current version brings up the dialog with its close
            // button visible.
            Host.server().publishRelease("9.9.9", "修复问题", false);
            Host.signIn("13800000004", "mobile");
            // The show-update flag is cleared before each launch so that each MainActivity decides
            // afresh whether to show the dialog.
            CommonAppConfig.getInstance().setShowUpdate(false);
            Robolectric.buildActivity(MainActivity.class).setup();
            Dialog dialog = updateDialog();
            assertTrue(dialog.isShowing());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_update_close).getVisibility());

            // Republished as forced, the dialog hides its close button and leaves only the update
            // button.
            Host.server().publishRelease("9.9.9", "修复问题", true);
            Host.signIn("13800000004", "mobile");
            CommonAppConfig.getInstance().setShowUpdate(false);
            // checkUpdate starts as false, so the later assertion that it is true shows that the
            // click set it.
            CommonAppConfig.getInstance().setCheckUpdate(false);
            Robolectric.buildActivity(MainActivity.class).setup();
            dialog = updateDialog();
            assertEquals(View.GONE, dialog.findViewById(R.id.iv_update_close).getVisibility());
            dialog.findViewById(R.id.tv_update).performClick();
            DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals(1, shadowOf(dm).getRequestCount());
            String url = CommonAppConfig.getInstance().getConfig().getDownloadApkUrl();
            assertTrue(url.startsWith(stubserver.StubServer.HOST + "/"));
            DownloadManager.Request request = null;
            // Request ids from the shadow DownloadManager are not assumed, so the first ten ids
            // are probed until a request is found.
            for (long id = 0; request == null && id < 10; id++) {
                request = shadowOf(dm).getRequest(id);
            }
            // The download uses the configured APK URL, which points at the stub server.
            assertEquals(url, shadowOf(request).getUri().toString());
            assertTrue(CommonAppConfig.getInstance().isCheckUpdate());
            // the download finishing ends the app's watch on it
            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            Host.await(() -> !CommonAppConfig.getInstance().isCheckUpdate());
        } finally {
            // Restores a non-forced 1.0.0 release so that later tests are not shown an update
            // dialog.
            Host.server().publishRelease("1.0.0", "", false);
            CommonAppConfig.getInstance().setShowUpdate(false);
        }
    }
}

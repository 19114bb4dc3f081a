/*
 * Checks the fans tab of the relation pages from the followed user's side. The test first makes
 * sure one account follows another, then signs in as the followed account and opens the main
 * screen. It posts a task-center event that switches to the fans page, then checks that page's
 * type and tab title colours. It waits until the follower is loaded, binds her row by hand,
 * follows back through the row's button if the server shows no follow yet, and checks that tapping
 * the row starts a chat activity.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.event.TaskCenterEvent;
import com.online.main.R;
import com.online.main.activity.MainActivity;
import com.online.main.bean.ChatUserBean;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.api.AppApi;

/** The fans tab lists who follows me; follow back, and a row opens the chat. */
@RunWith(AppTestRunner.class)
public class RelationListFragmentTest {

    @Test
    public void fansTabListsAFollowerWhoCanBeFollowedBackAndChatted() throws Exception {
        String her = Host.signIn("13800000002", "mobile");
        String me = Host.server().uidOf("13800000005");
        // The follow is set up only when the server lacks it, so reruns against the same server
        // state skip it. The callback ignores the reply, and the await polls the server for the
        // result instead.
        if (!Host.server().isFollowing(her, me)) {
            AppApi.setAttent(me, new com.online.common.http.HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                }
            });
            Host.await(() -> Host.server().isFollowing(her, me));
        }
        // Signing in again switches the session to the followed account, whose fans list is under
        // test.
        Host.signIn("13800000005", "mobile");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().post(new TaskCenterEvent(TaskCenterEvent.TaskType.MSG_RELATION_FANS));
        // Gives the looper 200 ms so the event handler can switch tabs before the page fields are
        // read.
        Host.idleFor(200);
        TabbedPagerView tabs = (TabbedPagerView) main.mainTabsPage.pageViews[1];
        RelationListFragment fans = (RelationListFragment) tabs.pages[2];
        assertEquals(2, fans.relationType);
        // the open tab's title reads darker than the others
        CommonNavigator titles = (CommonNavigator) tabs.indicator.getNavigator();
        assertEquals(main.getColor(com.online.common.R.color.color_44), titleColor(titles, 2));
        assertEquals(main.getColor(com.online.common.R.color.color_66), titleColor(titles, 0));
        // The list arrives from the server later, so this polls until the adapter exists and
        // contains the follower.
        Host.await(() -> fans.adapter != null && indexOf(fans, her) >= 0);
        RecyclerView list = fans.refreshView.getRecyclerView();
        RecyclerView.ViewHolder row = fans.adapter.onCreateViewHolder(list, 0);
        // Adapter positions run one ahead of getList() indices, so a follower at list index 0 is
        // bound at position 1.
        fans.adapter.onBindViewHolder(row, indexOf(fans, her) + 1);
        View followBack = row.itemView.findViewById(R.id.rl_item_relation_text);
        // The follow-back button must be hidden exactly when the server already records the
        // reverse follow.
        assertEquals(Host.server().isFollowing(me, her) ? View.GONE : View.VISIBLE, followBack.getVisibility());
        if (!Host.server().isFollowing(me, her)) {
            followBack.performClick();
            Host.await(() -> Host.server().isFollowing(me, her));
            Host.await(() -> followBack.getVisibility() == View.GONE);
        }
        row.itemView.performClick();
        Intent chat = Host.nextStartedActivity();
        assertTrue(chat.getComponent().getClassName().contains("Chat"));
    }

    private static int titleColor(CommonNavigator titles, int index) {
        return ((TextView) ((View) titles.getPagerTitleView(index)).findViewById(com.online.common.R.id.title_text)).getCurrentTextColor();
    }

    /**
     * Linear scan comparing uid with each bean's getIdStr(); -1 when absent, which the await above
     * treats as not loaded yet.
     */
    private static int indexOf(RelationListFragment page, String uid) {
        for (int i = 0; i < page.adapter.getList().size(); i++) {
            if (uid.equals(((ChatUserBean) page.adapter.getList().get(i)).getIdStr())) {
                return i;
            }
        }
        return -1;
    }
}

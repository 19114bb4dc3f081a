/*
 * Checks user search reached from the home tab: a single match that opens a profile, and a miss
 * that shows the no-user toast. openFromHome signs in, opens MainActivity and follows the intent
 * its search entry starts, asserting the target class first.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.online.common.AppResources;
import com.online.common.utils.WordUtil;
import com.online.main.bean.HomeUserBean;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Searching users from the home tab's search entry. */
@RunWith(AppTestRunner.class)
public class SearchUserActivityTest {

    private static SearchUserActivity openFromHome() throws InterruptedException {
        Host.signIn("13800000004", "mobile");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles 200 ms so the home page has built its tab row before the click.
        Host.idleFor(200);
        main.homePage.tabLayout.performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals(SearchUserActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SearchUserActivity.class, next).setup().get();
    }

    @Test
    public void searchShowsMatchesAndRowOpensProfile() throws Exception {
        SearchUserActivity search = openFromHome();
        search.searchInput.setText("Mia");
        search.searchButton.performClick();
        // The query matches exactly one user; the 100 ms idle after the wait lets the row be bound
        // so its view holder exists.
        Host.await(() -> search.adapter.items.size() == 1);
        Host.idleFor(100);
        HomeUserBean mia = (HomeUserBean) search.adapter.items.get(0);
        assertEquals("Mia", mia.getUserNickname());
        search.resultList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals(AllUserHomeActivity.class.getName(), next.getComponent().getClassName());
        // The profile screen receives the user's id string as chatId.
        assertEquals(mia.getIdStr(), next.getStringExtra("chatId"));
    }

    @Test
    public void emptyResultToastsNoUser() throws Exception {
        SearchUserActivity search = openFromHome();
        search.searchInput.setText("nobody-by-this-name");
        search.searchButton.performClick();
        String noUser = WordUtil.getString(AppResources.string.no_user);
        Host.await(() -> {
            // The no-user toast uses a custom view. Toasts without a view are skipped, and the
            // text is read from the tvContent child.
            for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                if (t.getView() != null && noUser.equals(((TextView) t.getView().findViewById(AppResources.id.tvContent)).getText().toString())) {
                    return true;
                }
            }
            return false;
        });
        // The result list stays empty after a miss.
        assertTrue(search.adapter.items.isEmpty());
    }
}

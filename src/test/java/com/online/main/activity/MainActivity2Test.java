/*
 * Checks MainActivity2 for a signed-in user. It has four tabs, and selecting each tab moves the
 * pager to that index, creates that page's view and marks the tab icon as selected. The test then
 * waits for the fourth page to show the nickname from the stub server and a balance that starts
 * with the user's coin count.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The tabbed main screen: each tab opens its page, and the "me" page shows the signed-in user. */
@RunWith(AppTestRunner.class)
public class MainActivity2Test {

    @Test
    public void tabsOpenTheirPagesAndMeShowsTheUser() throws Exception {
        String me = Host.signIn("13800000005", "mobile");
        MainActivity2 a = Robolectric.buildActivity(MainActivity2.class).setup().get();
        assertEquals(4, a.tabLayout.getTabCount());
        assertNotNull(a.fragments.get(0).getView());
        // Starts at 1 because page 0 is shown on creation and was already checked above.
        for (int i = 1; i < a.fragments.size(); i++) {
            a.tabLayout.getTabAt(i).select();
            // Idling 100 ms lets the page change and fragment creation run on the main looper
            // before the asserts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(i, a.viewPager.getCurrentItem());
            assertNotNull(a.fragments.get(i).getView());
            assertTrue(a.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabIcon).isSelected());
        }
        Fragment mePage = a.fragments.get(3);
        TextView nickname = mePage.getView().findViewById(R.id.tv_nickname);
        String expected = com.alibaba.fastjson.JSON.parseObject(Host.server().userJson(me)).getString("user_nickname");
        Host.await(() -> expected.equals(nickname.getText().toString()));
        TextView balance = mePage.getView().findViewById(R.id.tv_balance);
        // startsWith allows text after the number in the balance field.
        assertTrue(balance.getText().toString().startsWith(String.valueOf(Host.server().coins(me))));
    }
}

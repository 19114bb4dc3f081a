/*
 * Makes sure one user is on the signed-in user's blacklist, then opens the list through Settings.
 * She is unblocked by binding her row by hand and tapping its cancel button. Blocking is done only
 * when the server shows it missing, so the test works whatever earlier tests left.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.AppApi;

import com.online.main.R;
import com.online.main.bean.UserBean;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Block a user (SetBlack), find them on the blacklist from Settings, unblock from the row. */
@RunWith(AppTestRunner.class)
public class BlackListActivityTest {

    @Test
    public void blockedUserListedAndUnblockedFromTheList() throws Exception {
        String me = Host.signIn("13800000004", "mobile");
        Host.forgetEarlierTaps();
        String her = Host.server().uidOf("13800000002");
        if (!Host.server().isBlocked(me, her)) {
            AppApi.setBlack(Integer.parseInt(her));
            Host.await(() -> Host.server().isBlocked(me, her));
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_black_list).performClick();
        Intent intent = Host.nextStartedActivity();
        // Settings only starts the list, so the test builds the list from that intent.
        assertEquals(BlackListActivity.class.getName(), intent.getComponent().getClassName());
        BlackListActivity a = Robolectric.buildActivity(BlackListActivity.class, intent).setup().get();
        Host.await(() -> a.blackListAdapter != null && indexOf(a.blackListAdapter.getList(), her) >= 0);
        int rows = a.blackListAdapter.getUserCount();
        RecyclerView list = a.blackListView.getRecyclerView();
        RecyclerView.ViewHolder row = a.blackListAdapter.onCreateViewHolder(list, 0);
        // The bind position is her list index plus one, so her row is bound one past where she
        // sits in getList.
        a.blackListAdapter.onBindViewHolder(row, indexOf(a.blackListAdapter.getList(), her) + 1);
        View unblock = row.itemView.findViewById(R.id.btn_cancel);
        // Idles 600 ms before the unblock tap, past the 500 ms in which a second tap is dropped.
        Host.idleFor(600);
        unblock.performClick();
        // Unblocking removes one row locally and the block on the server.
        Host.await(() -> a.blackListAdapter.getUserCount() == rows - 1);
        assertFalse(Host.server().isBlocked(me, her));
        assertEquals(-1, indexOf(a.blackListAdapter.getList(), her));
    }

    /**
     * Compares each user's id, as a string, with uid; returns -1 when none matches.
     */
    private static int indexOf(List<UserBean> users, String uid) {
        for (int i = 0; i < users.size(); i++) {
            if (String.valueOf(users.get(i).getId()).equals(uid)) {
                return i;
            }
        }
        return -1;
    }
}

/*
 * Robolectric tests that sign in against a test host, fetch a user's home data through the app's
 * API, and start UserHomeActivity with that JSON as the "userBean" extra. Each test checks one
 * path: showing the user and sending a hello to the server, turning height, weight and income into
 * info tags, and closing when no extra is given.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.api.AppApi;

import com.online.common.http.HttpCallback;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Another user's profile built from the "userBean" extra: it shows the user and her posts, and greets her. */
@RunWith(AppTestRunner.class)
public class UserHomeActivityTest {

    /** The user's home data as the app fetches it (App.User.GetNewUserHome). */
    private static String home(String uid) throws Exception {
        // The one-slot array lets the anonymous callback hand its reply back, since it can only
        // capture effectively final locals; Host.await polls until the slot is filled, and a
        // failing call never fills it.
        String[][] reply = new String[1][];
        AppApi.getNewUserHome(uid, 1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                reply[0] = info;
            }
        });
        Host.await(() -> reply[0] != null);
        // Only the first info element is returned, and the tests pass it whole as the extra.
        return reply[0][0];
    }

    @Test
    public void showsTheUserAndSaysHello() throws Exception {
        String me = Host.signIn("13800000005", "mobile");
        String her = Host.server().uidOf("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class).putExtra("userBean", home(her));
        UserHomeActivity a = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        assertEquals(com.alibaba.fastjson.JSON.parseObject(Host.server().userJson(her)).getString("user_nickname"), a.nicknameText.getText().toString());
        // Waiting for photoUrls gives the activity's later loading time to finish before the title
        // is checked.
        Host.await(() -> a.photoUrls != null);
        assertTrue(a.topTitleText.getText().length() > 0);
        a.findViewById(com.online.main.R.id.chat_btn).performClick();
        // The chat click is checked on the server side, by waiting until it records a hello from
        // me to her.
        Host.await(() -> Host.server().saidHello(me, her));
    }

    @Test
    public void infoTagsShowWeightAndMonthlyIncomeUnderTheirOwnLabels() throws Exception {
        Host.signIn("13800000005", "mobile");
        com.alibaba.fastjson.JSONObject user = com.alibaba.fastjson.JSON.parseObject(home(Host.server().uidOf("13800000002")));
        // Fixed values go into the fetched JSON so the expected tags are known: 165 plus the cm
        // string, 48 plus kg, and the income label followed by ": 8000".
        user.put("height", "165");
        user.put("weight", "48");
        user.put("month_income", "8000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class).putExtra("userBean", user.toJSONString());
        UserHomeActivity a = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        assertTrue(a.infoAdapter.items.contains("165" + a.getString(com.online.common.R.string.cm)));
        assertTrue(a.infoAdapter.items.contains("48" + a.getString(com.online.common.R.string.kg)));
        assertTrue(a.infoAdapter.items.contains(a.getString(com.online.common.R.string.month_income) + ": 8000"));
    }

    @Test
    public void openedWithoutAUserClosesInsteadOfCrashing() throws Exception {
        // Signing in first leaves the missing extra as the only missing input.
        Host.signIn("13800000005", "mobile");
        // finished in onCreate, it is never started or resumed
        assertTrue(Robolectric.buildActivity(UserHomeActivity.class).create().get().isFinishing());
    }
}

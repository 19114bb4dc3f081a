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

    @Test
    public void showsTheUserAndSaysHello() throws Exception {
        String me = Host.signIn("13800000005", "mobile");
        String her = Host.server().uidOf("13800000002");
        String[][] reply = new String[1][];
        AppApi.getNewUserHome(her, 1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                reply[0] = info;
            }
        });
        Host.await(() -> reply[0] != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class).putExtra("userBean", reply[0][0]);
        UserHomeActivity a = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        assertEquals(com.alibaba.fastjson.JSON.parseObject(Host.server().userJson(her)).getString("user_nickname"), a.nicknameText.getText().toString());
        Host.await(() -> a.photoUrls != null);
        assertTrue(a.topTitleText.getText().length() > 0);
        a.findViewById(com.online.main.R.id.chat_btn).performClick();
        Host.await(() -> Host.server().saidHello(me, her));
    }
}

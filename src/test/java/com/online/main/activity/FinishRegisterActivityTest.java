/*
 * Drives a newly signed-in account through FinishRegisterActivity from start to finish. An avatar
 * file is handed to the image callback and uploaded, then a random nickname, a birthday and
 * another user's invite code are filled in, and Finish is pressed. The test checks that
 * MainActivity is started and that the stub server's user record holds every entered value. It
 * then checks that the main screen shows a dialog carrying the registration reward.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.CommonAppConfig;
import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Finishing the registration of a new account. */
@RunWith(AppTestRunner.class)
public class FinishRegisterActivityTest {

    @Test
    public void newUserFinishesRegistrationAndGetsTheReward() throws Exception {
        // The returned uid is used later to read this account's record back from the stub server.
        String uid = Host.signIn("13900000301", "mobile");
        // Reads user 1001's invite code from the stub server, so entering it should link the new
        // account to that inviter, which is checked later through invite_uid.
        String invite = JSON.parseObject(Host.server().userJson("1001")).getString("invite_code");
        FinishRegisterActivity reg = Robolectric.buildActivity(FinishRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinishRegisterActivity.class)).setup().get();

        // the avatar as the cropper hands it back, then the upload pipeline
        File photo = new File(reg.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 PNG is enough to give the upload pipeline a real, decodable image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        reg.imageProcessor.imageCallback.onSuccess(photo);
        // The upload answers asynchronously, and remoteFileName stays empty until it does. Its
        // value is later compared with the avatar stored on the server.
        Host.await(() -> !reg.remoteFileName.isEmpty());

        reg.findViewById(R.id.rand_nickname_tv).performClick();
        Host.await(() -> reg.nicknameInput.length() > 0);
        reg.findViewById(R.id.birthday_tv).performClick();
        Calendar birthday = Calendar.getInstance();
        birthday.set(2000, Calendar.MAY, 20);
        reg.datePicker.setDate(birthday);
        ((ViewGroup) reg.datePicker.getDialogContainerLayout().getChildAt(0)).getChildAt(1).performClick();
        reg.inviteCodeInput.setText(invite);
        reg.findViewById(R.id.finish_iv).performClick();

        Intent main = Host.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        JSONObject user = JSON.parseObject(Host.server().userJson(uid));
        // After the form is submitted, the server stores reg_step as 1 for this account.
        assertEquals(1, user.getIntValue("reg_step"));
        assertEquals(reg.nicknameInput.getText().toString(), user.getString("user_nickname"));
        assertEquals(reg.remoteFileName, user.getString("avatar"));
        assertEquals("1001", user.getString("invite_uid"));
        assertEquals("金牛座", user.getString("constellation")); // born 2000-05-20
        assertTrue(reg.isFinishing());
        // the main screen shows the registration reward (the daily reward's dialog may come after it)
        Robolectric.buildActivity(MainActivity.class, main).setup();
        String title = reg.getString(R.string.registered_successfully);
        Dialog reward = ShadowDialog.getShownDialogs().stream()
                .filter(d -> Host.findText(d.getWindow().getDecorView(), title) != null).findFirst().get();
        // The reward dialog's coin count field must read 100.
        assertEquals("100", ((TextView) reward.findViewById(R.id.tv_send_coin_num)).getText().toString());
    }
}

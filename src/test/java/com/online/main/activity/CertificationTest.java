/*
 * Exercises the certification centre against the stub server. openCentre waits for both the auth
 * info and laid-out rows, and row lays the list out at a fixed size and finds the holder for an
 * item type. verify opens a row's dialog, enters an account and waits until the server has issued
 * a code for it. Tests then read that code from StubServer.lastCode and compare the server's user
 * JSON and the screen's authInfo with what each step should set. Most tests sign in with their own
 * account so that verification results do not collide.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.http.HttpCallback;
import com.online.common.http.HttpClient;
import com.online.common.utils.ToastUtil;
import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The certification centre, phone and email verification, photo and real-name certification. */
@RunWith(AppTestRunner.class)
public class CertificationTest {

    /**
     * Parses the user's current JSON from the server on each call, so awaits see updates.
     */
    static JSONObject user(String uid) {
        return JSON.parseObject(Host.server().userJson(uid));
    }

    static ActivityController<MyCertificationActivity> openCentre() throws Exception {
        ActivityController<MyCertificationActivity> c = Robolectric.buildActivity(MyCertificationActivity.class).setup();
        // Rows must exist before row() can find them, so the wait covers the list's children as
        // well as the data.
        Host.await(() -> c.get().authInfo != null && c.get().refreshView.recyclerView.getChildCount() > 0);
        return c;
    }

    /** The row of the given type (4 real name, 1 sex, 2 phone, 3 email). */
    static View row(MyCertificationActivity a, int type) throws Exception {
        RecyclerView list = a.refreshView.recyclerView;
        // The list is measured and laid out at 1080×1920 so that it creates holders, because
        // findViewHolderForAdapterPosition finds only laid-out rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < a.authAdapter.getItemCount(); i++) {
            if (((com.online.main.bean.AuthItemBean) a.authAdapter.getList().get(i)).getType() == type) {
                // Returns the first row whose item type matches, or null if no item has that type.
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    static Dialog verify(MyCertificationActivity a, int rowType, String account) throws Exception {
        row(a, rowType).findViewById(R.id.tv_go_certify).performClick();
        // The dialog the tap opened is the latest one shown.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_input)).setText(account);
        d.findViewById(R.id.btn_get_code).performClick();
        // Waits for the server to record a code for this account; the caller then types that code
        // in.
        Host.await(() -> StubServer.lastCode(account) != null);
        return d;
    }

    @Test
    public void centreShowsEachItemState() throws Exception {
        Host.signIn("13800000001", "mobile");
        MyCertificationActivity a = openCentre().get();
        // This account is expected to show four items: real name with its go-certify button, sex
        // marked real-person, phone certified, and email with its go-certify button.
        assertEquals(4, a.authAdapter.getItemCount());
        assertEquals(View.VISIBLE, row(a, 4).findViewById(R.id.tv_go_certify).getVisibility());
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.iv_real_person).getVisibility());
        assertEquals(View.VISIBLE, row(a, 2).findViewById(R.id.iv_certified).getVisibility());
        assertEquals(View.VISIBLE, row(a, 3).findViewById(R.id.tv_go_certify).getVisibility());
    }

    @Test
    public void verifyPhoneWithItsCode() throws Exception {
        // Signing in by email leaves the phone row open to verify.
        String uid = Host.signIn("j7-phone@test.com", "email");
        MyCertificationActivity a = openCentre().get();
        Dialog d = verify(a, 2, "13900007001");
        ((EditText) d.findViewById(R.id.et_code)).setText(StubServer.lastCode("13900007001"));
        d.findViewById(R.id.btn_confirm).performClick();
        Host.await(() -> user(uid).getIntValue("is_mobile_auth") == 1);
        // Verification binds the number to this account, so looking up the number now gives the
        // uid.
        assertEquals(uid, Host.server().uidOf("13900007001"));
        // The screen's own auth info also catches up.
        Host.await(() -> a.authInfo.getIsMobileAuth() == 1);
    }

    @Test
    public void verifyEmailWithItsCode() throws Exception {
        // Signed in by phone, so the email row is the one to verify, and the address becomes the
        // user's email.
        String uid = Host.signIn("13900007002", "mobile");
        MyCertificationActivity a = openCentre().get();
        Dialog d = verify(a, 3, "j7-mail@test.com");
        ((EditText) d.findViewById(R.id.et_code)).setText(StubServer.lastCode("j7-mail@test.com"));
        d.findViewById(R.id.btn_confirm).performClick();
        Host.await(() -> user(uid).getIntValue("is_email_auth") == 1);
        assertEquals("j7-mail@test.com", user(uid).getString("user_email"));
    }

    @Test
    public void wrongVerificationCodeIsRefused() throws Exception {
        String uid = Host.signIn("j7-wrong@test.com", "email");
        MyCertificationActivity a = openCentre().get();
        Dialog d = verify(a, 2, "13900007003");
        ((EditText) d.findViewById(R.id.et_code)).setText("x" + StubServer.lastCode("13900007003"));
        d.findViewById(R.id.btn_confirm).performClick();
        Host.await(() -> "验证码错误".equals(ToastUtil.lastMessage));
        // A wrong code leaves the flag at 0 and the number bound to nobody.
        assertEquals(0, user(uid).getIntValue("is_mobile_auth"));
        assertNull(Host.server().uidOf("13900007003"));
    }

    @Test
    public void femalePhotoCertificationGoesPendingThenToItsResult() throws Exception {
        String uid = Host.signIn("13900007004", "mobile");
        boolean[] done = new boolean[1];
        // Sets the profile's sex to 2 straight through the API before the centre opens.
        HttpClient.getInstance().post("App.User.SetUserRegInfo", "test").params("uid", uid)
                .params("token", Host.server().tokenOf(uid)).params("name", "J7").params("sex", "2")
                .params("birthday", "946684800").execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        done[0] = true;
                    }
                });
        Host.await(() -> done[0]);
        // Signs in again after the profile change, before the centre is opened.
        Host.signIn("13900007004", "mobile");
        ActivityController<MyCertificationActivity> c = openCentre();
        MyCertificationActivity a = c.get();
        row(a, 1).findViewById(R.id.tv_go_certify).performClick();
        ViewGroup choices = ShadowDialog.getLatestDialog().findViewById(R.id.container);
        // Takes the first choice in the dialog that the tap opened.
        choices.getChildAt(0).performClick();
        // The server stores a photo and sets sex_auth_status to 0, which the row shows as waiting.
        Host.await(() -> user(uid).getIntValue("sex_auth_status") == 0);
        assertFalse(user(uid).getString("sex_auth_photo").isEmpty());
        Host.await(() -> a.authInfo.getSexAuthStatus() == 0);
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.tv_wait).getVisibility());

        // A review result of 2 is set on the server, and pausing then resuming the screen makes it
        // pick up the new status.
        Host.server().reviewSexAuth(uid, 2);
        c.pause().resume();
        Host.await(() -> a.authInfo.getSexAuthStatus() == 2);
        // In this state the same button opens the result screen instead of the dialog.
        row(a, 1).findViewById(R.id.tv_go_certify).performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals(CertificationResultActivity.class.getName(), next.getComponent().getClassName());
        CertificationResultActivity result = Robolectric.buildActivity(CertificationResultActivity.class, next).setup().get();
        Host.await(() -> result.resultImage.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, result.notYourselfView.getVisibility());
    }

    @Test
    public void realNameCheckThroughIdCardAndFace() throws Exception {
        String uid = Host.signIn("13900007005", "mobile");
        MyCertificationActivity a = openCentre().get();
        row(a, 4).findViewById(R.id.tv_go_certify).performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals(UploadIDCardActivity.class.getName(), next.getComponent().getClassName());
        UploadIDCardActivity card = Robolectric.buildActivity(UploadIDCardActivity.class, next).setup().get();
        // Each side's upload is awaited separately, and submit needs both results, a name and an
        // ID number.
        card.frontUploadButton.performClick();
        Host.await(() -> card.frontResult != null);
        card.backUploadButton.performClick();
        Host.await(() -> card.backResult != null);
        card.nameInput.setText("张三");
        card.idCardInput.setText("11010519491231002X");
        card.submitButton.performClick();
        next = Host.nextStartedActivity();
        assertEquals(FaceRecognitionActivity.class.getName(), next.getComponent().getClassName());
        // Face recognition is started with source 2, and the account is not yet marked real-name
        // certified.
        assertEquals(2, next.getIntExtra("source", 0));
        assertEquals(0, user(uid).getIntValue("isauth"));

        FaceRecognitionActivity face = Robolectric.buildActivity(FaceRecognitionActivity.class, next).setup().get();
        ((CheckBox) face.findViewById(R.id.agree)).setChecked(true);
        face.findViewById(R.id.sure).performClick();
        next = Host.nextStartedActivity();
        assertEquals(MyCertificationActivity.class.getName(), next.getComponent().getClassName());
        // Only after the face step does isauth become 1, and the app returns to the centre.
        assertEquals(1, user(uid).getIntValue("isauth"));

        MyCertificationActivity back = Robolectric.buildActivity(MyCertificationActivity.class, next).setup().get();
        Host.await(() -> back.authInfo != null && back.authInfo.getIsauth() == 1);
        // Once certified, the row's certified icon opens the screen that shows the stored name and
        // ID number.
        row(back, 4).findViewById(R.id.iv_certified).performClick();
        next = Host.nextStartedActivity();
        assertEquals(AuthenticatedActivity.class.getName(), next.getComponent().getClassName());
        AuthenticatedActivity shown = Robolectric.buildActivity(AuthenticatedActivity.class, next).setup().get();
        Host.await(() -> "张三".contentEquals(shown.nameText.getText()));
        // Only the end of the ID number is checked.
        assertTrue(shown.idNumberText.getText().toString().endsWith("002X"));
    }
}

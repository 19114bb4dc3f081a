/*
 * Covers sign-in from a cold start: LauncherActivity with no session opens LoginActivity, whose
 * agreement dialog must be accepted before phone or email login can go on. Both paths end on
 * VerificationCodeActivity, where the code the stub server recorded for the account is typed in. A
 * known account lands on MainActivity and a new one on FinishRegisterActivity. Each test starts
 * from a reset config and toast state, so no test depends on the order in which the others run.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.online.common.CommonAppConfig;
import com.online.common.utils.PrivacyHelper;
import com.online.common.utils.ToastUtil;
import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;
import com.online.xtbapp.activity.LauncherActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Sign-in from the app's start: agreement, phone and email code login. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    @Before
    public void freshStart() {
        // Host.server() is called before the reset, so the stub server exists before the session
        // and config are cleared.
        Host.server();
        CommonAppConfig.getInstance().clearLoginInfo();
        // Nulling the cached instance after clearing login info means no state from an earlier
        // test survives in the object the next getInstance returns.
        CommonAppConfig.instance = null;
        // ToastUtil.lastMessage is reset so that a toast left by an earlier test cannot satisfy a
        // later assertion.
        ToastUtil.lastMessage = null;
    }

    /** The launcher with no session opens login, which asks for the agreement first. */
    private LoginActivity openLogin() throws InterruptedException {
        // With no session, launching must route straight to login. The assertion fails the calling
        // test if the launcher goes anywhere else.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent login = Host.nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    /**
     * Builds the code screen from the given intent and idles the main looper for 250 ms so that
     * posted start-up work can run. It then waits until the stub server has issued a code for the
     * account, which callers read back with lastCode.
     */
    private VerificationCodeActivity openCodeScreen(Intent intent, String account) throws InterruptedException {
        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Host.await(() -> StubServer.lastCode(account) != null);
        return code;
    }

    @Test
    public void agreementAcceptedAndItsLinksOpenThePages() throws Exception {
        LoginActivity login = openLogin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The agreement text carries clickable spans: the first is expected to open the service
        // terms page and the second the privacy page. The range 0 to 1000 simply covers the whole
        // text.
        ClickableSpan[] links = ((Spanned) ((android.widget.TextView) dialog.findViewById(R.id.content)).getText())
                .getSpans(0, 1000, ClickableSpan.class);
        links[0].onClick(null);
        assertEquals(StubServer.HOST + "/h5/service.html", Host.nextStartedActivity().getStringExtra("url"));
        links[1].onClick(null);
        assertEquals(StubServer.HOST + "/h5/privacy.html", Host.nextStartedActivity().getStringExtra("url"));
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Confirming the dialog stores the agreement, which PrivacyHelper then reports as
        // accepted.
        assertTrue(PrivacyHelper.isAgreed(login));
    }

    @Test
    public void phoneCodeSignsInToTheMainScreen() throws Exception {
        LoginActivity login = openLogin();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        login.phoneInput.setText("13800000004");
        // the box is unticked: Next asks for the agreement again, and agreeing goes on
        login.nextButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals("mobile", next.getStringExtra("type"));
        VerificationCodeActivity code = openCodeScreen(next, "13800000004");
        // No submit button is pressed: entering the full code is what sends it for verification.
        code.codeInput.setText(StubServer.lastCode("13800000004"));
        Intent main = Host.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // 1004 is the uid the stub server assigns to this phone account, and the stored token must
        // match the one the server issued for it.
        assertEquals("1004", CommonAppConfig.getInstance().getUid());
        assertEquals(Host.server().tokenOf("1004"), CommonAppConfig.getInstance().getToken());
        assertTrue(code.isFinishing());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        // Opens the code screen directly with the extras the login screen would pass, skipping the
        // login screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class)
                .putExtra("login_input", "13800000005").putExtra("type", "mobile");
        VerificationCodeActivity code = openCodeScreen(intent, "13800000005");
        String right = StubServer.lastCode("13800000005");
        assertTrue(code.countDownButton.getText().toString().matches("Resend in [0-9]+s"));   // the layout's countdown format
        // Picks a six-digit code that always differs from the issued one: 000000, unless that is
        // the real code, in which case 111111.
        code.codeInput.setText(right.equals("000000") ? "111111" : "000000");
        Host.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves no token stored.
        assertNull(CommonAppConfig.getInstance().getToken());
        // The issued code is unchanged, so a wrong attempt does not cause a new code to be sent.
        assertEquals(right, StubServer.lastCode("13800000005"));
    }

    @Test
    public void invalidPhoneIsRefused() throws Exception {
        LoginActivity login = openLogin();
        login.agreementCheckBox.setChecked(true);
        // A seven-digit number and an eleven-digit number starting with 12 must both be refused
        // locally.
        for (String phone : new String[]{"1380000", "12800000000"}) {
            // Both the shadow toast and ToastUtil's memory are cleared on each round, so the
            // second refusal shows as a new toast even though its text repeats.
            ShadowToast.reset();
            ToastUtil.lastMessage = null;
            login.phoneInput.setText(phone);
            login.nextButton.performClick();
            assertEquals(login.getString(R.string.please_input_right_phone), ShadowToast.getTextOfLatestToast());
        }
        // Neither refused attempt started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emailCodeSignsInAndABadEmailIsRefused() throws Exception {
        LoginActivity login = openLogin();
        login.agreementCheckBox.setChecked(true);
        login.emailLoginButton.performClick();
        Intent emailIntent = Host.nextStartedActivity();
        LoginEmailActivity email = Robolectric.buildActivity(LoginEmailActivity.class, emailIntent).setup().get();
        // An address whose domain has no dot is refused before any navigation.
        email.emailInput.setText("new.user@example");
        email.findViewById(R.id.next_button).performClick();
        assertEquals(email.getString(R.string.invalid_email_address), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        email.emailInput.setText("new.user@example.com");
        email.findViewById(R.id.next_button).performClick();
        Intent next = Host.nextStartedActivity();
        assertEquals("email", next.getStringExtra("type"));
        VerificationCodeActivity code = openCodeScreen(next, "new.user@example.com");
        code.codeInput.setText(StubServer.lastCode("new.user@example.com"));
        // a new account goes on to finish its registration
        Intent reg = Host.nextStartedActivity();
        assertEquals(FinishRegisterActivity.class.getName(), reg.getComponent().getClassName());
        // The session uid is the one the stub server created for the new address.
        assertEquals(Host.server().uidOf("new.user@example.com"), CommonAppConfig.getInstance().getUid());
    }
}

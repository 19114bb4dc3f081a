/*
 * Tests the feedback screen against the stub server. One test waits for the two contact entries
 * and the group QR link, sends a message and checks that the server stored exactly that text for
 * the user. The other taps send with nothing typed and expects a toast, an open screen and no
 * stored feedback.
 */
package com.online.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.online.common.utils.ToastUtil;
import com.online.main.R;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback and contact us. */
@RunWith(AppTestRunner.class)
public class FeedbackActivityTest {

    private FeedbackActivity open() {
        return Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
    }

    @Test
    public void feedbackIsSentAndContactsShown() throws Exception {
        String uid = Host.signIn("13800000004", "mobile");
        FeedbackActivity feedback = open();
        // The adapter reaching two items marks the contact data as loaded; contactUs is read only
        // after that.
        Host.await(() -> feedback.adapter.getItemCount() == 2);
        // The QR link must be served from the stub host, so it comes from the server's answer.
        assertTrue(feedback.contactUs.getGroupQrUrl().startsWith(stubserver.StubServer.HOST));
        feedback.feedbackInput.setText("聊天页面偶尔卡顿");
        feedback.findViewById(R.id.tv_sure).performClick();
        Host.await(feedback::isFinishing);
        assertEquals(List.of("聊天页面偶尔卡顿"), Host.server().feedbackOf(uid));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        String uid = Host.signIn("13800000005", "mobile");
        FeedbackActivity feedback = open();
        ToastUtil.lastMessage = null;
        feedback.findViewById(R.id.tv_sure).performClick();
        assertEquals(feedback.getString(R.string.please_input_feedback_info), ShadowToast.getTextOfLatestToast());
        // Gives any send or close time to run before checking that neither happened.
        Host.idleFor(200);
        assertFalse(feedback.isFinishing());
        assertTrue(Host.server().feedbackOf(uid).isEmpty());
    }
}

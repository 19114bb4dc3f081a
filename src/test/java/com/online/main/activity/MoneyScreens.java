/*
 * Static helpers shared by the coin, membership and withdrawal screen tests; the class cannot be
 * instantiated. One opens whatever activity the app started next, after checking its class. Others
 * search a view tree for exact text, read the latest dialog, and read or reset the message
 * ToastUtil last recorded.
 */
package com.online.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.online.common.utils.ToastUtil;
import com.online.xtbapp.Host;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the coin, membership and withdrawal screens' tests share: opening, finding, toasts. */
final class MoneyScreens {

    private MoneyScreens() {
    }

    /** Runs the main looper until the app starts an activity, and opens it with that intent. */
    static <T extends Activity> ActivityController<T> openNext(Class<T> expected) throws InterruptedException {
        Intent next = Host.nextStartedActivity();
        // Fails the test if a different activity was started, before building it.
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup();
    }

    /** The first view under root showing exactly this text, or null. */
    static View withText(View root, String text) {
        // contentEquals compares the text by its characters, so styled CharSequences such as spans
        // still match plain text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The search is depth-first over children in order, so the first match in layout order
        // wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The latest dialog while it shows, else null. */
    static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * The latest dialog, failing the test if none was ever shown. Unlike shownDialog, it does not
     * require the dialog to still be showing.
     */
    static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        org.junit.Assert.assertNotNull("no dialog shown", d);
        return d;
    }

    /** Forgets the last toast, so that the next one counts even when it repeats. */
    static void clearToast() {
        ToastUtil.lastMessage = null;
        ToastUtil.lastShowTime = 0;
    }

    static String toast() {
        // Returns what ToastUtil last recorded, not what the shadow toast holds, so it pairs with
        // clearToast.
        return ToastUtil.lastMessage;
    }
}

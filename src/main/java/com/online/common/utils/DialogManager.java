/*
 * Shows red-envelope dialogs one at a time on the top activity. onEvent stores the latest envelope
 * as pending and tries to show it. tryShow proceeds only while no envelope dialog is marked as
 * showing and the activity is neither finishing nor destroyed.
 */
package com.online.common.utils;

import android.app.Activity;

import com.online.common.CommonAppConfig;
import com.online.common.CommonAppContext;

/**
 * Dialog管理器
 */
public class DialogManager {
    public static boolean isShowing = false;
    public static String pendingRedEnvelope = null;

    public static void onEvent(String redEnvelope) {
        // A newer event overwrites one still pending, so only the latest unshown envelope
        // survives; with no top activity it waits for a later tryShow.
        pendingRedEnvelope = redEnvelope;
        Activity topActivity = CommonAppContext.getTopActivity();
        if (topActivity != null) {
            tryShow(topActivity);
        }
    }

    public static void tryShow(Activity activity) {
        if (pendingRedEnvelope != null && !isShowing && !activity.isFinishing() && !activity.isDestroyed()) {
            // Nothing here clears isShowing; it stays true until reset elsewhere, and until then
            // every tryShow is a no-op.
            isShowing = true;
            DialogUtil.showRedEnvelopeDialog(activity, pendingRedEnvelope, CommonAppConfig.getInstance().getConfig().getNameCurrency(), new DialogDismissCallback());
            // Taken once shown; an envelope arriving while this one is open waits for a later tryShow.
            pendingRedEnvelope = null;
        }
    }
}

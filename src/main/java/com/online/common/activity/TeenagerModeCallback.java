/*
 * Handles the two buttons of a confirm/cancel dialog about teenager mode. Cancel finishes and
 * removes every task returned by ActivityManager.getAppTasks(), closing the app's screens. Confirm
 * routes to the teenager screen through RouteUtil and shows the dialog again if it has closed.
 */
package com.online.common.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;

import com.online.common.utils.DialogUtil;
import com.online.common.utils.RouteUtil;

import java.util.List;

public final class TeenagerModeCallback implements DialogUtil.ConfirmCancelCallback {


    /**
     * Used only to reach the application context for ActivityManager.
     */
    public final AbsActivity activity;

    public TeenagerModeCallback(AbsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancelClick() {
        ActivityManager activityManager = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTaskList = activityManager.getAppTasks();
        // Each task is finished and removed from recents; an empty list does nothing.
        for (ActivityManager.AppTask appTask : appTaskList) {
            appTask.finishAndRemoveTask();
        }
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        RouteUtil.forwardTeenager();
        // When the dialog was dismissed on confirm, it is shown again, so it stays up behind the
        // teenager screen.
        if (!dialog.isShowing()) dialog.show();
    }
}

/*
 * Opens the system notification settings screen for this app when the user confirms the dialog;
 * cancelling does nothing.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

public final class NotificationSettingsConfirmCallback implements DialogUtil.ConfirmCancelCallback {
    public final Context context;
    public final String settingsAction;

    public NotificationSettingsConfirmCallback(Context context) {
        this.context = context;
        this.settingsAction = "android.settings.APP_NOTIFICATION_SETTINGS";
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        Intent intent = new Intent(settingsAction);
        // The extra names the package whose settings open, taken from the stored context.
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        context.startActivity(intent);
    }

    @Override
    public final void onCancelClick() {
    }
}

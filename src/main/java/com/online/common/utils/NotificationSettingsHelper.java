/*
 * Sends the user to the most specific notification settings screen the system offers, and falls
 * back to the app details screen.
 */
package com.online.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class NotificationSettingsHelper {

    /**
     * Opens the system notification settings of the channel (the app's page below Android 8), and
     * the app details page if that fails.
     */
    public static void openNotificationSettings(Context context, String channelId) {
        Intent intent;
        // Notification channels exist from API 26, so from there the channel page opens. Below
        // that, the app-level page takes the package and uid extras.
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
        } else {
            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            details.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(details);
        }
    }
}

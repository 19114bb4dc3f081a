/*
 * Checks whether the app may post notifications. If it may not, and the API level is 26 or higher,
 * shows a dialog without a title whose confirm button is handled by
 * NotificationSettingsConfirmCallback. Below API 26 nothing is shown.
 */
package com.online.common.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.online.common.AppResources;

/**
 * 通知权限校验工具类
 */
public class NotificationPermissionUtils {

    public static void checkAndRequestNotificationPermission(Context context) {
        boolean enabled = isNotificationEnabled(context);

        if (!enabled) {

            if (Build.VERSION.SDK_INT >= 26) {

                DialogUtil.Builder b = new DialogUtil.Builder(context).setCancelable(true)
                        .setContent("通知权限未开启，请前往设置开启")
                        .setCancelText(WordUtil.getString(AppResources.string.cancel))
                        .setConfirmText(WordUtil.getString(AppResources.string.confirm))
                        .setTitleShowStatus(View.GONE).setClickCallback(new NotificationSettingsConfirmCallback(context));
                b.build().show();

            }

        }
    }

    public static boolean isNotificationEnabled(Context context) {
            // The compat manager lets the same check run on every API level the app supports.
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            return notificationManagerCompat.areNotificationsEnabled();
    }



}

/*
 * Shows an unread count on the app icon. setBadge passes counts of zero or less to clearBadge.
 * Devices matched by isHuaweiDevice get the count through the launcher badge content provider;
 * other devices get a notification and a ShortcutBadger count. clearBadge removes the
 * ShortcutBadger count, cancels the notification and sends zero to the launcher provider on
 * matched devices. Notification ID 10086 is shared by showNotification and clearBadge, so both
 * must keep the same value.
 */
package com.online.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.online.common.AppResources;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 未读数工具类（兼容华为 / 国产机）
 */
public class BadgeUtil {
    /**
     * Re-creating a channel with an existing ID updates its name instead of adding a second
     * channel.
     */
    public static final String CHANNEL_ID = "badge_channel";

    public static void sendLauncherBadge(Context context, int count) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());

            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The class is the launcher activity's name, or empty when the package has no launch
            // intent; it is sent with the package and badgenumber keys.
            String className = launchIntent != null && launchIntent.getComponent() != null
                    ? launchIntent.getComponent().getClassName()
                    : "";

            extra.putString("class", className);
            extra.putInt("badgenumber", count);

            Uri launcherUri = Uri.parse("content://com.huawei.android.launcher.settings/badge/");
            // Any exception, such as a launcher without this provider, is caught and printed, so
            // callers see no failure.
            context.getContentResolver().call(launcherUri, "change_badge", null, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 清除未读数
     */
    public static void clearBadge(Context context) {
        // 使用 ShortcutBadger 清除徽章
        ShortcutBadger.with(context.getApplicationContext()).remove();

        // 清除系统通知（如果有显示未读数）
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same ID that showNotification posts with, so this cancels that notification.
        notificationManager.cancel(10086); // 通知 ID 相同
        if (isHuaweiDevice()) {
            sendLauncherBadge(context, 0);
        }
    }

    /**
     * 设置未读数
     */
    public static void setBadge(final Context context, int count) {
        // Zero and negative counts both clear the badge.
        if (count <= 0) {
            // 当未读消息数为 0 或负数时，调用 clearBadge 清除徽章
            clearBadge(context);
            return;
        }
        // Matched devices get only the launcher badge, with no notification.
        if (isHuaweiDevice()) {
            sendLauncherBadge(context, count);
        } else {
            //在通知栏显示未读数提示
            showNotification(context, count);
            // 普通设备，用 ShortcutBadger 设置数字角标
            if (count <= 0) {
                ShortcutBadger.with(context.getApplicationContext()).remove();
            } else {
                ShortcutBadger.with(context.getApplicationContext()).count(count);
            }

        }
    }

    public static void showNotification(Context context, int count) {
        String channelName= context.getString(AppResources.string.message_notification);
        String title =context.getString(AppResources.string.new_message);
        // This string is used as a format pattern and filled with count through String.format.
        String content = context.getString(AppResources.string.new_message_num);


        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        Intent openAppIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent, openAppIntent stays null and is passed to PendingIntent as is.
        if (openAppIntent != null) {
            openAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code 0.
        // FLAG_IMMUTABLE is required when targeting API 31 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(String.format(content,count))
                .setSmallIcon(AppResources.mipmap.logo)
                .setNumber(count)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = builder.build();

        // The notification is always built but posted only while the app is in the background, so
        // in the foreground only the ShortcutBadger count changes.
        if(!AppForegroundChecker.isAppForeground(context)) {
            notificationManager.notify(10086, notification);
        }
    }

    public static boolean isHuaweiDevice() {
        // Compares in lower case and treats a null brand or manufacturer as empty.
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (brand.contains("huawei") || manufacturer.contains("huawei")) {
            return true;
        }
        try {
            // A device that can load this class is treated as matched even when its brand differs.
            // Throwable is caught because class loading can fail with errors, not only with
            // ClassNotFoundException.
            Class.forName("ohos.system.version.SystemVersion"); // 鸿蒙系统存在此类
            return true;
        } catch (Throwable e) {
            // ignore
        }
        return false;
    }
}

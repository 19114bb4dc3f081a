/*
 * Opens system screens that let the app keep running in the background. guideUser first tries the
 * ROM-specific auto-start screen from RomUtils and falls back to the app details page. It then
 * asks to exempt the app from battery optimization. Each method catches and logs its own
 * exceptions, so none reach the caller.
 */
package com.online.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import com.online.common.keepalive.RomUtils;

public class KeepAliveGuide {
    public static void guideUser(Context context) {
        try {
            Intent autoStartIntent = RomUtils.getAutoStartIntent(context);
            if (autoStartIntent != null) {
                try {
                    // NEW_TASK lets the screen start even when context is not an Activity, such as
                    // the application context.
                    autoStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(autoStartIntent);

                    Log.i("KeepAliveGuide", "跳转自启动管理界面成功");
                } catch (SecurityException e) {
                    // Only a SecurityException is handled here. Other launch errors, such as
                    // ActivityNotFoundException, go to the outer catch.
                    Log.w("KeepAliveGuide", "跳转自启动管理界面被拦截，使用应用详情页 fallback", e);
                    openAppDetails(context);
                }
            } else {
                openAppDetails(context);
            }

            // Runs after whichever settings screen was launched, so the battery dialog follows it.
            requestIgnoreBatteryOptimization(context);
        } catch (Exception e) {
            Log.e("KeepAliveGuide", "guideUser failed", e);
            openAppDetails(context);
        }
    }

    public static void requestIgnoreBatteryOptimization(Context context) {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The request is only sent while the app is not yet exempt, so repeated calls do not
            // reopen the system dialog.
            if (pm != null && !pm.isIgnoringBatteryOptimizations(context.getPackageName())) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("KeepAliveGuide", "requestIgnoreBatteryOptimizations failed", e);
        }
    }

    public static void openAppDetails(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("KeepAliveGuide", "openAppDetails failed", e);
        }
    }
}

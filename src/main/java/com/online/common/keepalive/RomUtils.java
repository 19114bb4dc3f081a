/*
 * Matches the device manufacturer against a fixed table of brand keys. It returns an Intent for
 * the first matching vendor screen that the package manager can resolve, so callers only get an
 * Intent whose activity is present on the device.
 */
package com.online.common.keepalive;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Finds the vendor's auto-start settings screen for the device's ROM.
 */
public class RomUtils {

    /**
     * Each row holds a brand key, a package name and an activity class name; two brand keys point
     * at the same screen.
     */
    private static final String[][] AUTO_START = {
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"},
            {"meizu", "com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"},
            {"samsung", "com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"},
    };

    /**
     * The auto-start screen of this ROM, or null when there is none or it is not installed.
     */
    public static Intent getAutoStartIntent(Context context) {
        // Lowercased so the keys match however the manufacturer string is cased; a null
        // manufacturer becomes "" and matches nothing.
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String[] item : AUTO_START) {
            // This is a substring test, and rows are tried in order. A row whose screen is not
            // installed does not stop the search, so a later matching row can still win.
            if (brand.contains(item[0])) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(item[1], item[2]));
                if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    return intent;
                }
            }
        }
        return null;
    }
}

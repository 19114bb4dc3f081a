/*
 * Reports whether this app is exempt from battery optimizations. When PowerManager is unavailable
 * it returns true, so that case counts as exempt.
 */
package com.online.common.utils;

import android.content.Context;
import android.os.PowerManager;

public class BatteryUtils {
    /**
     * 判断是否在电池优化白名单中
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager)context.getSystemService(PowerManager.class);
        if (powerManager != null) {
            return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return true;
    }

}

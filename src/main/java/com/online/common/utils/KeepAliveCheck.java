package com.online.common.utils;

import android.content.Context;

/**
 * Only the battery optimization exemption is checked here.
 */
public class KeepAliveCheck {
    /**
     * 检查应用是否允许被保活
     * @param context 上下文
     * @return 是否允许保活
     */
    public static boolean isKeepAliveAllowed(Context context) {
        // 检查电池优化设置
        return BatteryUtils.isIgnoringBatteryOptimizations(context);
    }
}

/*
 * Returns true only when RomUtils.getAutoStartIntent yields an intent and some activity on this
 * device can resolve it.
 */
package com.online.common.utils;

import android.content.Context;
import android.content.Intent;

import com.online.common.keepalive.RomUtils;

public class AutoStartUtils {

    /**
     * 判断当前设备调起自启动界面是否可用：
     *
     * @param context 上下文，用于获取包管理器
     * @return 如果自启动设置活动可解析，则返回 true；否则返回 false
     */

    public static boolean canOpenAutoStart(Context context) {
        Intent intent = RomUtils.getAutoStartIntent(context);
        if (intent == null)
            return false;
        return intent
                .resolveActivity(context.getPackageManager()) != null;
    }

}

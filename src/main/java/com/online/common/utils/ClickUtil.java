/*
 * Global debounce that all callers share through one static timestamp, so a click on one view can
 * block another.
 */
package com.online.common.utils;

/**
 * 点击
 */
public class ClickUtil {

    public static long lastClickTime;

    public static boolean canClick(){
        long now = System.currentTimeMillis();
        // 500ms内的重复点击忽略
        if (now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}

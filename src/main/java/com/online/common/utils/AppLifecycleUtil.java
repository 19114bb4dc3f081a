/*
 * Keeps a static flag for the app's last switch between foreground and background, and stamps each
 * switch with the wall-clock time.
 */
package com.online.common.utils;

/**
 * Keeps the app's foreground state and when it last changed.
 */
public class AppLifecycleUtil {
    private static boolean sFront;
    /**
     * Wall-clock milliseconds of the latest switch; it stays 0 until either method has been
     * called.
     */
    private static long sChangeTime;

    public static void onAppFrontGround() {
        sFront = true;
        sChangeTime = System.currentTimeMillis();
    }

    public static void onAppBackGround() {
        sFront = false;
        sChangeTime = System.currentTimeMillis();
    }

    public static boolean isFront() {
        return sFront;
    }

    public static long getChangeTime() {
        return sChangeTime;
    }
}

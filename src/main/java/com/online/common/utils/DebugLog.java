/*
 * Logging helpers over android.util.Log. The static sDeBug flag gates error-level output, while i
 * always logs.
 */
package com.online.common.utils;

import android.util.Log;

public class DebugLog {

    public static boolean sDeBug = true;

    public static void setDeBug(boolean deBug) {
        sDeBug = deBug;
    }

    public static void e(String errStr) {
        e("log--->", errStr);
    }

    public static void i(String tag, String errStr) {
        Log.i(tag, errStr);
    }

    public static void e(String tag, String errStr) {
        if (sDeBug) {
            Log.e(tag, errStr);
        }
    }

    /**
     * Both logError overloads route through e, so sDeBug silences them. The object overload turns
     * msg into text with String.valueOf, so a null msg logs as "null".
     */
    public static void logError(String errStr) {
        e(errStr);
    }

    public static void logError(String tag, Object msg) {
        e(tag, String.valueOf(msg));
    }
}

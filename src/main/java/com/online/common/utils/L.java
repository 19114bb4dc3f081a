/*
 * Logs errors, under a default tag when none is given. Null messages are dropped silently.
 */
package com.online.common.utils;

import android.util.Log;

public class L {
    private static final String TAG = "log";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (msg != null) {
            Log.e(tag, msg);
        }
    }
}

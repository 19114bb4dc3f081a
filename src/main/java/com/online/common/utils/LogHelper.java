/*
 * Builds error and debug log lines from separate parts. The builder returned by
 * printStackTraceAndStartMessage can be finished and logged with logDebugWithValue.
 */
package com.online.common.utils;

import android.util.Log;

/** The app's outlined logging helpers. */
public final class LogHelper {
    private LogHelper() {
    }

    /** Logs an error as prefix, code, middle and description, e.g. "failed code-->6014 desc-->not logged in". */
    public static void logError(int code, String prefix, String middle, String desc, String tag) {
        // Joins the pieces with no separators, so prefix and middle must carry their own spacing.
        Log.e(tag, prefix + code + middle + desc);
    }

    /** Prints the exception's stack trace and starts the message that describes it. */
    public static StringBuilder printStackTraceAndStartMessage(Exception e, String prefix) {
        e.printStackTrace();
        return new StringBuilder(prefix);
    }

    /** Logs the message ended with the value, e.g. "preview-SIZE width=1280 height=720". */
    public static void logDebugWithValue(StringBuilder message, String tag, int value) {
        // The value is appended to the caller's builder itself, so the builder keeps the value
        // after the call.
        Log.d(tag, message.append(value).toString());
    }
}

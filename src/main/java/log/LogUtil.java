/*
 * Writes at warning level under one fixed tag, with the throwable's text and its stack trace.
 */
package log;

import android.util.Log;

/** Logs exceptions that the pay config code handles itself. */
public final class LogUtil {
    private static final String TAG = "PayConfig";

    private LogUtil() {
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, String.valueOf(throwable), throwable);
    }
}

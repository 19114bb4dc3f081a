/*
 * Writes a throwable to Logcat at warning level under the tag LogUtil.
 */
package base;

import android.util.Log;

/** Logs throwables that the caller handles itself. */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void log(Throwable throwable) {
        // String.valueOf turns a null throwable into "null", so the message is never null.
        Log.w(TAG, String.valueOf(throwable), throwable);
    }
}

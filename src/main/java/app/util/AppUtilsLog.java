/*
 * Writes messages to Logcat under the fixed tag AppUtils, at error or info level; there are no
 * instances.
 */
package app.util;

import android.util.Log;

/** Logger used by the app helpers for package-manager lookups. */
public final class AppUtilsLog {
    private static final String TAG = "AppUtils";

    private AppUtilsLog() {
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}

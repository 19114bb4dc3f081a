package androidx.camera.core.impl.utils.executor;

import android.util.Log;

/** Logger used by the app helpers for package-manager lookups. */
public final class k_2 {
    private static final String TAG = "AppUtils";

    private k_2() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}

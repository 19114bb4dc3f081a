/*
 * Keeps only a process-wide started flag and an application context in static fields.
 * startKeepAlive initialises the context on first use.
 */
package com.online.common.keepalive;

import android.content.Context;
import android.util.Log;

/**
 * Keeps the process marked as wanting to stay alive. No keep-alive service is declared, so
 * starting only records the state.
 */
public class KeepAliveManager {
    private static Context sContext;
    private static boolean sStarted;

    public static void init(Context context) {
        // The application context is stored, so the static field holds no activity.
        sContext = context.getApplicationContext();
    }

    public static void startKeepAlive(Context context) {
        if (sContext == null) {
            init(context);
        }
        // Nothing resets the flag, so once started, isStarted stays true for the rest of the
        // process.
        sStarted = true;
        Log.i("KeepAliveManager", "keep-alive started");
    }

    public static boolean isStarted() {
        return sStarted;
    }
}

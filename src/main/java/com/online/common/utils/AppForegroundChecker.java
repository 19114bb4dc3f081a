/*
 * Reports whether the app is in the foreground by asking the shared CommonAppContext instance;
 * before that instance exists the answer is false.
 */
package com.online.common.utils;

import android.content.Context;

import com.online.common.CommonAppContext;

public class AppForegroundChecker {

    /**
     * True while an activity of the app is started (counted by AppLifecycleCallback).
     */
    public static boolean isAppForeground(Context context) {
        CommonAppContext app = CommonAppContext.getInstance();
        return app != null && app.isFront();
    }
}

// Stands in for the Tencent huiyan SDK's thread helper (vendor AAR, not served).
package com.tencent.cloud.huiyansdkface.normal.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadOperate {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the task now when called on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}

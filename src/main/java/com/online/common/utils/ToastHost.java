/*
 * PayClient.y shows a short toast from any thread. On the main thread it calls show at once;
 * elsewhere it posts show to the main looper. show cancels the previous toast before making the
 * next, so quick successive messages replace one another instead of queueing.
 */
package com.online.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.online.common.CommonAppContext;

/**
 * Shows toasts for ToastUtil, from any thread.
 */
public class ToastHost {

    public static class PayClient {
        /**
         * Only touched on the main thread, because y always routes show there.
         */
        private static Toast sToast;

        public static void y(final String msg) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                show(msg);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> show(msg));
            }
        }

        private static void show(String msg) {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = Toast.makeText(CommonAppContext.getInstance(), msg, Toast.LENGTH_SHORT);
            sToast.show();
        }
    }
}

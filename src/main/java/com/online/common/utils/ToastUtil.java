/*
 * Shows toasts with a throttle kept in two static fields that every caller shares.
 */
package com.online.common.utils;

import android.text.TextUtils;

public class ToastUtil {

    public static String lastMessage;
    public static long lastShowTime;

    public static void show(int msgId) {
        show(WordUtil.getString(msgId));
    }

    public static void show(String msg) {
        try {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            // The same text is dropped within 2000 ms of the last toast, while a different text
            // shows at once and restarts the window. For example, "A" at 0 ms shows, "A" at 1500
            // ms is skipped, and "B" at 1800 ms shows.
            long curTime = System.currentTimeMillis();
            //最起码2秒弹一次
            if ((curTime - lastShowTime) > 2000) {
                lastShowTime = curTime;
                lastMessage = msg;
                ToastHost.PayClient.y(msg);
            } else {
                if (!msg.equals(lastMessage)) {
                    lastShowTime = curTime;
                    lastMessage = msg;
                    ToastHost.PayClient.y(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

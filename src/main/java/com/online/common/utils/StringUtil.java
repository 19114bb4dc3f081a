/*
 * String checks and duration text for display; the literal text "null" counts as empty.
 */
package com.online.common.utils;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isNullOrEmpty(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    /**
     * Duration in milliseconds as mm:ss, or hh:mm:ss from one hour on.
     */
    public static String getDurationText(long duration) {
        // Seconds are rounded down. For example, 3,725,000 ms gives 1 h 2 m 5 s, shown as
        // "01:02:05", and 65,000 ms gives "01:05".
        long total = duration / 1000;
        long h = total / 3600;
        long m = total % 3600 / 60;
        long s = total % 60;
        // Below one hour the hour part is left out, and minutes stay between 0 and 59 either way.
        if (h > 0) {
            return String.format(java.util.Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(java.util.Locale.US, "%02d:%02d", m, s);
    }
}

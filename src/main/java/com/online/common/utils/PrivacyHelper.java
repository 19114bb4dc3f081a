/*
 * Stores the user's privacy-policy consent as one boolean in a private SharedPreferences file; a
 * missing value reads as not agreed.
 */
package com.online.common.utils;

import android.content.Context;

public class PrivacyHelper {


    /**
     * 读取用户是否已经同意隐私政策
     */
    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE)
                .getBoolean("privacy_agreed", false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        // apply writes to disk in the background, but the in-memory value changes at once, so
        // isAgreed in the same process sees it immediately.
        context.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("privacy_agreed", agreed)
                .apply();
    }
}

/*
 * Reads a string extra. It falls back to defaultValue when the intent is null or the extra is
 * missing or null.
 */
package com.online.common.utils;

import android.content.Intent;

import androidx.annotation.Nullable;

public class IntentUtils {

    public static String getStringExtra(@Nullable Intent intent, String name, String defaultValue) {
        if (intent == null) {
            return defaultValue;
        } else {
            return intent.getStringExtra(name) != null ? intent.getStringExtra(name) : defaultValue;
        }
    }
}

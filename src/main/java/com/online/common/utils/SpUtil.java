/*
 * Lazily creates one wrapper around a private preferences file of the application context and
 * offers typed reads and writes. Every write uses apply: memory is updated at once and the disk
 * write happens in the background, so a read right after a write already sees the new value.
 */
package com.online.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.online.common.CommonAppContext;

import java.util.Map;

/**
 * The app's one SharedPreferences file. Missing strings read as "".
 */
public class SpUtil {

    /**
     * Filled on the first getInstance call. CommonAppContext.getInstance must return an instance
     * by then, or the constructor throws NullPointerException.
     */
    private static SpUtil sInstance;
    private final SharedPreferences mSharedPreferences;

    private SpUtil() {
        mSharedPreferences = CommonAppContext.getInstance().getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Checks without the lock first and again inside it, so threads racing at first use normally
     * share one instance.
     */
    public static SpUtil getInstance() {
        if (sInstance == null) {
            synchronized (SpUtil.class) {
                if (sInstance == null) {
                    sInstance = new SpUtil();
                }
            }
        }
        return sInstance;
    }

    public void setStringValue(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public String getStringValue(String key) {
        return mSharedPreferences.getString(key, "");
    }

    /**
     * Writes several strings at once.
     */
    public void setMultiStringValue(Map<String, String> pairs) {
        // Uses one editor and one apply for all pairs, so the whole map lands together; an empty
        // map changes nothing.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (Map.Entry<String, String> e : pairs.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        editor.apply();
    }

    /**
     * Reads several strings, in the order of the keys.
     */
    public String[] getMultiStringValue(String... keys) {
        String[] result = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            // Absent keys give "", so the result never holds null; for example, keys (a, missing)
            // give [a's value, ""].
            result[i] = mSharedPreferences.getString(keys[i], "");
        }
        return result;
    }

    public void setBooleanValue(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        // Absent keys read as false.
        return mSharedPreferences.getBoolean(key, false);
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return mSharedPreferences.getBoolean(key, defValue);
    }

    public void setIntValue(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public int getIntValue(String key, int defValue) {
        return mSharedPreferences.getInt(key, defValue);
    }

    public void removeValue(String... keys) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (String key : keys) {
            // Removing an absent key does nothing, and all removals are applied together.
            editor.remove(key);
        }
        editor.apply();
    }
}

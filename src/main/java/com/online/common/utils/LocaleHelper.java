/*
 * Keeps the app language in default SharedPreferences under "language" and builds contexts whose
 * configuration uses it. setContext stores the application context. getContext then re-applies the
 * saved language to it on every call, and returns null until setContext has run.
 */
package com.online.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

    public static Context context;

    public static Context getContext() {
        if (context == null){
            return null;
        }

        return onAttach(context);
    }

    public static void setContext(Context context) {
        if (context != null) {
            LocaleHelper.context = context.getApplicationContext();
        }
    }

    public static Context onAttach(Context context) {
        // When no language is saved, the current default locale's language is used, and setLocale
        // saves it. The first call therefore fixes the language.
        String lang = getPersistedData(context, Locale.getDefault().getLanguage());
        return setLocale(context, lang);
    }

    private static String getPersistedData(Context context, String defaultLanguage) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("language", defaultLanguage);
    }

    public static Context setLocale(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString("language", language).apply();

        Locale locale = new Locale(language);
        // This changes the process-wide default, which later onAttach calls read as their fallback
        // language.
        Locale.setDefault(locale);

        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);

        // Only the returned context carries the new locale; the passed context's resources stay as
        // they were, so callers must use the result.
        return context.createConfigurationContext(config);
    }

}

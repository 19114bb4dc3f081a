// Stand-in for TUICore's TUIThemeManager: keeps the TUIKit language and applies it to the app's resources.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class TUIThemeManager {
    private static final TUIThemeManager INSTANCE = new TUIThemeManager();
    private String currentLanguage = "";

    public static TUIThemeManager getInstance() {
        return INSTANCE;
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    @SuppressWarnings("deprecation")
    public void changeLanguage(Context context, String language) {
        if (context == null || language == null) {
            return;
        }
        currentLanguage = language;
        Locale locale = new Locale(language);
        for (Resources res : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration config = res.getConfiguration();
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}

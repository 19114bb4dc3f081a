/*
 * Styles the status bar for subclassing activities. setStatusBarStyle picks one of two fixed
 * system-UI visibility values, adds a window flag and sets a transparent status bar color, and it
 * asks isEmui whether to clear the translucent-status flag first.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.base;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

public abstract class StatusBarActivity extends Activity{
    /**
     * Reads the "ro.build.version.emui" property by reflection on the hidden SystemProperties
     * class; any exception yields an empty string, which isEmui then treats as a non-match.
     */
    private String getEmuiVersion() {
        String emuiVersion = "";
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getDeclaredMethod("get", new Class<?>[]{String.class});
            emuiVersion = (String)get.invoke(clz, new Object[]{"ro.build.version.emui"});
        } catch (Exception e) {
            return "";
        }

        return emuiVersion;
    }

    public void setStatusBarStyle(String appearance) {
        View decorView = this.getWindow().getDecorView();
        if (!this.isEmui()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Only the exact string "black" selects the first value; null or any other text gets the
        // second.
        int systemBarAppearance = "black".equals(appearance) ? 5378 : 13314;

        decorView.setSystemUiVisibility(systemBarAppearance);
        this.getWindow().addFlags(Integer.MIN_VALUE);
        this.getWindow().setStatusBarColor(0);
        
    }
    
    private boolean isEmui() {
        return "EmotionUI_3.1".equals(this.getEmuiVersion());
    }
}

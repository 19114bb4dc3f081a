/*
 * Sets the status bar color and the shade of its icons, either from explicit arguments or from the
 * current night-mode setting.
 */
package com.online.common.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;

public class ThemeUtils {

    /**
     * 设置StatusBar
     */
    public static void setStatusBar(Activity activity, @ColorInt int color, boolean useDarkSystemBarIcons) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        // Reads the current flags and changes only the light-status-bar bit, so system UI flags
        // set elsewhere stay as they are.
        int flags = decorView.getSystemUiVisibility();
        if (useDarkSystemBarIcons) {
            // This flag draws dark icons, meant for a light bar color.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 默认跟随系统
     */
    public static void updateStatusBarAuto(Activity activity) {
        // Masks uiMode down to its night bits. Night mode gets the fixed dark color with light
        // icons, and any other value, including undefined, gets white with dark icons.
        int mode = activity.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        if (mode == Configuration.UI_MODE_NIGHT_YES) {
            setStatusBar(activity, Color.parseColor("#121212"), false);
        } else {
            setStatusBar(activity, Color.WHITE, true);
        }
    }
}

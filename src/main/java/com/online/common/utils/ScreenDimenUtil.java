/*
 * Reads the display size and the system status bar height from the application's resources once,
 * when the lazily created single instance is built. Later calls return those values as captured
 * then, and contentHeight is the screen height minus the status bar height.
 */
package com.online.common.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.online.common.CommonAppContext;

/**
 * 屏幕尺寸帮助类
 */

public class ScreenDimenUtil {

    //屏幕宽度
    public final int screenWidth;
    //屏幕高度
    public final int screenHeight;
    //内容高度
    public int contentHeight;
    //状态条高度
    public final int statusBarHeight;

    public static ScreenDimenUtil instance;

    public ScreenDimenUtil() {
        Resources resources = CommonAppContext.sInstance.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Sizes are in pixels from the display metrics at creation time; the fields are final and
        // are not re-read later.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Looks up the framework dimension named status_bar_height; getIdentifier returns 0 when
        // it does not exist.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
            // For example, a 1920-pixel screen with a 72-pixel status bar gives 1920 - 72 = 1848.
            contentHeight = screenHeight - statusBarHeight;
        } else {
            // In this branch contentHeight keeps its default value of 0 rather than the full
            // screen height.
            statusBarHeight = 0;
        }
        DebugLog.logError("--mScreenWdith---"+screenWidth+"---mScreenHeight-"+screenHeight);
    }

    public static ScreenDimenUtil getInstance() {
        if (instance == null) {
            synchronized (ScreenDimenUtil.class) {
                if (instance == null) {
                    instance = new ScreenDimenUtil();
                }
            }
        }
        return instance;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }
}

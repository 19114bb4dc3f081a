/*
 * Converts dp to pixels with a density read once, at class load, from the application instance,
 * which must already exist by then.
 */
package com.online.common.utils;

import com.online.common.CommonAppContext;

/**
 * DP转换工具类
 */
public class DpUtil {
    public static final float density = CommonAppContext.sInstance.getResources().getDisplayMetrics().density;

    public static int dp2px(int dp) {
        // Adding 0.5 before truncating rounds to nearest for positive values: 10 dp at density
        // 2.75 is 27.5, giving 28.
        return (int) ((float) dp * density + 0.5F);
    }

    public static int dp2pxByF(float dp) {
        return (int) (dp * density + 0.5F);
    }

}

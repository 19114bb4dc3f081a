// Stands in for TUIKit TIMCommon's DpUtil (not served).
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;

public class DpUtil {

    public static float dp2pxByF(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp2pxByF(context, dp));
    }
}

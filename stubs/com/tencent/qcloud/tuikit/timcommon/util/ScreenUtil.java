// Stands in for TUIKit TIMCommon's ScreenUtil (not served).
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;

public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

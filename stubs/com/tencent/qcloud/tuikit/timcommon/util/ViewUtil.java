// Stands in for TUIKit TIMCommon's ViewUtil (not served).
package com.tencent.qcloud.tuikit.timcommon.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {

    /** Gives the view the width and height in pixels, keeping its other layout params. */
    public static void resetViewLayoutParams(View view, float width, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams((int) width, (int) height);
        }
        params.width = (int) width;
        params.height = (int) height;
        view.setLayoutParams(params);
    }
}

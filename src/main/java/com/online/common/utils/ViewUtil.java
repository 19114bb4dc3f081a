/*
 * Sets an ImageView's layout width and height in pixels or layout constants, and does nothing for
 * a null view.
 */
package com.online.common.utils;

import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewUtil {

    public static void resetViewLayoutParams(ImageView view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet given params gets new plain ViewGroup.LayoutParams of the requested size.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        // Needed even after editing the params in place, so the view lays itself out again.
        view.setLayoutParams(params);
    }
}

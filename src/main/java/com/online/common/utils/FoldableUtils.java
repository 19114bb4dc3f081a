/*
 * Decides from the configuration alone whether to treat the device as an unfolded foldable; a null
 * context reads as not foldable.
 */
package com.online.common.utils;

import android.content.Context;
import android.content.res.Configuration;

public class FoldableUtils {

    /**
     * Treats a wide screen (600 dp and more on its short side) as an unfolded foldable.
     */
    public static boolean isFoldable(Context context) {
        if (context == null) {
            return false;
        }
        Configuration c = context.getResources().getConfiguration();
        // smallestScreenWidthDp does not depend on orientation, so a tablet also returns true.
        return c.smallestScreenWidthDp >= 600;
    }
}

/*
 * Two stateless helpers: startActivity builds an explicit Intent for the given class, and lerp
 * interpolates linearly, counting back from the end value.
 */
package com.online.common.utils;

import android.content.Context;
import android.content.Intent;

/** Small shared helpers the screens call: starting an activity, and a lerp. */
public final class UiHelper {

    /** Opens the activity class from the context. */
    public static void startActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    /**
     * The value between start and end at fraction t, written as end - (end - start) * (1 - t);
     * callers pass end twice, as the second and the fourth argument.
     */
    public static float lerp(float start, float end, float t, float endAgain) {
        // Example: start 0, end 10, t 0.25, endAgain 10 gives 10 - 10 * 0.75 = 2.5; t 0 gives
        // start and t 1 gives endAgain.
        return endAgain - (end - start) * (1 - t);
    }
}

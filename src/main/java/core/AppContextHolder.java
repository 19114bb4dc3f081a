/*
 * A static slot for the application context; it reads null until something assigns it.
 */
package core;

import android.content.Context;

/** Holds the application context for code that has no context of its own. */
public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {
    }
}

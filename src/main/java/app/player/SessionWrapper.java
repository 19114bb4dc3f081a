/*
 * Carries one platform LogSessionId, a type that exists from API 31 on.
 */
package app.player;

import android.media.metrics.LogSessionId;

/** The playback-metrics session that a SessionHolder carries from API 31 on. */
public final class SessionWrapper {
    /** The session value of a holder made without one. */
    public static final int DEFAULT = 0;

    /**
     * The constructor stores whatever it is given, null included.
     */
    public final LogSessionId logSessionId;

    public SessionWrapper(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}

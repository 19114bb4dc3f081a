/*
 * Exposes the library's own Play services version code as a single static constant; there are no
 * instances.
 */
package app.playservices;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** The Play services version this client needs. */
public final class VersionConstants {
    public static final int VERSION = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private VersionConstants() {
    }
}

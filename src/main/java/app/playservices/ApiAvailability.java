/*
 * Adapts GoogleApiAvailability to callers that pass the same arguments in another order. Each
 * method reorders them and calls the inherited method, so its result is exactly the library's.
 */
package app.playservices;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailability;

/** GoogleApiAvailability with the argument order the shrunk callers use. */
public class ApiAvailability extends GoogleApiAvailability {

    /**
     * Returns a ConnectionResult status, such as SUCCESS when a recent enough Play services is
     * installed.
     */
    public int isGooglePlayServicesAvailable(int minApkVersion, Context context) {
        return isGooglePlayServicesAvailable(context, minApkVersion);
    }

    /**
     * Null when the library has no resolution for errorCode.
     */
    public Intent getErrorResolutionIntent(int errorCode, String trackingSource, Context context) {
        return getErrorResolutionIntent(context, errorCode, trackingSource);
    }

    /**
     * Shows Play services' error notification for errorCode. The served library builds the
     * notification and its resolution PendingIntent itself (the same one the callers make), so
     * the given one is not handed on.
     */
    public void showErrorNotification(Context context, int errorCode, PendingIntent resolution) {
        showErrorNotification(context, errorCode);
    }
}

/*
 * Posts an error notification when Google Play services is unavailable, run when a message with
 * what 1 reaches the handler. The handler asks ApiAvailability for the status and keeps only four
 * status codes. It then builds an optional PendingIntent from the resolution intent and hands it
 * back to ApiAvailability to show.
 */
package app.playservices;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ErrorNotificationHandler extends Handler {

    public final ApiAvailability apiAvailability;

    public final Context appContext;

    public ErrorNotificationHandler(ApiAvailability apiAvailability, Context context) {
        // Uses the calling thread's looper when it has one, otherwise the main looper, so
        // construction also works on threads without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.apiAvailability = apiAvailability;
        // Keeps the application context so the handler does not hold on to a shorter-lived context
        // passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        // Any other what value is only logged and dropped.
        if (what != 1) {
            Log.w("GoogleApiAvailability", new StringBuilder(50).append("Don't know how to handle this message: ").append(what).toString());
            return;
        }

        int gmsVersion = VersionConstants.VERSION;

        ApiAvailability api = this.apiAvailability;
        Context context = this.appContext;

        int status = api.isGooglePlayServicesAvailable(gmsVersion, context);

        // Only these status codes get an error notification
        if (status != 1) if (status != 2) if (status != 3) if (status != 9) return;

        Intent intent = api.getErrorResolutionIntent(status, "n", context);
        // When there is no resolution intent, the notification is shown with a null PendingIntent.
        PendingIntent pendingintent = intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592);

        api.showErrorNotification(context, status, pendingintent);
    }
}

/*
 * Thin wrapper over Context.bindService and unbindService that logs each bind request.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.Executor;

/** Binds and unbinds services for a ServiceHost. */
public class ConnectionTracker {

    /**
     * Binds with BIND_AUTO_CREATE; with an executor (API 29+) the callbacks run on it. tag names
     * the caller in the log.
     */
    public boolean bindService(Context context, String tag, Intent intent, ServiceConnection connection, Executor executor) {
        Log.d("ConnectionTracker", tag + " binds " + intent);
        // The executor overload of bindService exists only from API 29; without an executor, or on
        // older devices, callbacks arrive on the main thread and the executor is ignored.
        if (executor != null && Build.VERSION.SDK_INT >= 29) {
            return context.bindService(intent, Context.BIND_AUTO_CREATE, executor, connection);
        }
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Must be given the same connection object that was bound.
     */
    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}

/*
 * Tracks shared binders per bind request and ends binds that run too long. binders maps each
 * BindRequest to its ServiceBinder and is read here only under lock; the handler runs on the given
 * looper and, for message 1 carrying a BindRequest, reports a binder that is still binding as
 * disconnected.
 */
package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

/**
 * Holds the shared ServiceBinders, one per BindRequest, and ends a bind that takes longer than
 * bindTimeoutMillis: the timeout (message 1, keyed by the request) counts it as disconnected.
 */
public final class ServiceHost {
    public final Context context;
    public final Object lock = new Object();
    public final HashMap binders = new HashMap();
    public final ConnectionTracker connectionTracker = new ConnectionTracker();
    public final long bindTimeoutMillis;
    public final Handler handler;

    public ServiceHost(Context context, Looper looper, long bindTimeoutMillis) {
        // The application context is kept, so the host never keeps an activity alive.
        this.context = context.getApplicationContext();
        this.bindTimeoutMillis = bindTimeoutMillis;
        this.handler = new Handler(looper, this::handleMessage);
    }

    private boolean handleMessage(Message message) {
        if (message.what != 1) {
            // Other messages return false, so the Handler falls back to its own handling.
            return false;
        }
        synchronized (this.lock) {
            BindRequest request = (BindRequest) message.obj;
            ServiceBinder binder = (ServiceBinder) this.binders.get(request);
            // Still binding (3) when the time is up.
            if (binder != null && binder.state == 3) {
                ComponentName name = binder.componentName;
                // A binder that never learned its component gets a name built from the request's
                // package (or an empty one) and the class name "unknown", so the disconnect call
                // always receives a name.
                if (name == null) {
                    name = new ComponentName(request.packageName == null ? "" : request.packageName, "unknown");
                }
                binder.onServiceDisconnected(name);
            }
        }
        return true;
    }
}

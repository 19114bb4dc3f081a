/*
 * Binds one service described by a BindRequest and forwards its connection callbacks to every
 * ServiceConnection stored in connections. bind sets the state to binding and asks the host's
 * connection tracker to bind. If that succeeds, it queues a delayed message on the host handler;
 * if it is refused, it falls back to disconnected and unbinds. The connect and disconnect
 * callbacks cancel that message, record the binder and component, notify the listeners, and set
 * the state last, all under the host's lock.
 */
package app.binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;

import java.util.HashMap;
import java.util.Iterator;

public final class ServiceBinder implements ServiceConnection {

    public final ServiceHost host;

    public final BindRequest request;

    /**
     * Only the values are read here; each one receives the connect and disconnect calls this
     * binder forwards.
     */
    public final HashMap connections;

    // 1 = connected, 2 = disconnected, 3 = binding
    public int state;

    public IBinder binder;

    public ComponentName componentName;

    public boolean bound;

    /**
     * The tag passes straight to the tracker's bindService. The caller's StrictMode policy is
     * captured first, so the finally block restores it whether binding succeeds, is refused, or
     * throws.
     */
    public final void bind(String tag) {
        this.state = 3;
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        // Binding with an implicit intent would otherwise be flagged on newer platforms
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder(vmPolicy);
            builder.permitUnsafeIntentLaunch();
            StrictMode.setVmPolicy(builder.build());
        }
        try {
            ServiceHost serviceHost = this.host;
            boolean isBound = serviceHost.connectionTracker.bindService(serviceHost.context, tag, this.request.buildIntent(serviceHost.context), this, this.request.bindExecutor);
            this.bound = isBound;
            if (isBound) {
                ServiceHost serviceHost2 = this.host;
                // Message 1, with the request as its object, is delivered after bindTimeoutMillis
                // unless either connection callback removes it first by the same what and object.
                serviceHost2.handler.sendMessageDelayed(serviceHost2.handler.obtainMessage(1, this.request), this.host.bindTimeoutMillis);
            } else {
                this.state = 2;
                // A refused bind is still unbound, and any IllegalArgumentException from that
                // unbind is swallowed, so bind returns normally with state 2.
                try {
                    ServiceHost serviceHost3 = this.host;
                    serviceHost3.connectionTracker.unbindService(serviceHost3.context, this);
                } catch (IllegalArgumentException unused) {
                }
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Holding the host lock means state, binder and componentName change together for other
        // code that uses the same lock; the pending message is removed before anything else.
        synchronized (this.host.lock) {
            this.host.handler.removeMessages(1, this.request);
            this.binder = iBinder;
            this.componentName = componentName;
            Iterator it = this.connections.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceConnected(componentName, iBinder);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.host.lock) {
            this.host.handler.removeMessages(1, this.request);
            // The binder is cleared but componentName is overwritten, so the last component stays
            // readable after a disconnect.
            this.binder = null;
            this.componentName = componentName;
            Iterator it = this.connections.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }

    public ServiceBinder(ServiceHost serviceHost, BindRequest bindRequest) {
        this.host = serviceHost;
        this.request = bindRequest;
        this.connections = new HashMap();
        this.state = 2;
    }
}

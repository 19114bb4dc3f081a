/*
 * Converts a binder from a remote service into a RemoteObject, reusing an in-process object when
 * one is attached under the IObjectWrapper descriptor.
 */
package app.wrapper;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a received binder into a RemoteObject. */
public final class RemoteObjectStub {
    /**
     * Must equal the peer's descriptor exactly, because both the local lookup and the proxy's
     * calls use it.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private RemoteObjectStub() {
    }

    /**
     * Null for a null binder; a same-process handle of the type is used as is, any other binder is
     * wrapped in a proxy (whose asBinder gives the binder back, so r2.b_2.f still finds a local
     * wrapper behind it).
     */
    public static RemoteObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // An in-process object of another type under this descriptor is not used; the binder is
        // proxied instead.
        if (local instanceof RemoteObject) {
            return (RemoteObject) local;
        }
        return new Proxy(binder);
    }

    static final class Proxy extends com.google.android.gms.internal.common.a implements RemoteObject {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR, 1);
        }
    }
}

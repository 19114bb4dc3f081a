/*
 * Types a proxy over an IBinder as RemoteService, passing the binder, string and int unchanged to
 * the superclass constructor.
 */
package app.binding;

import android.os.IBinder;

public final class BinderProxy extends com.google.android.gms.internal.common.a implements RemoteService {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}

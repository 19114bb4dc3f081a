/*
 * Implements RemoteHandleProvider over an IBinder with two parcel round trips through the
 * inherited a. Each call writes the interface token from field c, passes the request with a code
 * (1 for getHandle, 2 for getCode), reads one value from the reply, and then recycles the reply.
 * getHandle turns the returned strong binder into a RemoteObject through
 * RemoteObjectStub.asInterface, and getCode returns the reply's int.
 */
package app.binding;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.RemoteObject;
import app.wrapper.RemoteObjectStub;

public final class RemoteProxy extends com.google.android.gms.internal.common.a implements RemoteHandleProvider {
    public RemoteProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final RemoteObject getHandle() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.c);
        Parcel reply = a(data, 1);
        RemoteObject handle = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return handle;
    }

    @Override
    public final int getCode() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.c);
        Parcel reply = a(data, 2);
        int i = reply.readInt();
        reply.recycle();
        return i;
    }
}

/*
 * Base of service-side binder stubs: subclasses override a(code, data, reply) to answer their
 * calls, and onTransact decides which codes reach it.
 */
package com.google.android.gms.internal.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The shrunk build's base of the Play services binder stubs: registers itself under its
 * descriptor, checks the token of every user transaction and hands it to a(code, data, reply).
 */
public class c_2 extends Binder implements IInterface {

    public c_2(String descriptor) {
        // After attachInterface, queryLocalInterface(descriptor) returns this object in the same
        // process, and getInterfaceDescriptor returns descriptor.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // System codes above 0xFFFFFF go to Binder first; user codes must carry the token.
        if (code > 16777215) {
            // A system code that Binder does not handle still falls through to a().
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // A parcel without the matching descriptor token makes enforceInterface throw
            // SecurityException.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return a(code, data, reply);
    }

    /** Answers one transaction; false when the code is not one of this stub's. */
    public boolean a(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }
}

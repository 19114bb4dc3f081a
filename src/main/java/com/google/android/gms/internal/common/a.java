/*
 * Base of client-side binder proxies: a subclass writes descriptor c and its arguments into a
 * Parcel, then calls a(data, code) to send it to binder b; asBinder returns b.
 */
package com.google.android.gms.internal.common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The shrunk build's base of the Play services binder proxies: holds the remote binder and the
 * interface descriptor (c) that each call writes first, and sends the transactions.
 */
public class a implements IInterface {
    public final IBinder b;
    public final String c;
    // Which of the merged proxies this is; the callers always pass 1.
    public final int d;

    public a(IBinder iBinder, String descriptor, int kind) {
        this.b = iBinder;
        this.c = descriptor;
        this.d = kind;
    }

    @Override
    public final IBinder asBinder() {
        return this.b;
    }

    /**
     * Sends data as transaction code and waits for the reply. The data parcel is recycled; the
     * reply is returned after a service-side exception has been rethrown.
     */
    public final Parcel a(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this a two-way call that blocks until the service replies.
            this.b.transact(code, data, reply, 0);
            // readException rethrows an exception that the service wrote into the reply.
            reply.readException();
            // The caller owns the returned reply and must recycle it.
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}

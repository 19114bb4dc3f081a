/*
 * Client side of the ResultCallback binder interface: sendResult marshals the token, the code and
 * an optional Bundle for the remote stub, and remote must be assigned before the first call.
 */
package app.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultProxy implements ResultCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void sendResult(int resultCode, Bundle resultData) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeInt(resultCode);
            if (resultData != null) {
                obtain.writeInt(1);
                resultData.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            // Code 1 matches ResultStub's handler; flag 1 is FLAG_ONEWAY, so no reply parcel is
            // passed and the call returns without waiting.
            this.remote.transact(1, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }
}

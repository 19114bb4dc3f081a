/*
 * Receiving side of the ResultCallback binder interface: onTransact unpacks incoming transactions
 * and forwards them through sendResult to the wrapped ResultReceiver. The constructor's
 * attachInterface registers this object under the descriptor, so in-process lookups get it
 * directly.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultStub extends Binder implements ResultCallback {
    public static final int TRANSACTION_CODE = 0;

    public final ResultReceiver receiver;

    public ResultStub(ResultReceiver resultReceiver) {
        this.receiver = resultReceiver;
        attachInterface(this, ResultCallback.DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void sendResult(int i, Bundle bundle) {
        ResultReceiver resultReceiver = receiver;
        resultReceiver.send(i, bundle);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        String DESCRIPTOR = ResultCallback.DESCRIPTOR;
        // The range 1 to 16777215 runs from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION, and
        // the interface token is checked only for calls in that range.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(DESCRIPTOR);
        }
        switch (code) {
            // IBinder.INTERFACE_TRANSACTION answers a descriptor query without any token check.
            case 1598968902:
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                switch (code) {
                    case 1:
                        int resultCode = data.readInt();
                        // Reads in the order ResultProxy writes: the int code, then a 0/1 flag,
                        // then the Bundle only when the flag is nonzero.
                        Bundle bundle = data.readInt() != 0
                                ? (Bundle) Bundle.CREATOR.createFromParcel(data)
                                : null;
                        sendResult(resultCode, bundle);
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
        }
    }
}

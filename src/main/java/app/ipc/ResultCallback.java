/*
 * Declares the one result call of a result receiver binder.
 */
package app.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The result receiver's binder interface: call 1 carries a result code and an optional Bundle.
 * It shares the descriptor of androidx's IResultReceiver, so both ends speak to each other.
 */
public interface ResultCallback extends IInterface {
    /**
     * Both ends compare this exact string, so changing it breaks the link.
     */
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    void sendResult(int resultCode, Bundle resultData) throws RemoteException;
}

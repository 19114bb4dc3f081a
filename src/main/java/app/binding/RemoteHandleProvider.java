/*
 * Declares the two binder calls of a remote service: one returns an object handle, the other an
 * integer code.
 */
package app.binding;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.RemoteObject;

/** A remote service that hands out an object handle (call 1) and a code (call 2). */
public interface RemoteHandleProvider extends IInterface {
    RemoteObject getHandle() throws RemoteException;

    int getCode() throws RemoteException;
}

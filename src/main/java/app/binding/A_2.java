/*
 * Binder interface whose two calls may fail with RemoteException across the process boundary.
 */
package app.binding;

import android.os.IInterface;
import android.os.RemoteException;

/** A certificate as seen across a binder (ICertData): its bytes wrapped as a handle, and its hash. */
public interface A_2 extends IInterface {
    r2.a d() throws RemoteException;

    int e() throws RemoteException;
}

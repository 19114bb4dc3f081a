/*
 * Wraps a local object as a binder handle and unwraps it again: the constructor keeps the object
 * in b and passes the IObjectWrapper descriptor up to c_2, and f casts the handle's binder back to
 * b_2.
 */
package r2;

import android.os.IBinder;

import com.google.android.gms.internal.common.c_2;

/** The shrunk build's ObjectWrapper: wraps a local object as an r2.a handle. */
public final class b_2 extends c_2 implements a {
    public final Object b;

    public b_2(Object obj) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.b = obj;
    }

    /**
     * The wrapped object of a handle made in this process. A handle whose binder is not a local
     * wrapper carries no object here and throws IllegalArgumentException.
     */
    public static Object f(a handle) {
        IBinder binder = handle.asBinder();
        if (binder instanceof b_2) {
            return ((b_2) binder).b;
        }
        throw new IllegalArgumentException("Not a local object wrapper: " + binder);
    }
}

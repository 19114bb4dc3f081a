package r2;

import android.os.IInterface;

/** The shrunk build's IObjectWrapper: an object handed across a binder as an opaque handle. */
public interface a extends IInterface {
}

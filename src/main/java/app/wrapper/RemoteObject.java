package app.wrapper;

/** An object handle received from a remote service (an IObjectWrapper). */
public interface RemoteObject extends r2.a {
}

package app.device;

/**
 * Listener kept by {@link ConnectivityHolder} for changes of the connection status.
 */
public interface ConnectivityListener {
}

package app.toast;

/**
 * Marks a holder that decides how a toast is shown; {@link app.device.ConnectivityHolder} keeps
 * the status text that its callback shows.
 */
public interface ToastStrategy {
}

/*
 * A single callback, run when a task ends by being canceled.
 */
package app.listeners;

/** Told that a task was canceled. */
public interface CancelListener {
    void onCanceled();
}

/*
 * ListenerRegistration calls this when a task failed without being canceled.
 */
package tasks;

/** Receives the exception of a task that failed. */
public interface TaskCallback {
    void onFailure(Exception exception);
}

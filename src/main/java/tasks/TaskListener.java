/*
 * ListenerRegistration passes getResult's value here, typed as Object, after success.
 */
package tasks;

/** Receives the result of a task that succeeded. */
public interface TaskListener {
    void onSuccess(Object result);
}

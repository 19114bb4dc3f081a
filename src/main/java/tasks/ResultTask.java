/*
 * Declares the read side of a deferred result plus one listener hook; addListener returns the task
 * itself, so calls can chain.
 */
package tasks;

import java.util.concurrent.Executor;

import app.listeners.CancelListener;

/** A result that becomes available later: success with a value, failure, or cancellation. */
public abstract class ResultTask<T> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();

    /** Calls the listener on executor if the task ends canceled. */
    public abstract ResultTask<T> addListener(Executor executor, CancelListener listener);
}

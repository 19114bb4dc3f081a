/*
 * One-shot completion: setResult or setException fills the state once under the lock, and
 * flushListeners then drains the registration queue. A listener added after completion fires at
 * once, because addListener flushes too.
 */
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import app.listeners.CancelListener;

/**
 * The task that {@link app.util.AppUtils} creates and completes: set once with a result or an
 * exception; the registered listeners are called when it completes.
 */
public final class TimerSearchResetClickListener<T> extends ResultTask<T> {
    /**
     * Guards complete, result and exception; canceled is volatile instead, because
     * ListenerRegistration reads it without the lock.
     */
    private final Object lock = new Object();
    private boolean complete;
    public volatile boolean canceled;
    private T result;
    private Exception exception;
    public final Queue<ListenerRegistration> listenerQueue = new ConcurrentLinkedQueue<>();

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // A completed task with no exception counts as successful, so setResult(null) succeeds
            // with a null result.
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // A failed task rethrows its stored exception, wrapped in a RuntimeException,
                // instead of returning a value.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public ResultTask<T> addListener(Executor executor, CancelListener listener) {
        listenerQueue.add(new ListenerRegistration(executor, listener));
        flushListeners();
        return this;
    }

    public void setResult(T value) {
        synchronized (lock) {
            // A second completion throws, and the first outcome stays.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        // Listeners run after the lock is released, so with the direct executor their code never
        // runs while the lock is held.
        flushListeners();
    }

    public void setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        flushListeners();
    }

    /** Once the task is complete, calls and removes every waiting listener. */
    public void flushListeners() {
        if (!isComplete()) {
            return;
        }
        ListenerRegistration registration;
        // poll removes each registration, so concurrent flushes call each listener at most once.
        while ((registration = listenerQueue.poll()) != null) {
            registration.onComplete(this);
        }
    }
}

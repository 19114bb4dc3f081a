/*
 * Tags one listener with the outcome it waits for; on completion it checks the task's final state
 * and hands the call to the listener's executor.
 */
package tasks;

import java.util.concurrent.Executor;

import app.listeners.CancelListener;

/** One listener waiting on a task, with the executor it is called on. */
public final class ListenerRegistration {
    private static final int SUCCESS = 0;
    private static final int FAILURE = 1;
    private static final int CANCEL = 2;

    public final Executor executor;
    public final Object listener;
    private final int kind;

    public ListenerRegistration(Executor executor, TaskListener listener) {
        // The overload picks the kind from the listener's static type, so an object that
        // implements two of the listener interfaces needs a cast to choose one.
        this(executor, listener, SUCCESS);
    }

    public ListenerRegistration(Executor executor, TaskCallback listener) {
        this(executor, listener, FAILURE);
    }

    public ListenerRegistration(Executor executor, CancelListener listener) {
        this(executor, listener, CANCEL);
    }

    private ListenerRegistration(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    /** Calls the listener if the finished task ended the way it listens for. */
    public void onComplete(TimerSearchResetClickListener<?> task) {
        // A registration whose kind does not match the outcome does nothing, and because the task
        // polls it off the queue, it is never called later.
        if (kind == CANCEL && task.canceled) {
            executor.execute(((CancelListener) listener)::onCanceled);
        } else if (kind == SUCCESS && task.isSuccessful()) {
            // The result and the exception are read when onComplete runs, before the handoff, so
            // the executor's runnable carries a value that is already captured.
            Object result = task.getResult();
            executor.execute(() -> ((TaskListener) listener).onSuccess(result));
        } else if (kind == FAILURE && !task.canceled && !task.isSuccessful()) {
            Exception exception = task.getException();
            executor.execute(() -> ((TaskCallback) listener).onFailure(exception));
        }
    }
}

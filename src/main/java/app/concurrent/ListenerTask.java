/*
 * Pairs a completion listener with an executor, so a task's completion is handed off as a
 * TaskStepRunnable instead of running inline. mode chooses the filter: 0 dispatches only for
 * unsuccessful tasks, 1 only for successful ones, and any other value dispatches on every
 * completion, including the 2 set by the OnCompleteListener constructor. cancel clears the
 * listener under the lock in every mode.
 */
package app.concurrent;

import app.tasks.CancellableListener;
import app.tasks.OnCompleteListener;
import app.tasks.Task;

import java.util.concurrent.Executor;

public final class ListenerTask implements CancellableListener {

    public final int mode;

    public final Executor executor;

    public final Object lock;

    public Object listener;

    /**
     * id becomes mode directly, so 0 or 1 selects the failure-only or success-only filter and any
     * other id dispatches on every completion; both branches build the same fields.
     */
    public ListenerTask(Executor executor, LatchCallback latchCallback, int id) {
        this.mode = id;
        switch (id) {
            case 1:
                this.lock = new Object();
                this.listener = latchCallback;
                this.executor = executor;
                break;
            default:
                this.lock = new Object();
                this.listener = latchCallback;
                this.executor = executor;
                break;
        }
    }

    public ListenerTask(Executor aVar, OnCompleteListener onCompleteListener) {
        this.mode = 2;
        this.lock = new Object();
        this.listener = onCompleteListener;
        this.executor = aVar;
    }

    @Override
    public final void cancel() {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    this.listener = null;
                }
                break;
            case 1:
                synchronized (this.lock) {
                    this.listener = null;
                }
                break;
            default:
                synchronized (this.lock) {
                    this.listener = null;
                }
                break;
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                if (!task.isSuccessful()) {
                    // Step codes 20, 21 and 19 are passed to TaskStepRunnable along with this
                    // object and the task; the runnable runs on executor, not inside onComplete.
                    this.executor.execute(new TaskStepRunnable(20, this, task, false));
                    break;
                }
                break;
            case 1:
                if (task.isSuccessful()) {
                    this.executor.execute(new TaskStepRunnable(21, this, task, false));
                    break;
                }
                break;
            default:
                TaskStepRunnable runnable = new TaskStepRunnable(19, this, task, false);
                this.executor.execute(runnable);
                break;
        }
    }
}

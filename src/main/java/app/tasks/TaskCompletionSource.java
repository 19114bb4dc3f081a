/*
 * Completes a CompletableTask from outside, with either a result or an exception. Both setters
 * lock the task, so only the first completion takes effect and any later call is ignored.
 */
package app.tasks;

import app.concurrent.CompletableTask;

public final class TaskCompletionSource {
    public final CompletableTask task = new CompletableTask();

    public final void setException(Exception exception) {
        CompletableTask task = this.task;
        Object lock;
        lock = task.lock;
        synchronized (lock) {
            if (!task.completed) {
                task.completed = true;
                task.exception = exception;
                // The task's lock is notified and listeners are told while the lock is still held,
                // so they observe the completed state along with the result or exception.
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }

    public final void setResult(Object result) {
        CompletableTask task = this.task;
        Object lock;
        lock = task.lock;
        synchronized (lock) {
            if (!task.completed) {
                task.completed = true;
                task.result = result;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }
}

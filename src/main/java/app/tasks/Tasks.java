/*
 * Static helpers for running a Callable in the background and blocking until a task finishes.
 * submit runs the callable on BackgroundExecutor's pool and returns a CompletableTask that
 * completes through a TaskCompletionSource. await returns the result at once if the task is
 * already complete. Otherwise it registers two listeners on a shared latch callback, each running
 * on the serial executor, and waits. Any failure surfaces as an unchecked throw.
 */
package app.tasks;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import app.concurrent.CompletableTask;
import app.concurrent.LatchCallback;
import app.concurrent.ListenerTask;
import app.concurrent.TaskStepRunnable;

public abstract class Tasks {
    public static Object await(Task task) {
        try {
            // Blocking on the main thread is refused because it would freeze the UI.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("await must not be called on the UI thread");
            }
            boolean complete;
            // The completed flag is read under the task's lock so that a completion racing with
            // this call is seen consistently.
            synchronized (((CompletableTask) task).lock) {
                complete = ((CompletableTask) task).completed;
            }
            if (complete) {
                if (task.isSuccessful()) {
                    return task.getResult();
                }
                // A failed task's exception is wrapped in ExecutionException. The wrapper, like an
                // interrupt during the wait below, leaves through rethrow without a throws clause.
                throw new ExecutionException(task.getException());
            }
            // Block until the task reports completion through the latch.
            LatchCallback callback = new LatchCallback(0);
            ((CompletableTask) task).addOnCompleteListener(new ListenerTask(BackgroundExecutor.INSTANCE.serialExecutor, callback, 1));
            ((CompletableTask) task).addOnCompleteListener(new ListenerTask(BackgroundExecutor.INSTANCE.serialExecutor, callback, 0));
            // Waits without a timeout, so a task that never completes blocks this thread
            // indefinitely.
            callback.latch.await();
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw new ExecutionException(task.getException());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static CompletableTask submit(Callable callable) {
        BackgroundExecutor backgroundExecutor;
        ThreadPoolExecutor executor;
        backgroundExecutor = BackgroundExecutor.INSTANCE;
        executor = backgroundExecutor.executor;
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        try {
            // If execute throws, for example on rejection, the exception completes the task
            // instead of propagating, so callers always receive a task.
            executor.execute(new TaskStepRunnable(22, taskCompletionSource, callable));
        } catch (Exception exception) {
            taskCompletionSource.setException(exception);
        }
        return taskCompletionSource.task;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

/*
 * Runs one queued task step on whatever executor it is posted to. Kind 22 runs a Callable and
 * settles a TaskCompletionSource with its value or its error. Every other kind hands a finished
 * Task to the listener held by a ListenerTask, reading and calling that listener while holding the
 * ListenerTask's lock.
 */
package app.concurrent;

import java.util.concurrent.Callable;

import app.listeners.FailureListener;
import app.listeners.SuccessListener;
import app.tasks.OnCompleteListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

/**
 * Task steps run on an executor, chosen by kind: 19/20/21 call a {@link ListenerTask}'s listener
 * with the finished task (complete / failure / success), 22 runs a Callable into a
 * {@link TaskCompletionSource}.
 */
public final class TaskStepRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskStepRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The boolean is ignored.
     */
    public TaskStepRunnable(int kind, Object first, Object second, boolean unused) {
        this(kind, first, second);
    }

    @Override
    public void run() {
        if (kind == 22) {
            TaskCompletionSource source = (TaskCompletionSource) first;
            try {
                source.setResult(((Callable) second).call());
            } catch (Exception e) {
                source.setException(e);
            } catch (Throwable t) {
                source.setException(new RuntimeException(t));
            }
            return;
        }
        ListenerTask listenerTask = (ListenerTask) first;
        Task task = (Task) second;
        // A canceled ListenerTask has dropped its listener: nothing is called then.
        synchronized (listenerTask.lock) {
            Object listener = listenerTask.listener;
            if (listener == null) {
                return;
            }
            // Kind 20 needs a FailureListener and kind 21 a SuccessListener; any other kind, 19
            // included, is treated as an OnCompleteListener, and a listener of the wrong type
            // throws ClassCastException.
            switch (kind) {
                case 20:
                    ((FailureListener) listener).onFailure(task.getException());
                    break;
                case 21:
                    ((SuccessListener) listener).onSuccess(task.getResult());
                    break;
                default:
                    ((OnCompleteListener) listener).onComplete(task);
                    break;
            }
        }
    }
}

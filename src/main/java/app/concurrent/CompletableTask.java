/*
 * Holds one task's outcome and its completion listeners behind a single lock, so readers see
 * result, exception and completed together. addOnCompleteListener queues a listener, or, if
 * completed is already true, calls it at once on the caller's thread. notifyListeners calls every
 * queued listener and then drops the list.
 */
package app.concurrent;

import app.tasks.CancellableListener;
import app.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompletableTask extends Task {
    public final Object lock = new Object();
    public ArrayList listeners = new ArrayList();
    public boolean completed;
    public Object result;
    public Exception exception;

    @Override
    public final Exception getException() {
        Exception exc;
        synchronized (this.lock) {
            exc = this.exception;
        }
        return exc;
    }

    @Override
    public final Object getResult() {
        Object obj;
        synchronized (this.lock) {
            // A stored exception makes getResult throw it wrapped in RuntimeException; before
            // completion it returns the plain result field, which is null by default.
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            obj = this.result;
        }
        return obj;
    }

    @Override
    public final boolean isSuccessful() {
        boolean z;
        synchronized (this.lock) {
            z = this.completed && this.exception == null;
        }
        return z;
    }

    public final void addOnCompleteListener(CancellableListener cancellableListener) {
        boolean z;
        synchronized (this.lock) {
            synchronized (this.lock) {
                z = this.completed;
            }
            if (!z) {
                this.listeners.add(cancellableListener);
            }
        }
        // Already finished: notify right away instead of queueing
        if (z) {
            cancellableListener.onComplete(this);
        }
    }

    public final void notifyListeners() {
        // completed must already be true here, because the list becomes null afterward and
        // addOnCompleteListener appends only while completed is false. Any exception from a
        // listener stops the loop, with checked ones wrapped in RuntimeException, so later
        // listeners are skipped and the list is kept.
        synchronized (this.lock) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                try {
                    ((CancellableListener) it.next()).onComplete(this);
                } catch (RuntimeException e2) {
                    throw e2;
                } catch (Exception e3) {
                    throw new RuntimeException(e3);
                }
            }
            this.listeners = null;
        }
    }
}

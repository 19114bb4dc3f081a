/*
 * Combines a list of input futures into one future for the list of their results. The constructor
 * builds the outer future with CallbackToFutureAdapter, whose resolver stores the completer here,
 * then adds a listener to the outer future and one to each input along with its index. Most Future
 * methods forward to that outer future; cancel also cancels every input, and get first waits on
 * the inputs one by one.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

import app.ui.click.RunnableTask;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class ListFuture implements ListenableFuture {
    public final ListenableFuture delegate;
    /**
     * Set by CompleterResolver during getFuture; the empty-input path relies on it being non-null
     * right after the delegate is built.
     */
    public CallbackToFutureAdapter.Completer completer;
    /**
     * When true, get() stops waiting on the remaining inputs after the first one that fails.
     */
    public final boolean failFast;
    public List inputs;
    public ArrayList results;
    public final AtomicInteger remaining;

    public ListFuture(ArrayList arrayList, boolean failFast, Executor executor) {
        super();
        this.inputs = (List) Preconditions.checkNotNull(arrayList);
        this.results = new ArrayList(arrayList.size());
        this.failFast = failFast;
        this.remaining = new AtomicInteger(arrayList.size());
        this.delegate = CallbackToFutureAdapter.getFuture(new CompleterResolver(this));
        this.delegate.addListener(new RunnableTask(13, this), CameraXExecutors.directExecutor());
        // With no inputs there is nothing to wait for, so the future completes at once with a copy
        // of the empty list.
        if (this.inputs.isEmpty()) {
            this.completer.set(new ArrayList(this.results));
            return;
        }
        // One null slot per input, so each index passed to an input listener has a position in
        // results.
        for (int i = 0; i < this.inputs.size(); ++i) {
            this.results.add(null);
        }
        List list = this.inputs;
        for (int i = 0; i < list.size(); ++i) {
            ListenableFuture input = (ListenableFuture) list.get(i);
            // Each input gets its own listener carrying its index i, run on the caller's executor.
            input.addListener(new ListFutureInputListener(this, i, input), executor);
        }
    }

    @Override // com.google.common.util.concurrent.ListenableFuture
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        List list;
        if (this.inputs != null) {
            list = this.inputs;
            for (ListenableFuture input : (List<ListenableFuture>) list) {
                input.cancel(mayInterruptIfRunning);
            }
        }
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return (List) this.delegate.get(timeout, timeUnit);
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override // java.util.concurrent.Future
    public final Object get() {
        try {
            List list = this.inputs;
            Future delegateFuture = this.delegate;
            if (list != null && !delegateFuture.isDone()) {
                Iterator iterator = list.iterator();
                outer:
                while (iterator.hasNext()) {
                    Future input = (ListenableFuture) iterator.next();
                    // Wait for each input; with failFast the first failure ends the wait.
                    while (!input.isDone()) {
                        try {
                            // Blocks until this input finishes; a failure that is neither an Error
                            // nor an interrupt is swallowed, after which isDone is true and the
                            // loop moves on to the next input.
                            input.get();
                        } catch (Error error) {
                            throw error;
                        } catch (InterruptedException interruptedException) {
                            throw interruptedException;
                        } catch (Throwable throwable) {
                            if (this.failFast) {
                                break outer;
                            }
                        }
                    }
                }
            }
            // Once the inputs have been waited on, the outer future's own get gives the final list
            // or its failure.
            return (List) delegateFuture.get();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /* Rethrows checked exceptions from get() without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so any Throwable leaves as itself; the
        // declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}

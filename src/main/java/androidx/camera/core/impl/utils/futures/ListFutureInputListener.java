/*
 * Runnable attached to one input future of a ListFuture: it copies that input's value into slot
 * index of the shared results list and counts the owner's remaining inputs down. The listener that
 * brings remaining to zero completes the owner with a copy of the results; under failFast the
 * first failure completes or cancels the owner instead.
 */
package androidx.camera.core.impl.utils.futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Listener added to input {@link #index} of a {@link ListFuture}: stores that input's result in
 * its slot and completes the list once the last input is done.
 */
public final class ListFutureInputListener implements Runnable {
    public final ListFuture owner;
    public final int index;
    public final Future input;

    public ListFutureInputListener(ListFuture owner, int index, Future input) {
        this.owner = owner;
        this.index = index;
        this.input = input;
    }

    @Override
    public void run() {
        List results = owner.results;
        // Returning here, before the try, skips the countdown in finally.
        if (owner.isDone() || results == null) {
            return;
        }
        try {
            results.set(index, input.get());
        } catch (CancellationException e) {
            // Without failFast a failed input only leaves its slot as it was; the list still
            // completes when the count reaches zero.
            if (owner.failFast) {
                owner.cancel(false);
            }
        } catch (ExecutionException e) {
            if (owner.failFast) {
                owner.completer.setException(e.getCause());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            if (owner.failFast) {
                owner.completer.setException(e);
            }
        } finally {
            // With three inputs remaining starts at 3; the third finished listener sees 0 and
            // completes, unless results was cleared meanwhile.
            if (owner.remaining.decrementAndGet() == 0 && owner.results != null) {
                owner.completer.set(new ArrayList(owner.results));
            }
        }
    }
}

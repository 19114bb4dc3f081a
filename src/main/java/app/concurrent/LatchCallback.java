/*
 * Lets a thread wait for a task by counting down a one-count latch from its success, failure and
 * cancel callbacks.
 */
package app.concurrent;

import java.util.concurrent.CountDownLatch;

import app.listeners.CancelListener;
import app.listeners.FailureListener;
import app.listeners.SuccessListener;

// Releases the latch on any outcome of the task
public final class LatchCallback implements SuccessListener, FailureListener, CancelListener {

    public final CountDownLatch latch;

    @Override
    public void onCanceled() {
        this.latch.countDown();
    }

    @Override
    public void onFailure(Exception exc) {
        this.latch.countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        this.latch.countDown();
    }

    /**
     * id does not change anything: both branches create a latch of count 1, so the first callback
     * releases waiters and later countDown calls have no effect.
     */
    public LatchCallback(int id) {
        switch (id) {
            case 1:
                this.latch = new CountDownLatch(1);
                break;
            default:
                this.latch = new CountDownLatch(1);
                break;
        }
    }
}

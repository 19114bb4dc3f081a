package app.tasks;

/**
 * A completion listener that can also be cancelled.
 */
public interface CancellableListener {
    void cancel();

    void onComplete(Task task);
}

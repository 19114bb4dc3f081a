package app.tasks;

/**
 * Callback interface invoked with a Task once it finishes.
 */
public interface OnCompleteListener {
    void onComplete(Task task);
}

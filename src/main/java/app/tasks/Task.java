package app.tasks;

/**
 * Read-only view of an asynchronous result: value, exception and success flag.
 */
public abstract class Task {
    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isSuccessful();
}

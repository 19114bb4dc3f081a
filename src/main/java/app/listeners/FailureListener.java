package app.listeners;

import tasks.TaskCallback;

/** Told the exception of a task that failed. */
public interface FailureListener extends TaskCallback {
}
